/*
 * Pairs a Bitmap with an int position, both fixed at construction; the class keeps the Bitmap
 * reference and neither copies nor recycles it.
 */
package com.daltenix.lyricalstatus.createquote.model;

import android.graphics.Bitmap;

public class ModelTempBitmap {

    private Bitmap tempBimap;
    private int currentPos;

    public ModelTempBitmap(Bitmap tempBimap, int currentPos){
        this.tempBimap = tempBimap;
        this.currentPos=currentPos;
    }

    public Bitmap getTempBimap() {
        return tempBimap;
    }

    public int getCurrentPos() {
        return currentPos;
    }
}
