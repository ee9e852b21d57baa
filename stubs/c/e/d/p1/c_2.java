// Stand-in for the ironSource mediation SDK (not served): an interstitial error.
package c.e.d.p1;

public class c_2 {
}
