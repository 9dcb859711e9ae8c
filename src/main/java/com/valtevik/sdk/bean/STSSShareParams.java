/*
 * Holds the text that STSSAggShare.share sends: title becomes both the subject and the chooser
 * title, and content and url are joined with a newline into the body.
 */
package com.valtevik.sdk.bean;

/** 游戏填写的分享参数 */
public class STSSShareParams {

  private String title;
  private String content;
  /**
   * Not checked as a URL; it is only appended as text.
   */
  private String url;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public String toString() {
    return "STSSShareParams{"
        + "title=" + title
        + ", content=" + content
        + ", url=" + url
        + "}";
  }
}
