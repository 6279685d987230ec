// Stand-in for mobile-ffmpeg: runs the machine's ffmpeg program (found through PATH, or the path in the
// system property "mobileffmpeg.binary") with the given arguments on a background thread. Each stderr
// line goes to Config's log and statistics callbacks; the exit code (255 when cancelled) goes to the
// ExecuteCallback on the main thread.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    private static final AtomicLong NEXT_ID = new AtomicLong(3000);
    private static final Map<Long, Run> RUNS = new ConcurrentHashMap<>();

    private FFmpeg() {
    }

    public static long executeAsync(String[] arguments, final ExecuteCallback callback) {
        final long executionId = NEXT_ID.getAndIncrement();
        final Run run = new Run();
        RUNS.put(executionId, run);
        final List<String> command = new ArrayList<>();
        // Starts a separate ffmpeg program named by the property or found on PATH, unlike
        // mobile-ffmpeg, which runs its bundled ffmpeg inside the app process, so a run here needs
        // ffmpeg installed on the machine.
        command.add(System.getProperty("mobileffmpeg.binary", "ffmpeg"));
        command.addAll(Arrays.asList(arguments));
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final int returnCode = execute(executionId, run, command);
                RUNS.remove(executionId);
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.apply(executionId, returnCode);
                        }
                    });
                }
            }
        }, "mobile-ffmpeg-" + executionId);
        thread.setDaemon(true);
        thread.start();
        return executionId;
    }

    public static void cancel(long executionId) {
        Run run = RUNS.get(executionId);
        if (run != null) run.cancel();
    }

    private static int execute(long executionId, Run run, List<String> command) {
        Process process;
        try {
            process = new ProcessBuilder(command).start();
        } catch (IOException e) {
            Config.onOutputLine(executionId, "Cannot run " + command.get(0) + ": " + e.getMessage());
            return 1;
        }
        if (!run.attach(process)) return Config.RETURN_CODE_CANCEL;
        try {
            process.getOutputStream().close();
            drain(process.getInputStream());
            readLines(executionId, process.getErrorStream());
            int exitCode = process.waitFor();
            return run.cancelled ? Config.RETURN_CODE_CANCEL : exitCode;
        } catch (IOException | InterruptedException e) {
            process.destroy();
            return run.cancelled ? Config.RETURN_CODE_CANCEL : 1;
        }
    }

    /** ffmpeg ends its progress lines with '\r' and its other lines with '\n'; both end a line here. */
    private static void readLines(long executionId, InputStream stream) throws IOException {
        Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = reader.read()) != -1) {
            if (c == '\r' || c == '\n') {
                if (line.length() > 0) Config.onOutputLine(executionId, line.toString());
                line.setLength(0);
            } else {
                line.append((char) c);
            }
        }
        if (line.length() > 0) Config.onOutputLine(executionId, line.toString());
    }

    private static void drain(final InputStream stream) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[8192];
                try {
                    while (stream.read(buffer) != -1) {
                        // stdout is not used by the callers; it is read so ffmpeg never blocks on it.
                    }
                } catch (IOException ignored) {
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private static final class Run {
        private Process process;
        private volatile boolean cancelled;

        synchronized boolean attach(Process p) {
            process = p;
            if (cancelled) p.destroy();
            return !cancelled;
        }

        synchronized void cancel() {
            cancelled = true;
            if (process != null) process.destroy();
        }
    }
}
