package com.daltenix.lyricalstatus.utils;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * The one player cache of the process, in <cache dir>/video_cache, at most 100 MB with the least
 * recently used media dropped first. A SimpleCache folder may be opened only once, hence the
 * singleton.
 */
public class VideoCache {
    private static final long MAX_BYTES = 100L * 1024 * 1024;
    private static SimpleCache sCache;

    public static synchronized SimpleCache getInstance(Context context) {
        if (sCache == null) {
            Context app = context.getApplicationContext();
            sCache = new SimpleCache(new File(app.getCacheDir(), "video_cache"),
                    new LeastRecentlyUsedCacheEvictor(MAX_BYTES), new ExoDatabaseProvider(app));
        }
        return sCache;
    }
}
