// Stand-in for the ironSource mediation SDK (not served): an interstitial error.
package com.ironsource.mediationsdk.logger;

/**
 * Empty, unlike the SDK class, which has getErrorCode and getErrorMessage.
 */
public class IronSourceError {
}
