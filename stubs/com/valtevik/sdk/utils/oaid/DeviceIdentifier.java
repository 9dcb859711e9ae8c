/*
 * Stand-in for the phone maker's OAID service (the device's advertising id), which is not served
 * here: it hands out one random id per install, kept in the app's preferences. See the README.
 */
package com.valtevik.sdk.utils.oaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceIdentifier {

    public static String getOAID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("oaid", Context.MODE_PRIVATE);
        String oaid = prefs.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", oaid).apply();
        }
        return oaid;
    }
}
