// Stand-in for mobile-ffmpeg: called on the main thread when an asynchronous ffmpeg run ends.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
