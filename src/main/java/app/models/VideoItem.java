/*
 * Plain holder read by VideoAdapter. name labels the row, path feeds the Glide thumbnail, and
 * duration in milliseconds feeds the time text.
 */
package app.models;

/**
 * One video in a grid: a MediaStore row on the select screen, or a part written by the trim screen.
 */
public class VideoItem {
    public String name;
    public String path;
    public long duration;

    public VideoItem(String name, String path, long duration) {
        this.name = name;
        this.path = path;
        this.duration = duration;
    }
}
