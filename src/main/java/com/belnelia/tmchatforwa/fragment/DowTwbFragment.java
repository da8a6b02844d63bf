/*
 * Shows the files in the GbWahtzB folder as a three-column grid sorted newest first, or the empty
 * view when there is nothing to list. onCreateView binds the views and loads once; onResume loads
 * again, replacing the list contents and the adapter each time. loadFiles depends on both view
 * fields having been set in onCreateView.
 */
package com.belnelia.tmchatforwa.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DownloadAdapter;

import com.belnelia.tmchatforwa.R;

import model.MediaItem;

import app.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class DowTwbFragment extends Fragment {

    public RecyclerView recyclerView;
    public DownloadAdapter adapter;
    /**
     * One list for the fragment's life; loadFiles empties and refills it before wrapping it in a
     * new adapter.
     */
    public List<MediaItem> files = new ArrayList<>();
    public RelativeLayout emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dow_wb, container, false);

        // This layout's empty view id is tvNoData, not tvNodata as in the other download screen.
        emptyView = rootView.findViewById(R.id.tvNoData);
        recyclerView = rootView.findViewById(R.id.recyclerDownload);

        loadFiles();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reloading here catches files added while away; an exception from the reload is
            // swallowed.
            loadFiles();
        } catch (Exception e) {
        }
    }

    public final void loadFiles() {
        File folder;
        // On API 30 and later the root comes from AppUtils.getSaveDirectory for this package. Older
        // versions use the public Downloads directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            folder = new File(AppUtils.getSaveDirectory(requireContext().getPackageName()), "GbWahtzB");
        } else {
            folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbWahtzB");
        }

        // A missing folder and an empty folder both end with only the empty view showing.
        if (folder.exists()) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A null result, when the path can't be listed, is handled the same as no files.
            File[] filesArray = folder.listFiles();
            files.clear();

            if (filesArray != null && filesArray.length > 0) {

                // Sort latest first
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    // Newest lastModified first, only from API 24; on older versions the listFiles
                    // order stands.
                    Arrays.sort(filesArray, Comparator.comparingLong(File::lastModified).reversed());
                }

                for (File file : filesArray) {
                    // Directories in the folder are not filtered out and get an item like any
                    // file.
                    MediaItem item = new MediaItem(
                            file,
                            file.getName(),
                            file.getAbsolutePath(),
                            Uri.fromFile(file)
                    );
                    files.add(item);
                }

                adapter = new DownloadAdapter(getActivity(), files);
                GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
                layoutManager.setOrientation(RecyclerView.VERTICAL);

                // A fresh three-column vertical grid and adapter are set on every load.
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);

            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
