package com.daltenix.lyricalstatus.activity

import android.app.Activity
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.ads.rewarded.RewardedAd
import com.daltenix.lyricalstatus.databinding.ActivityPlayVideoBinding
import com.daltenix.lyricalstatus.databinding.DialogRewardPremiumBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.VideoCache
import java.io.File
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class PlayVideoActivity: AppCompatActivity() {

    lateinit var mContext: Activity
    var dialogPremium: Dialog? = null

    lateinit var mBinding: ActivityPlayVideoBinding

    var mVideoData : ModelVideoList? = null

    var strDownloadType = ""
    var savedVideo = ""

    var isDownloading = false
    var isUnlockPremium = false
    var isOnPause = false
    var isPlaying = false
    var isPlayerReady = false
    var pausedDuration: Long = 0
    var isProceedReward = false

    var player: SimpleExoPlayer? = null
    lateinit var exoPlayerView: PlayerView
    var dataSourceFactory: DataSource.Factory? = null

    var rewardedAd: RewardedAd? = null
    var dialogLayoutPremiumBinding: DialogRewardPremiumBinding? = null

    fun shareVideo() {
        // The shared file is the one saved under the public downloads directory for this video's
        // name.
        savedVideo = Globals.getPublicDownloadsVideo_AppDirPath(mContext)+ mVideoData!!.video
        requestNewInterstitial2()
        val videoFile = File(savedVideo)
        val share = Intent()
        share.type = "video/*"
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        share.action = Intent.ACTION_SEND
        strDownloadType = ""
        // The authority must match a FileProvider declared by the app, and the file must lie
        // within its configured paths, or getUriForFile throws IllegalArgumentException.
        share.putExtra(
            Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                mContext,
                "lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.provider",
                videoFile
            )
        )
        AppOpenManager.isAdShow = true
        mContext.startActivityForResult(
            Intent.createChooser(
                share, mContext.resources.getString(R.string.app_name)
            ), 0
        )
    }

    /**
     * true asks to resume, false to pause. While isDownloading is set, even a resume request
     * pauses and records the position.
     */
    fun playPausePlayer(playPause: Boolean) {
        if (player != null) {
            if (playPause) {
                if (isDownloading) {
                    pausedDuration = player!!.currentPosition
                    player!!.playWhenReady = false

                    when (player!!.playbackState) {
                        Player.STATE_ENDED -> {
                        }
                        Player.STATE_BUFFERING -> {
                        }
                        else -> {
                        }
                    }

                } else {
                    // Resumes from the position saved at the last pause; a pausedDuration of 0
                    // restarts from the start.
                    player!!.seekTo(pausedDuration)
                    player!!.playWhenReady = true

                    when (player!!.playbackState) {
                        Player.STATE_ENDED -> {
                        }
                        Player.STATE_BUFFERING -> {
                        }
                        else -> {
                        }
                    }

                }
            } else {
                pausedDuration = player!!.currentPosition
                player!!.playWhenReady = false

                when (player!!.playbackState) {
                    Player.STATE_ENDED -> {
                    }
                    Player.STATE_BUFFERING -> {
                    }
                    else -> {
                    }
                }

            }
        } else if (playPause) {
            // With no player yet, a resume request builds one; a pause request does nothing.
            initializeExoPlayer()
        }
    }

    fun initializeExoPlayer() {
        // Without a connection nothing is built or prepared.
        if (Globals.checkConnection(mContext)) {
            // The player is built only once; later calls skip to re-preparing the current video
            // from the start.
            if (player == null) {
                val loadControl = DefaultLoadControl.Builder()
                // Buffer limits in ms: keep 5 to 50 s loaded, start playback once 0.5 s is
                // buffered, and need 5 s after a rebuffer before resuming.
                loadControl.setBufferDurationsMs(5000, 50000, 500, 5000)
                val rendererFactory = DefaultRenderersFactory(mContext)
                rendererFactory.setExtensionRendererMode(
                    DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                )
                player = SimpleExoPlayer.Builder(mContext, rendererFactory).apply {
                    setLoadControl(loadControl.createDefaultLoadControl())
                }.build()
                exoPlayerView.setPlayer(player)
                exoPlayerView.setBackgroundColor(Color.BLACK)
                exoPlayerView.setUseController(false)
                mBinding.viewMain.setOnClickListener {
                    // Taps are ignored while buffering and until the first STATE_READY has been
                    // seen.
                    if (player!!.playbackState != Player.STATE_BUFFERING && isPlayerReady) {
                        if (player!!.playbackState == Player.STATE_ENDED) {
                            mBinding.ivPlayVideo.setVisibility(View.GONE)
                            pausedDuration = 0L
                            playPausePlayer(true)
                            isPlaying = true
                        } else {
                            if (player!!.playWhenReady) {
                                playPausePlayer(false)
                                mBinding.ivPlayVideo.setVisibility(View.VISIBLE)
                                isPlaying = false

                            } else {
                                playPausePlayer(true)
                                mBinding.ivPlayVideo.setVisibility(View.GONE)
                                isPlaying = true
                            }
                        }
                    }
                }

                player!!.addListener(object : Player.EventListener {
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        when (playbackState) {
                            Player.STATE_READY -> {
                                mBinding.progressBarExoplayer.setVisibility(View.GONE)
                                mBinding.ivPlayVideo.setVisibility(View.GONE)
                                isPlayerReady = true
                                exoPlayerView.setBackgroundColor(Color.BLACK)
                                // playWhenReady is set true when the player is built, so readiness
                                // re-pauses it if the activity is paused or a download is running.
                                if (isOnPause) {
                                    playPausePlayer(false)
                                } else {
                                    if (isDownloading) {
                                        playPausePlayer(false)
                                    }
                                }
                            }
                            Player.STATE_ENDED -> {
                                mBinding.progressBarExoplayer.setVisibility(View.GONE)
                                // restart playback from the beginning
                                pausedDuration = 0L
                                // While isDownloading is set, this call pauses at the start
                                // instead of looping.
                                playPausePlayer(true)
                            }
                            Player.STATE_BUFFERING -> {
                                mBinding.progressBarExoplayer.setVisibility(View.VISIBLE)
                            }
                            Player.STATE_IDLE -> {
                                exoPlayerView.setBackgroundColor(Color.BLACK)
                                mBinding.progressBarExoplayer.setVisibility(View.GONE)
                            }
                        }
                    }
                })

                player!!.playWhenReady = true
            }
            prepareExoPlayer()
        }
    }

    fun prepareExoPlayer() {
        val uri = Uri.parse(mVideoData!!.videoUrl)
        val mediaSource = buildMediaSource(uri)
        if (player != null) {
            // resetPosition is true, so every prepare starts at the beginning; the saved
            // pausedDuration is applied only by a later resume.
            player!!.prepare(mediaSource, true, false)
        }
    }

    fun buildMediaSource(uri: Uri): MediaSource {
        // dataSourceFactory must be assigned before any prepare, or this throws a
        // NullPointerException.
        val cacheDataSourceFactory = CacheDataSourceFactory(
            VideoCache.getInstance(mContext), dataSourceFactory!!
        )

        val mediaSource: MediaSource
        // With no override extension, the type comes from the URI path; a ".m3u8" path gives HLS.
        val type = Util.inferContentType(uri, null)
        when (type) {
            C.TYPE_DASH ->
                throw IllegalStateException("Unsupported type: $type")
            C.TYPE_SS ->
                throw IllegalStateException("Unsupported type: $type")
            C.TYPE_HLS ->
                mediaSource = HlsMediaSource.Factory(cacheDataSourceFactory).setAllowChunklessPreparation(true)
                    .createMediaSource(uri)
            // progressive stream
            4 ->
                mediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            else ->
                throw IllegalStateException("Unsupported type: $type")
        }
        return mediaSource
    }

    fun hasPermissions(vararg permissions: String): Boolean {
        // Below M, permissions are granted at install, so this always returns true; an empty list
        // also returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    fun getZipDirectoryPath(context: Context): String {
        // mkdir creates only this last directory; filesDir already exists.
        val file = File(context.filesDir.absolutePath + File.separator + context.resources.getString(R.string.zip_directory))
        if (!file.exists()) {
            file.mkdir()
        }
        // The trailing separator lets callers append a file name directly.
        return file.absolutePath + File.separator
    }

    fun createNotificationBuilder(id: String): NotificationCompat.Builder {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so this can
            // run on every call.
            val channel = NotificationChannel(id, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            channel.lightColor = Color.RED
            channel.lockscreenVisibility = 0
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
        return NotificationCompat.Builder(this, id)
    }

    fun diwnloadprocess(strDownloadType: String) {
        Globals.playSound(mContext, R.raw.button_tap)
        this.strDownloadType = strDownloadType

        // Premium videos need the reward dialog until isUnlockPremium is set; others go straight
        // to the permission check.
        if (mVideoData!!.is_premium == 1 && !isUnlockPremium) {
            // Any earlier ad is dropped so the dialog only proceeds with a newly requested reward.
            rewardedAd = null
            isProceedReward = false
            requestNewRrwardedAd()
            playPausePlayer(false)
            dialogLayoutPremiumBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.dialog_reward_premium, null, false
            )
            dialogPremium = Dialog(mContext, R.style.MyAlertDialog)
            dialogPremium!!.setContentView(dialogLayoutPremiumBinding!!.root)
            // The dialog cannot be dismissed with back or an outside tap, so only its buttons
            // close it; every dismissal resumes playback.
            dialogPremium!!.setCancelable(false)
            dialogPremium!!.setOnDismissListener {
                playPausePlayer(true)
            }
            dialogLayoutPremiumBinding!!.btnYes.setOnClickListener {
                val isPermissionAllGranted =
                    hasPermissions(*Globals.permissionList)
                // Yes proceeds only when every permission is already granted and no download is
                // running; it does not request permissions.
                if (isPermissionAllGranted) {
                    if (!isDownloading) {
                        goToVideoMaking()
                    }
                }
            }
            dialogLayoutPremiumBinding!!.btnNo.setOnClickListener {
                if (dialogPremium!!.isShowing) {
                    dialogPremium!!.dismiss()
                    playPausePlayer(true)
                }
            }
            dialogLayoutPremiumBinding!!.ivClose.setOnClickListener {
                if (dialogPremium!!.isShowing) {
                    dialogPremium!!.dismiss()
                    playPausePlayer(true)
                }
            }
            // Showing a dialog on a finishing activity can fail with a bad window token.
            if (!isFinishing) {
                dialogPremium!!.show()
            }
        } else {
            val isPermissionAllGranted =
                hasPermissions(*Globals.permissionList)
            if (!isPermissionAllGranted) {
                // The result arrives in the permission callback under request code 12345.
                ActivityCompat.requestPermissions(mContext, Globals.permissionList, 12345)
            } else {
                // isDownloading keeps a second tap from starting another video making run.
                if (!isDownloading) {
                    goToVideoMaking()
                }
            }
        }
    }

}
