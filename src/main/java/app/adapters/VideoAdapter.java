/*
 * Adapts a list of VideoItem records to a RecyclerView grid. VideoHolder caches the thumbnail,
 * name and duration views of each inflated row. onBindViewHolder loads the thumbnail from the
 * item's path with Glide and formats the duration with AppUtils.formatTime. What a tap does is
 * left to the IntCallback given at construction.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnelia.tmchatforwa.R;

import app.models.VideoItem;
import app.utils.AppUtils;

import java.util.ArrayList;

/**
 * Grid of videos: a thumbnail, the name and the length; a tap hands the position to the callback.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {

    /**
     * Receives the tapped row's adapter position; the adapter itself does nothing else on a tap.
     */
    public interface IntCallback {
        void onItemClick(int position);
    }

    public Activity activity;
    public ArrayList<VideoItem> items;
    public IntCallback callback;

    public VideoAdapter(Activity activity, ArrayList<VideoItem> items, IntCallback callback) {
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, int i) {
        VideoItem item = items.get(i);
        Glide.with(activity).load(item.path).into(holder.thumbnail);
        holder.name.setText(item.name);
        // The duration is passed as milliseconds, so 95000 shows as 1:35.
        holder.duration.setText(AppUtils.formatTime(item.duration));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it follows the row's current place after
                // the list shifts. It can be RecyclerView.NO_POSITION (-1) while a layout is
                // pending.
                callback.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoHolder(LayoutInflater.from(activity).inflate(R.layout.row_video, viewGroup, false));
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView name;
        public TextView duration;

        public VideoHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.videoThumb);
            this.name = view.findViewById(R.id.videoName);
            this.duration = view.findViewById(R.id.videoDuration);
        }
    }
}
