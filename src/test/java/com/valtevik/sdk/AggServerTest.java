/*
 * Runs the SDK against the server SdkTestBase starts, covering login verification through
 * STSSAggGame, sign requests through HttpSignUtils and a plain post through HttpUtils. Replies
 * come back asynchronously, so tests record outcomes as strings, poll with waitFor until one
 * appears, and then assert on the exact text.
 */
package com.valtevik.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.valtevik.sdk.constant.STSSConstants;
import com.valtevik.sdk.utils.EncryptUtils;
import com.valtevik.sdk.utils.http.HttpSignUtils;
import com.valtevik.sdk.utils.http.HttpUtils;
import com.valtevik.sdk.verify.STSSUToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/** The SDK against the aggregator server stand-in: login check and role signs. */
public class AggServerTest extends SdkTestBase {

  /**
   * Holds sign callback outcomes and HttpUtils results in arrival order.
   */
  private final List<String> answers = new ArrayList<String>();

  private final HttpSignUtils.SignCallback signCallback =
      new HttpSignUtils.SignCallback() {
        @Override
        public void onSuccess(String sign) {
          // Records whether the callback ran on the main looper, so tests can require main-thread
          // delivery.
          answers.add("sign " + sign + " main " + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        public void onError(String result) {
          answers.add("error " + result);
        }
      };

  /**
   * Restarts the server with a different app key, so signs the SDK makes with its own key no
   * longer match and the server answers "sign error".
   */
  private void useServerKey(String appKey) throws Exception {
    server.stop();
    startServer(appKey);
  }

  @Test
  public void refusedLoginSignIsALoginFailure() throws Exception {
    useServerKey("another-app-key");
    STSSAggGame.init(game);
    STSSAggGame.login();
    // The failure comes from onAuthResult's code check: TAG, then " login verify fail: ", then the
    // server's msg, with no token stored.
    waitFor(() -> game.told.get(game.told.size() - 1).startsWith("onResult 5"));
    assertEquals("onResult 5 STSSAggSdk login verify fail: sign error",
        game.told.get(game.told.size() - 1));
    assertNull(STSSAggSdk.getInstance().getUToken());
  }

  @Test
  public void getSignHandsTheServersSignToTheMainThread() {
    // A token is put in place directly, so getSign runs without a login.
    STSSAggSdk.getInstance().mTokenData = new STSSUToken("g1", "dy1", "t1");
    HttpSignUtils.getSign(Collections.singletonMap("lv", "3"), "r-42", signCallback);
    waitFor(() -> !answers.isEmpty());
    assertTrue(answers.get(0), answers.get(0).matches("sign [0-9a-f]{32} main true"));
  }

  @Test
  public void getSignSignsNestedJsonAndBracketTextInTheExtension() {
    STSSAggSdk.getInstance().mTokenData = new STSSUToken("g1", "dy1", "t1");
    Map<String, String> ext = new TreeMap<String, String>();
    ext.put("team", "{\"ids\":[1,2]}");
    ext.put("tag", "{gold}");
    ext.put("title", "[VIP] Hero [S1]");
    HttpSignUtils.getSign(ext, "r-42", signCallback);
    waitFor(() -> !answers.isEmpty());
    // TreeMap order gives tag, team, title. team's JSON value is embedded as an object, while
    // {gold} and the bracketed title stay quoted strings.
    String extension =
        "{\"tag\":\"{gold}\",\"team\":{\"ids\":[1,2]},\"title\":\"[VIP] Hero [S1]\"}";
    String appKey = STSSConstants.sdkParams.getAppKey();
    // The expected sign is the MD5 of role id, then extension JSON, then app key, joined with no
    // separator.
    assertEquals("sign " + EncryptUtils.md5("r-42" + extension + appKey) + " main true",
        answers.get(0));
  }

  @Test
  public void getSignRefusedByTheServerIsAnError() throws Exception {
    useServerKey("another-app-key");
    STSSAggSdk.getInstance().mTokenData = new STSSUToken("g1", "dy1", "t1");
    HttpSignUtils.getSign(Collections.singletonMap("lv", "3"), "r-42", signCallback);
    waitFor(() -> !answers.isEmpty());
    assertEquals("error sign error", answers.get(0));
  }

  @Test
  public void nonOkReplyIsAnHttpError() {
    // An unknown path on the API host should give 404, which HttpUtils reports through onFailure
    // as "HTTP Error: 404".
    String url = STSSConstants.sdkParams.getString("stss_api_host") + "/unite/unknown";
    HttpUtils.getInstance()
        .post(url, Collections.singletonMap("a", "1"),
            new HttpUtils.HttpCallback() {
              @Override
              public void onSuccess(String result) {
                answers.add("success " + result);
              }

              @Override
              public void onFailure(String error) {
                answers.add(error);
              }
            });
    waitFor(() -> !answers.isEmpty());
    assertEquals("HTTP Error: 404", answers.get(0));
  }
}
