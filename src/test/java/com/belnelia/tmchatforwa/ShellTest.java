/*
 * Covers the navigation shell: the splash network gate and its single hand-off, the start screen,
 * exit confirmation, the main hub with its storage-tree and video-permission steps, the settings
 * rows, and the intro walk-through. The probe subclasses record finishAffinity so closing the
 * whole task can be told apart from a plain finish. details writes the app_details JSON into
 * StatussaverApp.preferences, which decides the privacy link, where the intro ends, and whether
 * the intro back button shows. Several screens ignore a second tap within 1.3 s, so tests reset
 * mLastClickTime or lastClickTime to 0 between taps.
 */
package com.belnelia.tmchatforwa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import adclient.MobileAdsSettingManager;
import com.belnelia.tmchatforwa.activity.ExitActivity;
import com.belnelia.tmchatforwa.activity.GbChatToolActivity;
import com.belnelia.tmchatforwa.activity.GbTextToolActivity;
import com.belnelia.tmchatforwa.activity.MainActivity;
import com.belnelia.tmchatforwa.activity.SettingsActivity;
import com.belnelia.tmchatforwa.activity.StartActivity;
import com.belnelia.tmchatforwa.activity.StatusSaverActivity;
import com.belnelia.tmchatforwa.activity.VideoSelectActivity;
import com.belnelia.tmchatforwa.activity.howtouse.IntroDcActivity;
import com.belnelia.tmchatforwa.activity.howtouse.IntroSsActivity;
import com.belnelia.tmchatforwa.activity.howtouse.IntroVsActivity;
import com.belnelia.tmchatforwa.fancyappclass.MoreActivity;
import com.belnelia.tmchatforwa.fancyappclass.SplashActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import utils.PreferenceStore;

@RunWith(AppTestRunner.class)
public class ShellTest {

  /** Records finishAffinity, which Robolectric treats like finish. */
  public static class ProbeSplash extends SplashActivity {
    boolean closedTask;

    @Override
    public void finishAffinity() {
      closedTask = true;
      super.finishAffinity();
    }
  }

  /**
   * Same recording as ProbeSplash. isFinishing alone cannot tell a plain finish from closing the
   * task, because both set it.
   */
  public static class ProbeExit extends ExitActivity {
    boolean closedTask;

    @Override
    public void finishAffinity() {
      closedTask = true;
      super.finishAffinity();
    }
  }

  /**
   * Runs the full create, start and resume cycle, so the returned screen is visible and its
   * listeners are set.
   */
  private static <T extends Activity> T start(Class<T> cls) {
    return Robolectric.buildActivity(cls).setup().get();
  }

  private static void click(Activity a, int id) {
    a.findViewById(id).performClick();
  }

  private static Intent next(Activity a) {
    return shadowOf(a).getNextStartedActivity();
  }

  /**
   * Returns null when no start is queued, so "nothing opened" can be asserted as null.
   */
  private static String nextClass(Activity a) {
    Intent i = next(a);
    return i == null ? null : i.getComponent().getClassName();
  }

  /**
   * commit rather than apply, so the JSON is written synchronously before the next screen reads
   * it.
   */
  private static void details(String json) {
    StatussaverApp.preferences.edit().putString("app_details", json).commit();
  }

  private static boolean introDone() {
    return new PreferenceStore(RuntimeEnvironment.getApplication()).isIntroCompleted();
  }

  @Test
  public void s1_launchStaysOnNoNetworkDialog() throws InterruptedException {
    // Robolectric reports a connected network, but the service name is a hidden string ("" here),
    // so the check finds no ConnectivityManager and the splash shows its no-network dialog.
    ProbeSplash splash = start(ProbeSplash.class);
    assertTrue(RuntimeEnvironment.getApplication() instanceof StatussaverApp);
    assertTrue(MobileAdsSettingManager.getInstance().initialized);
    // No network is detected, so setup ends with the no-network dialog showing.
    assertTrue(splash.popupNetwork.isShowing());

    View retry = splash.popupNetwork.findViewById(R.id.r_retry);
    retry.performClick();
    // A retry right after launch is swallowed by the splash's click guard, so no toast appears
    // yet.
    assertEquals(0, ShadowToast.shownToastCount());
    Thread.sleep(1300); // the splash reads the real clock
    retry.performClick();
    // Past the guard, the retry toasts but the check still fails, so the dialog stays and nothing
    // starts.
    assertEquals(1, ShadowToast.shownToastCount());
    assertTrue(splash.popupNetwork.isShowing());
    assertNull(next(splash));

    // Yes on the dialog closes the whole task through finishAffinity.
    splash.popupNetwork.findViewById(R.id.yes).performClick();
    assertTrue(splash.closedTask);

    // the 6 s timer and the config reply can both end in directToHome: the next screen opens once
    splash = start(ProbeSplash.class);
    // Two calls plus 300 ms on the looper must queue exactly one start; the second next()
    // returning null proves no duplicate.
    splash.directToHome();
    splash.directToHome();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    assertEquals(MainActivity.class.getName(), nextClass(splash));
    assertNull(next(splash));
  }

  @Test
  public void s2_startScreen() {
    StartActivity a = start(StartActivity.class);
    // The main card goes to MainActivity.
    click(a, R.id.cardViewStart);
    assertEquals(MainActivity.class.getName(), nextClass(a));

    click(a, R.id.cardView3);
    // The share card wraps ACTION_SEND in a chooser. Its text ends with the store query "id=" +
    // package name.
    Intent chooser = next(a);
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + a.getPackageName()));

    // a second tap within 1.3 s on another card is ignored
    click(a, R.id.cardView2);
    assertNull(next(a));
    // Zero makes the elapsed time since the last tap huge, so the guard lets the next tap through.
    a.mLastClickTime = 0;
    click(a, R.id.cardView2);
    assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(),
        next(a).getDataString());

    a.mLastClickTime = 0;
    click(a, R.id.cardView1);
    // With no url in app_details the privacy card only toasts. Once a url is set, it opens
    // ACTION_VIEW pinned to the "com.android.chrome" package.
    assertEquals("Unable to open", ShadowToast.getTextOfLatestToast());
    details("{\"url\":\"https://example.com/privacy\"}");
    a.mLastClickTime = 0;
    click(a, R.id.cardView1);
    Intent browser = next(a);
    assertEquals(Uri.parse("https://example.com/privacy"), browser.getData());
    assertEquals("com.android.chrome", browser.getPackage());

    // Back opens the exit confirmation instead of finishing.
    a.onBackPressed();
    assertEquals(ExitActivity.class.getName(), nextClass(a));
  }

  @Test
  public void s3_exitScreen() {
    ProbeExit no = start(ProbeExit.class);
    // No finishes only this screen; closedTask stays false.
    click(no, R.id.no);
    assertTrue(no.isFinishing());
    assertFalse(no.closedTask);

    ProbeExit yes = start(ProbeExit.class);
    click(yes, R.id.yes);
    // Yes closes the task.
    assertTrue(yes.closedTask);
  }

  @Test
  public void s4_mainHub() {
    MainActivity a = start(MainActivity.class);
    // Android 11+: the status card first asks for the status folder and keeps it
    click(a, R.id.cardStatus);
    Intent pick = next(a);
    assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
    // A tree URI in the documents-provider form; receiveResult delivers it to the hub's
    // onActivityResult as the picker's reply.
    Uri tree = Uri.parse(
        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia");
    shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree));
    assertEquals(StatusSaverActivity.class.getName(), nextClass(a));
    // The tree is kept in PreferenceStore and as a persisted URI permission, so the second tap
    // goes straight to the status screen with no picker.
    assertEquals(tree.toString(), new PreferenceStore(a).getStatusUri());
    assertEquals(tree, a.getContentResolver().getPersistedUriPermissions().get(0).getUri());
    click(a, R.id.cardStatus);
    assertEquals(StatusSaverActivity.class.getName(), nextClass(a));

    click(a, R.id.cardChat);
    assertEquals(GbChatToolActivity.class.getName(), nextClass(a));
    click(a, R.id.cardText);
    assertEquals(GbTextToolActivity.class.getName(), nextClass(a));

    // the video list needs the video read permission: asked first, then opened
    click(a, R.id.cardVideo);
    // In Robolectric a permission request shows up as a started intent with the
    // REQUEST_PERMISSIONS action.
    assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(a).getAction());
    assertEquals(Manifest.permission.READ_MEDIA_VIDEO,
        shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    shadowOf(a).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
    // REQUEST_VIDEO is the hub's own request code, and 0 is PERMISSION_GRANTED. The shadow grant
    // is also needed, so a later check sees the permission.
    a.onRequestPermissionsResult(MainActivity.REQUEST_VIDEO,
        new String[] {Manifest.permission.READ_MEDIA_VIDEO}, new int[] {0});
    assertEquals(VideoSelectActivity.class.getName(), nextClass(a));
    // Once granted, the card opens the list directly.
    click(a, R.id.cardVideo);
    assertEquals(VideoSelectActivity.class.getName(), nextClass(a));

    click(a, R.id.btnSettings);
    assertEquals(SettingsActivity.class.getName(), nextClass(a));
    a.onBackPressed();
    assertEquals(ExitActivity.class.getName(), nextClass(a));
  }

  @Test
  public void s5_settingsRows() {
    SettingsActivity a = start(SettingsActivity.class);
    click(a, R.id.rlShare);
    // The share row wraps ACTION_SEND in a chooser, like the start screen.
    Intent share = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    click(a, R.id.rlHtu);
    assertEquals(IntroDcActivity.class.getName(), nextClass(a));
    // The how-to-use tap above set the guard, which the rate row shares, so it is reset first.
    a.lastClickTime = 0;
    click(a, R.id.rlRate);
    assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(),
        next(a).getDataString());
    click(a, R.id.rlMoreApps);
    assertEquals(MoreActivity.class.getName(), nextClass(a));
    a.lastClickTime = 0;
    click(a, R.id.rlPrivacyPolicy);
    // No url is configured in this test, so the privacy row only toasts.
    assertEquals("Unable to open", ShadowToast.getTextOfLatestToast());
    assertEquals("5.0", ((android.widget.TextView) a.findViewById(R.id.txtAppVersion)).getText());
    // Back finishes the settings screen.
    click(a, R.id.btnBack);
    assertTrue(a.isFinishing());
  }

  @Test
  public void s6_introWalkThrough() {
    IntroDcActivity dc = start(IntroDcActivity.class);
    // Next moves through the intro in order, and Previous only finishes the current screen. Going
    // back does not mark the intro done.
    click(dc, R.id.introDcNext);
    assertEquals(IntroSsActivity.class.getName(), nextClass(dc));
    IntroSsActivity ss = start(IntroSsActivity.class);
    click(ss, R.id.introSsNext);
    assertEquals(IntroVsActivity.class.getName(), nextClass(ss));
    IntroVsActivity vs = start(IntroVsActivity.class);
    click(vs, R.id.introVsPrevious);
    assertTrue(vs.isFinishing());
    click(ss, R.id.introSsPrevious);
    assertTrue(ss.isFinishing());
    assertFalse(introDone());

    // done ends where the splash would go: no settings -> main hub
    vs = start(IntroVsActivity.class);
    // Done marks the intro complete and opens the main hub when app_details is empty. The earlier
    // IntroDcActivity is finishing too, so Done closes the whole intro, not just its own screen.
    click(vs, R.id.introVsDone);
    assertEquals(MainActivity.class.getName(), nextClass(vs));
    assertTrue(introDone());
    assertTrue(vs.isFinishing());
    assertTrue(dc.isFinishing());
  }

  @Test
  public void s6_introEndFollowsSplashRule() {
    // frequency "2" sends the end of the intro, by Skip or Done, to StartActivity. frequency "0"
    // sends it to MainActivity, and Skip on the first screen also finishes that screen.
    details("{\"frequency\":\"2\"}");
    IntroSsActivity ss = start(IntroSsActivity.class);
    click(ss, R.id.introSsSkip);
    assertEquals(StartActivity.class.getName(), nextClass(ss));
    assertTrue(introDone());
    IntroVsActivity vs = start(IntroVsActivity.class);
    click(vs, R.id.introVsDone);
    assertEquals(StartActivity.class.getName(), nextClass(vs));

    details("{\"frequency\":\"0\"}");
    ss = start(IntroSsActivity.class);
    click(ss, R.id.introSsSkip);
    assertEquals(MainActivity.class.getName(), nextClass(ss));
    IntroDcActivity dc = start(IntroDcActivity.class);
    click(dc, R.id.introDcSkip);
    assertEquals(MainActivity.class.getName(), nextClass(dc));
    assertTrue(dc.isFinishing());
  }

  @Test
  public void introBackHiddenOnlyOnPremiumFirstRun() {
    // workMode "1" hides the intro back button only while the intro is not yet complete; after
    // setIntroCompleted it is visible again.
    details("{\"workMode\":\"1\"}");
    assertEquals(View.GONE, start(IntroDcActivity.class).findViewById(R.id.btnBack).getVisibility());
    new PreferenceStore(RuntimeEnvironment.getApplication()).setIntroCompleted();
    assertEquals(View.VISIBLE,
        start(IntroDcActivity.class).findViewById(R.id.btnBack).getVisibility());
  }
}
