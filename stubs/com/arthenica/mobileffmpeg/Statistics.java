// Stand-in for mobile-ffmpeg: one progress report of a run, parsed from an ffmpeg stderr line such as
// "frame=  120 fps= 30 q=28.0 size=  256kB time=00:00:04.10 bitrate= 511.5kbits/s speed=1.02x".
// time is in milliseconds and size in bytes.
package com.arthenica.mobileffmpeg;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills its fields by matching the text of one stderr progress line, where mobile-ffmpeg gets them
 * as numbers from its native code; it also keeps no video quality value, which mobile-ffmpeg's
 * Statistics has, and a line whose time cannot be read gives no report.
 */
public class Statistics {
    private static final Pattern FIELD = Pattern.compile("(frame|fps|size|time|bitrate|speed)=\\s*(\\S+)");
    private static final Pattern TIME = Pattern.compile("(-?)(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(?:\\.\\d+)?");

    private final long executionId;
    private int videoFrameNumber;
    private float videoFps;
    private long size;
    private int time;
    private double bitrate;
    private double speed;

    private Statistics(long executionId) {
        this.executionId = executionId;
    }

    /** Reads a progress line; returns null when the line is no progress report. */
    static Statistics parse(long executionId, String line) {
        if (!line.contains("time=")) return null;
        Statistics s = new Statistics(executionId);
        Matcher m = FIELD.matcher(line);
        boolean any = false;
        while (m.find()) {
            String value = m.group(2);
            switch (m.group(1)) {
                case "frame":
                    s.videoFrameNumber = (int) number(value);
                    break;
                case "fps":
                    s.videoFps = (float) number(value);
                    break;
                case "size":
                    s.size = (long) (number(value) * 1024);
                    break;
                case "time":
                    Matcher t = TIME.matcher(value);
                    if (t.find()) {
                        double seconds = Integer.parseInt(t.group(2)) * 3600.0
                                + Integer.parseInt(t.group(3)) * 60.0 + Double.parseDouble(t.group(4));
                        s.time = (int) Math.round(seconds * 1000) * (t.group(1).isEmpty() ? 1 : -1);
                        any = true;
                    }
                    break;
                case "bitrate":
                    s.bitrate = number(value);
                    break;
                case "speed":
                    s.speed = number(value);
                    break;
            }
        }
        return any ? s : null;
    }

    private static double number(String value) {
        Matcher m = NUMBER.matcher(value);
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    public long getExecutionId() {
        return executionId;
    }

    public int getVideoFrameNumber() {
        return videoFrameNumber;
    }

    public float getVideoFps() {
        return videoFps;
    }

    public long getSize() {
        return size;
    }

    public int getTime() {
        return time;
    }

    public double getBitrate() {
        return bitrate;
    }

    public double getSpeed() {
        return speed;
    }
}
