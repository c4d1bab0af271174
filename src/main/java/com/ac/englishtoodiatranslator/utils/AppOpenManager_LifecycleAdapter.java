package com.ac.englishtoodiatranslator.utils;

import androidx.lifecycle.d_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.p_2;

/**
 * Passes lifecycle events to AppOpenManager. Only ON_START is handled, and it calls onStart.
 */
public class AppOpenManager_LifecycleAdapter implements d_2 {
  final AppOpenManager mReceiver;

  AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(l_2 owner, g_2.a_2 event, boolean onAny,
      p_2 logger) {
    boolean hasLogger = logger != null;
    // Calls flagged onAny are dropped because the receiver has no any-event handler.
    if (onAny) {
      return;
    }
    if (event == g_2.a_2.ON_START) {
      // Without a logger onStart always runs; with one it runs only if logger.a accepts the call.
      if (!hasLogger || logger.a("onStart", 1)) {
        mReceiver.onStart();
      }
      return;
    }
  }
}
