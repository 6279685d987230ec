package com.daltenix.lyricalstatus.createquote.model;

/**
 * A saved quote image: its absolute path and its pixel size (-1 each when the file is not an
 * image). The constructor takes the height before the width.
 */
public class ModelDownloadedQuotes {
    private final String imagePath;
    private final int height;
    private final int width;

    public ModelDownloadedQuotes(String imagePath, int height, int width) {
        this.imagePath = imagePath;
        this.height = height;
        this.width = width;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
