/*
 * Lets the user preview a local video and either share it as is or first re-encode it onto a white
 * square canvas with FFmpeg before sharing. onCreate reads the source path, output name and video
 * metadata from the intent, measures the duration and starts a looping ExoPlayer preview. Tapping
 * OK either runs executeCommand, whose async result returns to the UI thread and ends in
 * shareToFeeds, or skips encoding when the output file already exists. isCrafting is shared by
 * every tap, back and resume handler so the preview and navigation stay locked while encoding
 * runs. Both share paths finish the screen and report the choice through a local broadcast.
 */
package com.daltenix.lyricalstatus.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_CANCEL
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS
import com.arthenica.mobileffmpeg.FFmpeg
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.gson.Gson
import com.daltenix.lyricalstatus.MyApplication
import com.daltenix.lyricalstatus.databinding.ActivityInstaCropBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.utils.AppOpenManager

import java.io.File
import java.math.BigDecimal

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class InstaCropVideoActivity : AppCompatActivity() {
    lateinit var mContext: Activity
    lateinit var mBinding: ActivityInstaCropBinding
    /**
     * Path of the source video, taken from the "FilePath" extra; it is both the preview source and
     * the FFmpeg input.
     */
    var filePath = ""
    var exoPlayerView: PlayerView? = null
    /**
     * Source duration in milliseconds from getDuration, or 0 when it could not be read; it drives
     * the -t argument and the progress percentage.
     */
    var videoLength = 0
    var height = 0
    var width = 0
    /**
     * Output file name, appended to the public downloads app directory to form the encoded file's
     * path.
     */
    var fileName = ""
    var mVideoData: ModelVideoList? = null

    var mediaSource: MediaSource? = null
    var player: SimpleExoPlayer? = null
    var adsLoader: AdsLoader? = null
    /**
     * Playback position in milliseconds saved on pause or release and sought to on the next play,
     * so the preview resumes where it stopped.
     */
    var pauseDur: Long = 0

    var dataSourceFactory: DataSource.Factory? = null
    /**
     * Lets onResume and onPause skip the first lifecycle pass, because onCreate already starts
     * playback through initializeExoPlayer.
     */
    var isFirstTime: Boolean = true
    /**
     * True from the start of executeCommand until FFmpeg reports back; while set, taps on the
     * preview and back presses only shake the view.
     */
    var isCrafting: Boolean = false

    @SuppressLint("SetTextI18n")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_insta_crop)
        mContext = this

        AppOpenManager.isAdShow = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.progressMakeVideo.progressDrawable =
                ResourcesCompat.getDrawable(resources, R.drawable.progress_bar_fill, null)
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.statusBarColor = ContextCompat.getColor(this, R.color.insta_top)
        mBinding.progressMakeVideo.progress = 0
        dataSourceFactory = buildDataSourceFactory()
        exoPlayerView = mBinding.exoInsta

        // Both extras are required: a missing "FilePath" or "FileName" throws here and the
        // activity fails to start.
        filePath = intent.getStringExtra("FilePath")!!
        mVideoData = Gson().fromJson(
            intent.getStringExtra("video_object"),
            ModelVideoList::class.java
        )
        fileName = intent.getStringExtra("FileName")!!
        videoLength = this.getDuration(filePath)
        Log.i("VideoDuration>>>", "" + videoLength.toFloat() / 1000)

        mBinding.llVideoParent.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself at once, so the size calculation runs only on
                    // the first layout pass.
                    mBinding.llVideoParent.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                    width = mBinding.llVideoParent.measuredWidth
                    height = mBinding.llVideoParent.measuredHeight
                    // Keep the video's aspect ratio at the parent's height
                    width = height * mVideoData!!.width / mVideoData!!.height

                    val layoutParams =
                        RelativeLayout.LayoutParams(width, height)
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                }
            })

        mBinding.ivBack.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            onBackPressed()
        }

        mBinding.viewMain.setOnClickListener {
            if (!isCrafting) {
                // player is created by initializeExoPlayer at the end of onCreate, so a tap before
                // then would fail here.
                if (player!!.playWhenReady) {
                    playPausePlayer(false)
                } else {
                    playPausePlayer(true)
                }
            } else {
                shakeAnim()
            }
        }

        mBinding.tvSkip.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            shareToStory()
        }
        mBinding.tvOk.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            val destinationFile = Globals.getPublicDownloads_AppDirPath(mContext) + fileName
            // An output that already exists from an earlier run is shared directly instead of
            // being encoded again.
            if (!File(destinationFile).exists()) {
                mBinding.tvTitle.text = "Crafting video..."
                mBinding.ivThumb.visibility = View.VISIBLE
                try {
                    Glide.with(this)
                        .asBitmap()
                        .load(filePath)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(mBinding.ivThumb)
                } catch (e: Exception) {
                }

                mBinding.progressMakeVideo.progress = 0
                // The progress bar appears only if encoding is still running after half a second,
                // so a very short job never flashes it.
                Handler().postDelayed({
                    if (isCrafting) mBinding.progressMakeVideo.visibility = View.VISIBLE
                }, 500)

                mBinding.tvSkip.visibility = View.GONE
                mBinding.tvOk.visibility = View.GONE

                executeCommand()
            } else {
                shareToFeeds()
            }
        }

        // On first creation player is null, so releasePlayer's failure is caught and this reduces
        // to a no-op before building a fresh player.
        releasePlayer()
        initializeExoPlayer()
    }

    override fun onBackPressed() {
        if (!isCrafting) {
            finish()
        } else {
            shakeAnim()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The mobile-ffmpeg callbacks are registered globally, so they are cleared here to stop
        // them posting to this finished activity.
        Config.enableLogCallback(null)
        Config.enableStatisticsCallback(null)
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        if (!isFirstTime) {
            if (!isCrafting)
                playPausePlayer(true)
        } else {
            isFirstTime = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Only pauses after the first resume; before that, nothing has been resumed by this
        // method.
        if (!isFirstTime) {
            playPausePlayer(false)
        }
    }

    fun initializeExoPlayer() {
        if (player == null) {
            player = SimpleExoPlayer.Builder(mContext).build()
            exoPlayerView!!.setPlayer(player)
            exoPlayerView?.setBackgroundColor(Color.WHITE)
            exoPlayerView?.useController = false
            player!!.addListener(object : Player.EventListener {
                // Every branch hides or shows the buffering spinner; STATE_ENDED also loops the
                // preview.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            mBinding.progressBarExoplayer.visibility = View.VISIBLE
                        }
                        Player.STATE_ENDED -> {
                            mBinding.progressBarExoplayer.visibility = View.GONE
                            // Loop playback from the start
                            pauseDur = 0
                            playPausePlayer(true)
                        }
                        Player.STATE_IDLE -> {
                            mBinding.progressBarExoplayer.visibility = View.GONE
                        }
                        Player.STATE_READY -> {
                            mBinding.progressBarExoplayer.visibility = View.GONE
                        }
                    }
                }
            })
            playPausePlayer(true)
        }
        // Runs on every call, so a player that already exists is re-prepared with the current
        // file.
        prepareExoPlayer()
    }

    fun prepareExoPlayer() {
        val uri = Uri.parse(filePath)
        mediaSource = buildMediaSourceLocal(uri)

        // The two flags reset the position and the player state, so playback starts the new source
        // from the beginning.
        player!!.prepare(mediaSource!!, true, false)
    }

    fun buildMediaSourceLocal(uri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(dataSourceFactory!!)
            .createMediaSource(uri)
    }

    fun playPausePlayer(isPlay: Boolean) {
        try {
            if (isPlay) {
                // Seeking to the saved position first makes resume continue from the pause point
                // instead of wherever the player stopped.
                player!!.seekTo(pauseDur)
                player!!.playWhenReady = true
                player!!.playbackState
                mBinding.ivPlayVideo.visibility = View.GONE
                mBinding.progressBarExoplayer.visibility = View.GONE
            } else {
                // Stores the position before pausing so the next play call can seek back to it.
                pauseDur = player!!.currentPosition
                player!!.playWhenReady = false
                player!!.playbackState
                mBinding.ivPlayVideo.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The factory comes from the application object; it is built once in onCreate and reused by
     * buildMediaSourceLocal.
     */
    fun buildDataSourceFactory(): DataSource.Factory {
        return MyApplication.getInstanceApplication().buildDataSourceFactory(null)
    }

    fun releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader!!.release()
            adsLoader = null
            if (exoPlayerView != null) {
                exoPlayerView!!.overlayFrameLayout
            }
        }
    }

    fun releasePlayer() {
        try {
            // When player is null this throws and the catch skips the rest, so calling
            // releasePlayer twice is harmless.
            pauseDur = player!!.currentPosition
            player!!.release()
            player = null
            mediaSource = null
            Log.i("Player>>>", "Player released")
        } catch (e: Exception) {
        }

        if (adsLoader != null) {
            releaseAdsLoader()
        }
    }

    fun executeCommand() {
        // Pauses the preview before isCrafting is set, so the saved position is kept for a later
        // resume.
        playPausePlayer(false)
        isCrafting = true
        mBinding.progressMakeVideo.progress = 0
        mBinding.progressMakeVideo.isSelected = false
        // Progress starts at 5 so the bar shows movement before the first FFmpeg statistics
        // arrive.
        mBinding.progressMakeVideo.progress = 5
        Handler().postDelayed({
            mBinding.progressMakeVideo.progress = 5
        }, 500)

        val videoHeight = mVideoData!!.height
        // Horizontal offset that centres the video on a square canvas
        val xValue: Int = (videoHeight - mVideoData!!.width) / 2

        // FFMPEG command with filters
        val args: MutableList<String> = ArrayList()
        // -y lets FFmpeg overwrite the output path without prompting.
        args.add("-y")
        args.add("-i")
        args.add(filePath)
        args.add("-filter_complex")
        // Generates a white square of side videoHeight, labels it [over], overlays input 0 on it
        // at the computed x and y = 0, and labels the result [out].
        args.add("color=color=white:size=${videoHeight}x${mVideoData!!.height}[over];[over][0]overlay=${xValue}:0[out]")
        args.add("-map")
        // The output takes the input's audio stream together with the filtered video from [out].
        args.add("0:a")
        args.add("-map")
        args.add("[out]")
        args.add("-t")
        // Limits the output to the source length in seconds, so the endless colour source stops
        // with the video; 15000 ms becomes "15.0".
        args.add((videoLength.toFloat() / 1000).toString())
        args.add("${Globals.getPublicDownloads_AppDirPath(mContext)}${fileName}")
        Log.i(
            "FFMPEG>>>",
            "Height: ${mVideoData!!.height} Width: ${mVideoData!!.width} CenterPoint: $xValue Length(seconds): ${(videoLength.toFloat() / 1000)}"
        )

        Log.i(
            "FFMPEG>>>",
            "Height: ${mVideoData!!.height} Width: ${mVideoData!!.width} CenterPoint: $xValue Length(seconds): ${(videoLength.toFloat() / 1000)}"
        )

        // library execution command
        try {
            val commands = args.toTypedArray()

            Config.enableLogCallback { message -> Log.e("mobile-ffmpeg", message.text) }

            // Statistics arrive on FFmpeg's thread, so the progress update is posted to the UI
            // thread.
            Config.enableStatisticsCallback { newStatistics ->
                runOnUiThread {
                    val timeInMilliseconds: Int = videoLength
                    Log.d(
                        "mobile-ffmpeg",
                        String.format(
                            "frame: %d, time: %d",
                            newStatistics.videoFrameNumber,
                            newStatistics.time
                        )
                    )
                    val totalVideoTime: Int = newStatistics.time

                    // Skips updates when there is no encoded time yet or the duration is unknown,
                    // which also avoids dividing by zero.
                    if (totalVideoTime > 0 && timeInMilliseconds != 0) {
                        // Encoded time in milliseconds as a rounded percentage of the source
                        // length: 4500 ms of 15000 gives 4500 * 100 / 15000 = 30.
                        val progressPercentage: String =
                            BigDecimal(totalVideoTime)
                                .multiply(BigDecimal(100))
                                .divide(BigDecimal(timeInMilliseconds), 0, BigDecimal.ROUND_HALF_UP)
                                .toString()

                        // Setting progress percentage to the progress bar
                        if (progressPercentage.toInt() >= 5) {
                            // Values under 5 are ignored so the bar never drops below the starting
                            // value set in executeCommand.
                            mBinding.progressMakeVideo.progress = progressPercentage.toInt()
                        }
                        Log.i(
                            "FFMPEG>>>",
                            String.format("Encoding video: %% %s", progressPercentage)
                        )
                    }
                }
            }

            // execute the command
            FFmpeg.executeAsync(commands) { executionId, returnCode ->
                if (returnCode == RETURN_CODE_SUCCESS) {
                    Log.i("mobile-ffmpeg", "Command execution completed successfully.")
                    Log.i("FFMPEG>>>", "FFMPEG finished!")
                    runOnUiThread {
                        mBinding.progressMakeVideo.visibility = View.GONE
                        // Clearing isCrafting before shareToFeeds is required, because its
                        // onBackPressed call only finishes the activity when no encoding is
                        // running.
                        isCrafting = false
                        shareToFeeds()
                    }
                } else if (returnCode == RETURN_CODE_CANCEL) {
                    isCrafting = false
                    Log.e("mobile-ffmpeg", "Command execution cancelled by user.")
                    // Cancel and failure both go through the same cleanup, so the user can try
                    // again or skip.
                    runOnUiThread { restoreAfterUnfinishedCraft() }
                } else {
                    isCrafting = false
                    runOnUiThread {
                        val error =
                            String.format("Async command execution failed with returnCode=%d.", returnCode)
                        Log.e("mobile-ffmpeg", error)
                        Log.e("FFMPEG : onFailure: ", error)
                        Globals.showMessage(mContext, "Something went wrong!")
                        restoreAfterUnfinishedCraft()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("FFMPEG>>>", Log.getStackTraceString(e))
        }

    }

    private fun restoreAfterUnfinishedCraft() {
        // Deletes any partial output; otherwise the OK handler would find the file and share an
        // incomplete video.
        File(Globals.getPublicDownloads_AppDirPath(mContext) + fileName).delete()
        mBinding.progressMakeVideo.visibility = View.GONE
        mBinding.tvSkip.visibility = View.VISIBLE
        mBinding.tvOk.visibility = View.VISIBLE
    }

    fun shakeAnim() {
        try {
            // Used as the refusal feedback whenever a tap or back press arrives during encoding.
            val shake: Animation = AnimationUtils.loadAnimation(mContext, R.anim.shake_error)
            mBinding.ivPlayVideo.startAnimation(shake)
            mBinding.tvTitle.startAnimation(shake)
        } catch (e: Exception) {
        }
    }

    fun shareToStory() {
        // The action and the "ShareToFeeds" boolean tell the receiver which share path was chosen:
        // false here, true in shareToFeeds.
        val intent = Intent("com.daltenix.lyricalstatus.BR_INSTA_CROP")
        intent.putExtra("ShareToFeeds", false)
        // finish only ends the activity later, so the broadcast below is still sent after
        // onBackPressed returns.
        onBackPressed()
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    fun shareToFeeds() {
        val intent = Intent("com.daltenix.lyricalstatus.BR_INSTA_CROP")
        intent.putExtra("ShareToFeeds", true)
        onBackPressed()
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    fun getDuration(filePath: String): Int {
        return try {
            if (Uri.fromFile(File(filePath)) != null) {
                // The duration is in milliseconds; any failure, including create returning null,
                // is caught below and gives 0.
                val mediaPlayer = MediaPlayer.create(mContext, Uri.fromFile(File(filePath)))
                try {
                    mediaPlayer.duration
                } finally {
                    // Releases the temporary MediaPlayer whether or not reading the duration
                    // succeeded.
                    mediaPlayer.release()
                }
            } else {
                0
            }
        } catch (e: Exception) {
            0
        }
    }

}
