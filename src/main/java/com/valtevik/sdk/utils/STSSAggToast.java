/*
 * Shows a short toast through STSSAggSdk's application context, which onAppAttachBaseContext must
 * have set first.
 */
package com.valtevik.sdk.utils;

import android.widget.Toast;

import com.valtevik.sdk.STSSAggSdk;

public class STSSAggToast {

    public static void showToast(String msg) {
        Toast.makeText(STSSAggSdk.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
