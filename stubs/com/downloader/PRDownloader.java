// Stand-in for PRDownloader: a small download manager. Each request downloads its URL over HTTP with
// OkHttp on a background thread into dirPath/fileName, reporting progress and the end on the main thread.
package com.downloader;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class PRDownloader {
    static final Set<DownloadRequest> ACTIVE = ConcurrentHashMap.newKeySet();
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    static volatile OkHttpClient client = new OkHttpClient();

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig config) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Stops the running download with this id; its listeners hear nothing more. */
    public static void cancel(int downloadId) {
        for (DownloadRequest request : ACTIVE) {
            if (request.downloadId == downloadId) request.cancel();
        }
    }

    /** Stops every running download; their listeners hear nothing more. */
    public static void cancelAll() {
        for (DownloadRequest request : ACTIVE) {
            request.cancel();
        }
    }
}
