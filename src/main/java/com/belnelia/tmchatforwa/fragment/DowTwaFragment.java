/*
 * Lists the files saved in the GbWahtz folder as a three-column grid, newest first, or shows the
 * empty view when the folder is missing or holds no entries. onCreateView binds the two views and
 * calls loadFiles, which reads the folder and builds a new adapter. onResume calls loadFiles
 * again, so each return to the fragment rebuilds the list from disk. loadFiles needs emptyView and
 * recyclerView to be set before it runs.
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

public class DowTwaFragment extends Fragment {

    public RecyclerView recyclerView;
    public DownloadAdapter adapter;
    /**
     * Kept for the fragment's life: loadFiles clears and refills this same list and hands it to
     * the new adapter.
     */
    public List<MediaItem> files = new ArrayList<>();
    public RelativeLayout emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dow_wa, container, false);

        emptyView = (RelativeLayout) rootView.findViewById(R.id.tvNodata);
        recyclerView = rootView.findViewById(R.id.recyclerDownload);
        // onResume follows straight after and reads the folder a second time.
        loadFiles();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A reload on each resume picks up files saved while the fragment was hidden; any
            // exception from it is caught and dropped here.
            loadFiles();
        } catch (Exception e) {
        }
    }

    public final void loadFiles() {
        File folder;
        // On Android 11 (API 30, R) and later the root comes from AppUtils.getSaveDirectory for
        // this package. Older versions use the public Downloads directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            folder = new File(AppUtils.getSaveDirectory(requireContext().getPackageName()), "GbWahtz");
        } else {
            folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GbWahtz");
        }

        // The grid is shown before listing; an empty or null listing falls into the else branch
        // below, which hides it again.
        if (folder.exists()) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // listFiles returns null when the path can't be listed as a directory, and the check
            // below treats that like an empty folder.
            File[] filesArray = folder.listFiles();
            files.clear();

            if (filesArray != null && filesArray.length > 0) {

                // Sort files by date (latest first)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    // Largest lastModified first. Below API 24 this step is skipped and the order
                    // from listFiles is kept.
                    Arrays.sort(filesArray, Comparator.comparingLong(File::lastModified).reversed());
                }

                for (File file : filesArray) {
                    MediaItem item = new MediaItem(
                            file,
                            file.getName(),
                            file.getAbsolutePath(),
                            Uri.fromFile(file)
                    );
                    files.add(item);
                }

                // Adapter init
                adapter = new DownloadAdapter(getActivity(), files);

                // Grid Layout
                GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
                layoutManager.setOrientation(RecyclerView.VERTICAL);

                // Three columns scrolling vertically; each load replaces the layout manager and
                // adapter with new ones.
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
