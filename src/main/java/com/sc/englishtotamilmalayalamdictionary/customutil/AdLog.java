/*
 * Thin static wrappers that write a debug or verbose line to Android's Log, or show a short Toast,
 * each in one call.
 */
package com.sc.englishtotamilmalayalamdictionary.customutil;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class AdLog {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
