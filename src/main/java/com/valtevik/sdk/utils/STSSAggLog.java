/*
 * Thin wrapper over LogUtils that prefixes tags and filters output: info, debug and warning
 * messages are dropped unless the public logcat flag is true, while errors always pass through.
 */
package com.valtevik.sdk.utils;

import android.text.TextUtils;

public class STSSAggLog {
    public static boolean logcat = false;
    private static String TAG = "STSSAggSdk";

    public static void log(String tag, String log) {
        if (!logcat) {
            return;
        }
        // Tags that do not already contain the SDK tag are wrapped, e.g. "HttpUtils" becomes
        // "STSSAggSdk_HttpUtils  >>>>>"; tag must be non-null.
        if (!tag.contains(TAG)) {
            tag = TAG + "_" + tag + "  >>>>>";
        }
        // Null or empty messages are skipped.
        if (!TextUtils.isEmpty(log)) {
            LogUtils.i(tag, log);
        }
    }

    public static void dLog(String tag, String log) {
        if (!logcat) {
            return;
        }
        if (!tag.contains(TAG)) {
            tag = TAG + "_" + tag + "  >>>>>";
        }
        if (!TextUtils.isEmpty(log)) {
            LogUtils.d(tag, log);
        }
    }

    public static void wLog(String tag, String log) {
        if (!logcat) {
            return;
        }
        if (!tag.contains(TAG)) {
            tag = TAG + "_" + tag + "  >>>>>";
        }
        if (!TextUtils.isEmpty(log)) {
            LogUtils.w(tag, log);
        }
    }

    public static void eLog(String log) {
        eLog(TAG, log);
    }

    public static void eLog(String tag, String log) {
        if (!tag.contains(TAG)) {
            tag = TAG + "_" + tag + "  >>>>>";
        }
        if (!TextUtils.isEmpty(log)) {
            LogUtils.e(tag, log);
        }
    }

}
