package model;

import android.net.Uri;

import java.io.File;

/**
 * One status or saved file: its name, its path and the URI it is read through.
 */
public class MediaItem {
    public String name;
    public String path;
    public Uri uri;

    public MediaItem(File file, String name, String path, Uri uri) {
        this.name = name;
        this.path = path;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /** The app saves statuses as .png, .jpg and .mp4 files. */
    public boolean isVideo() {
        return name.endsWith(".mp4");
    }
}
