/*
 * Reports whether the system has any active network, whether or not it is Wi-Fi; reachability of
 * the internet itself is not tested.
 */
package com.daltenix.lyricalstatus.quotes.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class InternetConnection {
    public static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final android.net.NetworkInfo wifi = connMgr
                .getActiveNetworkInfo();
        return wifi != null;
    }
}
