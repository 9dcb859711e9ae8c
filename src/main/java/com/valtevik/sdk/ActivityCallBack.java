/*
 * Fans the host activity's lifecycle calls out to every registered Listener. The activity calls
 * the matching method on the single shared instance, and each method walks mListeners in
 * registration order, calling the same-named Listener method with the same arguments. Listener
 * methods all default to doing nothing, so a listener overrides only the events it needs.
 * Listeners are only ever added, never removed, so they stay for as long as the shared instance
 * does.
 */
package com.valtevik.sdk;

import android.content.Intent;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

/** 把游戏 Activity 的生命周期事件转发给注册的监听（需要生命周期的渠道注册一个） */
public class ActivityCallBack {

  private static ActivityCallBack instance;

  /**
   * Registration order is dispatch order. The loops use ArrayList's fail-fast iterator, so adding
   * a listener from inside a callback throws ConcurrentModificationException.
   */
  private final List<Listener> mListeners = new ArrayList<Listener>();

  public static ActivityCallBack getInstance() {
    if (instance == null) {
      instance = new ActivityCallBack();
    }
    return instance;
  }

  /**
   * There is no duplicate or null check: a listener added twice gets every event twice, and a null
   * entry makes the next dispatch throw NullPointerException.
   */
  public void addListener(Listener listener) {
    mListeners.add(listener);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    for (Listener listener : mListeners) {
      listener.onActivityResult(requestCode, resultCode, data);
    }
  }

  public void onBackPressed() {
    for (Listener listener : mListeners) {
      listener.onBackPressed();
    }
  }

  public void onCreate() {
    for (Listener listener : mListeners) {
      listener.onCreate();
    }
  }

  public void onStart() {
    for (Listener listener : mListeners) {
      listener.onStart();
    }
  }

  public void onPause() {
    for (Listener listener : mListeners) {
      listener.onPause();
    }
  }

  public void onResume() {
    for (Listener listener : mListeners) {
      listener.onResume();
    }
  }

  public void onNewIntent(Intent intent) {
    for (Listener listener : mListeners) {
      listener.onNewIntent(intent);
    }
  }

  public void onStop() {
    for (Listener listener : mListeners) {
      listener.onStop();
    }
  }

  public void onDestroy() {
    for (Listener listener : mListeners) {
      listener.onDestroy();
    }
  }

  public void onRestart() {
    for (Listener listener : mListeners) {
      listener.onRestart();
    }
  }

  public void onConfigurationChanged(Configuration newConfig) {
    for (Listener listener : mListeners) {
      listener.onConfigurationChanged(newConfig);
    }
  }

  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    for (Listener listener : mListeners) {
      listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /** 生命周期监听，只需覆盖关心的事件 */
  public interface Listener {
    /**
     * The empty defaults let each dispatch loop call every method on every listener without
     * checks.
     */
    default void onActivityResult(int requestCode, int resultCode, Intent data) {}

    default void onBackPressed() {}

    default void onCreate() {}

    default void onStart() {}

    default void onPause() {}

    default void onResume() {}

    default void onNewIntent(Intent intent) {}

    default void onStop() {}

    default void onDestroy() {}

    default void onRestart() {}

    default void onConfigurationChanged(Configuration newConfig) {}

    default void onRequestPermissionsResult(
        int requestCode, String[] permissions, int[] grantResults) {}
  }
}
