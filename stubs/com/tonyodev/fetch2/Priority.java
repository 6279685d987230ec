// Stand-in for Fetch2: a request's priority (queued requests start highest first).
package com.tonyodev.fetch2;

public enum Priority {
    LOW, NORMAL, HIGH
}
