/*
 * Gson wrapper pairing a "result" string with a "data" list of ModelPremiumImageList; either
 * getter returns null when its key is missing.
 */
package com.daltenix.lyricalstatus.createquote.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_Premium_Image_List {

    @SerializedName("data")
    private ArrayList<ModelPremiumImageList> arrayList;
    @SerializedName("result")
    private String result;

    public String getResult() {
        return result;
    }

    public ArrayList<ModelPremiumImageList> getArrayList() {
        return arrayList;
    }
}
