/*
 * Pay adapter whose payment calls go to the shared DuoYou channel instance.
 */
package com.valtevik.sdk;

import android.app.Activity;

import com.valtevik.sdk.adapter.STSSAggPayAdapter;

public class DuoYouPay extends STSSAggPayAdapter {

  public DuoYouPay(Activity activity) {
    super(activity);
    mChannelSdk = DuoYouSdk.getInstance();
  }

}
