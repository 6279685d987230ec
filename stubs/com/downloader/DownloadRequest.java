// Stand-in for PRDownloader: one download. start() fetches the URL with OkHttp on a background thread,
// writes it to dirPath/fileName (through a ".temp" file, renamed at the end) and posts progress and the
// result to the main thread. After cancel() nothing more is reported.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Always downloads from the first byte, overwriting any leftover .temp file, whereas PRDownloader
 * can pause a download and resume it from its partial .temp file; there are also no start, pause
 * or cancel listeners, and a cancel reports nothing.
 */
public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private final String dirPath;
    private final String fileName;
    final int downloadId = NEXT_ID.getAndIncrement();
    private OnProgressListener onProgressListener;
    private volatile boolean cancelled;
    private volatile Call call;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(final OnDownloadListener listener) {
        PRDownloader.ACTIVE.add(this);
        PRDownloader.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Error error = download();
                PRDownloader.ACTIVE.remove(DownloadRequest.this);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) listener.onDownloadComplete();
                        else listener.onError(error);
                    }
                });
            }
        });
        return downloadId;
    }

    void cancel() {
        cancelled = true;
        Call running = call;
        if (running != null) running.cancel();
    }

    /** Returns null when the file is complete. */
    private Error download() {
        File target = new File(dirPath, fileName);
        File temp = new File(dirPath, fileName + ".temp");
        try {
            Call running = PRDownloader.client.newCall(new Request.Builder().url(url).build());
            call = running;
            if (cancelled) return new Error("cancelled");
            try (Response response = running.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return new Error("server answered " + response.code());
                }
                final long total = body.contentLength();
                File dir = new File(dirPath);
                if (!dir.isDirectory() && !dir.mkdirs()) return new Error("cannot create " + dirPath);
                long written = 0;
                long lastReport = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        written += n;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                            lastReport = now;
                            reportProgress(written, total);
                        }
                    }
                }
                reportProgress(written, total);
            }
            if (target.exists() && !target.delete()) return new Error("cannot replace " + target);
            if (!temp.renameTo(target)) return new Error("cannot write " + target);
            return null;
        } catch (IOException e) {
            temp.delete();
            return new Error(e.toString());
        }
    }

    private void reportProgress(long current, long total) {
        final OnProgressListener listener = onProgressListener;
        if (listener == null) return;
        final Progress progress = new Progress(current, total);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(progress);
            }
        });
    }

    private void post(final Runnable report) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) report.run();
            }
        });
    }
}
