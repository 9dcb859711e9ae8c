/*
 * User adapter that uses the shared DuoYou channel instance; creating it runs that channel's init
 * with the given activity.
 */
package com.valtevik.sdk;

import android.app.Activity;

import com.valtevik.sdk.adapter.STSSAggUserAdapter;

public class DuoYouUser extends STSSAggUserAdapter {
  public DuoYouUser(Activity activity) {
    super(activity);
    mChannelSdk = DuoYouSdk.getInstance();
    mChannelSdk.init(activity);
  }
}
