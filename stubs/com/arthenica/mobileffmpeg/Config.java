// Stand-in for mobile-ffmpeg: the global callbacks and return codes. Each enable call replaces the
// previous callback.
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private static volatile LogCallback logCallback;
    private static volatile StatisticsCallback statisticsCallback;

    private Config() {
    }

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    /** Hands one stderr line of a run to the log callback and, when it is a progress line, to the statistics callback. */
    static void onOutputLine(long executionId, String line) {
        LogCallback log = logCallback;
        if (log != null) log.apply(new LogMessage(executionId, line));
        StatisticsCallback stats = statisticsCallback;
        if (stats != null) {
            Statistics statistics = Statistics.parse(executionId, line);
            if (statistics != null) stats.apply(statistics);
        }
    }
}
