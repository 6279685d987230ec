/*
 * Holds one packed int color, set in the constructor and only read afterwards.
 */
package com.daltenix.lyricalstatus.createquote.model;

public class ModelColorList {

    private int color;

    public ModelColorList(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
