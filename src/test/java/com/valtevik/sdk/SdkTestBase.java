/*
 * Base for the Robolectric SDK tests. Before each test it resets the SDK and channel singletons
 * and starts a local AggServer with the configured app key. It then builds a fresh ExampleGame
 * activity; after each test it stops the server. loginVerified and waitFor give tests a full login
 * and a way to wait for replies from other threads.
 */
package com.valtevik.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.duoyou.gamesdk.openapi.DyApiImpl;
import com.valtevik.sdk.constant.STSSConstants;
import com.valtevik.sdk.server.AggServer;

import java.net.URI;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SDK's singletons outlive a test: each test starts from a new game and no login. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

  protected ExampleGame game;
  protected AggServer server;

  @Before
  public void newGame() throws Exception {
    // The singletons outlive each test in the same JVM, so the init, login and token state, the
    // channel instance and the channel's recorded lists are all cleared here.
    STSSAggSdk sdk = STSSAggSdk.getInstance();
    sdk.isInitFinish = false;
    sdk.isLogin = false;
    sdk.mTokenData = null;
    STSSAggChannelSdk.instance = null;
    DyApiImpl.getDyApi().roles.clear();
    DyApiImpl.getDyApi().payments.clear();
    startServer(STSSConstants.sdkParams.getAppKey());
    game = Robolectric.buildActivity(ExampleGame.class).setup().get();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  protected void startServer(String appKey) throws Exception {
    server = new AggServer(appKey);
    // The server takes the port of the configured auth URL, so that URL must name its port
    // explicitly: without one, URI.getPort returns -1.
    server.start(URI.create(STSSConstants.sdkParams.getAuthURL()).getPort());
  }

  /**
   * Completes only after the server's token reaches the game, so tests can rely on a verified
   * login.
   */
  protected void loginVerified() {
    STSSAggGame.init(game);
    STSSAggGame.login();
    waitFor(() -> game.token != null);
  }

  /** Runs the main looper until the condition holds, as replies arrive from other threads. */
  protected static void waitFor(BooleanSupplier condition) {
    // Polls for at most 5000 ms. Each round runs the main looper's pending tasks, then sleeps 10
    // ms so the server thread can reply. An interrupt or a condition still false at the deadline
    // fails the test.
    long end = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue("timed out", condition.getAsBoolean());
  }
}
