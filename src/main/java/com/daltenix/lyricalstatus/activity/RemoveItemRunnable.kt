/*
 * Posted to the UI thread by RemoveItemTask; hands the activity's list, pending rows, adapter and
 * the task's row to removeAdRow.
 */
package com.daltenix.lyricalstatus.activity

import android.util.Log

class RemoveItemRunnable(private val parent: RemoveItemTask) : Runnable {

    override fun run() {
        if (removeAdRow(parent.activity.arrayList, parent.activity.pendingAdRows, parent.row, parent.activity.adapterVideoList)) {
            Log.e("removeItem", "remove")
        }
    }
}
