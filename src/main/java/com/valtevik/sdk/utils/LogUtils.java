/*
 * Four static wrappers, each passing the tag and message unchanged to the same-level
 * android.util.Log method (i, d, w, e).
 */
package com.valtevik.sdk.utils;

import android.util.Log;

/**
 * Writes to android.util.Log. STSSAggLog decides what is printed.
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
