// Stand-in for mobile-ffmpeg: receives each line ffmpeg writes to its log (stderr), on the run's thread.
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}
