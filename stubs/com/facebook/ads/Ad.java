// Stand-in for Facebook Audience Network (its real SDK loads code at run time and cannot run on the JVM):
// what every ad object is.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
