/*
 * Shows the business variant's video statuses as a three-column grid. onCreateView picks the
 * source by SDK level: a saved folder URI string on Android 11 and later, or a listing of a status
 * directory before that. It starts a background task, giving it this fragment and that source.
 * refreshList then switches between the no-data layout and the grid according to videoFiles, and
 * installs a new VideoBAdapter over that list. Each bound cell gets a VideoBItemClickListener,
 * which reaches the owning fragment through the adapter.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnelia.tmchatforwa.R;

import model.MediaItem;

import utils.PreferenceStore;

import app.status.VideoBFolderLoadTask;
import app.status.VideoBStatusLoadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class VideoBFragment extends Fragment {

    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public PreferenceStore statusHelper;
    public VideoBAdapter adapter;
    /**
     * Kept for the life of the fragment instance, so onCreateView clears it before each load and a
     * recreated view starts from an empty list.
     */
    public List<MediaItem> videoFiles = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_b, container, false);
        
        statusHelper = new PreferenceStore(requireContext());
        recyclerView = view.findViewById(R.id.recycler_video);
        noDataLayout = view.findViewById(R.id.tbNoData);
        
        // Android 11 and later: statuses are loaded from the saved folder URI
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            videoFiles.clear();
            String uriString = statusHelper.getStatusUri();
            // With no saved URI, no task starts and neither view's visibility is changed, so the
            // layout's own defaults stay on screen.
            if (!uriString.isEmpty()) {
                new VideoBStatusLoadTask(this, uriString).execute();
            }
        } else {
            String statusPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/Android/media/" + "com.whatsapp.w4b" + "/"
                    + "WhatsApp Business" + "/Media/.Statuses";
            // The folder directly under external storage is tried first, and the Android/media
            // path only if it is missing. If neither exists, the no-data view is shown.
            File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "WhatsApp Business/Media/.Statuses");
            if (!directory.exists()) {
                directory = new File(statusPath);
            }
            if (directory.exists()) {
                File[] files = directory.listFiles();
                videoFiles.clear();
                // listFiles gives null when the path is not a readable directory. Null and an
                // empty array both fall through to the no-data view.
                if (files != null && files.length > 0) {
                    new VideoBFolderLoadTask(this, files).execute();
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
        
        return view;
    }

    /**
     * Asks the adapter to rebind every row. Before refreshList has built an adapter, nothing else
     * happens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public static void refreshList(VideoBFragment fragment) {
        // An empty list only toggles visibility and keeps any adapter already installed.
        if (fragment.videoFiles.isEmpty()) {
            fragment.noDataLayout.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        } else {
            fragment.noDataLayout.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
            // A new adapter and a new layout manager are built on every non-empty call. The
            // adapter gets the videoFiles reference itself, so it reads the list the fragment
            // holds.
            fragment.adapter = fragment.new VideoBAdapter(fragment.getActivity(), fragment.videoFiles);
            // Built with the application context. GridLayoutManager extends LinearLayoutManager,
            // so the orientation can be set through that type.
            LinearLayoutManager layoutManager = new GridLayoutManager(fragment.requireContext().getApplicationContext(), 3);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            fragment.recyclerView.setLayoutManager(layoutManager);
            fragment.recyclerView.setAdapter(fragment.adapter);
        }
    }

    public class VideoBAdapter extends RecyclerView.Adapter {

        /**
         * The activity passed by refreshList, used for Glide loads and for loading the bounce
         * animation.
         */
        public Context context;
        public List<MediaItem> items;
        // Owning fragment, used by the item click listener
        final VideoBFragment fragment = VideoBFragment.this;

        public VideoBAdapter(FragmentActivity activity, List<MediaItem> items) {
            this.context = activity;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.staus_video_adapter,parent,false);
            return new VideoBViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates VideoBViewHolder.
            VideoBViewHolder viewHolder = (VideoBViewHolder) holder;
            // Rows come from the fragment's videoFiles while getItemCount counts items.
            // refreshList passes videoFiles as items, so the two agree.
            MediaItem item = videoFiles.get(position);
            Glide.with(context).load(item.uri).into(viewHolder.thumbnail);
            // A fresh Animation is loaded on every bind and handed to the click listener, which
            // plays it on this card.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
            viewHolder.cardView.setOnClickListener(new VideoBItemClickListener(this, viewHolder, animation, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class VideoBViewHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnail;
            public CardView cardView;
            public VideoBViewHolder(@NonNull View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.imageView_image);
                cardView = itemView.findViewById(R.id.cardView);
            }
        }
    }
}
