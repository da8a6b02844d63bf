/*
 * Robolectric tests for the video splitting flow: picking a video from MediaStore, choosing the
 * part length, cutting the parts on worker threads, listing and sharing them, and previewing one
 * part. Media feeds the picker fixed rows, player gives VideoView's onPrepared a MediaPlayer with
 * a known length, and trim builds the trim screen from the same three extras that the splitter
 * test checks in its outgoing intent. Cutting runs on the trim task's executor, so awaitPart polls
 * and drains the main looper until the parts are done. The parts are written to
 * AppUtils.getTempDirectory and shared through the app's FileProvider authority, and the trim and
 * preview tests both depend on that.
 */
package com.belnelia.tmchatforwa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;
import app.models.VideoItem;
import app.utils.AppUtils;
import com.belnelia.tmchatforwa.activity.VideoSelectActivity;
import com.belnelia.tmchatforwa.activity.VideoSplitterActivity;
import com.belnelia.tmchatforwa.activity.VideoTrimActivity;
import com.belnelia.tmchatforwa.activity.VideoTrimPreview;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

/** Video splitter: pick a video, choose the part length, split it, preview and share the parts. */
@RunWith(AppTestRunner.class)
public class VideoTest {
  /**
   * Used to build the FileProvider authority expected in the shared content URIs.
   */
  private static final String PKG = "com.belnelia.tmchatforwa";

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void click(View v) {
    v.performClick();
    idle();
  }

  private static Intent startedBy(Activity a) {
    return shadowOf(a).getNextStartedActivity();
  }

  private static VideoTrimActivity trim(String src, int totalMs, int seconds) {
    // These are the same keys and values that the splitter puts on the intent that starts
    // VideoTrimActivity.
    Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoTrimActivity.class)
        .putExtra("Video_total_duration", totalMs).putExtra("Video_trim_duration", seconds)
        .putExtra("Video_path", src);
    return Robolectric.buildActivity(VideoTrimActivity.class, i).setup().get();
  }

  /** Lets the worker threads run and posts their results until the cut of part n has ended. */
  private static void awaitPart(VideoTrimActivity a, int n) throws InterruptedException {
    // The poll gives up after 10 seconds; on timeout it simply falls through and the later asserts
    // fail.
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      ExecutorService e = a.trimTask.executor;
      // The executor can still be null before the task creates it; with n of 0 the size check
      // always passes, so the loop waits only for the executor to end.
      if (a.selectedVideos.size() >= n && e != null && e.isTerminated()) break;
      Thread.sleep(10);
      idle();
    }
    // Results that the workers post just before the executor terminates are delivered by this last
    // sleep and idle.
    Thread.sleep(50);
    idle();
  }

  /** MediaStore's video table with three rows. */
  public static class Media extends ContentProvider {
    @Override
    public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
      // MatrixCursor rows are positional, so each three-value row fits only a query for three
      // columns in the order path, name, length in ms.
      MatrixCursor rows = new MatrixCursor(columns);
      // Any other URI gets an empty cursor.
      if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
        // Only a.mp4 is over 10 s; b.mp4 at exactly 10000 ms is left out, which is why the picker
        // lists a single video.
        rows.addRow(new Object[] {"/sdcard/Movies/a.mp4", "a.mp4", 65000L});
        rows.addRow(new Object[] {"/sdcard/Movies/b.mp4", "b.mp4", 10000L});
        rows.addRow(new Object[] {"/sdcard/Movies/c.mp4", "c.mp4", 9000L});
      }
      return rows;
    }

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String where, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] args) {
      return 0;
    }
  }

  /** A player that knows the file and its length, as VideoView hands to onPrepared. */
  private static MediaPlayer player(String path, int ms) throws Exception {
    // The media info must be registered before setDataSource so the shadow player knows the file;
    // MediaInfo takes the length and a preparation delay of 0.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(ms, 0));
    MediaPlayer p = new MediaPlayer();
    p.setDataSource(path);
    return p;
  }

  @Test
  public void pickListsVideosOver10sAndOpensSplitter() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    // Registering under MediaStore's "media" authority sends the picker's EXTERNAL_CONTENT_URI
    // query to Media.
    Robolectric.setupContentProvider(Media.class, "media");

    VideoSelectActivity a = Robolectric.buildActivity(VideoSelectActivity.class).setup().get();
    idle();
    assertArrayEquals(new String[] {"android.permission.READ_MEDIA_VIDEO"},
        shadowOf(a).getLastRequestedPermission().requestedPermissions);
    assertEquals(1, a.videos.size());
    assertEquals(View.GONE, a.noDataLayout.getVisibility());
    View row = a.videoRecycler.findViewHolderForAdapterPosition(0).itemView;
    assertEquals("a.mp4", ((TextView) row.findViewById(R.id.videoName)).getText().toString());
    // 65000 ms is 65 s, shown as minutes and seconds: "1:05".
    assertEquals("1:05", ((TextView) row.findViewById(R.id.videoDuration)).getText().toString());

    click(row);
    Intent next = startedBy(a);
    assertEquals(VideoSplitterActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("/sdcard/Movies/a.mp4", next.getStringExtra("Video_splitter_path"));
  }

  @Test
  public void splitterRefusesLongPartsForShortVideoThenStartsTrim() throws Exception {
    Intent i = new Intent().putExtra("Video_splitter_path", "/sdcard/Movies/a.mp4");
    try (ActivityController<VideoSplitterActivity> c =
        Robolectric.buildActivity(VideoSplitterActivity.class, i).setup()) {
      VideoSplitterActivity a = c.get();
      ShadowVideoView video = shadowOf(a.videoView);
      assertEquals("/sdcard/Movies/a.mp4", video.getVideoPath());
      // Both the VideoView and the prepared player report 20000 ms, and the total label shows
      // "0:20".
      video.setDuration(20000);
      video.getOnPreparedListener().onPrepared(player("/sdcard/Movies/a.mp4", 20000));
      assertEquals("0:20", a.totalTimeText.getText().toString());

      // For a 20 s video, 20 s and 30 s parts are refused and the choice stays at 10 s.
      click(a.button20);
      assertEquals("Can't split video of 20 sec.", ShadowToast.getTextOfLatestToast());
      click(a.button30);
      assertEquals("Can't trim video of 30 sec.", ShadowToast.getTextOfLatestToast());
      assertEquals(10, a.segmentSeconds);
      assertTrue(a.button10.isChecked());

      click(a.startButton);
      Intent next = startedBy(a);
      assertEquals(VideoTrimActivity.class.getName(), next.getComponent().getClassName());
      assertEquals(20000, next.getIntExtra("Video_total_duration", 0));
      assertEquals(10, next.getIntExtra("Video_trim_duration", 0));
      assertEquals("/sdcard/Movies/a.mp4", next.getStringExtra("Video_path"));

      // The length is read from the VideoView at click time: 20001 ms exceeds 20 s, so 20 s parts
      // are now accepted and button10 is unchecked.
      video.setDuration(20001);
      click(a.button20);
      assertEquals(20, a.segmentSeconds);
      assertTrue(a.button20.isChecked());
      assertFalse(a.button10.isChecked());
    }
  }

  @Test
  public void trimCutsEveryPartListsThemSharesAllAndBackAsksBeforeDeleting() throws Exception {
    // Robolectric's extractor serves injected samples only (no sample times); its muxer writes
    // the raw sample bytes: each part's file holds the copied samples.
    String src = new File(RuntimeEnvironment.getApplication().getCacheDir(), "src.mp4").getPath();
    // The muxer copies these bytes into every part, so each part file should match them exactly.
    byte[] samples = "sample-bytes".getBytes();
    ShadowMediaExtractor.addTrack(DataSource.toDataSource(src),
        MediaFormat.createVideoFormat("video/avc", 320, 240), samples);

    // 61 s in 20 s parts: 3 parts (a last second over adds none), the last runs to the end
    VideoTrimActivity a = trim(src, 61000, 20);
    awaitPart(a, 3);
    ArrayList<Long> lengths = new ArrayList<>();
    for (VideoItem v : a.selectedVideos) {
      lengths.add(v.duration);
    }
    // 61000 / 20000 gives 3 whole parts; the spare 1000 ms joins the last one, giving lengths
    // 20000, 20000 and 21000.
    assertEquals(Arrays.asList(20000L, 20000L, 21000L), lengths);
    // After the last cut the task still holds that part's bounds, 40000 to 61000.
    assertEquals(40000, a.trimTask.startMs);
    assertEquals(61000, a.trimTask.endMs);
    File[] parts = new File(AppUtils.getTempDirectory(a)).listFiles();
    // Sorting by name puts the files in part order, so parts[n] can be checked against
    // selectedVideos.get(n).
    Arrays.sort(parts);
    assertEquals(3, parts.length);
    for (int n = 0; n < 3; n++) {
      assertTrue(parts[n].getName().matches("\\d+_\\(" + n + "\\)\\.mp4"));
      assertArrayEquals(samples, Files.readAllBytes(parts[n].toPath()));
      assertEquals(parts[n].getPath(), a.selectedVideos.get(n).path);
    }
    assertEquals("3/3", a.progress2Text.getText().toString());
    assertEquals(View.GONE, a.progress1Layout.getVisibility());
    assertEquals(View.GONE, a.progress2Layout.getVisibility());
    assertEquals(View.VISIBLE, a.shareButton.getVisibility());
    assertEquals(3, a.segmentRecycler.getAdapter().getItemCount());

    click(a.shareButton);
    Intent share = startedBy(a);
    // Share all sends every part in one ACTION_SEND_MULTIPLE as FileProvider content URIs under
    // the temp path.
    assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
    ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
    assertEquals(3, uris.size());
    assertEquals(PKG + ".fileprovider", uris.get(2).getAuthority());
    assertTrue(uris.get(2).getPath().endsWith("/temp/" + parts[2].getName()));

    // Clicking part row 1 opens the preview with that part's file path.
    click(a.segmentRecycler.findViewHolderForAdapterPosition(1).itemView);
    Intent preview = startedBy(a);
    assertEquals(VideoTrimPreview.class.getName(), preview.getComponent().getClassName());
    assertEquals(parts[1].getPath(), preview.getStringExtra("trimmed_video_path"));

    // Back first asks for confirmation: the negative button keeps the 3 files and the screen open,
    // and the positive button empties the temp directory and finishes the activity.
    click(a.backButton);
    Dialog ask = ShadowDialog.getLatestDialog();
    click(ask.findViewById(R.id.permissionDialogNagative));
    assertFalse(ask.isShowing());
    assertEquals(3, new File(AppUtils.getTempDirectory(a)).list().length);
    assertFalse(a.isFinishing());
    click(a.backButton);
    click(ShadowDialog.getLatestDialog().findViewById(R.id.permissionDialogPositive));
    assertEquals(0, new File(AppUtils.getTempDirectory(a)).list().length);
    assertTrue(a.isFinishing());
  }

  @Test
  public void trimOfSourceWithoutMediaShowsFailedDialog() throws Exception {
    String src = new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.mp4").getPath();
    // The first cut covers 0 to 10000 ms; the counter reads "0/3", so here the 5 s remainder
    // counts as its own part, unlike the 1 s remainder above.
    VideoTrimActivity a = trim(src, 25000, 10);
    assertEquals(0, a.trimTask.startMs);
    assertEquals(10000, a.trimTask.endMs);
    // No extractor track is registered for none.mp4, so the cut fails, no part is listed and the
    // failure dialog appears.
    awaitPart(a, 0);
    assertEquals("0/3", a.progress1Text.getText().toString());
    assertTrue(a.selectedVideos.isEmpty());
    Dialog failed = ShadowDialog.getLatestDialog();
    assertTrue(failed.isShowing());
    click(failed.findViewById(R.id.txtOkay));
    assertTrue(a.isFinishing());
  }

  @Test
  public void previewPlaysPartAndSharesIt() throws Exception {
    // The part sits in the same temp directory as the trim output; a single byte is enough for the
    // file to exist.
    File part = new File(AppUtils.getTempDirectory(RuntimeEnvironment.getApplication()), "1_(0).mp4");
    Files.write(part.toPath(), new byte[] {1});
    Intent i = new Intent().putExtra("trimmed_video_path", part.getPath());
    VideoTrimPreview a = Robolectric.buildActivity(VideoTrimPreview.class, i).setup().get();
    ShadowVideoView video = shadowOf((VideoView) a.findViewById(R.id.video_view));
    assertEquals(part.getPath(), video.getVideoPath());
    video.getOnPreparedListener().onPrepared(player(part.getPath(), 1000));
    // Preparing starts playback, and the play button then toggles it to paused.
    assertTrue(a.playing);
    click(a.playButton);
    assertFalse(a.playing);
    assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());

    click(a.shareButton);
    Intent chooser = startedBy(a);
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
    // Files in the temp directory map to the external_files path of the FileProvider.
    assertEquals("content://" + PKG + ".fileprovider/external_files/temp/1_(0).mp4", uri.toString());

    // Unlike the trim screen, back here finishes straight away without asking.
    click(a.backButton);
    assertTrue(a.isFinishing());
  }
}
