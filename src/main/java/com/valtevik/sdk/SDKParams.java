/*
 * Wraps the SDK configuration map with typed getters for known keys, each with a fallback when the
 * key is missing. Every getter goes through getString, and the int getters parse its result. A
 * missing key therefore yields the default, but a present non-numeric value throws
 * NumberFormatException.
 */
package com.valtevik.sdk;

import android.content.Context;

import com.valtevik.sdk.utils.SDKTools;
import com.valtevik.sdk.utils.STSSAggLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 参数解释：<br>
 * stss_ORIENTATION："portrait"（竖屏）<br>
 * "landscape"（横屏）<br>
 */
public class SDKParams {
  private static final String AD_PREFIX = "ad_";

  private Map<String, String> mParams = new HashMap<String, String>();

  private int logicChannel = 0; // 渠道代码
  private int adChannel = 0; // 广告代码

  public SDKParams(Map<String, String> params) {
    // The passed map is used as is, not copied, and it replaces the empty default map. A null map
    // makes every later lookup throw.
    mParams = params;
    // Logging is turned on only when stss_logcat parses to exactly 1; a missing key gives 0 and
    // leaves it off.
    STSSAggLog.logcat = getLogcat() == 1;
  }

  public boolean contains(String key) {
    return mParams.containsKey(key);
  }

  public int getReqPermission() {
    return getInt("stss_req_permission");
  }

  public int getLogcat() {
    return getInt("stss_logcat");
  }

  public int getInitOaid() {
    return getInt("stss_oaid");
  }

  public int getCheck() {
    return getInt("stss_check");
  }

  public int getTest() {
    return getInt("stss_test");
  }

  public String getCurrChannel() {
    return getString("stss_channel", "1");
  }

  public int getGame_id() {
    return getInt("stss_gameId");
  }

  public String getAppKey() {
    return getString("stss_appKey");
  }

  public String getPacketVersion() {
    return getString("PacketVersion", "1");
  }

  public String getAuthURL() {
    return getString("qnAgg_url_auth");
  }

  public String getOrientation() {
    return getString("stss_ORIENTATION", "landscape");
  }

  public String getSDKVersionCode() {
    return getString("stss_SDK_VERSION_CODE", "0");
  }

  public String getSDKVersionName() {
    return getString("stss_SDK_VERSION_NAME", "0.0.0");
  }

  public String getStssVersion() {
    return getString("stss_Version", "3.2");
  }

  public int getLogicChannel(Context context) {
    // A positive cached value wins. Otherwise the number comes from SDKTools with the fdchannel_
    // prefix and must parse as an int.
    if (logicChannel > 0) return logicChannel;
    return Integer.parseInt(SDKTools.getLogicChannel(context, "fdchannel_"));
  }

  public int getADChannel(Context context) {
    if (adChannel > 0) return adChannel;
    return Integer.parseInt(SDKTools.getAdChannel(context, AD_PREFIX));
  }

  public String getString(String key) {
    return getString(key, "");
  }

  public String getString(String key, String def) {
    // This checks containsKey rather than null, so a key stored with a null value returns null,
    // not the default.
    if (mParams.containsKey(key)) {
      return mParams.get(key);
    } else {
      return def;
    }
  }

  public int getInt(String key) {
    return getInt(key, 0);
  }

  public int getInt(String key, int def) {
    // The default is turned into text and parsed back. For example, getInt("stss_gameId") with no
    // entry parses "0" and returns 0.
    return Integer.parseInt(getString(key, def + ""));
  }
}
