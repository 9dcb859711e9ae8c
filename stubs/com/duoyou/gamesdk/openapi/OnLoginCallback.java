/*
 * Stand-in for the DuoYou channel SDK (com.duoyou.gamesdk.openapi), which is not served here: only
 * the members this project calls, with plain behaviour. See DyApiImpl and the README.
 */
package com.duoyou.gamesdk.openapi;

public interface OnLoginCallback {

  void onLoginSuccess(DyLoginResult loginResult);

  void onLoginFailed(String code, String msg);

  void onLogOut(String userID);
}
