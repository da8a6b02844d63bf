/*
 * Shows downloaded MediaItem entries as thumbnail cards, marks videos with a play button and hands
 * taps to DownloadClickListener. The adapter keeps the Activity because Glide, the bounce
 * animation and the later preview launch all run against it.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnelia.tmchatforwa.R;

import model.MediaItem;

import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter {

    public List<MediaItem> items;
    public Activity activity;

    public DownloadAdapter(Activity activity, List<MediaItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final DownloadHolder downHolder = (DownloadHolder) viewHolder;
        // A fresh bounce animation is loaded on each bind and passed to the click listener, which
        // plays it on the card.
        final Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bounce);
        final MediaItem item = items.get(i);

        Glide.with(activity)
                .load(item.uri)
                .into(downHolder.thumbnail);

        // Both branches are needed because holders are reused: a holder that last showed a video
        // would otherwise keep a visible play button over an image.
        if (item.isVideo()) {
            downHolder.playButton.setVisibility(View.VISIBLE);
        } else {
            downHolder.playButton.setVisibility(View.GONE);
        }

        downHolder.itemView.setOnClickListener(new DownloadClickListener(this, downHolder, animation, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DownloadHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.staus_adapter_download, viewGroup, false)
        );
    }

    /**
     * Holds the play icon, the card that the click animation runs on and the thumbnail that Glide
     * fills.
     */
    public class DownloadHolder extends RecyclerView.ViewHolder {
        public ImageView playButton;
        public CardView card;
        public ImageView thumbnail;


        public DownloadHolder(View view) {
            super(view);
            this.playButton = view.findViewById(R.id.btnPlay);
            this.card = view.findViewById(R.id.cardView);
            this.thumbnail = view.findViewById(R.id.imageView_image);
        }
    }
}
