/*
 * Stand-in for the DuoYou channel SDK (com.duoyou.gamesdk.openapi), which is not served here: only
 * the members this project calls, with plain behaviour. See DyApiImpl and the README.
 */
package com.duoyou.gamesdk.openapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Login succeeds at once with a user id and token made here; loginOut calls the login callback's
 * onLogOut; pay keeps the order and answers unpaid; exist asks with a confirm/cancel prompt.
 * Role uploads and pay orders are kept in {@link #roles} and {@link #payments} for tests to read.
 */
public class DyApiImpl {

  private static DyApiImpl dyApi;

  public final List<DyRoleInfo> roles = new ArrayList<DyRoleInfo>();
  public final List<DyPayInfo> payments = new ArrayList<DyPayInfo>();

  private OnLoginCallback loginCallback;
  private String userId;

  public static DyApiImpl getDyApi() {
    if (dyApi == null) {
      dyApi = new DyApiImpl();
    }
    return dyApi;
  }

  public void init(Application application) {}

  public void onCreate(Activity activity) {}

  public void login(Activity activity, OnLoginCallback callback) {
    loginCallback = callback;
    userId = "dy" + Math.abs(UUID.randomUUID().getLeastSignificantBits() % 1000000);
    callback.onLoginSuccess(new DyLoginResult(userId, UUID.randomUUID().toString()));
  }

  public void loginOut() {
    loginCallback.onLogOut(userId);
  }

  public void pay(Activity activity, DyPayInfo payInfo, OnPayCallback callback) {
    payments.add(payInfo);
    callback.onPayFailure("-1", "unpaid");
  }

  public void exist(Activity activity, OnExitCallback callback) {
    new AlertDialog.Builder(activity)
        .setMessage("Exit the game?")
        .setPositiveButton("Exit", (dialog, which) -> callback.onExitCallback(true))
        .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCallback(false))
        .show();
  }

  /** Keeps a copy, since the caller reuses and retypes one role object. */
  public void uploadRoleInfo(Activity activity, DyRoleInfo roleInfo) {
    roles.add(roleInfo.clone());
  }
}
