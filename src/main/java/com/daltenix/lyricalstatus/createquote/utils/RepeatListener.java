/*
 * Clicks once on ACTION_DOWN and posts handlerRunnable after initialInterval. Each run reposts
 * itself after normalInterval and then clicks again, for as long as touchedView is set and
 * enabled. touchedView is the shared state: it is set on down and cleared by stop. stop also
 * removes the pending runnable and unpresses the view. Up and cancel both call stop before telling
 * the release listener. The Handler uses the main looper, so repeated clicks run on the UI thread.
 */
package com.daltenix.lyricalstatus.createquote.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that clicks once on press, again after initialInterval ms and then every
 * normalInterval ms while the finger stays down. The release listener hears true when the finger
 * is lifted and false when the gesture is cancelled.
 */
public class RepeatListener implements View.OnTouchListener {

    public interface OnReleaseListener {
        void onRelease(boolean released);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int initialInterval;
    private final int normalInterval;
    private final View.OnClickListener clickListener;
    private final OnReleaseListener releaseListener;
    private View touchedView;

    /**
     * The repost comes before the click, so each interval is counted from the start of the
     * previous run. For example, initial 400 and normal 100 give clicks at about 0, 400, 500, 600
     * ms.
     */
    private final Runnable handlerRunnable = new Runnable() {
        @Override
        public void run() {
            if (touchedView != null && touchedView.isEnabled()) {
                handler.postDelayed(this, normalInterval);
                clickListener.onClick(touchedView);
            } else {
                stop();
            }
        }
    };

    public RepeatListener(int initialInterval, int normalInterval, View.OnClickListener clickListener) {
        this(initialInterval, normalInterval, clickListener, null);
    }

    public RepeatListener(int initialInterval, int normalInterval, View.OnClickListener clickListener,
                          OnReleaseListener releaseListener) {
        this.initialInterval = initialInterval;
        this.normalInterval = normalInterval;
        this.clickListener = clickListener;
        this.releaseListener = releaseListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Drops any run still pending from an earlier press, so two repeat chains never
                // run at once.
                handler.removeCallbacks(handlerRunnable);
                handler.postDelayed(handlerRunnable, initialInterval);
                touchedView = view;
                touchedView.setPressed(true);
                clickListener.onClick(view);
                return true;
            case MotionEvent.ACTION_UP:
                stop();
                if (releaseListener != null) releaseListener.onRelease(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                stop();
                if (releaseListener != null) releaseListener.onRelease(false);
                return true;
        }
        // Other actions such as moves return false and leave the repeat running, even if the
        // finger slides off the view.
        return false;
    }

    private void stop() {
        handler.removeCallbacks(handlerRunnable);
        // The check is needed because stop can run twice in one gesture: once from the runnable
        // and again on up or cancel.
        if (touchedView != null) {
            touchedView.setPressed(false);
            touchedView = null;
        }
    }
}
