// Stand-in for Fetch2: why a download failed.
package com.tonyodev.fetch2;

public enum Error {
    REQUEST_NOT_SUCCESSFUL,
    CONNECTION_TIMED_OUT,
    UNKNOWN_IO_ERROR,
    FILE_NOT_CREATED,
    REQUEST_WITH_ID_ALREADY_EXIST
}
