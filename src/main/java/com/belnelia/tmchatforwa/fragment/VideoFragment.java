/*
 * Lists video statuses in a three-column grid. On Android 11 and later, onCreateView reads a saved
 * folder URI string; before that it lists a status directory on external storage. Either source
 * goes, with this fragment, to a background load task. refreshList chooses between the no-data
 * layout and the grid from the state of videoFiles, and attaches a new VideoAdapter wrapping that
 * list. Each cell wires a VideoItemClickListener, which reaches this fragment through the adapter.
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

import app.status.VideoFolderLoadTask;
import app.status.VideoStatusLoadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class VideoFragment extends Fragment {

    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public PreferenceStore statusHelper;
    public VideoAdapter adapter;
    /**
     * Survives view recreation along with the fragment instance, which is why each load path
     * clears it first.
     */
    public List<MediaItem> videoFiles = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        
        statusHelper = new PreferenceStore(requireContext());
        recyclerView = view.findViewById(R.id.recycler_video);
        noDataLayout = view.findViewById(R.id.tbNoData);
        
        // Android 11 and later: statuses are loaded from the saved folder URI
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            videoFiles.clear();
            String uriString = statusHelper.getStatusUri();
            // An empty URI string means no task runs, and the visibility of both views is left as
            // inflated.
            if (!uriString.isEmpty()) {
                new VideoStatusLoadTask(this, uriString).execute();
            }
        } else {
            String statusPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/Android/media/" + "com.whatsapp" + "/"
                    + "WhatsApp" + "/Media/.Statuses";
            // The first candidate is the folder straight under external storage. The Android/media
            // path is used only when that one does not exist.
            File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "WhatsApp/Media/.Statuses");
            if (!directory.exists()) {
                directory = new File(statusPath);
            }
            if (directory.exists()) {
                File[] files = directory.listFiles();
                videoFiles.clear();
                // A null listing (not a directory, or an I/O error) and an empty one are treated
                // alike and show the no-data view.
                if (files != null && files.length > 0) {
                    new VideoFolderLoadTask(this, files).execute();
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

    public static void refreshList(VideoFragment fragment) {
        // When the list is empty, only visibility changes, and a previously installed adapter
        // stays attached.
        if (fragment.videoFiles.isEmpty()) {
            fragment.noDataLayout.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        } else {
            fragment.noDataLayout.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
            // Each non-empty call replaces both the adapter and the layout manager. The adapter
            // holds a reference to videoFiles, not a copy.
            fragment.adapter = fragment.new VideoAdapter(fragment.getActivity(), fragment.videoFiles);
            // Built with the application context. The LinearLayoutManager type is enough for
            // setOrientation, since GridLayoutManager extends it.
            LinearLayoutManager layoutManager = new GridLayoutManager(fragment.requireContext().getApplicationContext(), 3);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            fragment.recyclerView.setLayoutManager(layoutManager);
            fragment.recyclerView.setAdapter(fragment.adapter);
        }
    }

    public class VideoAdapter extends RecyclerView.Adapter {

        /**
         * The activity from refreshList. Glide loads thumbnails with it, and the click listener
         * loads its animation from it.
         */
        public Context context;
        public List<MediaItem> items;
        // Owning fragment, used by the item click listener
        final VideoFragment fragment = VideoFragment.this;

        public VideoAdapter(FragmentActivity activity, List<MediaItem> items) {
            this.context = activity;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.staus_video_adapter,parent,false);
            return new VideoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only creates VideoViewHolder, so this cast holds.
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            // Reads the outer videoFiles while getItemCount uses items. Both name the same list
            // when the adapter comes from refreshList.
            MediaItem item = videoFiles.get(position);
            Glide.with(context).load(item.uri).into(viewHolder.thumbnail);
            // No animation is prepared here, because VideoItemClickListener loads its own on each
            // click.
            viewHolder.cardView.setOnClickListener(new VideoItemClickListener(this, viewHolder, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnail;
            public CardView cardView;
            public VideoViewHolder(@NonNull View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.imageView_image);
                cardView = itemView.findViewById(R.id.cardView);
            }
        }
    }
}
