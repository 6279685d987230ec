package com.daltenix.lyricalstatus.activity

import android.util.Log

class RemoveItemRunnable(private val parent: RemoveItemTask) : Runnable {

    override fun run() {
        // Removes only a null placeholder still at an in-range position; otherwise the list stays
        // unchanged.
        parent.activity.pendingAdRows.remove(parent.row)
        val position = parent.row[0]
        if (position < parent.activity.arrayList.size && null == parent.activity.arrayList[position]) {
            parent.activity.arrayList.removeAt(position)
            for (row in parent.activity.pendingAdRows) if (row[0] > position) row[0]--
            parent.activity.adapterVideoList.notifyItemRemoved(position)
            Log.e("removeItem", "remove")
        }
    }
}
