// Stand-in for Fetch2: which network a request may use (this stand-in does not tell networks apart).
package com.tonyodev.fetch2;

public enum NetworkType {
    GLOBAL_OFF, ALL, WIFI_ONLY
}
