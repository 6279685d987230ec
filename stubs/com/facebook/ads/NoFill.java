// Stand-in for Facebook Audience Network: reports AdError.NO_FILL to a listener later, on the main
// thread, the way a load answers when no ad is served.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    private NoFill() {
    }

    static void report(final Ad ad, final AdListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
