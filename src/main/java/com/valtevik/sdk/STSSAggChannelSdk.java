/*
 * Base contract for a channel SDK. Subclasses supply login, pay, logout, exit and role submission.
 * By default identity checks report a verified adult and the order extension is empty. The static
 * instance field is shared by every subclass.
 */
package com.valtevik.sdk;

import android.app.Activity;

import com.valtevik.sdk.bean.STSSPayParams;
import com.valtevik.sdk.bean.STSSUserExtraData;
import com.valtevik.sdk.constant.STSSConstants;

public abstract class STSSAggChannelSdk {

  protected static STSSAggChannelSdk instance;

  protected Activity mActivity;

  public abstract void setSDKListener();

  /**
   * The activity is stored first because subclasses pass mActivity to their SDK calls. Listeners
   * are then registered before initSDK runs with the global params.
   */
  protected void init(Activity activity) {
    mActivity = activity;
    setSDKListener();
    initSDK(activity, STSSConstants.sdkParams);
  }

  protected abstract void initSDK(Activity activity, SDKParams params);

  /** 登录 */
  public abstract void login();

  /** 支付 */
  public abstract void pay(STSSPayParams mPayParams);

  /** 登出 */
  public abstract void logout();

  /** 退出 */
  public abstract void exit();

  /** 自定义订单扩展参数 */
  public String getOrderExtension() {
    return "";
  }

  /** 是否已实名认证 */
  public boolean isIdentify() {
    return true;
  }

  /** 是否成年 */
  public boolean isAdult() {
    return true;
  }

  public void identify() {}

  /** 提交玩家信息 */
  public abstract boolean submitExtraData(STSSUserExtraData mUserExtraData);

}
