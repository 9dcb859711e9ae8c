package com.valtevik.sdk;

import com.duoyou.gamesdk.openapi.DyApiImpl;
import com.duoyou.gamesdk.openapi.DyPayInfo;
import com.duoyou.gamesdk.openapi.DyRoleInfo;

import org.junit.Test;

/**
 * The README's example: the example game plays against the channel stand-in and the aggregator
 * server stand-in. Run with: mvn -B test -Dtest=ExampleRun
 */
public class ExampleRun extends SdkTestBase {

  @Test
  public void play() {
    game.play();
    waitFor(() -> game.told.contains("onLogout"));
    for (DyRoleInfo role : DyApiImpl.getDyApi().roles) {
      System.out.println("channel got role: " + role.type + " " + role.roleId + " " + role.roleName
          + " level " + role.roleLevel);
    }
    for (DyPayInfo pay : DyApiImpl.getDyApi().payments) {
      System.out.println("channel got pay: order " + pay.gameOrderId + " " + pay.amount + " fen, "
          + pay.productIntro + ", level " + pay.roleLevel + ", extra " + pay.extra);
    }
  }
}
