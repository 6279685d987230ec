/*
 * Shows one entry of VideoSliderActivity's arrayList as a slider page, picked by the position from
 * the arguments, and gives it save, share, repost, caption-copy and delete buttons. With
 * isFromWAStatuscheck set, videos play in an ExoPlayer that is built when playerView attaches to a
 * window and released when it detaches. Otherwise a JZVideoPlayerStandard plays them, and onResume
 * and onPause start and pause it. Images go to ivSliderImage through Glide in either mode.
 * setImageSlider and the JZVideoPlayer branch of setVideoPlayer store the index in position and
 * then call reInitializeControls, which rebinds the buttons to that item; onCreateView calls it
 * once for the starting position.
 */
package com.daltenix.lyricalstatus.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerStandard
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.daltenix.lyricalstatus.activity.VideoSliderActivity
import com.daltenix.lyricalstatus.databinding.DialogDeleteItemBinding
import com.daltenix.lyricalstatus.databinding.DialogSelectWaBinding
import com.daltenix.lyricalstatus.databinding.RowLayoutVideoSliderBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelSD
import com.daltenix.lyricalstatus.utils.AndroidXIDelete
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.FileUtils
import com.daltenix.lyricalstatus.utils.UtilsKotlin
import java.io.File
import java.io.IOException
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

/**
 * Deprecation warnings are silenced for the whole class, which uses deprecated calls such as
 * LocalBroadcastManager, onBackPressed and the activity's startActivityForResult.
 */
@Suppress("DEPRECATION")
class Fragment_Video_Slider : Fragment() {

    /**
     * Chooses between the two playback modes for the whole life of the page; onCreate reads it
     * from the arguments.
     */
    private var isFromWAStatuscheck: Boolean=false
    private lateinit var mContext:Activity
    private lateinit var mBinding: RowLayoutVideoSliderBinding
    /**
     * Index into arrayList for this page. It stays -1 until onCreate reads the argument, and
     * setImageSlider and the JZVideoPlayer branch of setVideoPlayer reassign it.
     */
    private var position = -1
    /**
     * Holds the layout's exoPlayerView, which is a JZVideoPlayerStandard; the repost and delete
     * handlers and onResume read its state and click its start button.
     */
    private var videoPlayer:JZVideoPlayerStandard ?= null
    /**
     * Each call to setVideoPlayer in the isFromWAStatuscheck mode creates a new player here, and
     * releaseVideoPlayer releases it; other classes can read it, but only this class assigns it.
     */
    var exoPlayer:SimpleExoPlayer ?= null
        private set
    /**
     * Path the share handler last picked for the attached file, when it shares the item's own
     * path.
     */
    private var strExist1=""
    /**
     * Whether the current item is a video in the JZVideoPlayer mode; the share handler takes its
     * first MIME type from it.
     */
    private var isVideo =false
    /**
     * Tracks whether the ExoPlayer should be playing, so that ivPlay can flip playWhenReady and
     * swap its icon.
     */
    var isPlying =false

    /**
     * Action of the local broadcast that the save handler sends after a copy succeeds.
     */
    val BROADCAST_SAVE = "BROADCAST_SAVE"
    val BROADCAST_DELETE = "BROADCAST_DELETE"

    companion object{
        val REQUEST_DELETE_VIDEO = 89

        /**
         * The flag and position go in the arguments, so a page that the system makes again (after a
         * rotation or a process restore) gets them back in onCreate.
         */
        fun instant(isFromWAStatuscheck:Boolean,position:Int):Fragment_Video_Slider{
            val fragment= Fragment_Video_Slider()
            fragment.arguments = Bundle().apply {
                putBoolean("isFromWAStatuscheck", isFromWAStatuscheck)
                putInt("position", position)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments, so pages must be made
        // through instant.
        isFromWAStatuscheck = requireArguments().getBoolean("isFromWAStatuscheck")
        position = requireArguments().getInt("position")
    }

    /**
     * onCreateView fills this from the hosting VideoSliderActivity; every handler below indexes it
     * with position.
     */
    private var arrayList:ArrayList<ModelSD> = arrayListOf()

    override fun onCreateView(
       inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding= DataBindingUtil.inflate(inflater,R.layout.row_layout_video_slider,container,false)

        // On API 21 and up the icons are set in code. Below that level the layout's own icons
        // stay, and reInitializeControls uses ic_save_19 for the save button.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){

            mBinding.ibShareItem.setImageResource(R.drawable.ic_share)
            mBinding.ibSaveItem.setImageResource(R.drawable.ic_save)
            mBinding.ibDeleteItem.setImageResource(R.drawable.ic_delete)
        }


        // The host must be a VideoSliderActivity, because the casts below read its list, its
        // position and its flags.
        mContext = requireActivity()

        arrayList = (mContext as VideoSliderActivity).arrayList


        videoPlayer= mBinding.exoPlayerView

        // In this mode the player exists only while playerView is attached to a window, and each
        // reattach builds a fresh one.
        if(isFromWAStatuscheck) {

            mBinding.playerView.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The extension test sends .3gp and .mp4 paths to setVideoPlayer and every
                    // other path, such as a .jpg, to setImageSlider; an empty list loads nothing.
                    if (arrayList.size > 0) {
                        if (arrayList[position].filepath.endsWith(".3gp") || arrayList[position].filepath.endsWith(".mp4"))

                            setVideoPlayer(position)

                        else
                            setImageSlider(position)
                    }
                }

                // Undoes whatever the attach side set up, using the same extension test.
                override fun onViewDetachedFromWindow(v: View) {
                    if (arrayList[position].filepath.endsWith(".3gp") || arrayList[position].filepath.endsWith(".mp4"))

                        releaseVideoPlayer()
                    else hideImageSlider()
                }
            })

            // The controller hides itself after 4000 ms, that is four seconds without a touch.
            mBinding.playerView.useController = true
            mBinding.playerView.controllerShowTimeoutMs = 4000

            // ivPlay follows the controller, so the custom play button appears and disappears
            // together with the standard controls.
            mBinding.playerView.setControllerVisibilityListener { visibility ->
                if (visibility == View.VISIBLE)
                    mBinding.ivPlay.visibility = View.VISIBLE
                else
                    mBinding.ivPlay.visibility = View.GONE
            }

            // Toggles playback through playWhenReady instead of releasing the player, so the
            // playback position is kept; isPlying and the icon follow the new state.
            mBinding.ivPlay.setOnClickListener {
                if (isPlying) {
                    isPlying = false
                    exoPlayer!!.playWhenReady = false
                    mBinding.ivPlay.setImageResource(R.drawable.ic_play_new)
                } else {
                    isPlying = true
                    exoPlayer!!.playWhenReady = true
                    mBinding.ivPlay.setImageResource(R.drawable.ic_pause_new)
                }
            }
            // A tap on the empty area toggles the controller. ivPlay's visibility serves as the
            // sign of whether the controller is showing, because the listener above keeps the two
            // in step.
            mBinding.llEmptyView.setOnClickListener {

                if(mBinding.ivPlay.visibility == View.VISIBLE)
                    mBinding.playerView.hideController()
                else
                    mBinding.playerView.showController()
            }

        } else {

            // In the JZVideoPlayer mode, content is loaded here only when the activity's isOnce is
            // set. The kind of media is judged from this page's own item, but the index that is
            // loaded is the activity's position. An image is skipped while that position is -1.
            if ((mContext as VideoSliderActivity).isOnce) {

                if (arrayList[position].filepath.endsWith(".3gp") || arrayList[position].filepath.endsWith(".mp4"))
                    setVideoPlayer((mContext as VideoSliderActivity).position)
                else if ((mContext as VideoSliderActivity).position != -1)
                    setImageSlider((mContext as VideoSliderActivity).position)
            }

        }
        // Runs after the loaders above, so the buttons bind to whatever position they left, or to
        // this page's own position when nothing was loaded.
        reInitializeControls()

        mBinding.ibBackButton.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            mContext.onBackPressed()
        }

        return mBinding.root
    }

    override fun onPause() {
        // Pauses the library's current JZVideoPlayer whenever the page leaves the foreground;
        // onResume clicks the start button to go on.
        JZVideoPlayer.goOnPlayOnPause()
        super.onPause()
    }

    fun hideImageSlider() {

        mBinding.ivSliderImage.visibility=View.GONE

    }

    /**
     * Handles both modes. The ExoPlayer is released and its controller hidden, and the static
     * JZVideoPlayer.releaseAllVideos releases every JZVideoPlayer, not just this page's.
     */
    fun releaseVideoPlayer() {

        if (exoPlayer!=null) {
            exoPlayer!!.release()
            isPlying=false
            mBinding.playerView.hideController()
        }
        if (videoPlayer!=null)

            JZVideoPlayer.releaseAllVideos()

    }

    /**
     * The isFromWAStatuscheck mode builds a new ExoPlayer for the given index and does not store
     * the index in position. The other mode sets up the JZVideoPlayer, stores the index and
     * rebinds the controls.
     */
    fun setVideoPlayer(position: Int){
        if(isFromWAStatuscheck) {

            // The pause icon shows at once, because playback is requested below through
            // playWhenReady.
            mBinding.ivPlay.setImageResource(R.drawable.ic_pause_new)
            mBinding.cvExoPlayer.visibility = View.VISIBLE

            // The path is parsed as a URI, so it can be a content URI string or a plain file path
            // without a scheme.
            val uri = Uri.parse(arrayList[position].filepath)
            exoPlayer = SimpleExoPlayer.Builder(mContext).build()
            val item = MediaItem.fromUri(uri)
            exoPlayer!!.setMediaItem(item)
            mBinding.playerView.player = exoPlayer
            // prepare starts loading, and with playWhenReady true the clip plays as soon as it
            // reaches STATE_READY.
            exoPlayer!!.prepare()
            exoPlayer!!.playWhenReady = true
            isPlying = true

            exoPlayer!!.addListener(object : Player.Listener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_ENDED -> {
                            // The seek back to 0 happens while playWhenReady stays true, so the
                            // clip loops.
                            exoPlayer!!.seekTo(0)

                        }
                        Player.STATE_READY -> {
                            // pbMain is visible while the player buffers and hidden once it is
                            // ready.
                            mBinding.pbMain.visibility = View.GONE

                        }
                        Player.STATE_BUFFERING -> {
                            mBinding.pbMain.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onTimelineChanged(timeline: Timeline, reason: Int) {

                }
                override fun onPlayerError(error: ExoPlaybackException) {

                }
            })
        } else{
            isVideo =true
            // When the JZVideoPlayer view is absent, nothing is shown, but position is still
            // stored and the controls are rebound below.
            if (videoPlayer!=null) {

                mBinding.exoPlayerView.visibility = View.VISIBLE
                mBinding.ivSliderImage.visibility = View.GONE

                this.position=position

                // Loads the item's file path into the JZVideoPlayer.
                videoPlayer!!.setUp(arrayList[position].filepath, 1)

                try {
                    // Glide decodes a frame of the local file into the player's thumbnail view.
                    // skipMemoryCache keeps it out of the memory cache, and any exception from the
                    // load is caught and ignored.
                    Glide.with(mContext)
                        .load(arrayList[position].filepath)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into (videoPlayer!!.thumbImageView)
                }catch (e:Exception){}
            }

            this.position=position
            reInitializeControls()

        }
    }

    fun setImageSlider(position: Int) {

        isVideo =false

        this.position = position

        mBinding.ivSliderImage.visibility = View.VISIBLE
        mBinding.exoPlayerView.visibility = View.GONE
        mBinding.cvExoPlayer.visibility = View.GONE

        try{
            Glide.with(mContext).load(arrayList[position].filepath).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mBinding.ivSliderImage)
        }catch (e:Exception){}

        reInitializeControls()

    }
    /**
     * Sets the save icon and the button visibility for arrayList[position] and rebinds the click
     * handler of every button. The handlers read position when they are clicked, not when they are
     * bound. The whole body sits in one try, so an exception skips the rest of the setup.
     */
    @SuppressLint("SetTextI18n")
    fun reInitializeControls() {

        try {
            // A saved copy is found by the item's name in the downloader folder. For example, the
            // name abc.mp4 maps to that folder's path followed by abc.mp4, and whether that file
            // exists picks the downloaded icon.
            val strExist = Globals.getStatusDownloaderPath(mContext) + arrayList[position].name
            val file = File(strExist)

            // Items opened from the downloaded list hide save and repost and show only delete.
            if (!(mContext as VideoSliderActivity).isFromDownloaded) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    if (file.exists())
                        mBinding.ibSaveItem.setImageResource(R.drawable.ic_downloaded_file)
                    else mBinding.ibSaveItem.setImageResource(R.drawable.ic_save)
                } else {
                    if (file.exists()) {
                        mBinding.ibSaveItem.setImageResource(R.drawable.ic_downloaded_file)

                    } else
                        mBinding.ibSaveItem.setImageResource(R.drawable.ic_save_19)
                }
            } else {

                mBinding.ibSaveItem.visibility = View.GONE
                mBinding.ibRepostItem.visibility = View.GONE
                mBinding.ibDeleteItem.visibility = View.VISIBLE

            }

            // Only items whose type is "insta" show the copy-caption button.
            if(arrayList[position].type == "insta")
                mBinding.ibCopyCaption.visibility=View.VISIBLE
            else mBinding.ibCopyCaption.visibility=View.GONE

            mBinding.ibSaveItem.setOnClickListener {
                Globals.playSound(mContext, R.raw.water)

                val strRoot = Globals.getStatusDownloaderPath(mContext)

                try {

                    val strPath = arrayList[position].filepath
                    val strFilePath = Globals.getStatusDownloaderPath(mContext) + arrayList[position].name
                    val destinationFile = File(strFilePath)

                    // The existence check uses the path built from the name, so a second tap on a
                    // saved item only shows a toast.
                    if (!destinationFile.exists()) {

                        if (isFromWAStatuscheck) {

                            // From API 30 on, the item is copied from its URI with
                            // UtilsKotlin.copyFileNew to the path built from its name. Older
                            // versions copy the raw file.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                                val newFile = File(Globals.getStatusDownloaderPath(mContext) + arrayList[position].name)

                                UtilsKotlin.copyFileNew(arrayList[position].filepath.toUri(), newFile, mContext)

                                Globals.refreshGallery(mContext, destinationFile)

                            } else {

                                // copyFileToDirectory keeps the source file name, so the gallery
                                // path is rebuilt from the text after the last '/'. For example,
                                // /a/b/clip.mp4 with the root /d/ gives /d/clip.mp4.
                                org.apache.commons.io.FileUtils.copyFileToDirectory(File(strPath), File(strRoot))
                                val strFullPath =
                                    strRoot + strPath.substring(strPath.lastIndexOf('/') + 1)
                                FileUtils.refreshGallery(mContext, File(strFullPath))

                            }
                        } else {
                            org.apache.commons.io.FileUtils.copyFileToDirectory(File(strPath), File(strRoot))
                            val strFullPath =
                                strRoot + strPath.substring(strPath.lastIndexOf('/') + 1)
                            FileUtils.refreshGallery(mContext, File(strFullPath))
                        }

                        // The broadcast, the icon change and the toast happen only after a copy
                        // that did not throw. An IOException skips them and shows nothing.
                        val intent = Intent(BROADCAST_SAVE)
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)

                        mBinding.ibSaveItem.setImageResource(R.drawable.ic_downloaded_file)
                        Toast.makeText(mContext, "Downloaded successfully!", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(mContext, "File already downloaded!", Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: IOException) {
                }
            }

            mBinding.ibShareItem.setOnClickListener {
                Globals.playSound(mContext, R.raw.water)

                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing by " + mContext.resources.getString(R.string.app_name))

                if(arrayList[position].type == "insta") {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, mContext.resources.getString(R.string.share_insta_post_text))
                }

                // This is only the starting type. Every branch below replaces it by checking the
                // file extension against FileUtils.EXT_IMAGE.
                if (isVideo)
                    shareIntent.type = "video/*"
                else shareIntent.type = "image/*"

                if (isFromWAStatuscheck && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    // A path that contains the storage provider authority is a content URI, which
                    // FileProvider.getUriForFile cannot wrap. The item is therefore copied into
                    // the downloader folder first, and that copy is shared.
                    if (arrayList[position].filepath.contains(Globals.EXTERNAL_STORAGE_PROVIDER_AUTHORITY) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        val path = Globals.getStatusDownloaderPath(mContext) + arrayList[position].name
                        val extension = FileUtils.getExtension(arrayList[position].filepath)

                        if (FileUtils.EXT_IMAGE.contains(extension)) shareIntent.type = "image/*"
                        else shareIntent.type = "video/*"

                        val file = File(path)

                        if (!file.exists()) {

                            UtilsKotlin.copyFileNew(arrayList[position].filepath.toUri(), File(path), mContext)
                            Globals.refreshGallery(mContext, file)
                            // The copy lands where save would put it, so the save icon switches to
                            // the downloaded style.
                            mBinding.ibSaveItem.setImageResource(R.drawable.insta_story_downloaded_file)
                        }
                        shareIntent.putExtra(Intent.EXTRA_STREAM,FileProvider.getUriForFile(mContext, mContext.packageName + ".provider", file))
                    } else {

                        // Other paths are treated as local files and shared directly through the
                        // app's FileProvider, whose authority is packageName plus ".provider".
                        strExist1 = arrayList[position].filepath
                        val extension = FileUtils.getExtension(arrayList[position].filepath)

                        if (FileUtils.EXT_IMAGE.contains(extension)) shareIntent.type = "image/*"
                        else shareIntent.type = "video/*"

                        val file = File(strExist1)
                        if (!file.exists()) {

                            UtilsKotlin.copyFileNew(arrayList[position].filepath.toUri(), File(strExist1), mContext)
                            Globals.refreshGallery(mContext, file)
                            mBinding.ibSaveItem.setImageResource(R.drawable.insta_story_downloaded_file)
                        }
                        shareIntent.putExtra(Intent.EXTRA_STREAM,FileProvider.getUriForFile(mContext, mContext.packageName + ".provider", file))
                    }
                }
                else {

                    strExist1 = arrayList[position].filepath
                    val extension = FileUtils.getExtension(arrayList[position].filepath)

                    if (FileUtils.EXT_IMAGE.contains(extension)) shareIntent.type = "image/*"
                    else shareIntent.type = "video/*"

                    val file = File(strExist1)
                    if (!file.exists()) {

                        UtilsKotlin.copyFileNew(arrayList[position].filepath.toUri(), File(strExist1), mContext)
                        Globals.refreshGallery(mContext, file)
                        mBinding.ibSaveItem.setImageResource(R.drawable.insta_story_downloaded_file)
                    }
                    shareIntent.putExtra(Intent.EXTRA_STREAM,FileProvider.getUriForFile(mContext, mContext.packageName + ".provider", file))
                }

                // Sets AppOpenManager.isAdShow before the app hands off to the chooser, the same
                // step that repostFunc takes.
                AppOpenManager.isAdShow=true
                // The chooser is started through the activity with request code 0, so any result
                // goes to the activity and not to this fragment.
                mContext.startActivityForResult(Intent.createChooser(shareIntent, mContext.resources.getString(R.string.app_name)), 0)
            }

            mBinding.ibRepostItem.setOnClickListener {

                Globals.playSound(mContext, R.raw.water)

                // The count decides the flow: 0 shows a message, 1 reposts straight to the single
                // installed package, and 2 or more opens a picker dialog.
                when (Globals.howManyWAInstalled(mContext)) {
                    0 -> Globals.showMessage(mContext, "WhatsApp not installed!")

                    1 -> repostFunc(Globals.getInstalledWAPackage(mContext))

                    else -> {

                        val binding = DataBindingUtil.inflate<DialogSelectWaBinding>(LayoutInflater.from(mContext), R.layout.dialog_select_wa, null, false)

                        val dialog = Dialog(mContext, R.style.MyAlertDialog)
                        dialog.setCancelable(true)
                        dialog.setContentView(binding.root)

                        var playingWhenDialogShowes = false
                        // A playing JZVideoPlayer is paused by a simulated click on its start
                        // button, posted to the button's queue. The flag lets the dismiss listener
                        // click it again.
                        if (videoPlayer!!.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
                            playingWhenDialogShowes = true
                            videoPlayer!!.startButton.post {
                                mContext.runOnUiThread {
                                    videoPlayer!!.startButton.performClick()
                                }
                            }
                        }
                        dialog.show()

                        // Setting even a null click listener makes the dialog body clickable, so
                        // taps inside it are consumed there.
                        binding.rlMain.setOnClickListener(null)

                        // Each row is hidden when its package is not installed.
                        if (!Globals.getInstalled(mContext, "com.whatsapp")) binding.llWA.visibility = View.GONE

                        if (!Globals.getInstalled(mContext, "com.whatsapp.w4b")) binding.llBWA.visibility = View.GONE

                        if (!Globals.getInstalled(mContext, "com.gbwhatsapp")) binding.llGBWA.visibility = View.GONE

                        // Resumes the JZVideoPlayer only if this dialog paused it.
                        dialog.setOnDismissListener { if (playingWhenDialogShowes) videoPlayer!!.startButton.post { mContext.runOnUiThread { videoPlayer!!.startButton.performClick() } } }

                        binding.layoutCloseDialog.setOnClickListener { dialog.dismiss() }

                        binding.ivClose.setOnClickListener {
                            Globals.playSound(mContext, R.raw.button_tap)
                            dialog.dismiss()
                        }

                        // Each row dismisses the dialog first, which can resume playback, and then
                        // reposts to its own package.
                        binding.llWA.setOnClickListener {
                            Globals.playSound(mContext, R.raw.button_tap)
                            dialog.dismiss()
                            repostFunc("com.whatsapp")

                        }

                        binding.llBWA.setOnClickListener {
                            Globals.playSound(mContext, R.raw.button_tap)
                            dialog.dismiss()
                            repostFunc("com.whatsapp.w4b")
                        }
                        binding.llGBWA.setOnClickListener {
                            Globals.playSound(mContext, R.raw.button_tap)
                            dialog.dismiss()
                            repostFunc("com.gbwhatsapp")
                        }
                    }
                }
            }
            mBinding.ibCopyCaption.setOnClickListener {
                // tags holds the caption text; null means there is no caption to copy.
                if (arrayList[position].tags != null) {

                    val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("caption", arrayList[position].tags)
                    clipboard.setPrimaryClip(clip)

                    Toast.makeText(mContext,"Caption Copied!",Toast.LENGTH_SHORT).show()

                } else
                    Toast.makeText(mContext,"This post has no caption!",Toast.LENGTH_SHORT).show()
            }
            mBinding.ibDeleteItem.setOnClickListener {

                // Same pause-and-resume pattern as the repost dialog. Here the dismiss listener
                // also requires CURRENT_STATE_PAUSE, so it does not click start if the state
                // changed in the meantime.
                var isPauseByDeleteBtn = false
                if (videoPlayer!!.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
                    isPauseByDeleteBtn = true

                    videoPlayer!!.startButton.post {
                        mContext.runOnUiThread {
                            videoPlayer!!.startButton.performClick()
                        }
                    }
                }

                Globals.playSound(mContext, R.raw.button_tap)

                val binding = DataBindingUtil.inflate<DialogDeleteItemBinding>(LayoutInflater.from(mContext), R.layout.dialog_delete_item, null, false)

                val dialog = Dialog(mContext, R.style.MyAlertDialog)
                dialog.setCancelable(true)
                dialog.setContentView(binding.root)
                dialog.show()


                binding.tvAlert.text = "Delete"
                binding.tvTitle.text = "Do you want to delete this file?"

                binding.layoutCloseDialog.setOnClickListener { dialog.dismiss() }

                binding.layoutMain.setOnClickListener(null)

                dialog.setOnDismissListener {
                    if (videoPlayer!!.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE && isPauseByDeleteBtn) {
                        videoPlayer!!.startButton.post { mContext.runOnUiThread { videoPlayer!!.startButton.performClick() } }
                    }
                }
                binding.tvNo.setOnClickListener {
                    Globals.playSound(mContext, R.raw.button_tap)
                    dialog.dismiss()
                }

                binding.ivClose.setOnClickListener {
                    Globals.playSound(mContext, R.raw.button_tap)
                    dialog.dismiss()
                }

                binding.tvYes.setOnClickListener{

                    Globals.playSound(mContext, R.raw.button_tap)
                    dialog.dismiss()

                    // Globals.getFileContentUri turns the path into a content URI; when it returns
                    // null, the tap does nothing more.
                    val file = File(arrayList[position].filepath)

                    val uri = Globals.getFileContentUri(mContext, file)
                    if (uri != null) {
                        // AndroidXIDelete receives both this callback and the launcher. The
                        // launcher's result handler repeats these steps except the gallery
                        // refresh.
                        AndroidXIDelete.getInstance().with(mContext) {

                            Globals.showMessage(mContext,"Deleted Successfully!")
                            Globals.refreshGallery(mContext, file)
                            val intent = Intent("com.daltenix.lyricalstatus.BR_DeleteWAStatus")
                            mContext.sendBroadcast(intent)

                            val deleteIntent = Intent("com.daltenix.lyricalstatus.activity.BR_DELETE_VIDEO")
                            mContext.sendBroadcast(deleteIntent)

                            // After the item is deleted, the activity's back handling leaves the
                            // slider.
                            mContext.onBackPressed()

                        }.delete(launcher, uri)
                    }

                }

            }

        }catch (e:Exception){}

    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. It handles the result of the IntentSender request behind the
     * launcher passed to AndroidXIDelete. On RESULT_OK it announces the delete with the same two
     * global broadcasts and goes back; any other result code does nothing.
     */
    val launcher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            Globals.showMessage(mContext,"Deleted Successfully!")
            val intent = Intent("com.daltenix.lyricalstatus.BR_DeleteWAStatus")
            mContext.sendBroadcast(intent)

            val intentBr = Intent("com.daltenix.lyricalstatus.activity.BR_DELETE_VIDEO")
            mContext.sendBroadcast(intentBr)

            mContext.onBackPressed()
        }
    }

    fun repostFunc(pkg: String) {

        (mContext as VideoSliderActivity).requestNewInterstitial2()

        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_SEND

        intent.type = "video/*"

        // In the isFromWAStatuscheck mode on API 30 and up, the item is first copied into the
        // downloader folder under its name, because only a real file can go through FileProvider.
        // The copy also marks the item as saved.
        if (isFromWAStatuscheck && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val strExist = Globals.getStatusDownloaderPath(mContext) + arrayList[position].name
            val file = File(strExist)

            if (!file.exists()) {

                UtilsKotlin.copyFileNew(arrayList[position].filepath.toUri(), File(strExist), mContext)

                Globals.refreshGallery(mContext, file)

                mBinding.ibSaveItem.setImageResource(R.drawable.insta_story_downloaded_file)

            }

            val photoUri= FileProvider.getUriForFile(
                mContext,
                mContext.packageName + ".provider",
                file
            )
            intent.putExtra(Intent.EXTRA_STREAM, photoUri
            )
        } else {
            // Otherwise the item's own path is shared.
            val file = File(arrayList[position].filepath)
            val photoUri= FileProvider.getUriForFile(
                mContext,
                mContext.packageName + ".provider",
                file
            )

            intent.putExtra(
                Intent.EXTRA_STREAM, photoUri

            )
        }
        intent.setPackage(pkg)
        AppOpenManager.isAdShow=true
        mContext.startActivityForResult(Intent.createChooser(intent, mContext.resources.getString(R.string.app_name)), 0)
    }

    override fun onResume() {
        super.onResume()

        // Only the JZVideoPlayer mode restarts here, because the attach listener runs the
        // ExoPlayer in the other mode.
        if(!isFromWAStatuscheck && videoPlayer!=null) {
            // Playback does not restart while AppOpenManager reports that an app-open ad or an
            // interstitial is showing.
            if (!(AppOpenManager.isShowingAd || AppOpenManager.isIntersitialShowing)) {

                // SAVE_PROGRESS is turned off before the simulated start click, which is posted so
                // that it runs after the button's pending work.
                JZVideoPlayer.SAVE_PROGRESS = false
                videoPlayer!!.startButton.post { mContext.runOnUiThread { videoPlayer!!.startButton.performClick() } }
            }
        }
    }
}
