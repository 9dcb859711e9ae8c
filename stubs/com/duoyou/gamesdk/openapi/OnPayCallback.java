/*
 * Stand-in for the DuoYou channel SDK (com.duoyou.gamesdk.openapi), which is not served here: only
 * the members this project calls, with plain behaviour. See DyApiImpl and the README.
 */
package com.duoyou.gamesdk.openapi;

public interface OnPayCallback {

  void onPaySuccess(DyPayResult payResult);

  void onPayFailure(String code, String msg);
}
