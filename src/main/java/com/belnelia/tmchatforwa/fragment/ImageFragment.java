/*
 * Shows status images as a three-column grid of cards. onCreateView picks the source by API level:
 * from API 30 the path kept in PreferenceStore goes to WaImageLoadTask; below that, the .Statuses
 * folder directly under external storage, or else the one under Android/media, goes to
 * ImageFolderLoadTask. If neither folder exists the empty view shows at once. showStatuses builds
 * the adapter from statusItems, and onResume only asks an existing adapter to redraw. Both tasks
 * receive this fragment after its views and PreferenceStore are set.
 */
package com.belnelia.tmchatforwa.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnelia.tmchatforwa.R;

import app.status.ImageFolderLoadTask;
import app.status.WaImageLoadTask;

import model.MediaItem;

import utils.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageFragment extends Fragment {
    public RecyclerView recyclerView;
    public RelativeLayout emptyView;
    public ImageAdapter adapter;
    public List<MediaItem> statusItems = new ArrayList<>();
    /**
     * Built in onCreateView; from API 30 its stored status location picks the folder to read.
     */
    public PreferenceStore statusPaths;

    /**
     * Static and takes the fragment as a parameter. An empty statusItems shows the empty view and
     * returns, leaving any earlier adapter attached; otherwise a new adapter wraps statusItems
     * directly, so later notifies reflect changes to that list.
     */
    public static void showStatuses(ImageFragment fragment) {
        if (fragment.statusItems.isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
            return;
        }
        fragment.emptyView.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.VISIBLE);
        fragment.adapter = fragment.new ImageAdapter(fragment.getActivity(), fragment.statusItems);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.requireContext().getApplicationContext(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        fragment.recyclerView.setLayoutManager(gridLayoutManager);
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_image, viewGroup, false);
        this.statusPaths = new PreferenceStore(requireContext());
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_image);
        this.emptyView = (RelativeLayout) view.findViewById(R.id.tvNodata);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The list outlives the view, so it is cleared before a new task fills it after the
            // view is recreated.
            this.statusItems.clear();
            // Handed to the task unchecked; only the branch for older versions tests that a folder
            // exists.
            String path = this.statusPaths.getStatusUri();
            new WaImageLoadTask(this, path).execute();
        } else {
            File file;
            String fallbackPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
            File primaryDir = new File(Environment.getExternalStorageDirectory() + File.separator + "WhatsApp/Media/.Statuses");
            // The older path is preferred; Android/media is used only when it is missing.
            if (!primaryDir.exists()) {
                file = new File(fallbackPath);
            } else {
                file = primaryDir;
            }
            if (file.exists()) {
                new ImageFolderLoadTask(this, file).execute();
            } else {
                // No task is started, so the grid stays hidden.
                this.emptyView.setVisibility(View.VISIBLE);
                this.recyclerView.setVisibility(View.GONE);
            }
        }
        return view;
    }
    /**
     * Cells hold a card with a thumbnail; unlike the business screen, no animation is passed on a
     * tap.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
        public Context context;
        public List<MediaItem> items;
        final ImageFragment fragment = ImageFragment.this;
        @Override
        public void onBindViewHolder(ImageViewHolder holder, int i) {
            // The item comes from the fragment's statusItems while the count comes from items;
            // showStatuses passes the same list as both.
            MediaItem item = ImageFragment.this.statusItems.get(i);
            Glide.with(this.context).load(item.uri).into(holder.thumbnail);
            // ImageClickListener receives the adapter, the holder and the item, and handles the
            // tap.
            holder.card.setOnClickListener(new ImageClickListener(this, holder, item));
        }
        public ImageAdapter(FragmentActivity context, List<MediaItem> items) {
            this.context = context;
            this.items = items;
        }
        @Override
        public ImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.staus_image_adapter, viewGroup, false));
        }
        @Override
        public int getItemCount() {
            return this.items.size();
        }
        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public CardView card;
            public ImageView thumbnail;
            public ImageViewHolder(View view) {
                super(view);
                thumbnail = (ImageView) view.findViewById(R.id.imageView_image);
                card = (CardView) view.findViewById(R.id.cardView);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Null until showStatuses has run with items; the notify redraws without reading storage
        // again.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
