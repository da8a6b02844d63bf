/*
 * Launches the app's entry screen the way a launcher would and reports what it shows, as a manual
 * run rather than a checked test. It resolves the launch intent from the package manager, or from
 * the launch.activity property when set, and builds that activity through setup. It then lets
 * Screens.settle pump the looper, writes the screenshot, and prints the visible texts plus those
 * of any dialog still showing.
 */
package com.belnelia.tmchatforwa;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the app" as a launcher would, with Robolectric as the device: takes the manifest's
 * MAIN/LAUNCHER activity, launches it, lets it run, prints what is on screen and writes
 * target/screenshots/launch.png. Not a *Test, so `mvn test` skips it; run it with
 *   mvn -q test -Dtest=LaunchApp            (or -Dtest=LaunchApp -Dlaunch.activity=com.belnelia.tmchatforwa.activity.StartActivity)
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

  @Test
  public void launch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // getLaunchIntentForPackage resolves the manifest's MAIN/LAUNCHER activity and returns null
    // when there is none.
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    String override = System.getProperty("launch.activity");
    // A non-empty launch.activity replaces it with an explicit MAIN intent, so a screen other than
    // the launcher entry can be started.
    if (override != null && !override.isEmpty()) {
      intent = new Intent(Intent.ACTION_MAIN).setClassName(app, override);
    }
    if (intent == null || intent.getComponent() == null) {
      throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
    }
    // asSubclass throws ClassCastException if the named class is not an Activity; Class.forName
    // throws if the class does not exist.
    Class<? extends Activity> cls =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    System.out.println("application: " + app.getClass().getName());
    System.out.println("launching:   " + cls.getName());
    // try-with-resources closes the controller after the report, which tears the activity down.
    try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup()) {
      // launch.millis caps the wait for images and defaults to 3000 ms.
      Screens.settle(c.get(), Long.getLong("launch.millis", 3000));
      File png = Screens.capture(c.get(), "launch");
      System.out.println("on screen:   " + Screens.visibleTexts(c.get().getWindow().getDecorView()));
      System.out.println("screenshot:  " + png.getAbsolutePath());
      // getLatestDialog returns the last dialog created; the isShowing check skips one that has
      // already been dismissed.
      android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
      if (dialog != null && dialog.isShowing()) {
        System.out.println("dialog:      " + Screens.visibleTexts(dialog.getWindow().getDecorView()));
      }
    }
  }
}
