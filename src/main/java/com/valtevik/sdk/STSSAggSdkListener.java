package com.valtevik.sdk;

import com.valtevik.sdk.verify.STSSUToken;

import java.util.Map;

/** 游戏实现的SDK回调，通过 STSSAggGame.setSDKListener 设定 */
public interface STSSAggSdkListener {

  /** SDK 状态码与说明，如 1 初始化成功、4 登录成功、5 登录失败、8 登出、33 退出 */
  void onResult(int code, String msg);

  void onInitResult(InitResult result);

  /** 渠道登录数据（uid、access_token），在角色上报与登录验证之前 */
  void onLoginResult(Map<String, String> data);

  /** 聚合服务器验证登录后返回的用户令牌 */
  void onAuthResult(STSSUToken token);

  void onLogout();

  void onExitResult();
}
