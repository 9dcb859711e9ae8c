/*
 * Holds the SDK's shared state and relays channel outcomes to the game's STSSAggSdkListener.
 * Startup runs onAppAttachBaseContext, which stores the Application and loads
 * STSSConstants.sdkParams, and then init, which wires the user, pay and identify plugins. After a
 * channel login, onLoginResult hands the raw data to the game and posts it to the auth address.
 * onAuthResult then turns the reply into either mTokenData or a code 5 result. setSDKListener must
 * come before any callback, because each callback calls mListener directly.
 */
package com.valtevik.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.valtevik.sdk.constant.STSSConstants;
import com.valtevik.sdk.plugin.STSSAggIdentify;
import com.valtevik.sdk.plugin.STSSAggPay;
import com.valtevik.sdk.plugin.STSSAggUser;
import com.valtevik.sdk.utils.STSSAggLog;
import com.valtevik.sdk.utils.http.HttpParamsUtils;
import com.valtevik.sdk.utils.http.ReqResult;
import com.valtevik.sdk.utils.http.RequestParams;
import com.valtevik.sdk.utils.http.RequestTask;
import com.valtevik.sdk.verify.STSSUToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONObject;

/** SDK 的核心单例：保存状态，把渠道的结果交给游戏的监听 */
public class STSSAggSdk {
  private static final String TAG = "STSSAggSdk";
  /** assets 下的配置文件，内容为 SDKParams 读取的 stss_* 参数 */
  private static final String CONFIG_FILE = "stss_config.properties";

  private static STSSAggSdk instance;

  public boolean isInitFinish = false;
  public boolean isLogin = false;
  public STSSUToken mTokenData;

  private Application mApplication;
  private STSSAggSdkListener mListener;

  public static STSSAggSdk getInstance() {
    if (instance == null) {
      instance = new STSSAggSdk();
    }
    return instance;
  }

  public Application getApplication() {
    return mApplication;
  }

  public Context getContext() {
    return mApplication;
  }

  public int getSubId() {
    return STSSConstants.sdkParams.getInt("stss_subId");
  }

  public STSSUToken getUToken() {
    return mTokenData;
  }

  public boolean isLogin() {
    return isLogin;
  }

  public void setSDKListener(STSSAggSdkListener listener) {
    mListener = listener;
  }

  /** 创建用户与支付插件，用户插件初始化渠道 SDK */
  public void init(Activity activity) {
    // The identify plugin reuses this adapter's mChannelSdk, so the user adapter is built first
    // and its field is read only after its constructor has run.
    DuoYouUser user = new DuoYouUser(activity);
    STSSAggUser.getInstance().init(user);
    STSSAggPay.getInstance().init(new DuoYouPay(activity));
    STSSAggIdentify.getInstance().init(user.mChannelSdk);
    HttpParamsUtils.LoadDeviceId();
  }

  public void onResult(int code, String msg) {
    STSSAggLog.log(TAG, "onResult " + code + " " + msg);
    mListener.onResult(code, msg);
  }

  public void onInitResult(InitResult result) {
    isInitFinish = true;
    mListener.onInitResult(result);
  }

  /** 先把渠道数据交给游戏，再向聚合服务器验证登录 */
  public void onLoginResult(Map<String, String> datas) {
    mListener.onLoginResult(datas);
    RequestParams request = new RequestParams();
    request.reqAddress = STSSConstants.sdkParams.getAuthURL();
    request.params = HttpParamsUtils.getCommonParams();
    // Channel data overwrites any common param with the same key. sign is put last, so it replaces
    // any sign key in the channel data.
    request.params.putAll(datas);
    request.params.put("sign", HttpParamsUtils.getRequestSign(datas));
    // The reply comes back to onAuthResult through ReqResult, which is null when no body arrived.
    new RequestTask(
            new ReqResult() {
              @Override
              public void requestResult(String result) {
                onAuthResult(result);
              }
            })
        .execute(request);
  }

  private void onAuthResult(String result) {
    if (result == null) {
      onResult(5, TAG + " login verify fail: no reply");
      return;
    }
    try {
      JSONObject json = new JSONObject(result);
      // optInt gives 0 for a missing or non-numeric code, so such a reply fails. For example, msg
      // "sign error" becomes "STSSAggSdk login verify fail: sign error".
      if (json.optInt("code") != 1) {
        onResult(5, TAG + " login verify fail: " + json.optString("msg"));
        return;
      }
      // A missing data object or field throws JSONException, which is caught below as the same
      // code 5 failure. On any failure mTokenData keeps its earlier value.
      JSONObject data = json.getJSONObject("data");
      mTokenData =
          new STSSUToken(
              data.getString("game_uid"), data.getString("channel_uid"), data.getString("token"));
    } catch (Exception e) {
      onResult(5, TAG + " login verify fail: " + e.getMessage());
      return;
    }
    mListener.onAuthResult(mTokenData);
  }

  public void onLogout() {
    // State is cleared before the game is told, so the listener already sees isLogin false and no
    // token.
    isLogin = false;
    mTokenData = null;
    mListener.onLogout();
  }

  public void onExitResult() {
    mListener.onExitResult();
  }

  /** 读取 assets 中的配置到 STSSConstants.sdkParams */
  public void onAppAttachBaseContext(Application application, Context base) {
    mApplication = application;
    Map<String, String> params = new HashMap<String, String>();
    // A UTF-8 Reader is used because Properties.load on a raw stream reads ISO-8859-1 and would
    // garble non-ASCII values. If a key repeats, the last value wins.
    try (Reader reader =
        new InputStreamReader(base.getAssets().open(CONFIG_FILE), StandardCharsets.UTF_8)) {
      Properties properties = new Properties();
      properties.load(reader);
      for (String key : properties.stringPropertyNames()) {
        params.put(key, properties.getProperty(key));
      }
    } catch (IOException e) {
      STSSAggLog.eLog(TAG, CONFIG_FILE + " not loaded: " + e.getMessage());
    }
    // This runs even when the file could not be read, in which case sdkParams is built from an
    // empty map.
    STSSConstants.sdkParams = new SDKParams(params);
  }

  public void appCreate(Application application) {
    STSSAggLog.log(TAG, "appCreate");
  }

  public void onAppConfigurationChanged(Application application, Configuration newConfig) {
    STSSAggLog.log(TAG, "onAppConfigurationChanged " + newConfig);
  }
}
