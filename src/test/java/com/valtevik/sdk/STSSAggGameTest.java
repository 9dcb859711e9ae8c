/*
 * Tests drive the SDK's public STSSAggGame calls under Robolectric, with the local AggServer
 * started by SdkTestBase answering the login check. They check three things: what reaches the game
 * (game.told, loginData, token), what the channel recorded (its roles and payments lists), and the
 * state kept in the STSSAggSdk singleton. Most calls depend on init and then a verified login, so
 * tests call init or loginVerified first. The tests that call too early expect the call to be
 * dropped or only to show a toast. Server replies arrive on other threads, so tests use waitFor to
 * run the main looper until a result shows up.
 */
package com.valtevik.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.duoyou.gamesdk.openapi.DyApiImpl;
import com.duoyou.gamesdk.openapi.DyPayInfo;
import com.duoyou.gamesdk.openapi.DyRoleInfo;
import com.valtevik.sdk.bean.STSSShareParams;
import com.valtevik.sdk.bean.STSSUserExtraData;
import com.valtevik.sdk.constant.STSSConstants;
import com.valtevik.sdk.plugin.STSSAggUser;
import com.valtevik.sdk.utils.STSSAggLog;
import com.valtevik.sdk.utils.http.HttpParamsUtils;

import java.lang.reflect.Proxy;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class STSSAggGameTest extends SdkTestBase {

  /**
   * The channel singleton's own list, which SdkTestBase.newGame clears before each test, so
   * indices here count only reports made during this test.
   */
  private final List<DyRoleInfo> roles = DyApiImpl.getDyApi().roles;

  @Test
  public void appStartLoadsSettingsAndSwitchesLogcatOn() {
    // The running application must be the SDK's own class and must be the one STSSAggSdk holds;
    // game id 1001 and the logcat switch come from the settings loaded at app start, before any
    // init call.
    assertTrue(RuntimeEnvironment.getApplication() instanceof STSSAggApplication);
    assertEquals(RuntimeEnvironment.getApplication(), STSSAggSdk.getInstance().getApplication());
    assertEquals(1001, STSSConstants.sdkParams.getGame_id());
    assertTrue(STSSAggLog.logcat);
  }

  @Test
  public void setSDKListenerRefusesNull() {
    // Only a null listener is checked here, and it must fail with exactly this message.
    NullPointerException e =
        assertThrows(NullPointerException.class, () -> STSSAggGame.setSDKListener(null));
    assertEquals("SDKListener can't be null!", e.getMessage());
  }

  @Test
  public void initReportsToTheGameAndLoadsDeviceIds() {
    // A null activity fails before anything is reported; a real init then adds exactly two
    // entries: the channel init result with code 1 at index 0, then onInitResult false at index 1.
    assertThrows(NullPointerException.class, () -> STSSAggGame.init(null));
    STSSAggGame.init(game);
    assertEquals("onResult 1 DuoYou SDK init success", game.told.get(0));
    assertEquals("onInitResult false", game.told.get(1));
    assertTrue(STSSAggSdk.getInstance().isInitFinish);
    // Init also puts a non-empty oaid into the common request parameters.
    assertFalse(HttpParamsUtils.getCommonParams().get("oaid").isEmpty());
  }

  @Test
  public void loginBeforeInitOnlyToasts() {
    // Without init, login only toasts: no login state, no callback to the game and no role report
    // to the channel.
    STSSAggGame.login();
    assertEquals("SDK尚未初始化", ShadowToast.getTextOfLatestToast());
    assertFalse(STSSAggSdk.getInstance().isLogin());
    assertTrue(game.told.isEmpty());
    assertTrue(roles.isEmpty());
  }

  @Test
  public void loginHandsChannelDataThenServerTokenToTheGame() {
    STSSAggGame.init(game);
    STSSAggGame.login();
    // Index 2 follows the two init entries; the login result has code 4, and loginData carries the
    // channel uid (prefix "dy") and a non-empty access token. Login itself reports an enterServer
    // role with id "0" to the channel.
    assertTrue(game.told.get(2).startsWith("onResult 4"));
    String uid = game.loginData.get("uid");
    assertTrue(uid.startsWith("dy"));
    assertFalse(game.loginData.get("access_token").isEmpty());
    assertEquals("enterServer", roles.get(0).type);
    assertEquals("0", roles.get(0).roleId);

    // The token comes from the server's /unite/auth reply on another thread. Once it arrives, the
    // SDK keeps it and copies game_uid, channel_uid and token into the common parameters that
    // later requests send.
    waitFor(() -> game.token != null);
    assertEquals(uid, game.token.getChannel_uid());
    assertEquals(game.token, STSSAggSdk.getInstance().getUToken());
    Map<String, String> common = HttpParamsUtils.getCommonParams();
    assertEquals(game.token.getGame_uid(), common.get("game_uid"));
    assertEquals(uid, common.get("channel_uid"));
    assertEquals(game.token.getToken(), common.get("token"));
  }

  @Test
  public void logoutIsIgnoredBeforeLoginAndClearsTheLoginAfter() {
    STSSAggGame.init(game);
    // Logout before login adds nothing, so told still holds only the two init entries.
    STSSAggGame.logout();
    assertEquals(2, game.told.size());

    loginVerified();
    // After login, logout gives the code 8 result and then onLogout as the last entry, and it
    // clears both the login flag and the stored token.
    STSSAggGame.logout();
    assertTrue(game.told.contains("onResult 8 DuoYou SDK logout success"));
    assertEquals("onLogout", game.told.get(game.told.size() - 1));
    assertFalse(STSSAggSdk.getInstance().isLogin());
    assertNull(STSSAggSdk.getInstance().getUToken());
  }

  @Test
  public void roleReportsReachTheChannelTyped() {
    STSSAggGame.init(game);
    // Role reports before login never reach the channel.
    STSSAggGame.roleCreate(ExampleGame.role());
    assertTrue(roles.isEmpty());

    // roles.get(0) is the enterServer report made by login, so this test's reports start at index
    // 1, giving 5 in all. Create maps to createRole, enter to enterServer, and update to levelUp.
    // Data type "9", which matches none of these, is also sent as levelUp.
    loginVerified();
    STSSAggGame.roleCreate(ExampleGame.role());
    STSSAggGame.roleEnterGame(ExampleGame.role());
    STSSAggGame.roleUpdateInfor(ExampleGame.role());
    STSSUserExtraData unknown = ExampleGame.role();
    unknown.setDataType("9");
    STSSAggUser.getInstance().submitExtraData(unknown);
    assertEquals(5, roles.size());
    assertEquals("createRole", roles.get(1).type);
    assertEquals("r-42", roles.get(1).roleId);
    assertEquals(12, roles.get(1).roleLevel);
    assertEquals(9000L, roles.get(1).power);
    assertEquals("enterServer", roles.get(2).type);
    assertEquals("levelUp", roles.get(3).type);
    assertEquals("levelUp", roles.get(4).type);
  }

  @Test
  public void payReachesTheChannelInFenAndIsUnpaid() {
    STSSAggGame.init(game);
    // Pay before login reaches no channel.
    STSSAggGame.orderAndPay(ExampleGame.order());
    assertTrue(DyApiImpl.getDyApi().payments.isEmpty());

    loginVerified();
    // Count taken after login so the check below shows that the unpaid answer adds no entry to
    // told.
    int told = game.told.size();
    STSSAggGame.orderAndPay(ExampleGame.order());
    // The channel receives amount 1250, role level 1, and the game order id o-1 both as the order
    // id and in extra.
    DyPayInfo pay = DyApiImpl.getDyApi().payments.get(0);
    assertEquals(1250, pay.amount);
    assertEquals(1, pay.roleLevel);
    assertEquals("o-1", pay.gameOrderId);
    assertEquals("o-1", pay.extra);
    assertEquals(told, game.told.size());
  }

  @Test
  public void exitCancelledBeforeLoginTellsNothing() {
    STSSAggGame.init(game);
    // Before login, exit reports no exitServer role; cancelling the prompt leaves told at the two
    // init entries and the activity running.
    STSSAggGame.exit();
    assertTrue(roles.isEmpty());
    clickExitPrompt(DialogInterface.BUTTON_NEGATIVE);
    assertEquals(2, game.told.size());
    assertFalse(game.isFinishing());
  }

  @Test
  public void exitConfirmedAfterLoginTellsTheGameThenEndsTheProcess() {
    loginVerified();
    // After login, exit reports exitServer to the channel as soon as it is called, before the
    // prompt is answered.
    STSSAggGame.exit();
    assertEquals("exitServer", roles.get(roles.size() - 1).type);
    // Confirming exit calls System.exit; this manager turns that into a SecurityException carrying
    // the status, so the test JVM keeps running and can check status 0. The empty checkPermission
    // lets the manager be installed and removed; the finally block removes it so later tests are
    // unaffected.
    System.setSecurityManager(
        new SecurityManager() {
          @Override
          public void checkExit(int status) {
            throw new SecurityException("exit " + status);
          }

          @Override
          public void checkPermission(Permission perm) {}
        });
    try {
      clickExitPrompt(DialogInterface.BUTTON_POSITIVE);
      fail("the process was not ended");
    } catch (SecurityException e) {
      assertEquals("exit 0", e.getMessage());
    } finally {
      System.setSecurityManager(null);
    }
    // These checks pass only if the game got the code 33 result and onExitResult, and the activity
    // was finishing, before the process exit was attempted.
    assertTrue(game.told.contains("onResult 33 DuoYou SDK exit success"));
    assertEquals("onExitResult", game.told.get(game.told.size() - 1));
    assertTrue(game.isFinishing());
  }

  /**
   * Clicks a button on the most recently shown dialog (the exit prompt), then idles the main
   * looper so work posted by the click runs before the caller asserts.
   */
  private static void clickExitPrompt(int button) {
    AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertNotNull(prompt);
    prompt.getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void shareStartsTheShareSheetBeforeInit() {
    STSSShareParams params = new STSSShareParams();
    params.setTitle("Join me");
    params.setContent("Play with me");
    params.setUrl("https://game.example/invite");
    STSSAggGame.share(params);
    Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
    // context such as the application.
    assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    // EXTRA_TEXT is the content and the URL joined by a newline; the title is not part of it.
    assertEquals("Play with me\nhttps://game.example/invite", send.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void identityAnswersComeFromTheChannel() {
    STSSAggGame.init(game);
    // After init and identify, the channel answers both identity questions with true.
    STSSAggGame.identify();
    assertTrue(STSSAggGame.isIdentify());
    assertTrue(STSSAggGame.isAdult());
  }

  @Test
  public void orientationComesFromTheSettingsWithLandscapeDefault() {
    // Orientation is read from the stss_ORIENTATION setting; with an empty settings map,
    // getOrientation falls back to "landscape".
    STSSConstants.sdkParams = new SDKParams(Collections.singletonMap("stss_ORIENTATION", "portrait"));
    assertEquals("portrait", STSSAggGame.getOrientation());
    STSSConstants.sdkParams = new SDKParams(Collections.<String, String>emptyMap());
    assertEquals("landscape", STSSAggGame.getOrientation());
  }

  @Test
  public void lifecycleEventsReachRegisteredListenersInOrder() {
    // A dynamic proxy implements every Listener method by recording its name plus
    // Arrays.deepToString of its arguments.
    List<String> events = new ArrayList<String>();
    ActivityCallBack.getInstance()
        .addListener(
            (ActivityCallBack.Listener)
                Proxy.newProxyInstance(
                    getClass().getClassLoader(),
                    new Class<?>[] {ActivityCallBack.Listener.class},
                    (proxy, method, args) -> {
                      // Methods without parameters get null args, giving entries like
                      // "onCreatenull"; nested arrays print in full, as in "[3, [p], [0]]".
                      events.add(method.getName() + Arrays.deepToString(args));
                      return null;
                    }));
    Intent intent = new Intent("next");
    Configuration config = new Configuration();
    STSSAggGame.onCreate();
    STSSAggGame.onStart();
    STSSAggGame.onResume();
    STSSAggGame.onActivityResult(1, 2, intent);
    STSSAggGame.onNewIntent(intent);
    STSSAggGame.onConfigurationChanged(config);
    STSSAggGame.onRequestPermissionsResult(3, new String[] {"p"}, new int[] {0});
    STSSAggGame.onBackPressed();
    STSSAggGame.onPause();
    STSSAggGame.onStop();
    STSSAggGame.onRestart();
    STSSAggGame.onDestroy();
    // Each lifecycle call reaches the listener once, in call order, with its arguments passed
    // through unchanged.
    assertEquals(
        List.of("onCreatenull", "onStartnull", "onResumenull",
            "onActivityResult[1, 2, " + intent + "]", "onNewIntent[" + intent + "]",
            "onConfigurationChanged[" + config + "]", "onRequestPermissionsResult[3, [p], [0]]",
            "onBackPressednull", "onPausenull", "onStopnull", "onRestartnull", "onDestroynull"),
        events);
  }
}
