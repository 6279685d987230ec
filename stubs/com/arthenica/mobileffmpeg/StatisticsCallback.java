// Stand-in for mobile-ffmpeg: receives ffmpeg's progress statistics, on the run's thread.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
