/*
 * Keeps a last-backgrounded time and a task-closed flag in private shared preferences so the web
 * layer can decide about locking after a return. Native lifecycle code writes them through the
 * static mark methods, JavaScript reads both with getBackgroundState, and clearBackgroundState
 * deletes them so later reads return the defaults.
 */
package com.melnolin.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "AppLockState")
public class AppLockStatePlugin extends Plugin {
  private static final String PREFERENCES = "melnolin_app_lock";
  private static final String BACKGROUNDED_AT = "backgrounded_at";
  private static final String TASK_CLOSED = "task_closed";

  private static SharedPreferences preferences(Context context) {
    return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
  }

  /**
   * Overwrites any earlier value, so only the latest backgrounding time in epoch milliseconds is
   * kept.
   */
  public static void markBackgrounded(Context context) {
    preferences(context)
      .edit()
      .putLong(BACKGROUNDED_AT, System.currentTimeMillis())
      .apply();
  }

  public static void markTaskClosed(Context context) {
    preferences(context)
      .edit()
      .putBoolean(TASK_CLOSED, true)
      .apply();
  }

  @PluginMethod
  public void getBackgroundState(PluginCall call) {
    // Defaults of 0 and false mean nothing was marked since the last clear.
    long backgroundAt = preferences(getContext()).getLong(BACKGROUNDED_AT, 0);
    boolean taskClosed = preferences(getContext()).getBoolean(TASK_CLOSED, false);
    JSObject result = new JSObject();
    result.put("backgroundAt", backgroundAt);
    result.put("taskClosed", taskClosed);
    call.resolve(result);
  }

  @PluginMethod
  public void clearBackgroundState(PluginCall call) {
    preferences(getContext())
      .edit()
      .remove(BACKGROUNDED_AT)
      .remove(TASK_CLOSED)
      .apply();
    call.resolve();
  }
}
