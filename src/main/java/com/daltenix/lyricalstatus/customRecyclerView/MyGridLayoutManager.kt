/*
 * A one-span GridLayoutManager, built with no context, that turns off predictive item animations.
 */
package com.daltenix.lyricalstatus.customRecyclerView

import androidx.recyclerview.widget.GridLayoutManager

class MyGridLayoutManager protected constructor() : GridLayoutManager(null,1) {

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
