/*
 * pay passes the same STSSPayParams object to mChannelSdk. The constructor ignores its activity
 * and leaves mChannelSdk null until a subclass sets it.
 */
package com.valtevik.sdk.adapter;

import android.app.Activity;

import com.valtevik.sdk.STSSAggChannelSdk;
import com.valtevik.sdk.bean.STSSPayParams;

/** 支付插件的渠道适配：子类设定 mChannelSdk，支付交给渠道 SDK */
public class STSSAggPayAdapter {

  public STSSAggChannelSdk mChannelSdk;

  public STSSAggPayAdapter(Activity activity) {}

  public void pay(STSSPayParams payParams) {
    mChannelSdk.pay(payParams);
  }
}
