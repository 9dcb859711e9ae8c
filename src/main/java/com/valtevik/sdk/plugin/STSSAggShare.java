/*
 * Shares text through the system chooser, started from STSSAggSdk's application context.
 */
package com.valtevik.sdk.plugin;

import android.content.Intent;

import com.valtevik.sdk.STSSAggSdk;
import com.valtevik.sdk.bean.STSSShareParams;

/** 分享插件：通过系统分享面板分享文字，初始化前也可用 */
public class STSSAggShare {

  private static STSSAggShare instance;

  public static STSSAggShare getInstance() {
    if (instance == null) {
      instance = new STSSAggShare();
    }
    return instance;
  }

  public void share(STSSShareParams params) {
    Intent send = new Intent(Intent.ACTION_SEND);
    send.setType("text/plain");
    send.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
    // A null content or url becomes the text null in the body, because string concatenation prints
    // null that way.
    send.putExtra(Intent.EXTRA_TEXT, params.getContent() + "\n" + params.getUrl());
    Intent chooser = Intent.createChooser(send, params.getTitle());
    // Required because the chooser is started from the Application context rather than from an
    // Activity.
    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    STSSAggSdk.getInstance().getContext().startActivity(chooser);
  }
}
