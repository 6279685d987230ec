// Stand-in for the Google Mobile Ads SDK: the initialisation state of one mediation adapter.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
