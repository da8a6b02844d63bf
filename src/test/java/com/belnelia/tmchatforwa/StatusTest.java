/*
 * Status saver tests that read real files through a test ContentProvider registered under the
 * external-storage documents authority. The app's document-tree code therefore lists and opens
 * status folders through the granted tree URI as on a device. setUp grants the tree in
 * PreferenceStore, makes AsyncTasks run inline, and resolves the app's save directory. Each test
 * writes status or saved files, drives the list, viewer, save, share and delete screens, and
 * checks the files on disk and the FileProvider URIs handed out.
 */
package com.belnelia.tmchatforwa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.utils.AppUtils;
import com.belnelia.tmchatforwa.activity.DowImgPreviewActivity;
import com.belnelia.tmchatforwa.activity.DownVideoPreviewActivity;
import com.belnelia.tmchatforwa.activity.DownloadedActivity;
import com.belnelia.tmchatforwa.activity.StatusImageViewActivity;
import com.belnelia.tmchatforwa.activity.StatusSaverActivity;
import com.belnelia.tmchatforwa.activity.StatusVideoViewActivity;
import com.belnelia.tmchatforwa.fragment.DowTwaFragment;
import com.belnelia.tmchatforwa.fragment.DowTwbFragment;
import com.belnelia.tmchatforwa.fragment.ImageBFragment;
import com.belnelia.tmchatforwa.fragment.ImageFragment;
import com.belnelia.tmchatforwa.fragment.TWAFragment;
import com.belnelia.tmchatforwa.fragment.TWBFragment;
import com.belnelia.tmchatforwa.fragment.VideoBFragment;
import com.belnelia.tmchatforwa.fragment.VideoFragment;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import model.MediaItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import utils.PreferenceStore;

@RunWith(AppTestRunner.class)
public class StatusTest {
  static final String DOCS = "com.android.externalstorage.documents";
  /**
   * The tree for document "primary:Android/media". WA and WB are the two packages' status folders
   * relative to external storage, and a document id is "primary:" + such a path.
   */
  static final Uri TREE = DocumentsContract.buildTreeDocumentUri(DOCS, "primary:Android/media");
  static final String WA = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
  static final String WB = "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/";
  Application app;
  File saves;

  /** The phone's shared storage: document "primary:P" is the file P under external storage. */
  public static class Docs extends ContentProvider {
    /**
     * Value reported in COLUMN_FLAGS for every row. It is static, so setUp resets it before each
     * test and a test that clears it cannot leak into the next.
     */
    static int flags;

    /**
     * substring(8) strips the 8-character "primary:" prefix, so "primary:Android/media" maps to
     * <external storage>/Android/media.
     */
    static File file(String id) {
      return new File(Environment.getExternalStorageDirectory(), id.substring(8));
    }

    /**
     * Path segments are tree/<tree id>/document/<doc id>, optionally followed by children, so
     * index 3 is the document id. More than four segments means a children query and lists the
     * directory in name order. Otherwise the query returns one row for the document itself (the
     * empty name), or none if it is missing. Every non-directory reports "image/png", so the app
     * must tell videos from images by display name, as c.mp4 landing in the video list shows.
     */
    public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
      List<String> seg = uri.getPathSegments();
      String id = seg.get(3);
      MatrixCursor c = new MatrixCursor(cols);
      String[] names = seg.size() > 4 ? file(id).list() : file(id).exists() ? new String[] {""} : new String[0];
      Arrays.sort(names);
      for (String n : names) {
        String child = n.isEmpty() ? id : id + "/" + n;
        File f = file(child);
        MatrixCursor.RowBuilder row = c.newRow().add(Document.COLUMN_DOCUMENT_ID, child);
        row.add(Document.COLUMN_DISPLAY_NAME, f.getName()).add(Document.COLUMN_FLAGS, flags);
        row.add(Document.COLUMN_MIME_TYPE, f.isDirectory() ? Document.MIME_TYPE_DIR : "image/png");
      }
      return c;
    }

    /**
     * Always read-only, whatever mode is asked for. A missing file throws FileNotFoundException,
     * which the failed-save test relies on.
     */
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
      return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * The remaining operations do nothing: no type, no inserts, and zero rows deleted or updated.
     */
    public boolean onCreate() { return true; }
    public String getType(Uri u) { return null; }
    public Uri insert(Uri u, ContentValues v) { return null; }
    public int delete(Uri u, String s, String[] a) { return 0; }
    public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    saves = AppUtils.getSaveDirectory(app.getPackageName());
    // AsyncTask background work now runs inline on the calling thread. Its results still come back
    // through the main looper, which is why tests call idle() after a save or load.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    Docs.flags = Document.FLAG_SUPPORTS_DELETE;
    // Registers Docs under the documents authority, so DocumentsContract queries on TREE reach it.
    Robolectric.setupContentProvider(Docs.class, DOCS);
    // Stores TREE as the granted status folder, the same thing the hub saves after the folder
    // picker.
    new PreferenceStore(app).setStatusUri(TREE.toString());
  }

  /**
   * Creates the parent folders, then writes the text as the file's whole content.
   */
  static File put(File dir, String path, String text) throws Exception {
    File f = new File(dir, path);
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), text.getBytes());
    return f;
  }

  /**
   * The file's content is its own relative path, so a saved copy can be traced back to the exact
   * source it was copied from.
   */
  File status(String path) throws Exception {
    return put(Environment.getExternalStorageDirectory(), path, path);
  }

  /**
   * Document URI of a path under TREE, the form the app passes around as the "path" extra.
   */
  static String doc(String path) {
    return DocumentsContract.buildDocumentUriUsingTree(TREE, "primary:" + path).toString();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * First added fragment of that type; it fails the test if there is none.
   */
  static <T extends Fragment> T frag(FragmentManager fm, Class<T> type) {
    for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
    throw new AssertionError("no " + type.getSimpleName());
  }

  static List<String> names(List<MediaItem> items) {
    List<String> out = new ArrayList<>();
    for (MediaItem m : items) out.add(m.getName());
    return out;
  }

  /**
   * The position must already be bound and laid out, or findViewHolderForAdapterPosition returns
   * null.
   */
  static Intent tap(Activity a, RecyclerView list, int position) {
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    return shadowOf(a).getNextStartedActivity();
  }

  static Intent shared(Activity a, View button) {
    button.performClick();
    Intent chooser = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
  }

  /**
   * choice is the dialog button to press, R.id.tvDelete or R.id.tvCancel.
   */
  static void confirmDelete(View deleteButton, int choice) {
    deleteButton.performClick();
    ShadowAlertDialog.getLatestAlertDialog().findViewById(choice).performClick();
  }

  /**
   * Expected FileProvider URI: the authority, the "external" path name, then the path relative to
   * external storage. The +1 drops the separator, so <external>/Foo/a.png becomes
   * .../external/Foo/a.png.
   */
  static String provided(File f) {
    return "content://com.belnelia.tmchatforwa.fileprovider/external/" + f.getAbsolutePath()
        .substring(Environment.getExternalStorageDirectory().getAbsolutePath().length() + 1);
  }

  @Test
  public void browsesStatusesOfBothAppsFromTheGrantedTree() throws Exception {
    // Expected split for the first package: images a.png and b.jpg in name order, and videos
    // c.mp4. Neither d.jpeg nor .nomedia appears in any list.
    for (String n : new String[] {"b.jpg", "a.png", "c.mp4", "d.jpeg", ".nomedia"}) status(WA + n);
    status(WB + "e.png");
    status(WB + "f.mp4");
    StatusSaverActivity a = Robolectric.buildActivity(StatusSaverActivity.class).setup().get();
    idle();
    FragmentManager wa = frag(a.getSupportFragmentManager(), TWAFragment.class).getChildFragmentManager();
    FragmentManager wb = frag(a.getSupportFragmentManager(), TWBFragment.class).getChildFragmentManager();
    ImageFragment images = frag(wa, ImageFragment.class);
    ImageBFragment imagesB = frag(wb, ImageBFragment.class);
    VideoBFragment videosB = frag(wb, VideoBFragment.class);
    assertEquals(Arrays.asList("a.png", "b.jpg"), names(images.statusItems));
    assertEquals(Arrays.asList("c.mp4"), names(frag(wa, VideoFragment.class).videoFiles));
    assertEquals(Arrays.asList("e.png"), names(imagesB.statusItems));
    assertEquals(Arrays.asList("f.mp4"), names(videosB.videoFiles));

    // A tap passes toolType, the display name, and the document URI as "path", for images and
    // videos of both packages.
    Intent open = tap(a, images.recyclerView, 0);
    assertEquals(StatusImageViewActivity.class.getName(), open.getComponent().getClassName());
    assertEquals("gbwa", open.getStringExtra("toolType"));
    assertEquals("a.png", open.getStringExtra("name"));
    assertEquals(doc(WA + "a.png"), open.getStringExtra("path"));
    assertEquals("gbwb", tap(a, imagesB.recyclerView, 0).getStringExtra("toolType"));
    open = tap(a, videosB.recyclerView, 0);
    assertEquals(StatusVideoViewActivity.class.getName(), open.getComponent().getClassName());
    assertEquals(doc(WB + "f.mp4"), open.getStringExtra("path"));
  }

  @Test
  public void savesAStatusImageThenSharesIt() throws Exception {
    status(WA + "a.png");
    Intent in = new Intent(app, StatusImageViewActivity.class).putExtra("path", doc(WA + "a.png"))
        .putExtra("name", "a.png").putExtra("toolType", "gbwa");
    StatusImageViewActivity a = Robolectric.buildActivity(StatusImageViewActivity.class, in).setup().get();
    // Share stays hidden until the status is saved.
    assertEquals(View.GONE, a.shareButton.getVisibility());
    a.downloadButton.performClick();
    idle();
    // gbwa saves go to GbWahtz and gbwb saves to GbWahtzB under the save directory. The saved
    // content equals the source path, proving the right file was copied.
    File saved = new File(saves, "GbWahtz/a.png");
    assertEquals(WA + "a.png", new String(Files.readAllBytes(saved.toPath())));
    assertEquals("Status Save Successfully", ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, a.downloadButton.getVisibility());
    assertEquals(View.VISIBLE, a.shareButton.getVisibility());

    // The shared stream is the saved copy's FileProvider URI, not the document URI.
    Intent send = shared(a, a.shareButton);
    assertEquals("image/*", send.getType());
    assertEquals(provided(saved), send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    a.shareButton.performClick(); // a second tap within 1.3 s is ignored
    assertNull(shadowOf(a).getNextStartedActivity());
  }

  @Test
  public void playsAStatusVideoSavesAndSharesIt() throws Exception {
    status(WB + "f.mp4");
    Intent in = new Intent(app, StatusVideoViewActivity.class).putExtra("path", doc(WB + "f.mp4"))
        .putExtra("name", "f.mp4").putExtra("toolType", "gbwb");
    ActivityController<StatusVideoViewActivity> vc = Robolectric.buildActivity(StatusVideoViewActivity.class, in).setup();
    StatusVideoViewActivity v = vc.get();
    ShadowVideoView video = shadowOf(v.videoView);
    assertEquals(doc(WB + "f.mp4"), video.getVideoURIString());
    // A touch starts playback and hides the play button.
    v.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    assertEquals(View.GONE, v.btnPlay.getVisibility());
    // A transient focus loss pauses the video and shows the play button again.
    loseFocusForACall(v.audioManager);
    assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
    assertEquals(View.VISIBLE, v.btnPlay.getVisibility());
    keepsScreenOnOnlyInFront(vc, v.wakeLock);

    v.btnDownload.performClick();
    idle();
    File saved = new File(saves, "GbWahtzB/f.mp4");
    assertEquals(WB + "f.mp4", new String(Files.readAllBytes(saved.toPath())));
    assertEquals("Status Save Successfully", ShadowToast.getTextOfLatestToast());
    assertEquals(View.VISIBLE, v.btnShare.getVisibility());
    Intent send = shared(v, v.btnShare);
    assertEquals("video/*", send.getType());
    assertEquals(provided(saved), send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

    // what 1 is MEDIA_ERROR_UNKNOWN. The error dialog's positive button finishes the player.
    video.getOnErrorListener().onError(null, 1, 0);
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    assertTrue(v.isFinishing());
  }

  /** A call takes the audio for a while: AUDIOFOCUS_LOSS_TRANSIENT to the screen's focus listener. */
  static void loseFocusForACall(AudioManager audio) {
    // Uses the shadow's last focus request, so the player must have asked for audio focus when
    // playback started.
    shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
  }

  /** The screen-on lock is let go while the player is in the background and taken again on return. */
  static void keepsScreenOnOnlyInFront(ActivityController<?> player, PowerManager.WakeLock lock) {
    assertTrue(lock.isHeld());
    player.pause();
    assertFalse(lock.isHeld());
    player.resume();
    assertTrue(lock.isHeld());
  }

  @Test
  public void listsSavedFilesNewestFirstPreviewsDeletesAndShares() throws Exception {
    File x = put(saves, "GbWahtz/x.jpg", "x");
    File y = put(saves, "GbWahtz/y.mp4", "y");
    // Modification times of 1,000,000 ms and 2,000,000 ms make y.mp4 newer, so it is listed first.
    x.setLastModified(1000000);
    y.setLastModified(2000000);
    // An empty GbWahtzB folder makes the second page show its empty view.
    new File(saves, "GbWahtzB").mkdirs();
    ActivityController<DownloadedActivity> c = Robolectric.buildActivity(DownloadedActivity.class).setup();
    DownloadedActivity d = c.get();
    idle();
    DowTwaFragment wa = frag(d.getSupportFragmentManager(), DowTwaFragment.class);
    DowTwbFragment wb = frag(d.getSupportFragmentManager(), DowTwbFragment.class);
    assertEquals(Arrays.asList("y.mp4", "x.jpg"), names(wa.files));
    assertEquals(View.VISIBLE, wb.emptyView.getVisibility());
    // Position 1 is x.jpg, an image, so its play badge is hidden.
    View badge = wa.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnPlay);
    assertEquals(View.GONE, badge.getVisibility());

    Intent open = tap(d, wa.recyclerView, 1);
    assertEquals(x.getAbsolutePath(), open.getStringExtra("path"));
    assertEquals(Uri.fromFile(x).toString(), open.getStringExtra("uri"));
    DowImgPreviewActivity image = Robolectric.buildActivity(DowImgPreviewActivity.class, open).setup().get();
    Intent send = shared(image, image.shareButton);
    assertEquals("image/*", send.getType());
    assertEquals(provided(x), send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    // A confirmed delete removes the file, toasts, and finishes the preview.
    confirmDelete(image.deleteButton, R.id.tvDelete);
    assertFalse(x.exists());
    assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
    assertTrue(image.isFinishing());

    open = tap(d, wa.recyclerView, 0);
    assertEquals(DownVideoPreviewActivity.class.getName(), open.getComponent().getClassName());
    ActivityController<DownVideoPreviewActivity> vc = Robolectric.buildActivity(DownVideoPreviewActivity.class, open).setup();
    DownVideoPreviewActivity video = vc.get();
    video.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    loseFocusForACall(video.audioManager);
    assertEquals(ShadowVideoView.PAUSE, shadowOf(video.videoView).getCurrentVideoState());
    keepsScreenOnOnlyInFront(vc, video.wakeLock);
    assertEquals("video/mp4", shared(video, video.shareButton).getType());
    confirmDelete(video.deleteButton, R.id.tvDelete);
    assertFalse(y.exists());
    assertTrue(video.isFinishing());

    // Both files are now gone, so the re-read list shows its empty view.
    c.pause().resume(); // back on the list: it is read again
    assertEquals(View.VISIBLE, wa.emptyView.getVisibility());
    put(saves, "GbWahtz/n.jpg", "n"); // saved meanwhile: the grid shows again
    put(saves, "GbWahtzB/n.jpg", "n");
    c.pause().resume();
    assertEquals(View.VISIBLE, wa.recyclerView.getVisibility());
    assertEquals(View.GONE, wa.emptyView.getVisibility());
    assertEquals(View.VISIBLE, wb.recyclerView.getVisibility());
    assertEquals(View.GONE, wb.emptyView.getVisibility());
  }

  @Test
  public void alreadySavedShowsShareAndAFailedSaveLeavesNoFile() throws Exception {
    // A copy with the same name already in the matching save folder makes the viewer open with
    // share shown and download hidden.
    put(saves, "GbWahtzB/e.png", "e");
    Intent in = new Intent(app, StatusImageViewActivity.class).putExtra("path", doc(WB + "e.png"))
        .putExtra("name", "e.png").putExtra("toolType", "gbwb");
    StatusImageViewActivity a = Robolectric.buildActivity(StatusImageViewActivity.class, in).setup().get();
    assertEquals(View.GONE, a.downloadButton.getVisibility());
    assertEquals(View.VISIBLE, a.shareButton.getVisibility());

    // The same intent is reused for a status that does not exist; Docs.openFile throws for it, so
    // the save fails.
    in.putExtra("path", doc(WA + "gone.png")).putExtra("name", "gone.png").putExtra("toolType", "gbwa");
    a = Robolectric.buildActivity(StatusImageViewActivity.class, in).setup().get();
    a.downloadButton.performClick();
    idle();
    assertEquals("Download Failed!", ShadowToast.getTextOfLatestToast());
    assertFalse(new File(saves, "GbWahtz/gone.png").exists());
    // After the failed save the download button stays visible and no partial file is left behind.
    assertEquals(View.VISIBLE, a.downloadButton.getVisibility());
  }

  @Test
  public void unwritableTreeOrNoTreeShowsEmptyPages() throws Exception {
    status(WA + "a.png");
    status(WA + "c.mp4");
    status(WB + "e.png");
    status(WB + "f.mp4");
    // Every listed row now carries flags 0.
    Docs.flags = 0; // the tree is readable but not writable
    StatusSaverActivity a = Robolectric.buildActivity(StatusSaverActivity.class).setup().get();
    idle();
    FragmentManager wa = frag(a.getSupportFragmentManager(), TWAFragment.class).getChildFragmentManager();
    FragmentManager wb = frag(a.getSupportFragmentManager(), TWBFragment.class).getChildFragmentManager();
    assertEquals(View.VISIBLE, frag(wa, ImageFragment.class).emptyView.getVisibility());
    assertEquals(View.VISIBLE, frag(wa, VideoFragment.class).noDataLayout.getVisibility());
    assertEquals(View.VISIBLE, frag(wb, ImageBFragment.class).emptyView.getVisibility());
    assertEquals(View.VISIBLE, frag(wb, VideoBFragment.class).noDataLayout.getVisibility());

    // An empty stored URI means no granted tree, and the page stays empty.
    new PreferenceStore(app).setStatusUri("");
    a = Robolectric.buildActivity(StatusSaverActivity.class).setup().get();
    idle();
    wa = frag(a.getSupportFragmentManager(), TWAFragment.class).getChildFragmentManager();
    assertEquals(View.VISIBLE, frag(wa, ImageFragment.class).emptyView.getVisibility());
  }

  @Test
  public void cancelKeepsTheFileAndAMissingFileIsNotDeleted() throws Exception {
    File x = put(saves, "GbWahtz/x.jpg", "x");
    Intent in = new Intent(app, DowImgPreviewActivity.class).putExtra("path", x.getAbsolutePath());
    DowImgPreviewActivity p = Robolectric.buildActivity(DowImgPreviewActivity.class, in).setup().get();
    // Cancel keeps both the file and the preview screen.
    confirmDelete(p.deleteButton, R.id.tvCancel);
    assertTrue(x.exists());
    assertFalse(p.isFinishing());

    // The file is removed behind the screen's back, so the confirmed delete fails with a toast and
    // the screen stays open.
    x.delete();
    confirmDelete(p.deleteButton, R.id.tvDelete);
    assertEquals("Unable to Delete File", ShadowToast.getTextOfLatestToast());
    assertFalse(p.isFinishing());
  }
}
