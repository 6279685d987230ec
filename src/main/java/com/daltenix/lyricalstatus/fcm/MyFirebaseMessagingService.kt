/*
 * Handles Firebase Cloud Messaging for the app. When a token is issued it sends the token to the
 * server with the device id and time zone, and on a "success" reply it subscribes to each topic
 * the reply lists. Each incoming data message is logged to Firebase Analytics, then sent by its
 * "tag" or "notification_type" key to the quote, video or news builder. Each builder creates its
 * channel on Android O and later, downloads any image on the calling thread through
 * getBitmapFromUrls, and posts a notification. Its PendingIntent opens the matching activity, with
 * the payload re-serialized by Gson as an extra.
 */
package com.daltenix.lyricalstatus.fcm

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.Settings
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.daltenix.lyricalstatus.MyApplication
import com.daltenix.lyricalstatus.activity.ArticleActivity
import com.daltenix.lyricalstatus.activity.PlayVideoActivity
import com.daltenix.lyricalstatus.createquote.model.QuoteFCMData
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelUpdateVersion
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.models.NewsFCMData
import com.daltenix.lyricalstatus.quotes.activity.TodaysQuoteActivity
import com.daltenix.lyricalstatus.quotes.model.Quotes
import com.daltenix.lyricalstatus.retrofit.ResultWrapper
import com.daltenix.lyricalstatus.retrofit.RetrofitClient
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.AppPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

import java.io.IOException
import java.net.URL
import java.util.Locale
import java.util.TimeZone

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * FCM calls this when a token is first issued or replaced, so the server registration below
     * runs for each new token.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        updateFCMID(token)
    }

    @SuppressLint("HardwareIds", "DefaultLocale")
    fun updateFCMID(fcmId: String) {
        if (Globals.checkConnection(applicationContext)) {
            try {

                val retrofitService = RetrofitClient.getRetrofitService(applicationContext)
                // The request runs on an IO coroutine in a new scope that is not tied to the
                // service. The inner catch swallows every failure inside it. The outer catch only
                // covers getting the Retrofit service and launching the coroutine.
                CoroutineScope(Dispatchers.IO).launch {
                    try {

                        // The HardwareIds suppression on this method is for this ANDROID_ID read.
                        val android_id = Settings.Secure.getString(
                            applicationContext.contentResolver,
                            Settings.Secure.ANDROID_ID
                        )

                        val timeZone = TimeZone.getDefault()
                        // The id is lowercased with the default locale, which is what the
                        // DefaultLocale suppression covers; for example "Asia/Kolkata" is sent as
                        // "asia/kolkata".
                        val timezone_id = timeZone.id.lowercase(Locale.getDefault())

                        val response: Response<ModelUpdateVersion> =
                            retrofitService.updateFCMID(
                                fcmId,
                                android_id,
                                timezone_id,
                                "lyrical_photo_status",
                                "5.4"
                            )

                        val wrapper = ResultWrapper<ModelUpdateVersion>()
                        // Only onSuccess does any work here. A failure reported through onFailure
                        // leaves the token unsent and topics unsubscribed until the next
                        // onNewToken.
                        wrapper.setResponseListener(response, object : ResultWrapper.ResponseWrapper<ModelUpdateVersion> {
                            override suspend fun onSuccess(response: Response<ModelUpdateVersion>) {

                                // Subscriptions are started from the main dispatcher; each
                                // subscribeToTopic call completes asynchronously and reports
                                // through subscribeTopic's listener.
                                withContext(Dispatchers.Main) {

                                    response.body()?.let {

                                        // The comparison ignores case, so "Success" also counts. A
                                        // null body or any other result subscribes to nothing.
                                        if (it.result.equals("success",true)) {

                                            // Subscribe to every topic the server returns
                                            val topics = it.topics
                                            for (topic: String in topics) {
                                                subscribeTopic(topic)
                                            }

                                        }

                                    }

                                }

                            }

                            override suspend fun onFailure(code: ResultWrapper.ErrorCode) {

                            }
                        })

                    } catch (ignored: Exception) {

                    }
                }

            } catch (ignored: Exception) {

            }
        }
    }

    /**
     * The outcome is only written to the debug log under "FCM>>>". A failed subscription is not
     * retried.
     */
    fun subscribeTopic(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnCompleteListener { task: Task<Void?> ->
                var msg = "Subscribed"
                if (!task.isSuccessful) {
                    msg = "Not subscribed!"
                }
                Log.d("FCM>>>", "$msg: $topic")
            }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // While this flag is set the whole message is dropped, including the analytics event
        // below.
        if (Globals.iscrafting) return

        val data = remoteMessage.data
        // Adding "" to a missing key yields the text "null", not an empty string. So an absent
        // "title" shows as "null". The quote branch uses orEmpty instead, so its emptiness checks
        // work.
        val notification_type = data["notification_type"] + ""
        val tag = data["tag"] + ""
        val title = data["title"] + ""
        val body = data["body"] + ""
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        val bundle = Bundle()
        bundle.putString(
            "LPS_notification_received",
            "LPS_notification_received"
        )
        // This event is logged for every message that passes the crafting check, before routing,
        // so messages matching no branch are counted too.
        mFirebaseAnalytics.logEvent("LPS_notification_received", bundle)


        // The tag is tested before notification_type, so a message tagged quote_of_the_day goes to
        // the quote builder whatever its type. A message matching no branch posts nothing.
        if (tag.equals("quote_of_the_day", true)) {
            val quotedata = data["data"].orEmpty()
            val headerTitle = data["header_title"] + ""
            // The raw body is passed through orEmpty so that a missing body becomes "" and the
            // quote builder shows its default text instead of "null".
            sendQuoteNotification(applicationContext, title, quotedata, data["body"].orEmpty(), headerTitle)
        } else if (notification_type.equals("video_of_the_day", true)) {
            val color = data["color"] + ""
            val videodata = data["data"] + ""
            sendVideoNotification(applicationContext, title, body, color, videodata)
        } else if (notification_type.equals("news", true)) {
            // The try covers both parsing and building, so a bad payload or any exception while
            // building the news notification drops it without a trace.
            try {
                val newsFCMData = Gson().fromJson(
                    remoteMessage.data["data"] + "",
                    NewsFCMData::class.java
                )
                sendNewsNotification(applicationContext, newsFCMData)
            }catch (ignore:Exception){}
        }


    }

    fun sendVideoNotification(
        context: Context,
        title: String,
        description: String,
        color: String,
        videodata: String
    ) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        AppOpenManager.isAdShow = false


        // Without the branch below, the intent carries only CLEAR_TOP plus the extras.
        val intent = Intent(applicationContext, PlayVideoActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("isNotification", true)

        if(!MyApplication.isHomeScreen) {
            // Assigning flags replaces CLEAR_TOP set above rather than adding to it. Away from the
            // home screen the video therefore opens in a fresh task that clears any existing one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        val datum = Gson().fromJson(
            videodata,
            ModelVideoList::class.java
        )

        // The JSON is parsed into ModelVideoList and serialized again, so the extra holds only the
        // fields that model maps. The parsed object also supplies thumbUrl for the picture.
        intent.putExtra("video_object", Gson().toJson(datum))

        // The fixed request code 123 with FLAG_UPDATE_CURRENT means a newer video notification
        // overwrites the extras of the previous pending intent. Together with tag "Video" and id
        // 123 when posting, only one video notification is shown at a time.
        val pendingIntent =
            PendingIntent.getActivity(context, 123, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val soundUri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.alert)

        // Once a channel exists, calling createNotificationChannel again can only update its name
        // and description. A changed sound or vibration setting here does not reach devices where
        // the "Video" channel already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "New Video"
            val description = "Show recently added video."
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("Video", name, importance)
            channel.setDescription(description)
            channel.setImportance(importance)
            channel.enableLights(true)
            channel.enableVibration(true)

            channel.setSound(
                soundUri,
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
            )

            notificationManager.createNotificationChannel(channel)
        }

        // The thumbnail is downloaded synchronously while the builder is assembled. An unparseable
        // color string falls back to the default notification color.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, "Video")
                .setSmallIcon(R.drawable.ic_notification)
                .setStyle(
                    NotificationCompat.BigPictureStyle(
                        NotificationCompat.Builder(
                            context, "Video"
                        )
                    ).bigPicture(getBitmapFromUrls(datum.thumbUrl))

                )
                .setColor(try { Color.parseColor(color) } catch (e: Exception) { NotificationCompat.COLOR_DEFAULT })
                .setContentTitle(title)
                .setContentText(description)
                .setSound(soundUri)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

        // Posting under the same tag and id replaces any earlier video notification instead of
        // adding one.
        notificationManager.notify("Video", 123, notificationBuilder.build())
    }

    fun sendNewsNotification(context: Context, data: NewsFCMData) {

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        Globals.setFirebaseEvent(context,"lps_news_notification_received")

        AppOpenManager.isAdShow = false

        val intent = Intent(applicationContext, ArticleActivity::class.java)

        val lastcode = AppPreferences.getLastNewsNotiFicationCode(context)

        // News notification ids cycle back after 12343
        val ID_NEWS = if (lastcode == 12343) 12341 else lastcode + 1

        intent.putExtra("newsfcmdata", Gson().toJson(data))
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The request code equals the notification id, so each of the rotating news slots keeps
        // its own article extras under FLAG_UPDATE_CURRENT.
        val pendingIntent = PendingIntent.getActivity(
            context,
            ID_NEWS, intent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        val soundUri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.alert)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val name: CharSequence = "News of the Day"
            // The channel description is taken from this message's body, so each news message
            // updates the description of the existing "News" channel.
            val description: String = data.body
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("News", name, importance)
            channel.setDescription(description)
            channel.setImportance(importance)
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.setSound(
                soundUri,
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            )
            notificationManager.createNotificationChannel(channel)
        }



        // The collapsed view is a custom RemoteViews layout. setBitmap invokes
        // ImageView.setImageBitmap by name and receives null when the small image fails to load.
        val contentView = RemoteViews(packageName, R.layout.notification_news)
        contentView.setImageViewResource(R.id.appicon, R.mipmap.ic_launcher)

        val notificaiton_img_small_url = data.notificaiton_img_small_url
        contentView.setBitmap(R.id.image, "setImageBitmap", getBitmapFromUrls(notificaiton_img_small_url))

        contentView.setTextViewText(R.id.tvTitle, data.title)


        var notificationBuilder = NotificationCompat.Builder(this, "News")
            .setSmallIcon(R.drawable.ic_news_notification)
            .setContent(contentView)
            .setColor(resources.getColor(R.color.colorPrimary))


        val notificaiton_img_url = data.notificaiton_img_url
        // The expanded style downloads a second, larger image. A news notification therefore makes
        // two blocking downloads before it is posted.
        notificationBuilder = notificationBuilder
            .setStyle(
                NotificationCompat.BigPictureStyle(
                    NotificationCompat.Builder(
                        context,
                        "News"
                    )
                )
                    .bigPicture(getBitmapFromUrls(notificaiton_img_url))
                    .setBigContentTitle(data.title)
            )
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)


        // The id is stored before posting so that the next news message moves on to the following
        // slot.
        AppPreferences.setLastNewsNotiFicationCode(context, ID_NEWS)
        notificationManager.notify("News", ID_NEWS, notificationBuilder.build())
    }

    fun sendQuoteNotification(
        context: Context,
        title: String,
        quotedata: String,
        desc: String,
        headerTitle: String
    ) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        Globals.setFirebaseEvent(context, "lps_quote_notification_received")

        val intent = Intent(applicationContext, TodaysQuoteActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("isFrom", "Notification")


        // With an empty payload the activity receives only isFrom, and no quote or header title
        // extras.
        if (quotedata.isNotEmpty()) {
            val data = Gson().fromJson(quotedata, QuoteFCMData::class.java)
            val quote = Quotes()
            quote.quote = data.quote
            quote.backgroundType = data.background_type

            if (data.background_type.equals("color", true)) {
                quote.backgroundcolorfilter = 0
                // bg_color is expected without the hash, for example "FF5722" becomes "#FF5722".
                // If parsing fails, quote.background keeps its default.
                try { quote.background = Color.parseColor("#${data.bg_color}") } catch (e: Exception) {}
            } else {
                quote.background_img = data.bg_image_url
                // Image backgrounds get an opaque gray filter, while color backgrounds use 0 as
                // the filter. In both cases the text is set to opaque white.
                quote.backgroundcolorfilter = 0xFF555555.toInt()
            }

            quote.textcolor = 0xFFFFFFFF.toInt()

            intent.putExtra("quote", Gson().toJson(quote))
            // The header title extra comes from the parsed payload, not from the headerTitle
            // argument.
            intent.putExtra("header_title", data.header_title)
        }
        // Request code 3 and the fixed tag "Quotes" with id 1234 mean each new quote notification
        // replaces the previous one and its extras.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                3,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        val soundUri = Uri.parse(
            "android.resource://" + context.packageName + "/" + R.raw.alert
        )


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "Quote of the Day"
            val description = "Get today's quote"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("Quotes", name, importance)
            channel.setDescription(description)
            channel.setImportance(importance)
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.setSound(
                soundUri,
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            )
            notificationManager.createNotificationChannel(channel)
        }

        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, "Quotes")
                .setSmallIcon(R.drawable.ic_quotes)
                .setColor(resources.getColor(R.color.lightBlue))
                .setContentTitle(title)
                .setContentText(if (desc.isEmpty()) "Click here to read!" else desc)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)

        notificationManager.notify("Quotes", 1234, notificationBuilder.build())
    }


    /**
     * Downloads and decodes an image on the calling thread, returning null when the stream cannot
     * be decoded or an IOException occurs. A decoded bitmap logs the loaded event, and either
     * failure logs the not-loaded event.
     */
    fun getBitmapFromUrls(url: String): Bitmap? {
        var bitmap: Bitmap? = null
        val policy = StrictMode.ThreadPolicy.Builder().permitNetwork().build()
        // This replaces the thread policy with one that permits network access so StrictMode does
        // not reject the download. The change stays in effect on this thread after the method
        // returns.
        StrictMode.setThreadPolicy(policy)
        try {
            bitmap = URL(url).openConnection().getInputStream().use { input ->
                BitmapFactory.decodeStream(input)
            }
            if (bitmap == null) {
                val bundle = Bundle()
                bundle.putString(
                    "LPS_notification_image_not_loaded",
                    "LPS_notification_image_not_loaded"
                )
                FirebaseAnalytics.getInstance(applicationContext)
                    .logEvent("LPS_notification_image_not_loaded", bundle)
            } else {
                val bundle = Bundle()
                bundle.putString(
                    "LPS_notification_image_loaded",
                    "LPS_notification_image_loaded"
                )
                FirebaseAnalytics.getInstance(applicationContext)
                    .logEvent("LPS_notification_image_loaded", bundle)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            val bundle = Bundle()
            bundle.putString(
                "LPS_notification_image_not_loaded",
                "LPS_notification_image_not_loaded"
            )
            FirebaseAnalytics.getInstance(applicationContext)
                .logEvent("LPS_notification_image_not_loaded", bundle)
        }
        return bitmap
    }

}
