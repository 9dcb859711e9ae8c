/*
 * Singleton that answers identity questions by calling the channel SDK object that STSSAggSdk.init
 * passes in. init must run first, since each query calls mChannelSdk directly.
 */
package com.valtevik.sdk.plugin;

import com.valtevik.sdk.STSSAggChannelSdk;

/** 实名认证插件：询问初始化时创建的渠道 SDK */
public class STSSAggIdentify {

  private static STSSAggIdentify instance;

  private STSSAggChannelSdk mChannelSdk;

  public static STSSAggIdentify getInstance() {
    if (instance == null) {
      instance = new STSSAggIdentify();
    }
    return instance;
  }

  public void init(STSSAggChannelSdk channelSdk) {
    mChannelSdk = channelSdk;
  }

  public void identify() {
    mChannelSdk.identify();
  }

  public boolean isIdentify() {
    return mChannelSdk.isIdentify();
  }

  public boolean isAdult() {
    return mChannelSdk.isAdult();
  }
}
