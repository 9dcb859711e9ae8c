/*
 * Carries the channel's init outcome, which STSSAggSdk.onInitResult forwards to the game.
 */
package com.valtevik.sdk;

/** 渠道初始化结果，原样交给游戏 */
public class InitResult {

  public final boolean result;

  public InitResult(boolean result) {
    this.result = result;
  }
}
