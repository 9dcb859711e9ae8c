/*
 * Stand-in for the DuoYou channel SDK (com.duoyou.gamesdk.openapi), which is not served here: only
 * the members this project calls, with plain behaviour. See DyApiImpl and the README.
 */
package com.duoyou.gamesdk.openapi;

public class DyLoginResult {

  private final String userId;
  private final String token;

  public DyLoginResult(String userId, String token) {
    this.userId = userId;
    this.token = token;
  }

  public String getUserId() {
    return userId;
  }

  public String getToken() {
    return token;
  }
}
