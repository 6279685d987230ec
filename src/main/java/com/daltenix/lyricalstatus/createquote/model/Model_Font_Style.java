package com.daltenix.lyricalstatus.createquote.model;

/**
 * One font of the assets "fonts/" folder: fileName is the title shown in the lists, filePath the
 * asset file name under "fonts/", e.g. "my font" and "my_font.ttf".
 */
public class Model_Font_Style {
    private final String fileName;
    private final String filePath;

    public Model_Font_Style(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
