/*
 * Exercises the chat tools under Robolectric: the tool hub's permission and listener-access gates,
 * the direct-chat link builder and its input checks, the empty-message sender, the notification
 * capture that feeds the contact list and chat reader, and the shake-to-open service switch.
 * Packages are faked with install so the app's installed checks and launcher lookups can find
 * them. Dialogs are driven through the latest AlertDialog, and results are read from the shadow's
 * started-activity queue, where each getNextStartedActivity call takes the next entry in order.
 * Toasts and PreferenceStore are read back to confirm side effects.
 */
package com.belnelia.tmchatforwa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belnelia.tmchatforwa.activity.ContactListActivity;
import com.belnelia.tmchatforwa.activity.DirectChatActivity;
import com.belnelia.tmchatforwa.activity.EmptyMessageActivity;
import com.belnelia.tmchatforwa.activity.GbChatToolActivity;
import com.belnelia.tmchatforwa.activity.NotificationService;
import com.belnelia.tmchatforwa.activity.QuotesActivity;
import com.belnelia.tmchatforwa.activity.ReadGbChatActivity;
import com.belnelia.tmchatforwa.activity.ShakeToOpenActivity;
import com.belnelia.tmchatforwa.service.ShakeServiceGb;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import utils.PreferenceStore;

@RunWith(AppTestRunner.class)
public class ChatTest {
  /**
   * The Robolectric application; its package manager, content resolver and permission grants are
   * the shadowed ones that every activity and service in these tests sees.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Registers a fake package with a launcher activity named pkg + ".Main": the package info, the
   * activity component, and a MAIN/LAUNCHER filter for it. All three are needed: the package lets
   * the app's installed check pass ("App Not Install" is shown before this is called), and the
   * filter lets a launcher intent resolve, which the shake test checks.
   */
  private void install(String pkg) {
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = pkg;
    shadowOf(app.getPackageManager()).installPackage(info);
    ComponentName main = new ComponentName(pkg, pkg + ".Main");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
    IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
    filter.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
  }

  /**
   * Finds a view in the most recently shown AlertDialog, so it must be called after the click that
   * opens the dialog; once a newer dialog appears, an older dialog's views can no longer be
   * reached through this helper.
   */
  private static View dialogView(int id) {
    return ShadowAlertDialog.getLatestAlertDialog().findViewById(id);
  }

  /**
   * Class name of an intent's explicit component. It throws NullPointerException for an implicit
   * intent, so use it only where a named screen or service is expected.
   */
  private static String started(Intent intent) {
    return intent.getComponent().getClassName();
  }

  @Test
  public void hubGatesAndAppChoice() {
    GbChatToolActivity hub = Robolectric.buildActivity(GbChatToolActivity.class).setup().get();
    hub.findViewById(R.id.cardView2).performClick();
    // Tapping the chat card without storage permission requests it with code 122, the same code
    // fed back on the next line.
    assertEquals(122, shadowOf(hub).getLastRequestedPermission().requestCode);
    // Both results are -1 (PERMISSION_DENIED). The permission names are left null, and the shadow
    // has granted nothing.
    hub.onRequestPermissionsResult(122, new String[2], new int[] {-1, -1});
    dialogView(R.id.tv_ok).performClick(); // denied for good: the settings dialog
    // The test advances the main looper 20 ms before reading the started activity, so the settings
    // screen is expected to open from a posted step rather than inside the click.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(hub).getNextStartedActivity().getAction());

    // With storage granted, the next gate is notification-listener access.
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    hub.findViewById(R.id.cardView2).performClick(); // no notification access yet
    dialogView(R.id.tvNext).performClick();
    // Next without listener access only toasts. The same dialog stays up, so btnSwitch1 below is
    // still reachable through dialogView.
    assertEquals("Please Allow Required Permission", ShadowToast.getTextOfLatestToast());
    dialogView(R.id.btnSwitch1).performClick();
    assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(hub).getNextStartedActivity().getAction());
    // Writes the secure setting that lists enabled notification listeners, as "package/class" of
    // NotificationService, so the hub's access check now passes.
    Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
        app.getPackageName() + "/" + NotificationService.class.getName());
    dialogView(R.id.tvNext).performClick();
    // Access passes, but with neither package installed the hub stops at the install toast.
    assertEquals("App Not Install", ShadowToast.getTextOfLatestToast());

    // With both packages installed the hub offers a choice. tv_wb picks the business package and
    // opens the contact list with toolType "gbwb".
    install("com.whatsapp");
    install("com.whatsapp.w4b");
    hub.findViewById(R.id.cardView2).performClick();
    dialogView(R.id.tv_wb).performClick();
    Intent list = shadowOf(hub).getNextStartedActivity();
    assertEquals(ContactListActivity.class.getName(), started(list));
    assertEquals("gbwb", list.getStringExtra("toolType"));

    // The other cards have no gate and open their screens directly.
    hub.findViewById(R.id.cardView1).performClick();
    assertEquals(DirectChatActivity.class.getName(), started(shadowOf(hub).getNextStartedActivity()));
    hub.findViewById(R.id.cardView3).performClick();
    assertEquals(ShakeToOpenActivity.class.getName(), started(shadowOf(hub).getNextStartedActivity()));
    hub.findViewById(R.id.cardView4).performClick();
    assertEquals(QuotesActivity.class.getName(), started(shadowOf(hub).getNextStartedActivity()));
  }

  /**
   * Builds a fresh direct-chat screen, fills in the number and message, and taps send. Each call
   * is a separate activity, so errors and started intents never carry over between calls.
   */
  private DirectChatActivity directChat(String phone, String msg) {
    DirectChatActivity a = Robolectric.buildActivity(DirectChatActivity.class).setup().get();
    ((EditText) a.findViewById(R.id.edtNo)).setText(phone);
    ((EditText) a.findViewById(R.id.edtMsg)).setText(msg);
    a.findViewById(R.id.cardView1).performClick();
    return a;
  }

  @Test
  public void directChatOpensSendLinkForPickedCountry() {
    install("com.whatsapp");
    DirectChatActivity a = Robolectric.buildActivity(DirectChatActivity.class).setup().get();
    CountryCodePicker ccp = a.findViewById(R.id.ccPicker);
    // Selects the country by its exact adapter label, "IN +91". The label must match an entry in
    // the picker's adapter.
    ccp.setSelection(((ArrayAdapter<String>) ccp.getAdapter()).getPosition("IN +91"));
    ((EditText) a.findViewById(R.id.edtNo)).setText(" 9876543210");
    ((EditText) a.findViewById(R.id.edtMsg)).setText("hi there");
    // The leading space in the number is expected to be dropped: the link carries +919876543210,
    // which is "+91" joined to the ten digits.
    a.findViewById(R.id.cardView1).performClick();
    Intent send = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, send.getAction());
    assertEquals("com.whatsapp", send.getPackage());
    // Traced: the phone parameter is "+91" + "9876543210", and the space in "hi there" is
    // form-encoded as "+". The intent is pinned to the package through setPackage.
    assertEquals("https://api.whatsapp.com/send?phone=+919876543210&text=hi+there", send.getDataString());
    // A successful send clears the number field.
    assertEquals("", ((EditText) a.findViewById(R.id.edtNo)).getText().toString());
  }

  @Test
  public void directChatInputErrors() {
    // The checks run in this order: a number of only a space, an empty message, a 5-digit number,
    // then valid input with no target app installed. The expected "Enter Valid Number " text ends
    // in a space and must match exactly.
    assertEquals("Enter Phone Number", ((EditText) directChat(" ", "hi").findViewById(R.id.edtNo)).getError().toString());
    assertEquals("Enter msg", ((EditText) directChat("9876543210", "").findViewById(R.id.edtMsg)).getError().toString());
    assertEquals("Enter Valid Number ", ((EditText) directChat("98765", "hi").findViewById(R.id.edtNo)).getError().toString());
    // With nothing installed, no activity is started and the install toast is shown instead.
    assertNull(shadowOf(directChat("9876543210", "hi")).getNextStartedActivity()); // no app installed
    assertEquals("App Not Install", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void emptyMessageGoesToInstalledApp() {
    // Only the business package is installed, so it is the one that must receive the send.
    install("com.whatsapp.w4b");
    EmptyMessageActivity a = Robolectric.buildActivity(EmptyMessageActivity.class).setup().get();
    a.findViewById(R.id.cardView1).performClick();
    Intent send = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("com.whatsapp.w4b", send.getPackage());
    // The text is two U+200F right-to-left marks. They render as nothing, so the chat gets a
    // message that looks empty.
    assertEquals("\u200f\u200f", send.getStringExtra(Intent.EXTRA_TEXT));
  }

  /**
   * Delivers a notification straight to the listener, as the system would. The title becomes the
   * contact, the text becomes the message, the 8x8 large icon later travels as "dp", and time is
   * the post time used for ordering. The channel "c", id 1, null tag and zero uid/pid only satisfy
   * the constructors.
   */
  private static void post(NotificationService service, String pkg, String title, String text, long time) {
    Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
        .setContentTitle(title).setContentText(text)
        .setLargeIcon(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)).build();
    service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, n, Process.myUserHandle(), time));
  }

  /**
   * Reads tvName of the i-th laid-out row. getChildAt indexes attached child views, not adapter
   * positions, so this only works while every row fits on screen.
   */
  private static String rowName(RecyclerView list, int i) {
    return ((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString();
  }

  @Test
  public void capturedChatsListOpenDelete() {
    NotificationService service = Robolectric.setupService(NotificationService.class);
    // Three posts come from "com.whatsapp", two of them with the same title, plus one business
    // post and one from an unrelated package. The "gbwa" list is expected to drop the unrelated
    // package, keep the business post for its own list, and merge the same-title posts into one
    // contact.
    post(service, "com.whatsapp", "Alice", "hi", 1000);
    post(service, "com.whatsapp", "Bob", "yo", 2000);
    post(service, "com.whatsapp.w4b", "Carol", "biz", 2500);
    post(service, "com.other", "Dave", "spam", 2600);
    post(service, "com.whatsapp", "Alice", "bye", 3000);

    ContactListActivity list = Robolectric.buildActivity(ContactListActivity.class,
        new Intent(app, ContactListActivity.class).putExtra("toolType", "gbwa")).setup().get();
    RecyclerView rows = list.findViewById(R.id.recyclerView);
    // Traced: the first contact posted at 1000 and 3000, the second at 2000. Ordering by latest
    // post puts 3000 above 2000, and the row shows that latest text, "bye".
    assertEquals(2, rows.getAdapter().getItemCount());
    assertEquals("Alice", rowName(rows, 0)); // newest first
    assertEquals("bye", ((TextView) rows.getChildAt(0).findViewById(R.id.tvMsg)).getText().toString());
    assertEquals("Bob", rowName(rows, 1));

    // Opening a row passes the contact name as "con" and the large icon as PNG-like bytes in "dp";
    // the reader shows the name as its header.
    rows.getChildAt(0).performClick();
    Intent open = shadowOf(list).getNextStartedActivity();
    assertEquals("Alice", open.getStringExtra("con"));
    assertTrue(open.getByteArrayExtra("dp").length > 0);
    ReadGbChatActivity chat = Robolectric.buildActivity(ReadGbChatActivity.class, open).setup().get();
    assertEquals("Alice", ((TextView) chat.findViewById(R.id.tvHeader)).getText().toString());
    RecyclerView messages = chat.findViewById(R.id.recyclerView);
    // Both messages of the contact appear in post order, so adapter position 1 holds the later
    // one.
    assertEquals(2, messages.getAdapter().getItemCount());
    assertEquals("bye", ((TextView) messages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvChat)).getText().toString());

    // Cancel keeps the stored messages, which sit under the key contact name + toolType
    // ("Alicegbwa").
    chat.findViewById(R.id.btnDelete).performClick();
    dialogView(R.id.tvCancel).performClick();
    assertEquals(2, new PreferenceStore(app).getMessages("Alicegbwa").size());
    // Confirming delete removes the key entirely (getMessages returns null, not an empty list),
    // finishes the reader, and drops the row from the list's adapter while that list is still
    // open.
    chat.findViewById(R.id.btnDelete).performClick();
    dialogView(R.id.tvDelete).performClick();
    assertTrue(chat.isFinishing());
    assertNull(new PreferenceStore(app).getMessages("Alicegbwa"));
    assertEquals(1, rows.getAdapter().getItemCount());
    // The adapter count drops at once, but the RecyclerView lays out again only when the looper
    // runs, so child 0 is read after idle.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Bob", rowName(rows, 0));
  }

  @Test
  public void shakeOpensChosenAppAndStopAsks() {
    install("com.whatsapp");
    // Overlay permission is granted up front, so the first tap starts the service without asking
    // for it.
    ShadowSettings.setCanDrawOverlays(true);
    ShakeToOpenActivity a = Robolectric.buildActivity(ShakeToOpenActivity.class).setup().get();
    ImageView toggle = a.findViewById(R.id.button_on);
    // The first tap starts ShakeServiceGb and swaps the icon to the on drawable.
    toggle.performClick();
    assertEquals(ShakeServiceGb.class.getName(), started(shadowOf(a).getNextStartedService()));
    assertEquals(R.drawable.ic_baseline_toggle_on_24, shadowOf(toggle.getDrawable()).getCreatedFromResId());

    // The sensor manager has no accelerometer until one is added. It is added before the service
    // is created, so the service can register with it.
    SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    shadowOf(sensors).addSensor(accelerometer);
    // Created and started by hand because the shadow only records the startService intent and
    // never runs the service.
    Robolectric.buildService(ShakeServiceGb.class).create().startCommand(0, 1);
    // Gravity alone (9.8 on z, about 1 g) must not count as a shake. 30 on every axis (magnitude
    // about 52) must count, and it launches the installed app's launcher activity.
    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, 9.8f}).build());
    assertNull(shadowOf(app).getNextStartedActivity()); // at rest
    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {30, 30, 30}).build());
    // The launch is read from the application shadow because the service, not the activity, starts
    // it.
    Intent launch = shadowOf(app).getNextStartedActivity();
    assertEquals("com.whatsapp", launch.getComponent().getPackageName());
    assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));

    // The second tap asks first. The service is stopped only after textView_ok, which also clears
    // the stored on flag and swaps the icon back to off.
    toggle.performClick();
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(ask.isShowing());
    assertNull(shadowOf(a).getNextStoppedService());
    ask.findViewById(R.id.textView_ok).performClick();
    assertEquals(ShakeServiceGb.class.getName(), started(shadowOf(a).getNextStoppedService()));
    assertFalse(new PreferenceStore(app).isServiceOn());
    assertEquals(R.drawable.ic_baseline_toggle_off_24, shadowOf(toggle.getDrawable()).getCreatedFromResId());
  }
}
