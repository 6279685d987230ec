/*
 * Empty annotated AppGlideModule, which lets Glide's annotation processor generate the app's Glide
 * API.
 */
package com.daltenix.lyricalstatus.quotes.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideModule extends AppGlideModule {

}
