// Stand-in for Fetch2: a small download manager. Each enqueued request is downloaded over HTTP with OkHttp
// on a pool of background threads (as many as the configured concurrent limit, higher priority first),
// written to the request's file, and retried up to the configured number of times on failure. Listeners
// and the enqueue callbacks are called on the main thread.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Fetch {
    private static final long PROGRESS_INTERVAL_MS = 300;
    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Downloads live only in this in-memory map, so they are gone when the instance or process
     * ends, unlike Fetch2, which keeps them in a database.
     */
    private final Map<Integer, Job> jobs = new ConcurrentHashMap<>();
    private final OkHttpClient client;
    private final int autoRetryMaxAttempts;
    private final ThreadPoolExecutor executor;

    private Fetch(FetchConfiguration configuration) {
        client = configuration.client;
        autoRetryMaxAttempts = configuration.autoRetryMaxAttempts;
        executor = new ThreadPoolExecutor(configuration.concurrentLimit, configuration.concurrentLimit,
                30, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
    }

    public static Fetch getInstance(FetchConfiguration configuration) {
        return new Fetch(configuration);
    }

    public static final class Impl {
        private Impl() {
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return Fetch.getInstance(configuration);
        }
    }

    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    public Fetch enqueue(final Request request, final Func<Request> onEnqueued, final Func<Error> onError) {
        Job running = jobs.get(request.getId());
        if (running != null && !running.finished) {
            main.post(() -> {
                if (onError != null) onError.call(Error.REQUEST_WITH_ID_ALREADY_EXIST);
            });
            return this;
        }
        final Job job = new Job(request);
        jobs.put(request.getId(), job);
        main.post(() -> {
            if (onEnqueued != null) onEnqueued.call(request);
        });
        job.tell(l -> l.onAdded(job.snapshot()));
        job.tell(l -> l.onQueued(job.snapshot(), false));
        // The request's network type is never read, so a download starts on any connection, unlike
        // Fetch2, which holds a WIFI_ONLY request until Wi-Fi is available.
        executor.execute(job);
        return this;
    }

    /** Stops the download if it is running or queued; its file stays. */
    public Fetch cancel(int id) {
        final Job job = jobs.get(id);
        if (job != null && job.stop()) {
            final Download download = job.snapshot();
            notifyListeners(l -> l.onCancelled(download));
        }
        return this;
    }

    /** Stops the download if needed, forgets it and deletes its file. */
    public Fetch delete(int id) {
        final Job job = jobs.remove(id);
        if (job != null) {
            job.stop();
            new File(job.request.getFile()).delete();
            final Download download = job.snapshot();
            notifyListeners(l -> l.onDeleted(download));
        }
        return this;
    }

    /** Stops every download and forgets the listeners; the instance takes no more work. */
    public void close() {
        for (Job job : jobs.values()) job.stop();
        listeners.clear();
        executor.shutdownNow();
    }

    private void notifyListeners(final Event event) {
        main.post(() -> {
            for (FetchListener listener : listeners) event.send(listener);
        });
    }

    private interface Event {
        void send(FetchListener listener);
    }

    private final class Job implements Runnable, Comparable<Job> {
        final Request request;
        final long sequence = SEQUENCE.getAndIncrement();
        volatile boolean cancelled;
        volatile boolean finished;
        volatile int progress;
        volatile Call call;

        Job(Request request) {
            this.request = request;
        }

        Download snapshot() {
            return new Download(request.getId(), progress);
        }

        /** Tells the listeners of an event of this download, unless it has been stopped by then. */
        void tell(final Event event) {
            notifyListeners(l -> {
                if (!cancelled) event.send(l);
            });
        }

        synchronized boolean stop() {
            if (finished) return false;
            cancelled = true;
            finished = true;
            Call running = call;
            if (running != null) running.cancel();
            return true;
        }

        @Override
        public int compareTo(Job other) {
            int byPriority = other.request.getPriority().compareTo(request.getPriority());
            return byPriority != 0 ? byPriority : Long.compare(sequence, other.sequence);
        }

        @Override
        public void run() {
            if (cancelled) return;
            Error error = null;
            IOException cause = null;
            for (int attempt = 0; attempt <= autoRetryMaxAttempts && !cancelled; attempt++) {
                try {
                    error = downloadOnce(attempt == 0);
                    cause = null;
                } catch (SocketTimeoutException e) {
                    error = Error.CONNECTION_TIMED_OUT;
                    cause = e;
                } catch (IOException e) {
                    error = Error.UNKNOWN_IO_ERROR;
                    cause = e;
                }
                if (error == null) break;
            }
            synchronized (this) {
                if (cancelled) return;
                finished = true;
            }
            final Download download = snapshot();
            if (error == null) {
                tell(l -> l.onCompleted(download));
            } else {
                final Error failure = error;
                final Throwable throwable = cause;
                tell(l -> l.onError(download, failure, throwable));
            }
        }

        /** Returns null when the whole file is written. */
        private Error downloadOnce(boolean first) throws IOException {
            Call running = client.newCall(new okhttp3.Request.Builder().url(request.getUrl()).build());
            call = running;
            if (cancelled) return null;
            try (Response response = running.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) return Error.REQUEST_NOT_SUCCESSFUL;
                File file = new File(request.getFile());
                File dir = file.getAbsoluteFile().getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) return Error.FILE_NOT_CREATED;
                final long total = body.contentLength();
                progress = total > 0 ? 0 : -1;
                if (first) {
                    final Download started = snapshot();
                    tell(l -> l.onStarted(started, Collections.emptyList(), 1));
                }
                long start = System.currentTimeMillis();
                long lastReport = start;
                long written = 0;
                // Each attempt fetches the url from its first byte, and FileOutputStream truncates
                // the file, so a retry starts over, unlike Fetch2, which can resume a partial file
                // with a range request.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        written += n;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                            lastReport = now;
                            reportProgress(written, total, now - start);
                        }
                    }
                }
                if (total > 0 && written < total) throw new IOException("connection closed at " + written + " of " + total);
                progress = 100;
                reportProgress(written, written, System.currentTimeMillis() - start);
                return null;
            }
        }

        private void reportProgress(long written, long total, long elapsedMs) {
            if (total > 0) progress = (int) (written * 100 / total);
            final long bytesPerSecond = elapsedMs > 0 ? written * 1000 / elapsedMs : 0;
            final long eta = total > 0 && bytesPerSecond > 0 ? (total - written) * 1000 / bytesPerSecond : -1;
            final Download download = snapshot();
            tell(l -> l.onProgress(download, eta, bytesPerSecond));
        }
    }
}
