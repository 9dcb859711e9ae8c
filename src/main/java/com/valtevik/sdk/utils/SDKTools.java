/*
 * Reads app and device facts from Android: a channel tag from the installed package file, the
 * version code, the model name, the IMEI and the Android ID. The failures each method catches
 * produce a fallback of "0", 0 or "" instead of an exception.
 */
package com.valtevik.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SDKTools {

    /**
     * Same lookup as getAdChannel; only the caller's prefix tells the two channel kinds apart.
     */
    public static String getLogicChannel(Context context, String prefix) {
        return getChannelFromApk(context, prefix);
    }

    public static String getAdChannel(Context context, String prefix) {
        return getChannelFromApk(context, prefix);
    }

    /**
     * The channel is written into the package file as an empty entry "META-INF/<prefix><number>".
     * Returns the text after the prefix, or "0" when there is no such entry.
     */
    private static String getChannelFromApk(Context context, String prefix) {
        String start = "META-INF/" + prefix;
        // sourceDir is the path of the installed package file, which is opened as a zip and closed
        // by try-with-resources.
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                // The first matching entry in zip order wins. With prefix "ch_", an entry
                // META-INF/ch_1024 yields "1024".
                if (name.startsWith(start)) {
                    return name.substring(start.length());
                }
            }
        } catch (IOException e) {
            STSSAggLog.eLog("SDKTools", "read channel failed: " + e.getMessage());
        }
        // Also reached when the file cannot be opened, so an unreadable package looks the same as
        // an untagged one.
        return "0";
    }

    public static int getGameVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the package manager does not know this package name.
            return 0;
        }
    }

    public static String getDeviceInfo() {
        return Build.MODEL;
    }

    /**
     * "" when the phone state permission is not granted or the device gives no IMEI.
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
