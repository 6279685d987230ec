// Stand-in for PRDownloader: the end of a download (complete or failed), called on the main thread.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
