package com.daltenix.lyricalstatus.models

/**
 * Home feed item that shows the WhatsApp status strip; arrayList is the live status list the
 * strip's adapter reads.
 */
class WhatsAppStatus(val arrayList: ArrayList<ModelSD>)
