/*
 * Pairs a display name with a GPUImage instance; both are set once in the constructor and exposed
 * only through getters.
 */
package com.daltenix.lyricalstatus.createquote.model;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class ModelFilters {

    private String name;
    private GPUImage gpuImage;

    public ModelFilters(String name, GPUImage gpuImage){
        this.name=name;
        this.gpuImage=gpuImage;
    }

    public String getName() {
        return name;
    }

    public GPUImage getGpuImage() {
        return gpuImage;
    }
}
