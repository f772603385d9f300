/*
 * Hosts the web bridge with the lock-state plugin and records stop and destroy events.
 */
package com.melnolin.app;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Must come before super.onCreate, where the bridge is built.
    registerPlugin(AppLockStatePlugin.class);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Rotation and other configuration changes are not recorded as leaving.
    if (!isChangingConfigurations()) {
      AppLockStatePlugin.markBackgrounded(this);
    }
  }

  @Override
  public void onDestroy() {
    if (!isChangingConfigurations()) {
      AppLockStatePlugin.markTaskClosed(this);
    }
    super.onDestroy();
  }
}
