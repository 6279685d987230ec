/*
 * Feeds one mixed RecyclerView list in which each entry's class picks its row: position 0 is
 * always a horizontal category strip, and the other rows are video thumbnails, Facebook or Google
 * native ads, a WhatsApp status strip, or a quote-of-the-day card. getItemViewType maps each item
 * to a type code, onCreateViewHolder inflates the matching data-binding layout, and
 * onBindViewHolder fills it. Each video bind stores a thumbnail size in the adapter's width and
 * height fields, and the ad rows bound later reuse that size. Taps on a quote card step through
 * images, solid colors and gradients using counters kept on the adapter, so every quote row shares
 * one sequence. Save, share and edit actions go through the helpers near the end, and permission
 * requests go back to the host through ClickListner.
 */
package com.daltenix.lyricalstatus.adapter

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.facebook.FacebookSdk
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.gson.Gson
import com.daltenix.lyricalstatus.activity.DashboardSDActivity
import com.daltenix.lyricalstatus.activity.MainActivity
import com.daltenix.lyricalstatus.activity.VideoListByCatActivity
import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity
import com.daltenix.lyricalstatus.databinding.HeaderLayoutVideoCatBinding
import com.daltenix.lyricalstatus.databinding.LayoutVideoListFbNativeAdBinding
import com.daltenix.lyricalstatus.databinding.RowLayoutVideoListBinding
import com.daltenix.lyricalstatus.databinding.RowQuoteOfTheDayBinding
import com.daltenix.lyricalstatus.databinding.RowVideoListNativeAdBinding
import com.daltenix.lyricalstatus.databinding.RowWhatsappStatusSaverBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelVideoCat
import com.daltenix.lyricalstatus.models.ModelVideoList
import com.daltenix.lyricalstatus.models.WhatsAppStatus
import com.daltenix.lyricalstatus.quotes.activity.QuotesListActivity
import com.daltenix.lyricalstatus.quotes.activity.QuotesMainActivity
import com.daltenix.lyricalstatus.quotes.database.MyColor
import com.daltenix.lyricalstatus.quotes.database.Globals as QuotesGlobals
import com.daltenix.lyricalstatus.quotes.model.Quotes
import com.daltenix.lyricalstatus.quotes.utils.FileUtils
import com.daltenix.lyricalstatus.quotes.utils.GradientPalates
import com.daltenix.lyricalstatus.utils.AppOpenManager
import com.daltenix.lyricalstatus.utils.AppPreferences

import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

/**
 * The adapter keeps arrayList by reference and never calls a notify method, so the host must
 * notify the RecyclerView after it changes the list. mContext must be an Activity because the
 * share helpers call startActivityForResult on it, and some branches downcast it to MainActivity
 * or VideoListByCatActivity.
 */
class Adapter_Video_List(
    val arrayList:ArrayList<Any?>,
    val catArrayList: ArrayList<ModelVideoCat>,
    var clickListner: ClickListner,
    val mContext: Activity
    ) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder compares against. Only
     * their distinctness matters.
     */
    val GOOGLE_AD_VIEW_TYPE = 4
    val HEADER_CATEGORY_TYPE = 2
    val FB_AD_VIEW_TYPE = 3
    val VIDEO_VIEW_TYPE = 5
    val WHATSAPP_STATUS_SAVER = 8
    val INSTA_STORY_SAVER=6
    val QUOTE_OF_THE_DAY=7
     /**
      * Quote-card sequence state shared by every quote row. When status is 0, the next tap shows
      * an image. When status is 1, the next tap shows a color or a gradient, and isColor decides
      * which of the two comes next.
      */
     var isColor = false
    // Quote Of The Day
    var status = 0

    /**
     * Filled from MyColor.COLORS in init. colorValue indexes into this list modulo its size.
     */
    val colors = ArrayList<Int>()
    /**
     * Counters for the image, color and gradient sequences. They start at 1, so the first tap of
     * each kind picks index 1 rather than 0. They only ever grow.
     */
    var value = 1
    var colorValue = 1
    var gradientValue = 1
    /**
     * Size given to ad cards. It starts at 540 by 300 px and is overwritten on every video bind
     * with the fixed 540:960 size, so an ad bound before any video uses these defaults.
     */
    var width = 540
    var height = 300
    /**
     * Cleared the first time the category header is bound.
     */
    var isFirstTime = true

    init {
        colors.addAll(MyColor.COLORS)
    }

    /**
     * Inflates the layout for the given type. Only the video and header branches assign holder;
     * every other branch returns at once. Any code outside the listed types falls to the Google
     * native ad layout, which matches the default in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var holder: ViewHolder?=null
          if (viewType == VIDEO_VIEW_TYPE) {
            var videoBinding = DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent.context
                ), R.layout.row_layout_video_list, parent, false
            ) as RowLayoutVideoListBinding
            holder = VideoListViewHolder(videoBinding)
        } else if (viewType == HEADER_CATEGORY_TYPE){
              var videoBinding = DataBindingUtil.inflate(
                  LayoutInflater.from(
                      parent.context
                  ), R.layout.header_layout_video_cat, parent, false
              ) as HeaderLayoutVideoCatBinding
              holder = VideoCatViewHolder(videoBinding)
          }else if (viewType == FB_AD_VIEW_TYPE) {
            var videoBinding = DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent.context
                ), R.layout.layout_video_list_fb_native_ad, parent, false
            ) as LayoutVideoListFbNativeAdBinding
             return FBAdViewHolder(videoBinding)
        }else if(viewType==WHATSAPP_STATUS_SAVER){
              // The Activity's inflater is used here instead of the parent's. The generic binding
              // is cast to the class generated for that layout.
              var videoBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(mContext), R.layout.row_whatsapp_status_saver, parent, false)
              return WhatsAppStusHolder(videoBinding as RowWhatsappStatusSaverBinding)

          }else if(viewType==QUOTE_OF_THE_DAY){
              var videoBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(mContext), R.layout.row_quote_of_the_day, parent, false
              )

              return QuoteOfTheDayHolder(videoBinding as RowQuoteOfTheDayBinding)
          }else {

            var videoBinding = DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent.context
                ), R.layout.row_video_list_native_ad, parent, false
            ) as RowVideoListNativeAdBinding
              // GoogleAdViewHolder finds its views by id from the root, so it takes the plain view
              // instead of the binding.
              return GoogleAdViewHolder(videoBinding.root)
        }

        // Cannot be null here, because only the video and header branches reach this line and both
        // of them assign holder.
        return holder!!
    }

    override fun getItemCount(): Int {
         // Counts every entry, including the header slot at index 0 and any null ad slots.
         return arrayList.size
    }

    /**
     * Position 0 is forced to the header type whatever object sits there, so the host must reserve
     * index 0 for it. Later items are matched by class. A null item, or any class not listed,
     * falls through to GOOGLE_AD_VIEW_TYPE; for example, a null slot kept for a pending ad becomes
     * a Google ad row.
     */
    override fun getItemViewType(position: Int): Int {
         var item=arrayList.get(position)
        if (position == 0) {
           return HEADER_CATEGORY_TYPE
       }else if(item is NativeAd){
          return  FB_AD_VIEW_TYPE
       }else if(item is ModelVideoList){
        return  VIDEO_VIEW_TYPE
        } else if(item is WhatsAppStatus){
            return WHATSAPP_STATUS_SAVER
        } else if(item is Quotes){
            return QUOTE_OF_THE_DAY
        }
         return GOOGLE_AD_VIEW_TYPE
    }

    /**
     * Dispatches on the holder class, which mirrors the view type chosen for the same position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
          if(holder is VideoCatViewHolder){
              // This cast requires the list to use a GridLayoutManager; with any other layout
              // manager it throws ClassCastException.
              val layoutParams =
                  holder.itemView.layoutParams as GridLayoutManager.LayoutParams
              val mBinding = (holder as VideoCatViewHolder).mBinding
              var layoutManager =
                  LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
              // A new horizontal category adapter is attached on each bind, so the strip reflects
              // catArrayList as it is at the time the header is bound.
              var adapter_video_cat = Adapter_Video_Cat(catArrayList,mContext)
              mBinding.rvCat.layoutManager =  layoutManager
              mBinding.rvCat.adapter = adapter_video_cat
              if(isFirstTime)
              {
                  isFirstTime=false;
              }
          }else if(holder is VideoListViewHolder){
              val videoBinding = (holder as VideoListViewHolder).videoBinding
              val modelVideoList = arrayList.get(position) as ModelVideoList
              // Cell width is half the screen width after subtracting 60dp, and height keeps the
              // item's aspect ratio using integer division. For example, a 1080 px screen at
              // density 2.75 gives (1080 - 165) / 2 = 457 px. A 540 by 960 item then gives 960 *
              // 457 / 540 = 812 px. A model width of 0 makes the division throw
              // ArithmeticException.
              var dw = Resources.getSystem().displayMetrics.widthPixels
              var width = (dw - Globals.dpToPx(60F)) /2
              var height= (modelVideoList.height * width) / modelVideoList.width
              var lp = LinearLayout.LayoutParams(width, height)
              lp.marginEnd = Globals.dpToPx(10F)
              lp.marginStart = Globals.dpToPx(10F)
              lp.bottomMargin = Globals.dpToPx(10F)
              lp.topMargin = Globals.dpToPx(10F)
              videoBinding.cvVideoThumb.setLayoutParams(lp)

            // A second size with a fixed 540:960 ratio is computed and stored on the adapter for
            // the ad rows. For example, a width of 457 gives 457 * 960 / 540 = 812. This size
            // ignores the item's own dimensions.
            var width2 = (Resources.getSystem().displayMetrics.widthPixels - Globals.dpToPx(60F)) / 2
            var height2 = (width2 * 960) / 540

                this.width = width2
                this.height = height2
            videoBinding.tvVideoName.text=modelVideoList.title

            // Hot wins over new when both flags are set. With neither flag set, the badge is
            // removed from the layout.
            if(modelVideoList.is_hot){
                videoBinding.tvNewHot.setVisibility(View.VISIBLE)
                videoBinding.tvNewHot.setBackgroundResource(R.drawable.bg_hot)
                videoBinding.tvNewHot.setText("Hot")
            }else if(modelVideoList.is_new){
                videoBinding.tvNewHot.setVisibility(View.VISIBLE)
                videoBinding.tvNewHot.setBackgroundResource(R.drawable.bg_new)
                videoBinding.tvNewHot.setText("New")
            }else{
                videoBinding.tvNewHot.setVisibility(View.GONE)
            }

            // Premium is an integer flag, and only the value 1 shows the icon.
            if(modelVideoList.is_premium==1) {
                videoBinding.ivpremium.setVisibility(View.VISIBLE)
            }else{
                videoBinding.ivpremium.setVisibility(View.GONE)
            }

              // Thumbnails are cached on disk but skip the memory cache, and their corners are
              // rounded by 10 px. Any exception from the load is swallowed, and the image view is
              // left as it was.
              try {
                  Glide.with(mContext).load(modelVideoList.thumbUrl).diskCacheStrategy(
                      DiskCacheStrategy.ALL
                  ).skipMemoryCache(true).transform(
                      RoundedCorners(10)
                  ).into(videoBinding.videoListThumb)
              }catch (e:Exception){

              }

          }else if(holder is GoogleAdViewHolder){
              var mAdHolder = holder as GoogleAdViewHolder
              // Ad cards take the size stored by the most recent video bind, with a 10dp margin on
              // every side.
              var layoutParams = RelativeLayout.LayoutParams(width,height)
              layoutParams.setMargins(dpToPx(10),dpToPx(10),dpToPx(10),dpToPx(10))
                  mAdHolder.cv_video_thumb.setLayoutParams(layoutParams)
              // A null slot shows the placeholder layout and asks MainActivity to drop that
              // position; other hosts keep the placeholder. A non-null slot must be a
              // UnifiedNativeAd, or the cast throws ClassCastException.
              if(arrayList.get(position)!=null) {
                 var unifiedNativeAd= arrayList.get(position) as UnifiedNativeAd
                  populateGoogleNativeAdView(unifiedNativeAd, mAdHolder.adView,mAdHolder.ad_stars)
                  mAdHolder.rladview.setVisibility(View.VISIBLE)
                  mAdHolder.rlNoadView.setVisibility(View.GONE)
              }else{
                  mAdHolder.rladview.setVisibility(View.GONE)
                  mAdHolder.rlNoadView.setVisibility(View.VISIBLE)
                  try {
                      // Any exception from removeItem is caught and ignored, so the bind still
                      // completes.
                      if(mContext is MainActivity){
                          (mContext as MainActivity).removeItem(position)
                      }
                  }catch (e:Exception){

                  }
              }
          }
        else if(holder is FBAdViewHolder){
            var mAdHolder = holder as FBAdViewHolder
            // The cast holds because getItemViewType chose FB_AD_VIEW_TYPE only for NativeAd
            // items.
            showFbNativeAd(arrayList.get(position) as NativeAd,mAdHolder.adView,mAdHolder.mBinding)
              var layoutParams = RelativeLayout.LayoutParams(width,height)
                  // The Facebook card gets the same stored size and 10dp margins as the Google ad
                  // card.
                  layoutParams.setMargins(dpToPx(10),dpToPx(10),dpToPx(10),dpToPx(10))
              mAdHolder.cv_video_thumb.setLayoutParams(layoutParams)
          }
         else if(holder is WhatsAppStusHolder){
          val mBinding = (holder as WhatsAppStusHolder).mBinding
          if(arrayList.get(position)!=null) {

              if(arrayList.get(position) is WhatsAppStatus) {
                  val whatsAppStatus = arrayList.get(position) as WhatsAppStatus


                  // A fresh horizontal status adapter is built from the status object's list on
                  // every bind.
                  val llm = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                  mBinding.rvStatussaver.layoutManager = llm
                  val statusAdapter = Adapter_WhatsAppStatus(whatsAppStatus.arrayList,mContext)

                  mBinding.rvStatussaver.adapter = statusAdapter

                  // The visible panel follows a fixed priority. The loading progress comes first.
                  // Below Android R, the runtime storage permission panel comes next. From R on,
                  // the persisted URI permission panel takes that place. Only after these does the
                  // status list or the empty panel appear. The same ladder is repeated for
                  // VideoListByCatActivity; any other host gets none of these visibility changes,
                  // only the click listeners.
                  if(mContext is MainActivity) {
                      if ((mContext as MainActivity).isWhatsAppstutusLoading) {
                          mBinding.progressNewStory.visibility = View.VISIBLE
                          mBinding.llNoStatus.visibility = View.GONE
                          mBinding.rvStatussaver.visibility = View.GONE
                          mBinding.tvseell.visibility = View.GONE
                          mBinding.llStoragePermission.visibility = View.GONE
                          mBinding.llScopeStoragePermission.visibility = View.GONE
                      } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !hasPermissions(*Globals.permissionList)) {
                          mBinding.llStoragePermission.visibility = View.VISIBLE
                          mBinding.rvStatussaver.visibility = View.GONE
                          mBinding.tvseell.visibility = View.GONE
                      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Globals.isAddedPersistedUriPermissions(mContext)) {
                          mBinding.llScopeStoragePermission.visibility = View.VISIBLE
                          mBinding.rvStatussaver.visibility = View.GONE
                          mBinding.tvseell.visibility = View.GONE
                      } else {
                          // The open-WhatsApp card is enabled only on this branch, once the
                          // permissions are in place and loading has finished.
                          mBinding.cvGoWa.isEnabled = true
                          mBinding.progressNewStory.visibility = View.GONE
                          mBinding.rvStatussaver.visibility = View.VISIBLE
                          mBinding.llStoragePermission.visibility = View.GONE
                          mBinding.llScopeStoragePermission.visibility = View.GONE

                          // A null or empty list shows the no-status panel and hides the see-all
                          // link. A non-empty list clears the host's loading flag, so later binds
                          // skip the progress state.
                          if (whatsAppStatus.arrayList == null || whatsAppStatus.arrayList.isEmpty()) {
                              mBinding.tvseell.visibility = View.GONE
                              mBinding.llNoStatus.visibility = View.VISIBLE
                          } else {
                              mBinding.llNoStatus.visibility = View.GONE
                              mBinding.tvseell.visibility = View.VISIBLE
                              (mContext as MainActivity).isWhatsAppstutusLoading = false
                          }
                      }
                       }
                  if(mContext is VideoListByCatActivity) {
                      if ((mContext as VideoListByCatActivity).isWhatsAppstutusLoading) {
                          mBinding.progressNewStory.visibility = View.VISIBLE
                          mBinding.llNoStatus.visibility = View.GONE
                          mBinding.rvStatussaver.visibility = View.GONE
                          mBinding.tvseell.visibility = View.GONE
                          mBinding.llStoragePermission.visibility = View.GONE
                          mBinding.llScopeStoragePermission.visibility = View.GONE
                      } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !hasPermissions(*Globals.permissionList)) {
                          mBinding.llStoragePermission.visibility = View.VISIBLE
                          mBinding.rvStatussaver.visibility = View.GONE
                          mBinding.tvseell.visibility = View.GONE
                      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Globals.isAddedPersistedUriPermissions(mContext)) {
                          mBinding.llScopeStoragePermission.visibility = View.VISIBLE
                          mBinding.rvStatussaver.visibility = View.GONE
                          mBinding.tvseell.visibility = View.GONE
                      } else {
                          mBinding.cvGoWa.isEnabled = true
                          mBinding.progressNewStory.visibility = View.GONE
                          mBinding.rvStatussaver.visibility = View.VISIBLE
                          mBinding.llStoragePermission.visibility = View.GONE
                          mBinding.llScopeStoragePermission.visibility = View.GONE

                          if (whatsAppStatus.arrayList == null || whatsAppStatus.arrayList.isEmpty()) {
                              mBinding.tvseell.visibility = View.GONE
                              mBinding.llNoStatus.visibility = View.VISIBLE
                          } else {
                              mBinding.llNoStatus.visibility = View.GONE
                              mBinding.tvseell.visibility = View.VISIBLE
                              (mContext as VideoListByCatActivity).isWhatsAppstutusLoading = false
                          }
                      }
                  }

                  // See-all opens DashboardSDActivity. The WhatsApp card plays a tap sound and
                  // then launches the app chosen in preferences through openWA.
                  mBinding.tvseell.setOnClickListener(View.OnClickListener { v: View? ->
                      val intent = Intent(mContext, DashboardSDActivity::class.java)
                      mContext.startActivity(intent)
                  })
                  mBinding.cvGoWa.setOnClickListener(View.OnClickListener { v: View? ->
                      Globals.playSound(mContext, R.raw.button_tap)
                      openWA()
                  })
                  // Both grant buttons hand off to the host through ClickListner, which performs
                  // the permission request.
                  mBinding.cvGrantScopeStoragePermission.setOnClickListener(View.OnClickListener { view: View? -> clickListner.grantScopeStoragePermission() })
                  mBinding.cvGrantStoragePermission.setOnClickListener { view: View? -> clickListner.grantStoragePermission() }

              }
          }
        }
          else if(holder is QuoteOfTheDayHolder){
              val mBinding = (holder as QuoteOfTheDayHolder).mBinding
              if(arrayList.get(position)!=null){

                  if(arrayList.get(position) is Quotes) {
                      var quotes = arrayList.get(position) as Quotes

                      // Every bind resets the quote to a black color background with white text. A
                      // rebind therefore drops any style picked by earlier taps, while the shared
                      // counters keep advancing.
                      quotes.background = mContext.resources.getColor(R.color.black)
                      quotes.backgroundType = "color"
                      quotes.backgroundcolorfilter = 0
                      quotes.textcolor = Color.WHITE
                      mContext.resources.getIdentifier(
                          (mContext.packageName + ":drawable/category"
                                  + quotes.categoryId), null, null
                      )

                      mBinding.tvQuotesText.setText(quotes.quote)
                      mBinding.tvQuotesText.setBackgroundDrawable(
                          VectorDrawableCompat.create(
                              mContext.resources,
                              R.drawable.white_quote, null
                          )
                      )
                      // The category icon opens the quote list for this category with
                      // FLAG_ACTIVITY_CLEAR_TOP. The category label forwards its click to the
                      // icon.
                      mBinding.ivCategory.setOnClickListener(View.OnClickListener {
                          val intent = Intent(mContext, QuotesListActivity::class.java)
                          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                          intent.putExtra("CatID", quotes.categoryId)
                          intent.putExtra("CatName", quotes.categoryName)
                          mContext.startActivity(intent)
                      })
                      mBinding.tvCategory.setOnClickListener(View.OnClickListener {
                          mBinding.ivCategory.performClick()
                      })
                      // Flags the card as holding transient state, which RecyclerView checks when
                      // deciding whether it can recycle the view.
                      mBinding.layoutQuotesParentView.setHasTransientState(true)
                      // Taps alternate between an image and a second style, and the second style
                      // alternates between a solid color and a gradient. From a fresh adapter the
                      // sequence runs like this: tap 1 shows an image and sets status to 1. Tap 2
                      // shows a color, sets isColor to true and sets status to 0. Tap 3 shows an
                      // image. Tap 4 shows a gradient and sets isColor back to false. Then the
                      // cycle repeats.
                      mBinding.layoutQuotesParentView.setOnClickListener(View.OnClickListener {
                          if (status == 0) {
                              val IMAGES = intArrayOf(
                                  R.drawable.img1,
                                  R.drawable.img2,
                                  R.drawable.img3,
                                  R.drawable.img4, R.drawable.img5, R.drawable.img6,
                                  R.drawable.img7, R.drawable.img8, R.drawable.img9,
                                  R.drawable.img10, R.drawable.img11, R.drawable.img12,
                                  R.drawable.img13, R.drawable.img14, R.drawable.img15,
                                  R.drawable.img16, R.drawable.img17, R.drawable.img18,
                                  R.drawable.img19, R.drawable.img20, R.drawable.img21,
                                  R.drawable.img22, R.drawable.img23, R.drawable.img24,
                                  R.drawable.img25, R.drawable.img26, R.drawable.img27,
                                  R.drawable.img28, R.drawable.img29, R.drawable.img30,
                                  R.drawable.img31
                              )
                              // value starts at 1, so the first image is IMAGES[1], which is img2.
                              // Once value reaches 31 the index wraps to 0, and img1 appears.
                              val e = value % 31
                              mBinding.layoutQuotesParentView.setBackgroundResource(IMAGES[e])
                              // The image is darkened with a multiply color filter. The quote
                              // model records the image resource id, the type "image" and a filter
                              // value, so CreateQuoteActivity receives the same style in the JSON
                              // passed on edit.
                              mBinding.layoutQuotesParentView.background
                                  .setColorFilter(-0xbec0c1, PorterDuff.Mode.MULTIPLY)
                              quotes.background = IMAGES[e]
                              quotes.backgroundType = "image"
                              quotes.backgroundcolorfilter = -0xaaaaab
                              quotes.textcolor = Color.WHITE
                              mBinding.tvQuotesText.setTextColor(Color.WHITE)
                              mBinding.tvQuotesText.setBackgroundDrawable(
                                  VectorDrawableCompat.create(
                                      mContext.resources,
                                      R.drawable.white_quote, null
                                  )
                              )
                              mBinding.tvQuotesWatermark.setTextColor(Color.WHITE)
                              value++
                              status = 1
                          } else {
                              if (!isColor) {
                                  // colorValue starts at 1 and wraps modulo the palette size.
                                  val e = colorValue % colors.size
                                  mBinding.layoutQuotesParentView.setBackgroundColor(colors[e])
                                  quotes.background = colors[e]
                                  quotes.backgroundType = "color"
                                  quotes.backgroundcolorfilter = 0
                                  // Dark #333333 text and the dark quote mark are used only at
                                  // these palette indices, which run from 16 up to 1002 in steps
                                  // of 17. Every other index gets white text and the white mark.
                                  // For example, e = 33 gives dark text and e = 34 gives white.
                                  if (e == 16 || e == 33 || e == 50 ||
                                      e == 67 || e == 84 || e == 101 ||
                                      e == 118 || e == 135 || e == 152 ||
                                      e == 169 || e == 186 || e == 203 ||
                                      e == 220 || e == 237 || e == 254 ||
                                      e == 271 || e == 288 || e == 305 ||
                                      e == 322 || e == 339 || e == 356 ||
                                      e == 373 || e == 390 || e == 407 ||
                                      e == 424 || e == 441 || e == 458 ||
                                      e == 475 || e == 492 || e == 509 ||
                                      e == 526 || e == 543 || e == 560 ||
                                      e == 577 || e == 594 || e == 611 ||
                                      e == 628 || e == 645 || e == 662 ||
                                      e == 679 || e == 696 || e == 713 ||
                                      e == 730 || e == 747 || e == 764 ||
                                      e == 781 || e == 798 || e == 815 ||
                                      e == 832 || e == 849 || e == 866 ||
                                      e == 883 || e == 900 || e == 917 ||
                                      e == 934 || e == 951 || e == 968 ||
                                      e == 985 || e == 1002
                                  ) {
                                      mBinding.tvQuotesText.setTextColor(
                                          Color.parseColor(
                                              "#333333"
                                          )
                                      )
                                      mBinding.tvQuotesText.setBackgroundDrawable(
                                          VectorDrawableCompat.create(
                                              mContext.resources,
                                              R.drawable.ic_quote_dark, null
                                          )
                                      )
                                      quotes.textcolor = Color.parseColor("#333333")
                                      mBinding.tvQuotesWatermark.setTextColor(Color.BLACK)
                                  } else {
                                      mBinding.tvQuotesText.setTextColor(Color.WHITE)
                                      mBinding.tvQuotesText.setBackgroundDrawable(
                                          VectorDrawableCompat.create(
                                              mContext.resources,
                                              R.drawable.white_quote, null
                                          )
                                      )
                                      mBinding.tvQuotesWatermark.setTextColor(Color.WHITE)
                                      quotes.textcolor = Color.WHITE
                                  }
                                  colorValue++
                                  isColor = true
                              } else {
                                  // Gradients are picked modulo the size of
                                  // QuotesGlobals.gradientList. The chosen palette is also stored
                                  // in QuotesGlobals.selectedGradientpaletsQuote, a shared global
                                  // that the next gradient tap on any quote row overwrites. The
                                  // index is saved on the quote so the gradient can be rebuilt
                                  // from the model.
                                  val element =
                                      gradientValue % QuotesGlobals.gradientList.size
                                  val gradientPalates = GradientPalates(QuotesGlobals.gradientList[element])
                                  mBinding.layoutQuotesParentView.background =
                                      gradientPalates
                                  mBinding.tvQuotesText.setTextColor(Color.WHITE)
                                  mBinding.tvQuotesText.setBackgroundDrawable(
                                      VectorDrawableCompat.create(
                                          mContext.resources,
                                          R.drawable.white_quote, null
                                      )
                                  )
                                  mBinding.tvQuotesWatermark.setTextColor(Color.WHITE)
                                  QuotesGlobals.selectedGradientpaletsQuote = gradientPalates
                                  quotes.backgroundType = "gradient"
                                  quotes.textcolor = Color.WHITE
                                  quotes.backgroundcolorfilter = 0
                                  quotes.gradientPalatesIndex = element
                                  gradientValue++
                                  isColor = false
                              }
                              status = 0
                          }
                          // Any style change resets the save button to its unsaved state.
                          mBinding.ivSaveQuote.setImageResource(R.drawable.ic_file_download)
                          mBinding.tvSaveQuote.text = "Save"
                      })
                      // Saving needs every permission in Globals.permissionList. Without them, the
                      // tap only requests them with code 12345, and the user must tap again after
                      // granting. The watermark is made visible before FileUtils renders the card,
                      // so it is part of the file named after the quote id. It is hidden again
                      // once the save reports success.
                      mBinding.llQuoteSave.setOnClickListener(View.OnClickListener {
                          Globals.setFirebaseEvent(mContext, "lps_quotes_save")
                          if (hasPermissions(*Globals.permissionList)) {
                              mBinding.tvQuotesWatermark.visibility = View.VISIBLE
                              if (FileUtils.saveImageFromView(
                                      mContext,
                                      mBinding.layoutQuotesParentView,
                                      "" + quotes.id + ".jpg"
                                  )
                              ) {
                                  mBinding.ivSaveQuote.setImageResource(R.drawable.ic_check_true)
                                  mBinding.tvSaveQuote.text = "Saved"
                                  mBinding.tvQuotesWatermark.visibility =
                                      View.INVISIBLE
                              }
                          } else {
                              ActivityCompat.requestPermissions(
                                  mContext,
                                  Globals.permissionList, 12345
                              )
                          }
                      })
                      // Copies only the quote text, under the clip label "quote".
                      mBinding.llCopyQuote.setOnClickListener(View.OnClickListener {
                          Globals.setFirebaseEvent(mContext, "lps_quotes_copy")
                          val clipboard =
                              mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                          val clip = ClipData.newPlainText("quote", quotes.quote)
                          clipboard.setPrimaryClip(clip)
                          Toast.makeText(mContext, "Copy to clip board", Toast.LENGTH_SHORT)
                              .show()
                      })

                      // Opens a popup with item ids 1 (text) and 2 (image). Every path of the menu
                      // handler returns false.
                      mBinding.llQuoteShare.setOnClickListener(View.OnClickListener {
                          Globals.setFirebaseEvent(mContext, "lps_quotes_share")
                          val popup = PopupMenu(mContext, mBinding.llQuoteShare)
                          popup.menu.add(1, 1, 1, "As Text")
                          popup.menu.add(1, 2, 2, "As Image")
                          popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item: MenuItem ->
                              when (item.itemId) {
                                  1 -> {
                                      shareQuote(quotes.quote)
                                      return@OnMenuItemClickListener false
                                  }
                                  2 -> {
                                      QuotesGlobals.isAppInUse = true
                                      // The watermark is shown only around the synchronous capture
                                      // in shareImageFromView and hidden right after, so it
                                      // appears in the shared image but does not stay on screen.
                                      // Without permissions, the tap only requests them and
                                      // nothing is shared.
                                      mBinding.tvQuotesWatermark.visibility = View.VISIBLE
                                      if (hasPermissions(*Globals.permissionList)) {
                                          shareImageFromView(mBinding.layoutQuotesParentView)
                                          mBinding.ivSaveQuote.setImageResource(R.drawable.ic_check_true)
                                          mBinding.tvSaveQuote.text = "Saved"
                                      } else {
                                          ActivityCompat.requestPermissions(
                                              mContext,
                                              Globals.permissionList, 12345
                                          )
                                      }
                                      mBinding.tvQuotesWatermark.visibility =
                                          View.INVISIBLE
                                      return@OnMenuItemClickListener false
                                  }
                                  else -> {
                                  }
                              }
                              false
                          })
                          popup.show()
                      })
                      // The whole quote, including the style fields set by the taps above, is
                      // serialized with Gson and passed to CreateQuoteActivity as the "quote"
                      // extra.
                      mBinding.llQuoteCreate.setOnClickListener(View.OnClickListener {
                          QuotesGlobals.isAppInUse = true
                          Globals.setFirebaseEvent(mContext, "lps_quotes_edit")
                         var intent = Intent(mContext, CreateQuoteActivity::class.java)
                          intent.putExtra("quote", Gson().toJson(quotes))
                          mContext.startActivity(intent)
                      })
                      mBinding.tvViewMore.setOnClickListener(View.OnClickListener {
                          val intent = Intent(mContext, QuotesMainActivity::class.java)
                          mContext.startActivity(intent)
                      })
                  }

              }
          }

    }

    /**
     * Returns true below Android M, where permissions are granted at install time. It also returns
     * true for an empty list. Otherwise it returns false at the first permission that is not
     * granted.
     */
    fun hasPermissions(vararg permissions: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        mContext,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * The quote and WhatsApp holders are nested rather than inner classes, so they hold no
     * reference to the adapter; the other holders are inner.
     */
    public class QuoteOfTheDayHolder(val mBinding: RowQuoteOfTheDayBinding):RecyclerView.ViewHolder(mBinding.root) {
    }
    inner class VideoListViewHolder(val videoBinding: RowLayoutVideoListBinding) :
        RecyclerView.ViewHolder(videoBinding.root)

    inner class VideoCatViewHolder(val mBinding: HeaderLayoutVideoCatBinding) :
        RecyclerView.ViewHolder(mBinding.root)


    public class WhatsAppStusHolder(val mBinding: RowWhatsappStatusSaverBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    /**
     * Looks up the layout's views once per holder and registers them as the UnifiedNativeAdView
     * asset views, so binding only fills them and attaches the ad. ad_stars refers to the same
     * view that is registered as starRatingView.
     */
    inner class GoogleAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adView: UnifiedNativeAdView
        private val rlmain: RelativeLayout
        val rlNoadView: RelativeLayout
        val rladview: RelativeLayout
        val cv_video_thumb: CardView
        val ad_stars: RatingBar
        init {
            adView = itemView.findViewById(R.id.ad_view)
            rlmain = itemView.findViewById(R.id.rlmain)
            rlNoadView = itemView.findViewById(R.id.rlNoadView)
            rladview = itemView.findViewById(R.id.rladView)
            cv_video_thumb = itemView.findViewById(R.id.cv_video_thumb)

            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            ad_stars= adView.findViewById(R.id.ad_stars)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        }
    }

    /**
     * Converts dp to px with the system display density, truncating the result. For example, 10dp
     * at density 2.75 gives 27 px.
     */
    fun dpToPx(i: Int): Int {
        return (i.toFloat() * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Fills each asset view from the ad and hides the views whose asset is null, then calls
     * setNativeAd last, after the views hold their content. The headline and call-to-action are
     * set without null checks, and the casts require those registered views to be a TextView and a
     * Button.
     */
    fun populateGoogleNativeAdView(unifiedNativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView,ad_stars: RatingBar) {
        adView.headlineView.apply {
            (this as TextView).text = unifiedNativeAd.headline
        }
        adView.callToActionView.apply {
            (this as Button).text = unifiedNativeAd.callToAction
        }
        if (unifiedNativeAd.body != null) {
            adView.bodyView.apply {
                makeExpandable(this as TextView, unifiedNativeAd.body)
            }
            adView.bodyView.visibility = View.GONE
        } else {
            adView.bodyView.visibility = View.GONE
        }

        val icon = unifiedNativeAd.icon
        // Media content is passed to the MediaView only when the ad provides some.
        if (unifiedNativeAd.mediaContent != null) {
            adView.mediaView.setMediaContent(unifiedNativeAd.mediaContent)
        }


        // The icon view is shown with the ad's drawable when an icon exists, and hidden when it
        // does not.
        if (icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            adView.iconView.apply {
                (this as ImageView).setImageDrawable(icon.drawable)
            }

            adView.iconView.visibility = View.VISIBLE
        }

        if (unifiedNativeAd.price == null) {
            adView.priceView.visibility = View.GONE
        } else {
            adView.priceView.visibility = View.GONE
            adView.priceView.apply {
                (this as TextView).text = unifiedNativeAd.price
            }
        }

        if (unifiedNativeAd.store == null) {
            adView.storeView.visibility = View.GONE
        } else {
            adView.storeView.visibility = View.GONE
            adView.storeView.apply {
                (this as TextView).text = unifiedNativeAd.store
            }
        }

        // The rating goes through the RatingBar kept on the holder rather than through
        // starRatingView; both refer to the same view.
        if (unifiedNativeAd.starRating == null) {
            ad_stars.visibility = View.GONE
        } else {
            Log.e (" rating new ","" + unifiedNativeAd.starRating.toString() )
            ad_stars.rating = unifiedNativeAd.starRating.toFloat()
            ad_stars.visibility = View.VISIBLE
        }

        // The advertiser view is shown only when the ad supplies an advertiser name.
        if (unifiedNativeAd.advertiser == null) {
            adView.advertiserView.visibility = View.GONE
        } else {
            adView.advertiserView.apply {
                (this as TextView).text = unifiedNativeAd.advertiser
            }
            adView.advertiserView.visibility = View.VISIBLE

        }


        adView.setNativeAd(unifiedNativeAd)

    }

    // Shows the text cut after the second line with a " ..." suffix
    fun makeExpandable(
        tvReadMore: TextView,
        text: String
    ) {

        // The full text is set first so it can be measured. The truncation runs inside post
        // because lineCount and layout are valid only after the next layout pass.
        tvReadMore.setText(text)
        tvReadMore.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        tvReadMore.post {
            // The suffix is colored white and set in bold italic across its whole length.
            val readMore = " ..."
            val suffix = readMore
            val ss = SpannableStringBuilder(suffix)

            val red = ContextCompat.getColor(mContext, R.color.white)
            ss.setSpan(
                ForegroundColorSpan(red),
                0,
                ss.length,
                0
            )
            ss.setSpan(StyleSpan(Typeface.BOLD_ITALIC), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


            // With more than two lines, the text is cut at the end of the second line
            // (getLineEnd(1)), minus 4 more characters when that end is past 5, and the suffix is
            // appended. For example, a second line ending at 80 keeps characters 0 to 75 and
            // appends " ...". With two lines or fewer, the full text is kept.
            if (tvReadMore.lineCount > 2) {
                var lineEndIndex = tvReadMore.layout.getLineEnd(1)
                var shortText: String
                if (lineEndIndex>5){
                    shortText = tvReadMore.text.toString().substring(0, lineEndIndex-4)
                }else{
                    shortText = tvReadMore.text.toString().substring(0, lineEndIndex)
                }
                val builder = SpannableStringBuilder()
                builder.append(SpannableString(shortText))
                builder.append(ss)
                tvReadMore.setText(builder, TextView.BufferType.SPANNABLE);
            }else if (tvReadMore.lineCount<2){
                tvReadMore.text = text
                tvReadMore.text = text

            }else{
                tvReadMore.text = text
                tvReadMore.text = text

            }
        }
    }

    /**
     * Exposes the Facebook ad layout's container and card from the binding so onBindViewHolder can
     * size the card.
     */
    inner class FBAdViewHolder(val mBinding: LayoutVideoListFbNativeAdBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        val adView: LinearLayout
        val cv_video_thumb: CardView
        private val rlmain:RelativeLayout

        init {
            adView = mBinding.nativeAdUnit
            cv_video_thumb = mBinding.cvVideoThumb
            rlmain=mBinding.adUnit
        }

    }

    /**
     * unregisterView detaches the ad from any views it was registered with earlier, which matters
     * when a recycled holder is rebound. The ad choices container is cleared before the options
     * view goes in at index 0, so rebinding never stacks options views. Only the title and
     * call-to-action are passed as clickable views; the media and icon views go in through their
     * own parameters.
     */
    public fun showFbNativeAd(
        nativeAd: NativeAd,
        adView: LinearLayout,
        mBinding: LayoutVideoListFbNativeAdBinding
    ) {

        nativeAd.unregisterView()

        val nativeAdLayout: LinearLayout = adView.findViewById(R.id.native_ad_unit)
        val adChoicesContainer: LinearLayout = adView.findViewById(R.id.ad_choices_container)
        val adOptionsView =
            AdOptionsView(mContext, nativeAd, mBinding.nativeAdContainer)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        val nativeAdIcon: MediaView = adView.findViewById(R.id.native_ad_icon)
        val nativeAdTitle: TextView = adView.findViewById(R.id.native_ad_title)
        val nativeAdMedia: MediaView = adView.findViewById(R.id.native_ad_media)
        val nativeAdSocialContext: TextView = adView.findViewById(R.id.native_ad_social_context)
        val nativeAdBody: TextView = adView.findViewById(R.id.native_ad_body)
        val sponsoredLabel: TextView = adView.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: Button = adView.findViewById(R.id.native_ad_call_to_action)

        nativeAdTitle.setText(nativeAd.getAdvertiserName())
        nativeAdBody.setText(nativeAd.getAdBodyText())
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext())
        // When the ad has no call to action, the button becomes INVISIBLE rather than GONE, so it
        // still takes up its space in the layout.
        nativeAdCallToAction.setVisibility(if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE)
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction())
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation())


        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        nativeAd.registerViewForInteraction(
            adView, nativeAdMedia, nativeAdIcon,
            clickableViews
        )

        nativeAdLayout.setVisibility(View.VISIBLE)
    }


    /**
     * Picks the package from the stored WhatsApp preference using an exact, case-sensitive
     * comparison, and defaults to the standard app. getLaunchIntentForPackage returns null when
     * that package has no launch entry. That null is turned into NameNotFoundException and
     * swallowed, so the tap then does nothing. AppOpenManager.isAdShow is set to false before the
     * other app starts.
     */
    fun openWA() {
        val packageManager = mContext.packageManager
        try {
            val app: String
            app = if (AppPreferences.getCurrentWhatsApp(mContext)
                    .equals(
                        Globals.Business_WhatsApp,
                        ignoreCase = false
                    )
            ) {
                "com.whatsapp.w4b"
            } else if (AppPreferences.getCurrentWhatsApp(mContext)
                    .equals(Globals.GB_WhatsApp, ignoreCase = false)
            ) {
                "com.gbwhatsapp"
            } else {
                "com.whatsapp"
            }
            val intent = packageManager.getLaunchIntentForPackage(app)
                ?: throw PackageManager.NameNotFoundException()
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            AppOpenManager.isAdShow = false
            mContext.startActivity(intent)
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

    // Method to share image
    fun shareImageFromView(view: View) {
        // When ads are enabled and the host is MainActivity, an interstitial is requested before
        // sharing.
        try {
            // Request an interstitial ad when ads are enabled
            if (AppPreferences.isAdShow(
                    mContext
                )
            ) {
                if(mContext is MainActivity){
                    (mContext as MainActivity).requestNewInterstitial2()
                }
            }
            // The view is captured to a PNG in the Facebook SDK cache directory, named by the
            // current time in milliseconds so repeated shares do not overwrite each other. The
            // FileProvider authority is the package name plus ".provider". It must match a
            // provider declared in the manifest with a path covering that directory; otherwise
            // getUriForFile throws IllegalArgumentException and the catch only prints the stack
            // trace.
            val bitmap = screenShot(view)
            val fileImages = File(
                FacebookSdk.getCacheDir(), System.currentTimeMillis().toString() + ".png"
            )
            FileOutputStream(fileImages).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
            }
            fileImages.setReadable(true, false)
            AppOpenManager.isAdShow = true
            val intent = Intent(Intent.ACTION_SEND)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    mContext,
                    mContext.applicationContext.packageName + ".provider",
                    fileImages
                )
            )
            intent.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.share_text_quote))
            intent.type = "image/*"
            // Uses request code 100, the same code shareQuote uses, so the host cannot tell the
            // two shares apart by code.
            mContext.startActivityForResult(
                Intent.createChooser(
                    intent,
                    mContext.resources.getString(R.string.app_name)
                ), 100
            )

            FileUtils.refreshGallery(mContext, fileImages)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // Method to share text
    fun shareQuote(data: String?) {

        // Request an interstitial ad when ads are enabled
        if (AppPreferences.isAdShow(mContext)) {
            if (mContext is MainActivity)
                (mContext as MainActivity).requestNewInterstitial2()
        }

        val shareBody = data
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(
            Intent.EXTRA_SUBJECT,
            mContext.getString(R.string.app_name)
        )
        share.putExtra(Intent.EXTRA_TEXT, shareBody)
        // Sets isAdShow to true before the chooser opens, as shareImageFromView does. openWA sets
        // it to false instead.
        AppOpenManager.isAdShow = true
        // The chooser is started for result with request code 100 from the hosting activity.
        mContext.startActivityForResult(
            Intent.createChooser(share, mContext.resources.getString(R.string.app_name)),
            100
        )
    }

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap. A view with zero
     * width or height makes createBitmap throw IllegalArgumentException. Memory use is width ×
     * height × 4 bytes, so a 1000 by 1000 px card takes about 4 MB.
     */
    fun screenShot(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Implemented by the host to request storage access. The WhatsApp row calls
     * grantStoragePermission from the panel shown below Android R, and grantScopeStoragePermission
     * from the panel shown on R and later.
     */
    interface ClickListner {
        fun grantScopeStoragePermission()

        fun grantStoragePermission()
    }
}
