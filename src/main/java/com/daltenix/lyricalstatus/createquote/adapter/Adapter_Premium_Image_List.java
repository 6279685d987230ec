/*
 * Shows premium images in a RecyclerView inside PremiumCategoryActivity, as full-width list rows
 * or as a grid of colored cards, and puts an ad in front of each image before the user can crop
 * it. A tap on an image that Globals does not report as used opens a lock dialog and starts
 * loading a rewarded ad. The Unlock button, the rewarded-ad load callback and a fallback
 * interstitial then race to a single proceedImage call. They coordinate through the shared fields
 * rewardedAd, isProceedReward, isUnlockPremium and isInterStitialPremiumLoading, and through
 * whether dialogPremium is still showing. proceedImage records the image as used and opens a
 * chooser whose buttons pass the image URL and a ratio to croppingImage, which launches the uCrop
 * screen. Star buttons save or remove the image id through AppPreferences, and on tab 1 an
 * unstarred row leaves the list at once.
 */
package com.daltenix.lyricalstatus.createquote.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.daltenix.lyricalstatus.createquote.activity.PremiumCategoryActivity;
import com.daltenix.lyricalstatus.createquote.model.ModelPremiumImageList;
import com.daltenix.lyricalstatus.databinding.DialogCropPremiumImageBinding;
import com.daltenix.lyricalstatus.databinding.DialogLayoutPremiumBinding;
import com.daltenix.lyricalstatus.databinding.RowLayoutImageGridBinding;
import com.daltenix.lyricalstatus.databinding.RowLayoutImageListQuotesBinding;
import com.daltenix.lyricalstatus.globals.Globals;
import com.daltenix.lyricalstatus.utils.AppOpenManager;
import com.daltenix.lyricalstatus.utils.AppPreferences;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Holders are created in one layout mode but bound according to their class. All per-row behavior
 * (sizing, ad gating, starring) is attached in onBindViewHolder as listeners that capture the
 * bound position.
 */
public class Adapter_Premium_Image_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor stores the caller's list reference rather than a copy. Star removal on tab 1
     * shrinks this list in place, and every index used at click time is read from it.
     */
    public ArrayList<ModelPremiumImageList> arrayList;
    /**
     * Must be a PremiumCategoryActivity, because onBindViewHolder casts it to read tabPos and to
     * call refreshStared. Every ad callback also posts its work through this activity's
     * runOnUiThread.
     */
    public Activity mContext;
    /**
     * Grid card width in pixels, set in the constructor to half the screen width minus 45. On a
     * 1080-pixel-wide screen that is 540 - 45 = 495.
     */
    public int DEVICE_WIDTH = 0;

    /**
     * Card background palette for grid mode; the switch in onBindViewHolder picks from it by
     * position modulo 16.
     */
    public final List<Integer> COLORS = Arrays.asList(
            0xFF2E7D32, 0xFF1565C0, 0xFF4E342E, 0xFF9E9D24,
            0xFF558B2F, 0xFF37474F, 0xFF0277BD, 0xFFBF360C,
            0xFF4527A0, 0xFF00838F, 0xFF6A1B9A, 0xFFAD1457,
            0xFF283593, 0xFFC62828, 0xFF00695C, 0xFF000000, 0xFFFFFFFF);
    /**
     * Private preferences file named MP, opened once in the constructor.
     */
    public SharedPreferences preferences;
    /**
     * Chooses the row layout when onCreateViewHolder inflates a holder. Changing it affects only
     * holders created afterwards, because binding dispatches on the holder's class and not on this
     * flag.
     */
    public boolean isListView = true;
    /**
     * Set to true by the first star or unstar in any row and never reset in this class. It records
     * that the starred set changed during this adapter's lifetime.
     */
    public boolean isNewStared = false;
    /**
     * Lock dialog for the current tap, replaced on every new tap. Each ad callback checks whether
     * it is still showing before it dismisses it and calls proceedImage. Dismissing it first is
     * what stops later callbacks from unlocking the same image a second time.
     */
    public Dialog dialogPremium;
    public DialogLayoutPremiumBinding dialogLayoutPremiumBinding;
    /**
     * ANDROID_ID, read once in the constructor.
     */
    public String DEVICE_ID;

    /**
     * Rewarded ad for the current lock dialog. It is cleared on each tap, on close, when showing
     * or loading fails, and in proceedImage, so a non-null, loaded value means an ad is ready for
     * this unlock.
     */
    public RewardedAd rewardedAd;
    /**
     * Only onUserEarnedReward sets this. onRewardedAdClosed unlocks the image only when it is
     * true, and proceedImage resets it.
     */
    public boolean isUnlockPremium = false;
    /**
     * Handshake between the Unlock button and the rewarded-ad load callback. Whichever of the two
     * runs first while no ad is ready sets this to true. The second one then sees true and acts:
     * it shows the loaded ad, proceeds after a load failure, or falls back to an interstitial.
     */
    public boolean isProceedReward = false;
    /**
     * True from the start of an interstitial load until that load succeeds or fails. The
     * five-second timer in requestNewInterstitialforpremium unlocks the image without the ad when
     * this is still true.
     */
    public boolean isInterStitialPremiumLoading = false;
    public RewardedAdLoadCallback adLoadCallback;
    /**
     * Row index of the last tapped image. proceedImage and the crop buttons read it after the ad
     * flow ends, instead of using the position captured by the click listener.
     */
    public int selectedposition = 0;
    /**
     * Id of the image that proceedImage last passed to saveUsedImage.
     */
    public int imageId;

    /**
     * Reads the display width, the preferences file and ANDROID_ID once, so a later rotation or
     * resize does not change DEVICE_WIDTH for this adapter.
     */
    @SuppressLint("HardwareIds")
    public Adapter_Premium_Image_List(ArrayList<ModelPremiumImageList> arrayList, Activity mContext) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        //for grid
        DEVICE_WIDTH = mContext.getResources().getDisplayMetrics().widthPixels / 2 - 45;
        preferences = mContext.getSharedPreferences("MP", Context.MODE_PRIVATE);
        DEVICE_ID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * Inflates a list row or a grid card according to isListView at the moment of the call.
     * getItemViewType is not overridden here, so every holder shares view type 0.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isListView) {
            RowLayoutImageListQuotesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_layout_image_list_quotes, parent, false);
            return new PListViewHolder(binding);
        } else {
            RowLayoutImageGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_layout_image_grid, parent, false);
            return new PGrdViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PGrdViewHolder) {
            // Integer math keeps the image's proportions at the card width. With DEVICE_WIDTH 495
            // and an image 600 wide and 800 high, h = 495 * 800 / 600 = 660. getWidth must not be
            // zero, or the division throws ArithmeticException.
            int h = DEVICE_WIDTH * arrayList.get(position).getHeight() / arrayList.get(position).getWidth();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, h);
            // Margins of 15 pixels on the left and right and 30 pixels at the bottom separate
            // neighboring cards.
            params.setMargins(15, 0, 15, 30);
            PGrdViewHolder holder1 = (PGrdViewHolder) holder;
            holder1.mBinding.cvQuotesList.setLayoutParams(params);
            holder1.mBinding.cvQuotesList.setContentPadding(2, 2, 2, 2);

            // Position 0 takes the first color, and positions 1 to 15 walk the palette backwards
            // from index 15 down to index 1. The pattern repeats every 16 rows; position 17, for
            // example, gives 17 % 16 = 1 and COLORS.get(15).
            switch (position % 16) {
                case 0:
                    holder1.mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(0));
                    break;
                case 1:
                    holder1.mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(15));
                    break;
                case 2:
                    holder1.mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(14));
                    break;
                case 3:
                    holder1.mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(13));
                    break;
                case 4:
                    holder1.mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(12));
                    break;
                case 5:
                    holder1.mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(11));
                    break;
                case 6:
                    holder1.mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(10));
                    break;
                case 7:
                    holder1.mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(9));
                    break;
                case 8:
                    holder1.mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(8));
                    break;
                case 9:
                    holder1.mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(7));
                    break;
                case 10:
                    holder1.mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(6));
                    break;
                case 11:
                    holder1.mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(5));
                    break;
                case 12:
                    holder1.mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(4));
                    break;
                case 13:
                    holder1.mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(3));
                    break;
                case 14:
                    holder1.mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(2));
                    break;
                case 15:
                    holder1.mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(1));
                    break;
            }


            // The small thumbnail, with rounded corners, fills the card. Because the memory cache
            // is skipped, scrolling back reloads the image from the disk cache.
            Glide.with(mContext).load(arrayList.get(position).getThumbMini())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(true)
                    .transform(new RoundedCorners(10))
                    .into(holder1.mBinding.ivQuotesList);

            // The tap handler captures position at bind time and copies it into selectedposition,
            // which proceedImage reads later.
            holder1.mBinding.cvQuotesList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playSound(R.raw.button_tap);
                    selectedposition = position;

                    // An image that Globals reports as used skips the lock dialog and goes
                    // straight to the crop chooser; any other image starts the ad flow below.
                    if (!Globals.Companion.checkQuoteUsedImage(mContext, arrayList.get(position).getId())) {
                        // Both fields are reset before the new load so that an ad or a pending
                        // handshake from an earlier tap cannot act on this one.
                        rewardedAd = null;
                        isProceedReward = false;
                        // Loading starts as the dialog opens, so the ad may already be ready by
                        // the time the user presses Unlock.
                        requestNewRrwardedAd();
                        dialogLayoutPremiumBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_layout_premium, null, false);
                        dialogLayoutPremiumBinding.tvAlert.setText("Premium Image");
                        dialogLayoutPremiumBinding.tvDescription.setText("Click UNLOCK button to use this image.");
                        Glide.with(((Activity) mContext)).load(arrayList.get(position).getThumb())
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

                                .skipMemoryCache(true)
                                .into(dialogLayoutPremiumBinding.lockImage);

                        // The dialog cannot be cancelled with back or an outside tap. It closes
                        // only through cvNo, ivClose or one of the ad paths.
                        dialogPremium = new Dialog(mContext, R.style.MyAlertDialog);
                        dialogPremium.setContentView(dialogLayoutPremiumBinding.getRoot());
                        dialogPremium.setCancelable(false);
                        dialogPremium.setOnDismissListener(di -> {

                        });

                        // Unlock button: what happens depends on whether the rewarded ad has
                        // loaded and on isProceedReward.
                        dialogLayoutPremiumBinding.cvYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // When offline, a press only shows a toast and leaves the button
                                // enabled, so the user can press again.
                                if (Globals.Companion.checkConnection(mContext)) {
                                    // The button is disabled after the first online press, so from
                                    // then on progress depends only on ad callbacks and not on
                                    // repeated taps.
                                    dialogLayoutPremiumBinding.cvYes.setEnabled(false);
                                    // Ad already loaded: close the lock dialog and show the ad
                                    // now. isProceedReward is cleared so the load callback does
                                    // not try to show the ad as well.
                                    if (rewardedAd != null && rewardedAd.isLoaded()) {
                                        dialogPremium.dismiss();
                                        isProceedReward = false;

                                        // Callbacks for the shown rewarded ad: earning the reward
                                        // marks the unlock, closing the ad proceeds only after a
                                        // reward, and a failure to show proceeds without one.
                                        RewardedAdCallback adCallback = new RewardedAdCallback() {

                                            @Override
                                            public void onRewardedAdOpened() {

                                            }

                                            @Override
                                            public void onRewardedAdClosed() {
                                                // The work is posted to the UI thread because
                                                // proceedImage builds and shows a dialog.
                                                mContext.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        rewardedAd = null;
                                                        AppOpenManager.isIntersitialShowing = false;
                                                        // Closing the ad without a reward leaves the image
                                                        // locked, and the lock dialog is already dismissed.
                                                        if (isUnlockPremium) {
                                                            proceedImage();
                                                        }
                                                    }
                                                });

                                            }

                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                isUnlockPremium = true;
                                            }

                                            @Override
                                            public void onRewardedAdFailedToShow(AdError adError) {
                                                mContext.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        AppOpenManager.isIntersitialShowing = false;
                                                        rewardedAd = null;
                                                        // A failure to show still calls proceedImage, so the
                                                        // image is unlocked without a reward.
                                                        proceedImage();
                                                    }
                                                });
                                            }
                                        };
                                        // Static flag on AppOpenManager. It is raised while a
                                        // full-screen ad is on screen and lowered in the close and
                                        // failure callbacks above.
                                        AppOpenManager.isIntersitialShowing = true;
                                        rewardedAd.show(mContext, adCallback);
                                    } else {
                                        // Ad not ready. If the load already failed,
                                        // isProceedReward is true here, and the flow falls back to
                                        // an interstitial with the spinner showing. Otherwise the
                                        // flag is raised so that the load callback acts when
                                        // loading finishes.
                                        if (isProceedReward) {
                                            isProceedReward = false;
                                            dialogLayoutPremiumBinding.pbLoading.bringToFront();
                                            dialogLayoutPremiumBinding.pbLoading.setVisibility(View.VISIBLE);

                                            Log.e("onRewardedAdFailed", "Ad failed to load..");
                                            // The interstitial path keeps the lock dialog open.
                                            // Its callbacks, or the five-second timer, dismiss the
                                            // dialog and call proceedImage.
                                            requestNewInterstitialforpremium();
                                        } else {
                                            isProceedReward = true;
                                            dialogLayoutPremiumBinding.pbLoading.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, "No internet connection!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        // Cancel and close both clear the handshake, so an ad that loads after the
                        // dialog is gone is not shown.
                        dialogLayoutPremiumBinding.cvNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isProceedReward = false;
                                dialogPremium.dismiss();
                            }
                        });

                        dialogLayoutPremiumBinding.ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isProceedReward = false;
                                dialogPremium.dismiss();
                            }
                        });

                        // The dialog is shown only while the activity is not finishing, so no
                        // window is added to an activity that is going away.
                        if (!mContext.isFinishing()) {
                            dialogPremium.show();
                        }
                    }else{
                        proceedImage();
                    }
                }
            });

            // The used marker is updated only when the activity's tabPos is 0 or 1.
            if (((PremiumCategoryActivity) mContext).tabPos == 1 || ((PremiumCategoryActivity) mContext).tabPos == 0) {
                if (Globals.Companion.checkQuoteUsedImage(mContext, arrayList.get(position).getId())) {
                    holder1.mBinding.ivUsed.setVisibility(View.VISIBLE);
                } else {
                    holder1.mBinding.ivUsed.setVisibility(View.GONE);
                }
            }

            // At bind time the star icon shows the current starred state.
            if (Globals.Companion.checkQuoteStarredImage(mContext, arrayList.get(position).getId())) {
                holder1.mBinding.ivStar.setImageResource(R.drawable.ic_star_yellow);
            } else {
                holder1.mBinding.ivStar.setImageResource(R.drawable.ic_star_border);
            }

            // Toggles the star for this image. The holder's icon is changed directly instead of
            // rebinding the row.
            holder1.mBinding.ivStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Globals.Companion.checkQuoteStarredImage(mContext, arrayList.get(position).getId())) {
                        AppPreferences.Companion.removeStarredImage(mContext, arrayList.get(position).getId());
                        ((PGrdViewHolder) holder).mBinding.ivStar.setImageResource(R.drawable.ic_star_border);

                        // isNewStared is raised on both unstar and star.
                        if (!isNewStared) {
                            isNewStared = true;
                        }
                        // On tab 1 the unstarred row is removed at the holder's current adapter
                        // position, the whole list is refreshed, and the activity is notified
                        // through refreshStared.
                        if (((PremiumCategoryActivity) mContext).tabPos == 1) {
                            arrayList.remove(holder.getAdapterPosition());
                            notifyDataSetChanged();
                            ((PremiumCategoryActivity) mContext).refreshStared();
                        }
                    } else {
                        // Starring plays a different sound from the tap sound, saves the id
                        // through AppPreferences and confirms with a toast.
                        playSound(R.raw.water);
                        AppPreferences.Companion.saveStarredIamge(mContext, arrayList.get(position).getId());
                        ((PGrdViewHolder) holder).mBinding.ivStar.setImageResource(R.drawable.ic_star_yellow);
                        if (!isNewStared) {
                            isNewStared = true;
                        }
                        Toast.makeText(mContext, "Starred!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (holder instanceof PListViewHolder) {
            // List row: full screen width, with the height scaled by the image's aspect ratio. A
            // 1080-pixel-wide screen and an image 1000 wide and 1500 high give 1080 * 1500 / 1000
            // = 1620. getWidth must not be zero here either.
            int h = mContext.getResources().getDisplayMetrics().widthPixels * arrayList.get(position).getHeight() / arrayList.get(position).getWidth();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, h);
            PListViewHolder holder1 = (PListViewHolder) holder;
            holder1.mBinding.llList.setLayoutParams(params);


            // List rows load the larger thumb, not thumbMini.
            Glide.with(mContext)
                    .load(arrayList.get(position).getThumb())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(true)
                    .into(holder1.mBinding.ivList);

            // The used marker follows the same tab rule as in grid mode.
            if (((PremiumCategoryActivity) mContext).tabPos == 1 || ((PremiumCategoryActivity) mContext).tabPos == 0) {
                if (Globals.Companion.checkQuoteUsedImage(mContext, arrayList.get(position).getId())) {
                    holder1.mBinding.ivUsed.setVisibility(View.VISIBLE);
                } else {
                    holder1.mBinding.ivUsed.setVisibility(View.GONE);
                }
            }

            if (Globals.Companion.checkQuoteStarredImage(mContext, arrayList.get(position).getId())) {
                holder1.mBinding.ivStar.setImageResource(R.drawable.ic_star_yellow);
            } else {
                holder1.mBinding.ivStar.setImageResource(R.drawable.ic_star_border);
            }

            // Star toggle for list rows; it matches the grid version except for the holder type in
            // the casts.
            holder1.mBinding.ivStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Globals.Companion.checkQuoteStarredImage(mContext, arrayList.get(position).getId())) {
                        AppPreferences.Companion.removeStarredImage(mContext, arrayList.get(position).getId());
                        ((PListViewHolder) holder).mBinding.ivStar.setImageResource(R.drawable.ic_star_border);
                        if (!isNewStared) {
                            isNewStared = true;
                        }

                        if (((PremiumCategoryActivity) mContext).tabPos == 1) {
                            arrayList.remove(holder.getAdapterPosition());
                            notifyDataSetChanged();
                            ((PremiumCategoryActivity) mContext).refreshStared();
                        }
                    } else {
                        playSound(R.raw.water);
                        AppPreferences.Companion.saveStarredIamge(mContext, arrayList.get(position).getId());
                        ((PListViewHolder) holder).mBinding.ivStar.setImageResource(R.drawable.ic_star_yellow);
                        if (!isNewStared) {
                            isNewStared = true;
                        }
                        Toast.makeText(mContext, "Starred!", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // List-row tap: the same lock-dialog and ad flow as the grid tap above. Both use the
            // same adapter fields, so a new tap overwrites the state of any earlier unlock still
            // in progress.
            holder1.mBinding.llList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playSound(R.raw.button_tap);
                    selectedposition = position;

                    if (!Globals.Companion.checkQuoteUsedImage(mContext, arrayList.get(position).getId())) {
                        rewardedAd = null;
                        isProceedReward = false;
                        requestNewRrwardedAd();
                        dialogLayoutPremiumBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_layout_premium, null, false);
                        dialogLayoutPremiumBinding.tvAlert.setText("Premium Image");
                        dialogLayoutPremiumBinding.tvDescription.setText("Click UNLOCK button to use this image.");
                        Glide.with(((Activity) mContext)).load(arrayList.get(position).getThumb())
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .skipMemoryCache(true)
                                .into(dialogLayoutPremiumBinding.lockImage);

                        dialogPremium = new Dialog(mContext, R.style.MyAlertDialog);
                        dialogPremium.setContentView(dialogLayoutPremiumBinding.getRoot());
                        dialogPremium.setCancelable(false);
                        dialogPremium.setOnDismissListener(di -> {

                        });

                        dialogLayoutPremiumBinding.cvYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (Globals.Companion.checkConnection(mContext)) {
                                    dialogLayoutPremiumBinding.cvYes.setEnabled(false);
                                    // A loaded ad is shown at once, as in the grid branch.
                                    if (rewardedAd != null && rewardedAd.isLoaded()) {
                                        dialogPremium.dismiss();
                                        isProceedReward = false;

                                        RewardedAdCallback adCallback = new RewardedAdCallback() {

                                            @Override
                                            public void onRewardedAdOpened() {

                                            }

                                            @Override
                                            public void onRewardedAdClosed() {
                                                mContext.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        rewardedAd = null;
                                                        AppOpenManager.isIntersitialShowing = false;
                                                        if (isUnlockPremium) {
                                                            proceedImage();
                                                        }
                                                    }
                                                });

                                            }

                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                isUnlockPremium = true;
                                            }

                                            @Override
                                            public void onRewardedAdFailedToShow(AdError adError) {
                                                mContext.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        AppOpenManager.isIntersitialShowing = false;
                                                        rewardedAd = null;
                                                        proceedImage();
                                                    }
                                                });
                                            }
                                        };
                                        AppOpenManager.isIntersitialShowing = true;
                                        rewardedAd.show(mContext, adCallback);
                                    } else {
                                        // Second half of the handshake, as in the grid branch:
                                        // after a failed load this press leads to the interstitial
                                        // fallback; otherwise it waits for the load to finish.
                                        if (isProceedReward) {
                                            isProceedReward = false;
                                            dialogLayoutPremiumBinding.pbLoading.bringToFront();
                                            dialogLayoutPremiumBinding.pbLoading.setVisibility(View.VISIBLE);

                                            Log.e("onRewardedAdFailed", "Ad failed to load..");
                                            requestNewInterstitialforpremium();
                                        } else {
                                            isProceedReward = true;
                                            dialogLayoutPremiumBinding.pbLoading.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, "No internet connection!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        dialogLayoutPremiumBinding.cvNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isProceedReward = false;
                                dialogPremium.dismiss();
                            }
                        });

                        dialogLayoutPremiumBinding.ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isProceedReward = false;
                                dialogPremium.dismiss();
                            }
                        });

                        if (!mContext.isFinishing()) {
                            dialogPremium.show();
                        }
                    }else{
                        proceedImage();
                    }
                }
            });


        }
    }

    /**
     * Counts arrayList directly, so removing a starred item on tab 1 changes the count before
     * notifyDataSetChanged runs.
     */
    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Keeps the binding for a full-width list row so the bind code reaches its views without
     * lookups.
     */
    public class PListViewHolder extends RecyclerView.ViewHolder {
        public RowLayoutImageListQuotesBinding mBinding;

        public PListViewHolder(RowLayoutImageListQuotesBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    /**
     * Grid-card counterpart of PListViewHolder.
     */
    public class PGrdViewHolder extends RecyclerView.ViewHolder {
        public RowLayoutImageGridBinding mBinding;

        public PGrdViewHolder(RowLayoutImageGridBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    /**
     * Builds a uCrop request for the image at uri, writes the output into the app cache directory,
     * and starts the crop screen from mContext. The cropped result returns to that activity, not
     * to this adapter.
     */
    public final void croppingImage(Uri uri, String type) {
        // Each crop writes to a new cache file whose name ends with the current time in
        // Date.toString() form.
        String destinationFileName = "PremiumSamp" + new Date(System.currentTimeMillis());

        UCrop u = UCrop.of(uri, Uri.fromFile(new File(mContext.getCacheDir(), destinationFileName)));
        UCrop.Options options = new UCrop.Options();
        // Quality 100 gives the least lossy compression uCrop offers for the saved image.
        options.setCompressionQuality(100);

        // Matching ignores case. Free allows any crop shape. Each of the three ratio strings locks
        // the frame to that ratio and offers it as the only aspect choice, at index 0. Any other
        // string sets no ratio option, leaving uCrop's defaults.
        if (type.equalsIgnoreCase("Free")) {
            options.setFreeStyleCropEnabled(true);
        } else if (type.equalsIgnoreCase("1:1")) {
            options.setFreeStyleCropEnabled(false);
            options.withAspectRatio(1, 1);
            options.setAspectRatioOptions(0, new AspectRatio("1:1", 1, 1));

        } else if (type.equalsIgnoreCase("4:5")) {
            options.setFreeStyleCropEnabled(false);
            options.withAspectRatio(4, 5);
            options.setAspectRatioOptions(0, new AspectRatio("4:5", 4, 5));

        } else if (type.equalsIgnoreCase("9:16")) {
            options.setFreeStyleCropEnabled(false);
            options.withAspectRatio(9, 16);
            options.setAspectRatioOptions(0, new AspectRatio("9:16", 9, 16));

        }

        options.setStatusBarColor(Color.BLACK);
        options.setToolbarColor(Color.WHITE);
        options.setActiveControlsWidgetColor(Color.parseColor("#D74C24"));
        options.setToolbarWidgetColor(Color.parseColor("#000000"));

        // One row and one column mean the crop frame shows no inner grid lines.
        options.setCropGridColumnCount(1);
        options.setCropGridRowCount(1);
        u.withOptions(options);

        // start crop activity
        u.start(mContext);
    }

    /**
     * Plays a raw sound only when the sound setting is on. Each call creates a new MediaPlayer,
     * and the completion listener releases it, so overlapping taps play independently.
     */
    public final void playSound(int sound) {

        if (AppPreferences.Companion.isSoundOn(mContext)) {
            // MediaPlayer.create returns null when the resource cannot be prepared. The exception
            // that follows is caught and printed, so a failed sound does not interrupt the tap
            // handler that called it.
            MediaPlayer mp = MediaPlayer.create(mContext, sound);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(mContext, sound);
                    mp.start();
                } else {

                    mp.start();
                }

                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * Final step of every unlock path: it marks the selected image as used and opens the crop
     * chooser. Ad state is reset first so the next tap starts clean.
     */
    public final void proceedImage() {
        rewardedAd = null;
        isUnlockPremium = false;
        // Checks selectedposition against a list that may have shrunk since the tap, for example
        // after a star removal on tab 1. When the index is out of range, nothing is recorded and
        // no chooser opens.
        if (arrayList.size() > 0 && selectedposition < arrayList.size()) {
            imageId = arrayList.get(selectedposition).getId();
            // The id is recorded through AppPreferences before the user picks a crop, so closing
            // the chooser without cropping still keeps that record.
            AppPreferences.Companion.saveUsedImage(mContext,imageId);

            DialogCropPremiumImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_crop_premium_image, null, false);
            final Dialog dialog = new Dialog(mContext, R.style.MY_DIALOG_Feedback);
            dialog.setContentView(binding.getRoot());
            // Unlike the lock dialog, the chooser can be cancelled, so back or an outside tap
            // simply closes it.
            dialog.setCancelable(true);
            dialog.show();


            // The same thumbMini image is loaded into all four preview views.
            Glide.with(mContext).load(arrayList.get(selectedposition).getThumbMini())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivSquare);

            Glide.with(mContext).load(arrayList.get(selectedposition).getThumbMini())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.iv45);

            Glide.with(mContext).load(arrayList.get(selectedposition).getThumbMini())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.iv916);

            Glide.with(mContext).load(arrayList.get(selectedposition).getThumbMini())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivCustomise);

            // Tapping the outer close area dismisses the chooser without the tap sound that
            // ivCloseDialog plays.
            binding.layoutCloseDialog.setOnClickListener(view12 -> {
                dialog.dismiss();
            });

            // A null listener still marks layoutMain as clickable, so taps on the content are
            // consumed there instead of reaching layoutCloseDialog.
            binding.layoutMain.setOnClickListener(null);

            binding.ivCloseDialog.setOnClickListener(view12 -> {
                playSound(R.raw.button_tap);
                dialog.dismiss();
            });

            // Each crop button dismisses the chooser and starts uCrop on the full image URL with
            // its ratio: custom uses Free, Insta 4:5, square 1:1 and Wa 9:16.
            binding.llCustomCrop.setOnClickListener(view12 -> {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                croppingImage(Uri.parse(arrayList.get(selectedposition).getImageUrl()), "Free");
            });

            binding.llInstaCrop.setOnClickListener(view12 -> {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                croppingImage(Uri.parse(arrayList.get(selectedposition).getImageUrl()), "4:5");
            });

            binding.llSquareCrop.setOnClickListener(view12 -> {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                croppingImage(Uri.parse(arrayList.get(selectedposition).getImageUrl()), "1:1");
            });

            binding.llWaCrop.setOnClickListener(view12 -> {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                croppingImage(Uri.parse(arrayList.get(selectedposition).getImageUrl()), "9:16");
            });
        }
    }

    /**
     * Creates a new rewarded ad and starts loading it. The load callback completes the handshake
     * with the Unlock button through isProceedReward.
     */
    public final void requestNewRrwardedAd() {
        rewardedAd = new RewardedAd(mContext,
                mContext.getString(R.string.gl_rewarded_quote_premium_image));
        adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                Log.e("onRewardedAdLoaded ", "Ad successfully loaded.");
                // Load callbacks are posted to the UI thread before they touch the dialog or show
                // the ad.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (rewardedAd != null && rewardedAd.isLoaded()) {
                            // The ad is shown here only when Unlock was already pressed. Otherwise
                            // the loaded ad waits in rewardedAd for the next press.
                            if (isProceedReward) {
                                // The lock dialog is dismissed first so the ad opens over the
                                // image list.
                                if (dialogPremium != null && dialogPremium.isShowing()) {
                                    dialogPremium.dismiss();
                                }
                                isProceedReward = false;
                                RewardedAdCallback adCallback = new RewardedAdCallback() {

                                    @Override
                                    public void onRewardedAdOpened() {

                                    }

                                    @Override
                                    public void onRewardedAdClosed() {
                                        mContext.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                rewardedAd = null;
                                                AppOpenManager.isIntersitialShowing = false;
                                                if (isUnlockPremium) {
                                                    proceedImage();
                                                }
                                            }
                                        });

                                    }

                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        isUnlockPremium = true;
                                    }

                                    @Override
                                    public void onRewardedAdFailedToShow(AdError adError) {
                                        mContext.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                AppOpenManager.isIntersitialShowing = false;
                                                rewardedAd = null;
                                                proceedImage();
                                                // Unlike the show callbacks in the click handlers, a
                                                // failure to show here also requests an interstitial
                                                // after proceeding. That request's callbacks and
                                                // timer find dialogPremium already dismissed, so
                                                // they do not call proceedImage again.
                                                requestNewInterstitialforpremium();
                                            }
                                        });
                                    }
                                };
                                AppOpenManager.isIntersitialShowing = true;
                                rewardedAd.show(mContext, adCallback);
                            }
                        }
                    }
                });

            }

            // Load failure: if Unlock is already waiting, the image is unlocked at once without an
            // ad. Otherwise isProceedReward is raised so the next press takes the interstitial
            // fallback.
            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rewardedAd = null;
                        if (isProceedReward) {
                            isProceedReward = false;
                            Log.e("onRewardedAdFailed", "Ad failed to load..");
                            proceedImage();
                        } else {
                            Log.e("onRewardedAdLoaded ", " isProceedReward");
                            isProceedReward = true;
                        }
                    }
                });
            }
        };

        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

    }

    /**
     * Reports whether either of the two named packages is installed. The second name is tried only
     * when the first lookup throws NameNotFoundException, and any exception from the second lookup
     * counts as not installed.
     */
    public final boolean getInstalled() {
        try {
            mContext.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                mContext.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                return true;
            } catch (Exception e1) {
                return false;
            }
        }
    }

    /**
     * Fallback after a rewarded-ad failure: loads one interstitial from one of two ad libraries.
     * If the lock dialog is still showing, it shows the ad and unlocks the image when the ad is
     * dismissed, when loading fails, or after a five-second timeout.
     */
    public final void requestNewInterstitialforpremium() {
        // The com.facebook.ads interstitial is used only when AppPreferences.isAdShow is true and
        // getInstalled finds one of its packages; in every other case the Google interstitial is
        // used.
        if (AppPreferences.Companion.isAdShow(mContext) && getInstalled()) {
            final InterstitialAd interstitialAd = new InterstitialAd(mContext, mContext.getResources().getString(R.string.inter_play_videos_fb));
            // Listener setup and the load call run on the UI thread.
            mContext.runOnUiThread(() -> {
                InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder = interstitialAd.buildLoadAdConfig().withAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isInterStitialPremiumLoading = false;
                                AppOpenManager.isIntersitialShowing = false;
                                // Dismissing the lock dialog before proceedImage marks this unlock
                                // as done, so the timer and any other callback that checks
                                // isShowing do nothing afterwards.
                                if (dialogPremium != null && dialogPremium.isShowing()) {
                                    dialogPremium.dismiss();
                                    proceedImage();
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        super.onAdLoaded(ad);
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isInterStitialPremiumLoading = false;
                                // The ad is shown only if the lock dialog is still up. If the
                                // timer has already given up and unlocked the image, the loaded ad
                                // is dropped.
                                if (dialogPremium != null && dialogPremium.isShowing()) {
                                    AppOpenManager.isIntersitialShowing = true;
                                    interstitialAd.show();
                                }
                            }
                        });
                    }

                    // A load error unlocks the image without an ad, just as a dismissal does.
                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        super.onError(ad, adError);
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isInterStitialPremiumLoading = false;
                                if (dialogPremium != null && dialogPremium.isShowing()) {
                                    dialogPremium.dismiss();
                                    proceedImage();
                                }
                            }
                        });
                    }
                });
                // Raised just before loading. Each load outcome lowers it, and the timer acts only
                // while it is still raised.
                isInterStitialPremiumLoading = true;
                interstitialAd.loadAd(interstitialAdLoadConfigBuilder.build());
            });

        } else {
            Log.e("newinter ", "newinter");
            // Google interstitial branch, with the same rules as above: show only while the lock
            // dialog is showing, and unlock on close or on load failure.
            final com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(mContext);
            mInterstitialAd.setAdUnitId(mContext.getString(R.string.gl_quote_list_inter));
            mContext.runOnUiThread(() -> {
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("newinter ", "onAdClosed");
                                AppOpenManager.isIntersitialShowing = false;
                                if (dialogPremium != null && dialogPremium.isShowing()) {
                                    dialogPremium.dismiss();
                                    proceedImage();
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Clearing the loading flag stops the five-second timer from unlocking the
                        // image while the ad is on screen; the unlock then waits for onAdClosed.
                        isInterStitialPremiumLoading = false;
                        if (dialogPremium != null && dialogPremium.isShowing()) {
                            Log.e("newinter ", "onAdLoaded");
                            AppOpenManager.isIntersitialShowing = true;
                            mInterstitialAd.show();
                        }
                    }

                    // A load failure unlocks the image without an ad, provided the lock dialog is
                    // still showing.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("newinter ", "onAdFailedToLoad");
                                isInterStitialPremiumLoading = false;
                                if (dialogPremium != null && dialogPremium.isShowing()) {
                                    dialogPremium.dismiss();
                                    proceedImage();
                                }
                            }
                        });
                    }
                });
                isInterStitialPremiumLoading = true;
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            });

        }
        // Fall back to the image if no interstitial has loaded after 5 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("5secover ", "" + isInterStitialPremiumLoading);
                        // A load still pending at five seconds counts as a timeout. If the ad
                        // loads at 3 s, the flag is already false and this does nothing; if it is
                        // still loading at 5 s, the lock dialog is dismissed here and the image
                        // unlocked. The isShowing check keeps this from repeating an unlock a
                        // callback already did.
                        if (isInterStitialPremiumLoading) {
                            if (dialogPremium != null && dialogPremium.isShowing()) {
                                dialogPremium.dismiss();
                                proceedImage();
                            }
                        }
                    }
                });
            }
        }, 5000);


    }
}
