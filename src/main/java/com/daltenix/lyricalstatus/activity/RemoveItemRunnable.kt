package com.daltenix.lyricalstatus.activity

import android.util.Log

class RemoveItemRunnable(private val parent: RemoveItemTask) : Runnable {

    override fun run() {
        // Removes only a null placeholder still at an in-range position; otherwise the list stays
        // unchanged.
        if (parent.position < parent.activity.arrayList.size && null == parent.activity.arrayList[parent.position]) {
            parent.activity.arrayList.removeAt(parent.position)
            parent.activity.adapterVideoList.notifyItemRemoved(parent.position)
            Log.e("removeItem", "remove")
        }
    }
}
