package com.valtevik.sdk.constant;

import com.valtevik.sdk.SDKParams;

public class STSSConstants {

  /** 应用启动时由 STSSAggSdk.onAppAttachBaseContext 从 assets 的配置读入 */
  public static SDKParams sdkParams;
}
