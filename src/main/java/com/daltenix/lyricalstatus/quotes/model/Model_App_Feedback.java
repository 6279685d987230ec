/*
 * Gson maps the JSON "result" key of a feedback response into this single read-only field.
 */
package com.daltenix.lyricalstatus.quotes.model;

import com.google.gson.annotations.SerializedName;

public class Model_App_Feedback {

    @SerializedName("result")
    private String result;

    public String getResult() {
        return result;
    }
}
