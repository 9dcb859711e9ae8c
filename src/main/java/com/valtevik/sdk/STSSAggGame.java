/*
 * Static calls the game makes, each of which checks its preconditions, logs, and hands off to an
 * aggregator singleton. STSSAggSdk handles setup and state, STSSAggUser handles account and role
 * calls, and STSSAggPay, STSSAggShare and STSSAggIdentify serve their own features.
 * ActivityCallBack receives lifecycle events. Login is refused with a toast until init has
 * finished, and logout, role uploads and payment are dropped unless isLogin() is true.
 */
package com.valtevik.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.valtevik.sdk.bean.STSSPayParams;
import com.valtevik.sdk.bean.STSSShareParams;
import com.valtevik.sdk.bean.STSSUserExtraData;
import com.valtevik.sdk.constant.STSSConstants;
import com.valtevik.sdk.plugin.STSSAggIdentify;
import com.valtevik.sdk.plugin.STSSAggPay;
import com.valtevik.sdk.plugin.STSSAggShare;
import com.valtevik.sdk.plugin.STSSAggUser;
import com.valtevik.sdk.utils.STSSAggLog;
import com.valtevik.sdk.utils.STSSAggToast;

/**
 * SDK提供的游戏对外的接口列表，游戏接入SDK时调用。<br>
 *
 * <p>STSSAggGame.setSDKListener(listener);<br>
 * STSSAggGame.init(activity);<br>
 * STSSAggGame.login(); 登陆<br>
 * STSSAggGame.orderAndPay(params); 支付<br>
 * STSSAggGame.roleCreate(data); 角色创建 <br>
 * STSSAggGame.roleEnterGame(data); 角色进入游戏 <br>
 * STSSAggGame.roleUpdateInfor(data); 角色信息更新 <br>
 * STSSAggGame.share(params); 游戏分享 <br>
 * STSSAggGame.exit(); 游戏退出 <br>
 * STSSAggGame.logout(); 游戏注销（登出）<br>
 *
 * <p>
 *
 * @see STSSAggSdkListener
 */
public class STSSAggGame {
  public static final String TAG = "STSSAggGame";

  /** 设定游戏回调的监听实例 */
  public static void setSDKListener(STSSAggSdkListener mSDKListener) {
    // A null listener throws NullPointerException before anything is logged or stored.
    if (mSDKListener == null) {
      throw new NullPointerException("SDKListener can't be null!");
    }
    STSSAggLog.log(TAG, "setSDKListener");
    STSSAggSdk.getInstance().setSDKListener(mSDKListener);
  }

  /** 初始化 SDK 接口 该接口在游戏启动时调用 */
  public static void init(Activity activity) {
    // A null activity throws here, before STSSAggSdk.init is reached.
    if (activity == null) {
      throw new NullPointerException("activity can't be null!");
    }
    STSSAggLog.log(TAG, "init");
    STSSAggSdk.getInstance().init(activity);
  }

  /** 用户登陆，SDK未初始化时只提示 */
  public static void login() {
    // Until isInitFinish is set, login only shows a toast and does nothing else.
    if (!STSSAggSdk.getInstance().isInitFinish) {
      STSSAggToast.showToast("SDK尚未初始化");
      return;
    }
    STSSAggLog.log(TAG, "login");
    // The isLogin field is set when login is requested, before any channel result arrives.
    STSSAggSdk.getInstance().isLogin = true;
    STSSAggUser.getInstance().login();
  }

  /* 获取横竖屏设置 */
  public static String getOrientation() {
    return STSSConstants.sdkParams.getOrientation();
  }

  /** 注销当前账号，未登陆时忽略 */
  public static void logout() {
    // When not logged in, the call returns silently, without even a log line.
    if (!isLogin()) {
      return;
    }
    STSSAggLog.log(TAG, "logout");
    STSSAggUser.getInstance().logout();
  }

  /** 角色创建上传，未登陆时忽略 */
  public static void roleCreate(STSSUserExtraData mUserExtraData) {
    if (!isLogin()) {
      return;
    }
    // Data types 1, 2 and 3 mark create, enter and update, and DuoYouSdk maps them to createRole,
    // enterServer and levelUp. The passed object is changed in place before it is submitted.
    mUserExtraData.setDataType("1");
    STSSAggUser.getInstance().submitExtraData(mUserExtraData);
  }

  /** 角色进入游戏上传，未登陆时忽略 */
  public static void roleEnterGame(STSSUserExtraData mUserExtraData) {
    if (!isLogin()) {
      return;
    }
    mUserExtraData.setDataType("2");
    STSSAggUser.getInstance().submitExtraData(mUserExtraData);
  }

  /** 角色信息更新，未登陆时忽略 */
  public static void roleUpdateInfor(STSSUserExtraData mUserExtraData) {
    if (!isLogin()) {
      return;
    }
    mUserExtraData.setDataType("3");
    STSSAggUser.getInstance().submitExtraData(mUserExtraData);
  }

  /** 退出游戏 */
  public static void exit() {
    STSSAggLog.log(TAG, "exit");
    // Unlike the role and pay calls, exit is not gated on login state.
    STSSAggUser.getInstance().exit();
  }
  /** 请求支付，未登陆时忽略 */
  public static void orderAndPay(STSSPayParams mPayParams) {
    // Without a logged-in state nothing is logged and no order is placed.
    if (!isLogin()) {
      return;
    }
    STSSAggLog.log(TAG, "orderAndPay->" + mPayParams.toString());
    STSSAggPay.getInstance().orderAndPay(mPayParams);
  }

  /** 游戏分享 */
  public static void share(STSSShareParams mParams) {
    // Sharing is not gated on login, and a null params object throws at toString.
    STSSAggLog.log(TAG, "share->" + mParams.toString());
    STSSAggShare.getInstance().share(mParams);
  }

  /**
   * 实名认证
   */
  public static void identify() {
    STSSAggLog.log(TAG, "isIdentify");
    STSSAggIdentify.getInstance().identify();
  }

  /** 是否是实名认证 */
  public static boolean isIdentify() {
    STSSAggLog.log(TAG, "isIdentify");
    return STSSAggIdentify.getInstance().isIdentify();
  }

  /** 是否成年 */
  public static boolean isAdult() {
    STSSAggLog.log(TAG, "isAudlt");
    return STSSAggIdentify.getInstance().isAdult();
  }

  /* Activity 生命周期转发 */
  public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Each lifecycle forwarder only logs and passes the call on to ActivityCallBack, so the game
    // has to call each one from the matching Activity callback.
    STSSAggLog.log(TAG, "onActivityResult");
    ActivityCallBack.getInstance().onActivityResult(requestCode, resultCode, data);
  }

  public static void onBackPressed() {
    STSSAggLog.log(TAG, "onBackPressed");
    ActivityCallBack.getInstance().onBackPressed();
  }

  public static void onCreate() {
    STSSAggLog.log(TAG, "onCreate");
    ActivityCallBack.getInstance().onCreate();
  }

  public static void onStart() {
    STSSAggLog.log(TAG, "onStart");
    ActivityCallBack.getInstance().onStart();
  }

  public static void onPause() {
    STSSAggLog.log(TAG, "onPause");
    ActivityCallBack.getInstance().onPause();
  }

  public static void onResume() {
    STSSAggLog.log(TAG, "onResume");
    ActivityCallBack.getInstance().onResume();
  }

  public static void onNewIntent(Intent intent) {
    STSSAggLog.log(TAG, "onNewIntent");
    ActivityCallBack.getInstance().onNewIntent(intent);
  }

  public static void onStop() {
    STSSAggLog.log(TAG, "onStop");
    ActivityCallBack.getInstance().onStop();
  }

  public static void onDestroy() {
    STSSAggLog.log(TAG, "onDestroy");
    ActivityCallBack.getInstance().onDestroy();
  }

  public static void onRestart() {
    STSSAggLog.log(TAG, "onRestart");
    ActivityCallBack.getInstance().onRestart();
  }

  public static void onConfigurationChanged(Configuration newConfig) {
    STSSAggLog.log(TAG, "onConfigurationChanged");
    ActivityCallBack.getInstance().onConfigurationChanged(newConfig);
  }

  public static void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    STSSAggLog.log(TAG, "onRequestPermissionsResult");
    ActivityCallBack.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /** 是否是登录状态 */
  private static boolean isLogin() {
    // Login state is read through STSSAggSdk.isLogin() rather than the isLogin field that login()
    // writes.
    return STSSAggSdk.getInstance().isLogin();
  }

}
