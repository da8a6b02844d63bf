/*
 * Worker body of one video cut, run on the task's executor. It stores a fresh TrimSession on the
 * task so the UI can cancel it, then copies every track's compressed samples from MediaExtractor
 * straight into a MediaMuxer. Progress, success and failure go through the task's listener. Both
 * media objects are always released and the executor is shut down, so each executor serves one
 * run.
 */
package app.trim;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;

/**
 * Copies the samples of every track from the key frame before startMs up to endMs into a new MP4,
 * without re-encoding; timestamps start again at 0.
 */
public class TrimRunnable implements Runnable {
    public final TrimTask task;

    public TrimRunnable(TrimTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        TrimSession session = new TrimSession();
        // Published before any I/O, so a cancel that arrives during setup is seen at the loop's
        // first check.
        task.session = session;
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(task.srcPath);
            muxer = new MediaMuxer(task.outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            // Starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE of any track, so one
            // buffer fits every sample.
            int size = 1 << 20;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    size = Math.max(size, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
                if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                    muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                }
            }
            long startUs = task.startMs * 1000L;
            long endUs = task.endMs * 1000L;
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(size);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstUs = -1;
            int percent = -1;
            while (!session.cancelled) {
                info.size = extractor.readSampleData(buffer, 0);
                long time = extractor.getSampleTime();
                if (info.size < 0 || time > endUs) {
                    break;
                }
                if (firstUs < 0) {
                    firstUs = time;
                }
                info.offset = 0;
                // Times are shifted by the first copied sample, so samples at 4.8 s and 5.3 s are
                // written at 0 and 500000 us.
                info.presentationTimeUs = time - firstUs;
                info.flags = extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC;
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                // Measured from startUs and clamped at 0 for earlier samples. With startMs 2000,
                // endMs 12000 and a sample at 7 s, (7000000-2000000)*100/10000000 = 50. If endMs
                // equals startMs, this divides by zero and ends in onFailed.
                int now = (int) Math.max(0, (time - startUs) * 100 / (endUs - startUs));
                if (now != percent) {
                    percent = now;
                    task.listener.onProgress(percent);
                }
                extractor.advance();
            }
            // Runs after a cancel too, but only an uncancelled run reports onDone.
            muxer.stop();
            if (!session.cancelled) {
                task.listener.onDone();
            }
        } catch (Exception e) {
            // Exceptions after a cancel are swallowed, so a cancelled cut never reports failure.
            if (!session.cancelled) {
                task.listener.onFailed(e);
            }
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
            task.executor.shutdown();
        }
    }
}
