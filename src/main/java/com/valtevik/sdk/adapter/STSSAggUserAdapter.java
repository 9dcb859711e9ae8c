/*
 * Each method calls the same-named mChannelSdk method with its argument. The constructor ignores
 * the activity, and mChannelSdk stays null until set, so an earlier call throws
 * NullPointerException.
 */
package com.valtevik.sdk.adapter;

import android.app.Activity;

import com.valtevik.sdk.STSSAggChannelSdk;
import com.valtevik.sdk.bean.STSSUserExtraData;

/** 用户插件的渠道适配：子类设定 mChannelSdk，调用交给渠道 SDK */
public class STSSAggUserAdapter {

  public STSSAggChannelSdk mChannelSdk;

  public STSSAggUserAdapter(Activity activity) {}

  public void login() {
    mChannelSdk.login();
  }

  public void logout() {
    mChannelSdk.logout();
  }

  public void exit() {
    mChannelSdk.exit();
  }

  public void submitExtraData(STSSUserExtraData extraData) {
    mChannelSdk.submitExtraData(extraData);
  }
}
