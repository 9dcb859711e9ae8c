/*
 * Records every SDK callback as one line in told, in arrival order, and tests read these lines by
 * position. loginData and token keep the latest login data and server token. Registration happens
 * in onCreate, so the activity must exist before the SDK reports anything.
 */
package com.valtevik.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.valtevik.sdk.bean.STSSPayParams;
import com.valtevik.sdk.bean.STSSUserExtraData;
import com.valtevik.sdk.verify.STSSUToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * An example game: it prints and keeps what the SDK tells it. {@link #play()} runs init and login;
 * once the server's token arrives it creates a role, pays and logs out. Tests use it as the game.
 */
public class ExampleGame extends Activity implements STSSAggSdkListener {

  public final List<String> told = new ArrayList<String>();
  public Map<String, String> loginData;
  public STSSUToken token;
  /**
   * Set only by play(). Tests that call STSSAggGame.init and login themselves leave it false, so a
   * successful auth stops there without a role report, payment or logout.
   */
  private boolean playing;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    STSSAggGame.setSDKListener(this);
  }

  public void play() {
    playing = true;
    STSSAggGame.init(this);
    STSSAggGame.login();
  }

  private void tell(String what) {
    System.out.println("game told: " + what);
    told.add(what);
  }

  @Override
  public void onResult(int code, String msg) {
    tell("onResult " + code + " " + msg);
  }

  @Override
  public void onInitResult(InitResult result) {
    tell("onInitResult " + result.result);
  }

  @Override
  public void onLoginResult(Map<String, String> data) {
    loginData = data;
    // Copied into a TreeMap so the keys print sorted and the logged line is stable whatever map
    // the channel passes.
    tell("onLoginResult " + new TreeMap<String, String>(data));
  }

  @Override
  public void onAuthResult(STSSUToken token) {
    this.token = token;
    tell("onAuthResult game_uid=" + token.getGame_uid() + " channel_uid="
        + token.getChannel_uid() + " token=" + token.getToken());
    if (playing) {
      // Sends the role report, then payment for the same role r-42 on server 7, then logout, all
      // from inside the auth callback.
      STSSAggGame.roleCreate(role());
      STSSAggGame.orderAndPay(order());
      STSSAggGame.logout();
    }
  }

  @Override
  public void onLogout() {
    tell("onLogout");
  }

  @Override
  public void onExitResult() {
    tell("onExitResult");
  }

  /**
   * Fixed role shared with the tests; r-42 is also the role id used in AggServerTest's sign
   * checks.
   */
  public static STSSUserExtraData role() {
    STSSUserExtraData role = new STSSUserExtraData();
    role.setServerID("7");
    role.setServerName("S7");
    role.setRoleID("r-42");
    role.setRoleName("Hero");
    role.setOccupationId("3");
    role.setOccupationName("Mage");
    role.setGender("f");
    role.setRoleLevel("12");
    role.setPower("9000");
    role.setVipLv("2");
    role.setBalance("50");
    role.setExtension("ext");
    return role;
  }

  public static STSSPayParams order() {
    STSSPayParams order = new STSSPayParams();
    order.setOrderID("o-1");
    order.setPrice("12.5");
    order.setProductId("gems");
    order.setProductName("60 gems");
    order.setRoleId("r-42");
    order.setRoleName("Hero");
    order.setRoleLevel("0");
    order.setVip("2");
    order.setServerId("7");
    order.setServerName("S7");
    return order;
  }
}
