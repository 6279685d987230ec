package com.daltenix.lyricalstatus.models

import android.app.Activity

/**
 * Object the news article WebView exposes to its page's scripts as "bridge". The page calls
 * nothing on it yet.
 */
class MyBridge(val activity: Activity)
