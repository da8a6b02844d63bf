/*
 * Shows status images from the business folder as a three-column grid. onCreateView picks the
 * source by API level: from API 30 a path stored in PreferenceStore goes to
 * WaBusinessImageLoadTask; below that the first existing of two folders under external storage
 * goes to ImageBFolderLoadTask, and if neither exists the empty view shows at once. showStatuses
 * turns statusItems into an ImageBAdapter, and onResume only redraws that adapter. Each task is
 * handed this fragment, so recyclerView, emptyView and statusItems are all set before a task
 * starts.
 */
package com.belnelia.tmchatforwa.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnelia.tmchatforwa.R;

import model.MediaItem;

import utils.PreferenceStore;

import app.status.WaBusinessImageLoadTask;
import app.status.ImageBFolderLoadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageBFragment extends Fragment {
    public RecyclerView recyclerView;
    public RelativeLayout emptyView;
    public ImageBAdapter adapter;
    public List<MediaItem> statusItems = new ArrayList<>();
    /**
     * Set in onCreateView; from API 30 it supplies the stored status location.
     */
    public PreferenceStore statusPaths;

    /**
     * Static and given the fragment explicitly. With no items only the empty view shows and any
     * earlier adapter stays attached; otherwise a new adapter is built on statusItems itself
     * rather than on a copy.
     */
    public static void showStatuses(ImageBFragment fragment) {
        if (fragment.statusItems.isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
            return;
        }
        fragment.emptyView.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.VISIBLE);
        fragment.adapter = fragment.new ImageBAdapter(fragment.getActivity(), fragment.statusItems);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.requireContext().getApplicationContext(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        fragment.recyclerView.setLayoutManager(gridLayoutManager);
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_image_b, viewGroup, false);
        this.statusPaths = new PreferenceStore(requireContext());
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_image);
        this.emptyView = (RelativeLayout) view.findViewById(R.id.tvNodata);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The list lives as long as the fragment, so it is emptied first; a view recreated on
            // the same instance then doesn't keep earlier items.
            this.statusItems.clear();
            // The stored string goes to the task as is; unlike the older branch, nothing here
            // checks that it exists.
            String path = this.statusPaths.getStatusUri();
            new WaBusinessImageLoadTask(this, path).execute();
        } else {
            String fallbackPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
            // Below API 30 the path directly under external storage is tried first, then the one
            // under Android/media.
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + "WhatsApp Business/Media/.Statuses");
            if (!file.exists()) {
                file = new File(fallbackPath);
            }
            if (file.exists()) {
                new ImageBFolderLoadTask(this, file).execute();
            } else {
                // Neither folder exists, so no task runs.
                this.emptyView.setVisibility(View.VISIBLE);
                this.recyclerView.setVisibility(View.GONE);
            }
        }
        return view;
    }
    /**
     * Each cell is a card whose thumbnail Glide loads from the item's Uri.
     */
    public class ImageBAdapter extends RecyclerView.Adapter<ImageBAdapter.ImageBViewHolder> {
        public Context context;
        public List<MediaItem> items;
        final ImageBFragment fragment = ImageBFragment.this;
        @Override
        public void onBindViewHolder(ImageBViewHolder holder, int i) {
            // loadAnimation returns a new instance, so each bound card's listener gets its own
            // bounce animation.
            Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.bounce);
            // Binding reads the fragment's statusItems while getItemCount uses items; showStatuses
            // passes statusItems as items, so both are one list.
            MediaItem item = ImageBFragment.this.statusItems.get(i);
            Glide.with(this.context).load(item.uri).into(holder.thumbnail);
            // The tap is handled by ImageBItemClickListener, which gets the adapter, the holder,
            // the animation and the item.
            holder.card.setOnClickListener(new ImageBItemClickListener(this, holder, animation, item));
        }
        public ImageBAdapter(FragmentActivity context, List<MediaItem> items) {
            this.context = context;
            this.items = items;
        }
        @Override
        public ImageBAdapter.ImageBViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ImageBViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.staus_image_adapter, viewGroup, false));
        }
        @Override
        public int getItemCount() {
            return this.items.size();
        }
        public class ImageBViewHolder extends RecyclerView.ViewHolder {
            public CardView card;
            public ImageView thumbnail;
            public ImageBViewHolder(View view) {
                super(view);
                thumbnail = (ImageView) view.findViewById(R.id.imageView_image);
                card = (CardView) view.findViewById(R.id.cardView);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The adapter stays null until showStatuses builds one; notifying redraws from the current
        // list without rescanning storage.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
