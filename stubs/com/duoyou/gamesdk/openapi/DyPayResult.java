/*
 * Stand-in for the DuoYou channel SDK (com.duoyou.gamesdk.openapi), which is not served here: only
 * the members this project calls, with plain behaviour. See DyApiImpl and the README.
 */
package com.duoyou.gamesdk.openapi;

/** Never handed out: the stand-in answers every payment unpaid. */
public class DyPayResult {

  private String payType;
  private String orderNum;

  public String getPayType() {
    return payType;
  }

  public String getOrderNum() {
    return orderNum;
  }
}
