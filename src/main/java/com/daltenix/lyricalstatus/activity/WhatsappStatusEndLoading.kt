/*
 * A Runnable run after WhatsApp statuses are gathered. It stores them in MainActivity, ends the
 * loading flag and refreshes list position 11 when that item is a WhatsAppStatus.
 */
package com.daltenix.lyricalstatus.activity

import com.daltenix.lyricalstatus.models.ModelSD
import com.daltenix.lyricalstatus.models.WhatsAppStatus

class WhatsappStatusEndLoading(
    private val statusList: ArrayList<ModelSD>,
    private val activity: MainActivity
) : Runnable {

    override fun run() {
        if (statusList.size > 0) {
            // Clearing the pending click here means openWA is called only when no statuses were
            // found.
            activity.strClickButton = ""
            activity.whatsappstatuslist.addAll(statusList)
            activity.isWhatsAppstutusLoading = false
            // Position 11 is refreshed only when the list has at least 12 items and that slot
            // holds the WhatsAppStatus row.
            if (activity.arrayList.size >= 12) {
                if (activity.arrayList[11] is WhatsAppStatus) {
                    activity.adapterVideoList.notifyItemChanged(11);
                }
            }
        } else {
            activity.isWhatsAppstutusLoading = false
            if (activity.arrayList.size >= 12) {
                if (activity.arrayList[11] is WhatsAppStatus) {
                    activity.adapterVideoList.notifyItemChanged(11);
                }
            }
            // A pending "gowa" click, made while loading, is completed through the adapter's
            // openWA once loading ends empty.
            if (activity.strClickButton.equals("gowa", true)) {
                activity.strClickButton = ""
                activity.adapterVideoList.openWA()
            }
        }
    }
}
