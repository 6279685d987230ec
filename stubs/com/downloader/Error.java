// Stand-in for PRDownloader: why a download failed (an HTTP status the server answered, or a connection/IO fault).
package com.downloader;

public class Error {
    private final String message;

    Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error{" + message + "}";
    }
}
