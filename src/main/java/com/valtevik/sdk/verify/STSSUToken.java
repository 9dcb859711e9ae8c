/*
 * Immutable holder that STSSAggSdk.onAuthResult builds from the reply's data fields game_uid,
 * channel_uid and token, then hands to the game through onAuthResult.
 */
package com.valtevik.sdk.verify;

/** 聚合服务器验证登录后返回的用户令牌 */
public class STSSUToken {

  private final String game_uid;
  private final String channel_uid;
  private final String token;

  public STSSUToken(String game_uid, String channel_uid, String token) {
    this.game_uid = game_uid;
    this.channel_uid = channel_uid;
    this.token = token;
  }

  public String getGame_uid() {
    return game_uid;
  }

  public String getChannel_uid() {
    return channel_uid;
  }

  public String getToken() {
    return token;
  }
}
