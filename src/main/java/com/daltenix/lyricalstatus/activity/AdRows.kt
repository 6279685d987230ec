package com.daltenix.lyricalstatus.activity

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs a posted removal of an ad row: [row] holds the row's current index and leaves
 * [pendingAdRows]. The row goes only if it is still an empty (null) slot; the rows still waiting
 * behind it then move up one. Returns whether a row was removed.
 */
fun removeAdRow(arrayList: ArrayList<Any?>, pendingAdRows: ArrayList<IntArray>, row: IntArray, adapter: RecyclerView.Adapter<*>): Boolean {
    pendingAdRows.remove(row)
    val at = row[0]
    if (at >= arrayList.size || arrayList[at] != null) return false
    arrayList.removeAt(at)
    for (r in pendingAdRows) if (r[0] > at) r[0]--
    adapter.notifyItemRemoved(at)
    return true
}
