package com.daltenix.lyricalstatus.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * DefaultItemAnimator that rebinds a changed item in its own view instead of cross-fading a copy,
 * so a refreshed thumbnail does not flicker.
 */
public class MyItemAnimator extends DefaultItemAnimator {
    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        return true;
    }
}
