// Stand-in for Fetch2: the state of a download at the moment a listener is told of it. progress is a
// percentage, or -1 while the total size is unknown.
package com.tonyodev.fetch2;

public class Download {
    private final int id;
    private final int progress;

    Download(int id, int progress) {
        this.id = id;
        this.progress = progress;
    }

    public int getId() {
        return id;
    }

    public int getProgress() {
        return progress;
    }
}
