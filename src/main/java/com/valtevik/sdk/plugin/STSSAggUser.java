/*
 * Singleton that forwards login, logout, exit and role reports to the user adapter set in init,
 * which STSSAggSdk.init supplies. Every call made before that throws NullPointerException on
 * mUserPlugin.
 */
package com.valtevik.sdk.plugin;

import com.valtevik.sdk.adapter.STSSAggUserAdapter;
import com.valtevik.sdk.bean.STSSUserExtraData;

/** 用户插件：登录、登出、退出与角色上报 */
public class STSSAggUser {

  private static STSSAggUser instance;

  private STSSAggUserAdapter mUserPlugin;

  public static STSSAggUser getInstance() {
    if (instance == null) {
      instance = new STSSAggUser();
    }
    return instance;
  }

  public void init(STSSAggUserAdapter userPlugin) {
    mUserPlugin = userPlugin;
  }

  public void login() {
    mUserPlugin.login();
  }

  public void logout() {
    mUserPlugin.logout();
  }

  public void exit() {
    mUserPlugin.exit();
  }

  public void submitExtraData(STSSUserExtraData extraData) {
    mUserPlugin.submitExtraData(extraData);
  }
}
