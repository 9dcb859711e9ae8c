/*
 * Singleton whose orderAndPay hands the order to the pay adapter registered by STSSAggSdk.init.
 * Calling it before init throws NullPointerException on mPayPlugin.
 */
package com.valtevik.sdk.plugin;

import com.valtevik.sdk.adapter.STSSAggPayAdapter;
import com.valtevik.sdk.bean.STSSPayParams;

/** 支付插件 */
public class STSSAggPay {

  private static STSSAggPay instance;

  private STSSAggPayAdapter mPayPlugin;

  public static STSSAggPay getInstance() {
    if (instance == null) {
      instance = new STSSAggPay();
    }
    return instance;
  }

  public void init(STSSAggPayAdapter payPlugin) {
    mPayPlugin = payPlugin;
  }

  public void orderAndPay(STSSPayParams payParams) {
    mPayPlugin.pay(payParams);
  }
}
