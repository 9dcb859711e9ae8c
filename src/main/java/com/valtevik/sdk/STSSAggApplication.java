/*
 * Forwards attachBaseContext, onCreate and configuration changes to the STSSAggSdk singleton, each
 * only after the Application superclass has handled it.
 */
package com.valtevik.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class STSSAggApplication extends Application {

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    STSSAggSdk.getInstance().onAppAttachBaseContext(this, base);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    STSSAggSdk.getInstance().appCreate(this);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    STSSAggSdk.getInstance().onAppConfigurationChanged(this, newConfig);
  }
}
