/*
 * Runs MainActivity under Robolectric and drives the AppLockState plugin through the same
 * JavaScript bridge the web page uses, checking what the plugin reports after different lifecycle
 * paths. Each test launches one or more activities, and sometimes pauses, stops, destroys or
 * reconfigures them. It then calls the plugin through the call helper, which posts a bridge
 * message and polls the main looper until the matching answer appears.
 */
package com.melnolin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.webkit.WebView;
import com.getcapacitor.MessageHandler;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * The answer expected when no background time or closed task has been recorded.
   */
  private static final String NOTHING = "{\"backgroundAt\":0,\"taskClosed\":false}";
  /**
   * Counts calls so that each bridge message in a test gets a distinct callback id.
   */
  private int calls;

  @Before
  public void setDeviceWebView() {
    // Each test gets a current WebView package with a version name before any activity is
    // launched.
    PackageInfo webView = new PackageInfo();
    webView.versionName = "120.0";
    ShadowWebView.setCurrentWebViewPackage(webView);
  }

  private static ActivityController<MainActivity> launch() {
    // setup() takes the activity through create, start, resume and visible.
    return Robolectric.buildActivity(MainActivity.class).setup();
  }

  /** Calls AppLockState as the web page does and returns the data of the bridge's answer. */
  private JSONObject call(MainActivity activity, String method) throws Exception {
    WebView webView = activity.getBridge().getWebView();
    // The quotes keep the match exact, so callback id "1" is not found inside an answer for "12".
    String id = "\"" + ++calls + "\"";
    ((MessageHandler) shadowOf(webView).getJavascriptInterface("androidBridge")).postMessage(
      "{type:message,callbackId:" + id + ",pluginId:AppLockState,methodName:" + method + ",options:{}}");
    // Tries up to 500 times, 10 ms apart, so a test waits about five seconds before failing.
    for (int i = 0; i < 500; i++, Thread.sleep(10)) {
      shadowOf(Looper.getMainLooper()).idle();
      String js = shadowOf(webView).getLastEvaluatedJavascript();
      if (js != null && js.contains(id)) {
        // The answer JSON sits between the first '(' and the last ')' of the evaluated script.
        JSONObject answer = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
        assertTrue(js, answer.getBoolean("success"));
        return answer.optJSONObject("data");
      }
    }
    throw new AssertionError("no answer to " + method);
  }

  @Test
  public void freshInstallAnswersNothingRecorded() throws Exception {
    assertEquals(NOTHING, call(launch().get(), "getBackgroundState").toString());
  }

  @Test
  public void leavingTheScreenStoresTheTime() throws Exception {
    ActivityController<MainActivity> app = launch();
    long before = System.currentTimeMillis();
    JSONObject state = call(app.pause().stop().get(), "getBackgroundState");
    long at = state.getLong("backgroundAt");
    assertTrue(before <= at && at <= System.currentTimeMillis());
    assertFalse(state.getBoolean("taskClosed"));
  }

  @Test
  public void closedTaskIsSeenOnTheNextLaunch() throws Exception {
    // A second launch must see that the earlier task was destroyed.
    launch().pause().stop().destroy();
    assertTrue(call(launch().get(), "getBackgroundState").getBoolean("taskClosed"));
  }

  @Test
  public void clearForgetsBothValues() throws Exception {
    launch().pause().stop().destroy();
    MainActivity activity = launch().get();
    call(activity, "clearBackgroundState");
    assertEquals(NOTHING, call(activity, "getBackgroundState").toString());
  }

  @Test
  public void configurationChangeRecordsNothing() throws Exception {
    ActivityController<MainActivity> app = launch();
    // Copies the current configuration so only the orientation differs.
    Configuration rotated = new Configuration(app.get().getResources().getConfiguration());
    rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
    assertEquals(NOTHING, call(app.configurationChange(rotated).visible().get(), "getBackgroundState").toString());
  }
}
