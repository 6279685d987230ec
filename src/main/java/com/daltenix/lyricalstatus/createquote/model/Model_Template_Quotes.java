/*
 * Top-level Gson wrapper: a "result" string read via getSuccess and a nested Model_Template_Lists
 * parsed from "data", which stays null when that key is absent.
 */
package com.daltenix.lyricalstatus.createquote.model;

import com.google.gson.annotations.SerializedName;

public class Model_Template_Quotes {

    @SerializedName("result")
    private String success;

    @SerializedName("data")
    private Model_Template_Lists modelTemplateLists;

    public String getSuccess() {
        return success;
    }

    public Model_Template_Lists getModelTemplateLists() {
        return modelTemplateLists;
    }

}
