/*
 * Splits one video into consecutive parts of equal length, one at a time, then lets the user share
 * them. onCreate reads the split length, total duration and path from the intent, computes
 * segmentCount and starts part 0. Each part runs as a TrimTask. On success its TrimListener
 * records the part, advances currentIndex and starts the next part; on failure it posts the
 * failure dialog. UI updates go through runOnUiThread. Back navigation offers to cancel the
 * running session and delete the temp directory before leaving.
 */
package com.belnelia.tmchatforwa.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.VideoAdapter;
import app.media.BackPressClickListener;
import app.media.SetTextRunnable;
import app.media.TrimProgressRunnable;
import app.media.VideoTrimListUpdater;
import app.models.VideoItem;
import app.trim.TrimRunnable;
import app.trim.TrimSession;
import app.trim.TrimTask;

import app.utils.AppUtils;
import app.utils.CancelClickListener;
import app.utils.ExitClickListener;

import com.google.android.material.card.MaterialCardView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executors;

public class VideoTrimActivity extends AppCompatActivity {
    public String videoPath;
    public int videoDuration;
    /**
     * Length of each part in milliseconds: the intent's seconds value times 1000.
     */
    public int segmentDuration;
    /**
     * Number of parts, computed in onCreate. onDone stops starting parts once currentIndex reaches
     * it.
     */
    public int segmentCount;
    public int currentIndex;
    public VideoAdapter adapter;
    public RecyclerView segmentRecycler;
    /**
     * Finished parts in order, each with its file name, path and length; the share button sends
     * all of them.
     */
    public ArrayList<VideoItem> selectedVideos = new ArrayList<>();

    public ImageView backButton;
    public MaterialCardView shareButton;
    public RelativeLayout progress1Layout;
    public CircularProgressBar progress1Circle;
    public TextView progress1Text;
    public RelativeLayout progress2Layout;
    public CircularProgressBar progress2Circle;
    public TextView progress2Text;
    /**
     * Task for the part now running. startTrim replaces it for each part, and both onDone and the
     * back dialog read it.
     */
    public TrimTask trimTask;

    /** Listener of a running trim; gives its runnables access to this activity. */
    public class TrimListener implements TrimTask.Listener {
        public final VideoTrimActivity activity = VideoTrimActivity.this;

        @Override
        public void onProgress(float percent) {
            // Progress goes to a TrimProgressRunnable through runOnUiThread, so views are touched
            // on the main thread.
            runOnUiThread(new TrimProgressRunnable(activity, percent));
        }

        // Lists the finished part, then starts the next one; the last part runs to the video's end.
        @Override
        public void onDone() {
            // The part's length is taken from the task's own start and end, so the longer last
            // part is recorded correctly.
            selectedVideos.add(new VideoItem(new File(trimTask.outPath).getName(), trimTask.outPath, trimTask.endMs - trimTask.startMs));
            int next = ++currentIndex;
            runOnUiThread(new VideoTrimListUpdater(activity));
            runOnUiThread(new SetTextRunnable(activity, next + "/" + segmentCount));
            if (next >= segmentCount) {
                runOnUiThread(new HideProgressRunnable(this));
            } else if (!isFinishing()) {
                // With a 25000 ms video in 10000 ms parts (3 parts): after part 0, next is 1 and
                // the part runs 10000 to 20000. After part 1, next is 2; next+1 is not below 3, so
                // the part runs 20000 to 25000. After part 2, next is 3 and the progress views are
                // hidden.
                int end = next + 1 < segmentCount ? (next + 1) * segmentDuration : videoDuration;
                startTrim(next * segmentDuration, end, end, next, new File(AppUtils.getTempDirectory(activity), System.currentTimeMillis() + "_(" + next + ").mp4").getAbsolutePath());
            }
        }

        @Override
        public void onFailed(Exception e) {
            runOnUiThread(new FailedDialogRunnable(this));
        }
    }

    /**
     * Builds a TrimTask for one part and attaches a fresh TrimListener. It stores the task as
     * trimTask, then runs a TrimRunnable for it on a single-thread executor made for that task.
     */
    public final void startTrim(int startMs, int endMs, int nextEndMs, int index, String outputPath) {
        TrimTask task = new TrimTask(this.videoPath, outputPath);
        task.startMs = startMs;
        task.endMs = endMs;
        task.listener = new TrimListener();
        this.trimTask = task;
        // only start when no session is running yet
        if (task.session == null) {
            if (task.executor == null) {
                task.executor = Executors.newSingleThreadExecutor();
            }
            task.executor.execute(new TrimRunnable(task));
        }
    }

    @Override
    public void onBackPressed() {
        // Any file in the temp directory means parts exist, so leaving first asks for
        // confirmation. An empty directory, or one where listFiles returns null, just leaves.
        File[] listFiles = new File(AppUtils.getTempDirectory(this)).listFiles();
        if (listFiles != null && listFiles.length != 0) {
            AppUtils.ConfirmCallback callback = new AppUtils.ConfirmCallback() {
                @Override
                public void onConfirm(boolean confirmed) {
                    if (confirmed) {
                        try {
                            TrimSession session = VideoTrimActivity.this.trimTask.session;
                            if (session != null) {
                                // Setting cancelled on the running session is how the trim is
                                // stopped here. Any exception is ignored so that the deletion
                                // below still happens.
                                session.cancelled = true;
                            }
                        } catch (Exception e) {
                        }
                        File directory = new File(AppUtils.getTempDirectory(VideoTrimActivity.this));
                        if (directory.isDirectory()) {
                            for (File file : directory.listFiles()) {
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                        // Calls itself again. With the directory now emptied, listFiles finds
                        // nothing and super.onBackPressed leaves the screen; a file that failed to
                        // delete brings up the dialog once more.
                        VideoTrimActivity.this.onBackPressed();
                    }
                }
            };
            Dialog dialog = new Dialog(this);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_common, null);
            TextView headerText = (TextView) view.findViewById(R.id.permissionDialogHeader);
            TextView descriptionText = (TextView) view.findViewById(R.id.permissionDialogDescription);
            TextView negativeText = (TextView) view.findViewById(R.id.permissionDialogNagative);
            TextView positiveText = (TextView) view.findViewById(R.id.permissionDialogPositive);
            headerText.setText("Video Splitter");
            descriptionText.setText("Generated videos will be deleted on back press of screen.");
            negativeText.setText("Cancel");
            positiveText.setText("Exit");
            // Both buttons get listeners built with the dialog and the shared callback, which acts
            // only when confirmed is true.
            negativeText.setOnClickListener(new CancelClickListener(dialog, callback));
            positiveText.setOnClickListener(new ExitClickListener(dialog, callback));
            dialog.setContentView(view);
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_trim);
        Intent intent = getIntent();
        // The split-length extra is in seconds (default 10) and becomes milliseconds below.
        // Video_total_duration is used as milliseconds, since it is divided by that value.
        this.segmentDuration = intent.getIntExtra("Video_trim_duration", 10);
        this.segmentDuration *= 1000;
        this.videoDuration = intent.getIntExtra("Video_total_duration", 10);
        this.videoPath = intent.getStringExtra("Video_path");
        this.backButton = (ImageView) findViewById(R.id.btnBack);
        this.segmentRecycler = (RecyclerView) findViewById(R.id.videoTrimRecycler);
        this.shareButton = (MaterialCardView) findViewById(R.id.videoTrimShareVideos);
        this.progress2Layout = (RelativeLayout) findViewById(R.id.videoTrimProgress2Layout);
        this.progress2Circle = (CircularProgressBar) findViewById(R.id.videoTrimProgress2);
        this.progress2Text = (TextView) findViewById(R.id.videoTrimProgress2Text);
        this.progress1Layout = (RelativeLayout) findViewById(R.id.videoTrimProgress1Layout);
        this.progress1Circle = (CircularProgressBar) findViewById(R.id.videoTrimProgress1);
        this.progress1Text = (TextView) findViewById(R.id.videoTrimProgress1Text);
        if (StatussaverApp.getFrequencyFromSerial() == 1) {
            findViewById(R.id.ldBanner).setVisibility(View.GONE);
            ListPrefMative.displayMative(this, (FrameLayout) findViewById(R.id.frmLarge), (RelativeLayout) findViewById(R.id.ldNative), 1);
        } else {
            findViewById(R.id.ldNative).setVisibility(View.GONE);
            ListPrefMative.displayBannerCall(this, (FrameLayout) findViewById(R.id.frmSmall), (RelativeLayout) findViewById(R.id.ldBanner), 1);
        }
        // one extra segment when more than one second is left over
        this.segmentCount = this.videoDuration / this.segmentDuration;
        // For 25000 ms in 10000 ms parts: 2 full parts, and 25 % 10 = 5 > 1, so 3 parts. For 21500
        // ms: 21 % 10 = 1, so 2 parts, and onDone stretches the last one to 21500.
        if ((this.videoDuration / 1000) % (this.segmentDuration / 1000) > 1) {
            this.segmentCount++;
        }
        String absolutePath = new File(AppUtils.getTempDirectory(this), System.currentTimeMillis() + "_(0).mp4").getAbsolutePath();
        runOnUiThread(new SetTextRunnable(this, "0/" + this.segmentCount));
        // Part 0 always starts here, from 0 to one split length; every later part is started from
        // onDone.
        startTrim(0, this.segmentDuration, this.segmentDuration, 0, absolutePath);
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                intent.setType("video/*");
                ArrayList<Uri> arrayList = new ArrayList<>();
                for (VideoItem videoItem : VideoTrimActivity.this.selectedVideos) {
                    File file = new File(videoItem.path);
                    // Each file is exposed as a content URI through the package's .fileprovider
                    // authority so the receiving app can read it.
                    arrayList.add(FileProvider.getUriForFile(VideoTrimActivity.this, VideoTrimActivity.this.getPackageName() + ".fileprovider", file));
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList);
                VideoTrimActivity.this.startActivity(intent);
            }
        });
        this.backButton.setOnClickListener(new BackPressClickListener(this, 1));
    }
}
