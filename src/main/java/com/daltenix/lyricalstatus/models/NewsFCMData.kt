package com.daltenix.lyricalstatus.models

/**
 * Gson payload of a "news" push message, also handed to the news screens as the "newsfcmdata"
 * extra. A key missing from the JSON leaves "" for the texts the notification shows, null for the
 * others and 0 for the image size.
 */
class NewsFCMData {
    @JvmField var title: String = ""
    @JvmField var body: String = ""
    @JvmField var notificaiton_img_url: String = ""
    @JvmField var notificaiton_img_small_url: String = ""
    @JvmField var header_title: String? = null
    @JvmField var img_url: String? = null
    @JvmField var img_width: Int = 0
    @JvmField var img_height: Int = 0
    @JvmField var news_topic: String? = null
    @JvmField var news_description: String? = null
    @JvmField var view_more_link: String? = null
}
