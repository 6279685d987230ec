/*
 * Shows premium images as a list or a staggered grid, lets the user star or unstar each one, and
 * puts using an image behind a rewarded ad before offering crop choices that open UCrop. A tap on
 * an image not yet marked used starts loading a rewarded ad and opens an unlock dialog. The Unlock
 * press and the ad-load callbacks coordinate through the shared isProceedReward flag, and an
 * interstitial with a five-second timeout is the fallback. Every successful path ends in
 * proceedImage, which marks the image used and opens the crop dialog. The state shared across
 * these calls is selectedposition, rewardedAd, dialogPremium and the boolean flags, and the host
 * activity must be a PremiumCategoryActivity because binding casts it.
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

import androidx.annotation.NonNull;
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

public class Adapter_Premium_Starred_Images extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for the adapter; on tab 1, unstarring a row removes it from this list.
     */
    public ArrayList<ModelPremiumImageList> arrayList;
    /**
     * Host activity, cast to PremiumCategoryActivity during binding; also supplies runOnUiThread
     * for ad callbacks, the dialog context and the target for UCrop results.
     */
    public Activity context;
    /**
     * Grid cell width in pixels, set in the constructor and used only to scale grid row heights.
     */
    public int DEVICE_WIDTH = 0;
    /**
     * isListView picks the row layout; isNewStared turns true on any star change and nothing here
     * resets it; isUnlockPremium records an earned reward until proceedImage clears it;
     * isProceedReward is the handshake between the Unlock press and the ad-load result;
     * isInterStitialPremiumLoading is true from the start of an interstitial load until one of its
     * callbacks runs.
     */
    public boolean isListView = true, isNewStared = false,isUnlockPremium = false,isProceedReward=false,isInterStitialPremiumLoading=false;

    /**
     * Kept as a field so it lives as long as the load request it was passed to.
     */
    public RewardedAdLoadCallback adLoadCallback;
    /**
     * Replaced on every image tap and set to null after the ad closes, fails to show or fails to
     * load, so a null value means no ad is ready.
     */
    public RewardedAd rewardedAd;

    /**
     * Binding of the unlock dialog for the latest tap; each tap overwrites it along with
     * dialogPremium.
     */
    public DialogLayoutPremiumBinding dialogLayoutPremiumBinding;
    /**
     * The ad callbacks use isShowing on this dialog to tell whether the user is still waiting on
     * the unlock flow.
     */
    public Dialog dialogPremium;
    /**
     * selectedposition is the adapter position of the last tapped row and is what proceedImage
     * reads; imageId is the id proceedImage stores as used.
     */
    public int selectedposition = 0,imageId;
    /**
     * Private preferences file named "MP", opened once in the constructor.
     */
    public SharedPreferences preferences;
public String DEVICE_ID;
    /**
     * Works out the grid cell width as half the screen width minus 45 px for margins and padding.
     * On a 1080 px wide screen this gives 540 - 45 = 495 px.
     */
    @SuppressLint("HardwareIds")
    public Adapter_Premium_Starred_Images(ArrayList<ModelPremiumImageList> arrayList, Activity context) {
        this.arrayList = arrayList;
        this.context = context;

        DEVICE_WIDTH = context.getResources().getDisplayMetrics().widthPixels / 2;
        DEVICE_WIDTH = DEVICE_WIDTH - 45;
        preferences = context.getSharedPreferences("MP", Context.MODE_PRIVATE);
        DEVICE_ID = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * viewType is ignored because every row shares one type, and the layout comes from isListView
     * at the moment the holder is created. Holders that already exist keep their layout, which is
     * why onBindViewHolder checks the holder class rather than the flag.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isListView) {
            RowLayoutImageListQuotesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_layout_image_list_quotes, parent, false);
            return new Adapter_Premium_Starred_Images.PListViewHolder(binding);
        } else {
            RowLayoutImageGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_layout_image_grid, parent, false);
            return new Adapter_Premium_Starred_Images.PGrdViewHolder(binding);
        }

    }

    /**
     * Card background colours for grid rows, 17 entries. The grid switch uses only indexes 0
     * through 15, so the final white entry is never picked by it.
     */
    public static final List<Integer> COLORS = Arrays.asList(
            0xFF2E7D32,
            0xFF1565C0,
            0xFF4E342E,
            0xFF9E9D24,
            0xFF558B2F,
            0xFF37474F,
            0xFF0277BD,
            0xFFBF360C,
            0xFF4527A0,
            0xFF00838F,
            0xFF6A1B9A,
            0xFFAD1457,
            0xFF283593,
            0xFFC62828,
            0xFF00695C,
            0xFF000000,
            0xFFFFFFFF //white

    );

    /**
     * Lays out one row, loads its image, sets its star and used markers, and wires the star toggle
     * and the tap that starts the unlock flow. The click listeners capture the bind-time position,
     * so a click acts on whichever item held that index when the row was bound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof PGrdViewHolder) {
            // Keeps the image aspect ratio at the fixed cell width using integer math. With a 495
            // px cell and a 1200x1600 image: 495 * 1600 / 1200 = 660 px high. A stored width of 0
            // throws ArithmeticException.
            int HEIGHT = DEVICE_WIDTH * arrayList.get(position).getHeight() / arrayList.get(position).getWidth();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, HEIGHT);
            // Pixel margins of 15 on the left and right and 30 below space out the grid cells.
            params.setMargins(15, 0, 15, 30);
            ((PGrdViewHolder) holder).mBinding.cvQuotesList.setLayoutParams(params);
            ((PGrdViewHolder) holder).mBinding.cvQuotesList.setContentPadding(2, 2, 2, 2);
            // Cycles sixteen colours by position: remainder 0 uses COLORS[0], and remainder k from
            // 1 to 15 uses COLORS[16 - k]. For example position 17 gives remainder 1, which maps
            // to COLORS[15], black.
            switch (position % 16) {
                case 0:
                    ((PGrdViewHolder) holder).mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(0));
                    break;
                case 1:
                    ((PGrdViewHolder) holder).mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(15));
                    break;
                case 2:
                    ((PGrdViewHolder) holder).mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(14));
                    break;
                case 3:
                    ((PGrdViewHolder) holder).mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(13));
                    break;
                case 4:
                    ((PGrdViewHolder) holder).mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(12));
                    break;
                case 5:
                    ((PGrdViewHolder) holder).mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(11));
                    break;
                case 6:
                    ((PGrdViewHolder) holder).mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(10));
                    break;
                case 7:
                    ((PGrdViewHolder) holder).mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(9));
                    break;
                case 8:
                    ((PGrdViewHolder) holder).mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(8));
                    break;
                case 9:
                    ((PGrdViewHolder) holder).mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(7));
                    break;
                case 10:
                    ((PGrdViewHolder) holder).mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(6));
                    break;
                case 11:
                    ((PGrdViewHolder) holder).mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(5));
                    break;
                case 12:
                    ((PGrdViewHolder) holder).mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(4));
                    break;
                case 13:
                    ((PGrdViewHolder) holder).mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(3));
                    break;
                case 14:
                    ((PGrdViewHolder) holder).mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(2));
                    break;
                case 15:
                    ((PGrdViewHolder) holder).mBinding.rlQuotesList.setCardBackgroundColor(COLORS.get(1));
                    break;
            }

            // Grid cells load the small thumbnail with 10 px rounded corners; the memory cache is
            // skipped while disk caching stays automatic.
            Glide.with(context)
                    .load(arrayList.get(position).getThumbMini())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true)
                    .transform(new RoundedCorners(10))
                    .into(((PGrdViewHolder) holder).mBinding.ivQuotesList);

// The used badge is updated only on tab 1; on other tabs this code leaves ivUsed visibility
// unchanged.
if(((PremiumCategoryActivity)context).tabPos==1){
    if(Globals.Companion.checkQuoteUsedImage(context,arrayList.get(position).getId())){
        ((PGrdViewHolder) holder).mBinding.ivUsed.setVisibility(View.VISIBLE);
    }else{
        ((PGrdViewHolder) holder).mBinding.ivUsed.setVisibility(View.GONE);
    }
}

            // The star icon reflects the starred ids stored in preferences, not any field on the
            // model.
            if (Globals.Companion.checkQuoteStarredImage(context,arrayList.get(position).getId())) {
                ((PGrdViewHolder) holder).mBinding.ivStar.setImageResource(R.drawable.ic_star_yellow);
            } else {
                ((PGrdViewHolder) holder).mBinding.ivStar.setImageResource(R.drawable.ic_star_border);
            }

            ((PGrdViewHolder) holder).mBinding.ivStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the stored starred state again at click time, so the toggle follows
                    // preferences even if the icon is out of date.
                    if (Globals.Companion.checkQuoteStarredImage(context,arrayList.get(position).getId())) {
                        // Removal is persisted first, then the icon is flipped to match.
                        AppPreferences.Companion.removeStarredImage(context,arrayList.get(position).getId());
                        ((PGrdViewHolder) holder).mBinding.ivStar.setImageResource(R.drawable.ic_star_border);

                        // Tells the rest of the app that the starred set changed; set on both
                        // unstar and star.
                        if(!isNewStared){
                            isNewStared=true;
                        }

                        // On tab 1 the unstarred row leaves the list at once. The holder's current
                        // adapter position is used for the removal because the captured position
                        // may be stale. A full notifyDataSetChanged rebinds every row so the
                        // captured positions line up again, and the activity is then asked to
                        // refresh its starred data.
                        if(((PremiumCategoryActivity)context).tabPos==1) {
                            arrayList.remove(holder.getAdapterPosition());
                            notifyDataSetChanged();
                            ((PremiumCategoryActivity) context).refreshStared();
                        }
                    } else {
                        // Starring plays a short sound, persists the id, lights the icon and
                        // confirms with a toast.
                        playSound(R.raw.water);
                        AppPreferences.Companion.saveStarredIamge(context,arrayList.get(position).getId());
                        ((PGrdViewHolder) holder).mBinding.ivStar.setImageResource(R.drawable.ic_star_yellow);

                        if(!isNewStared){
                            isNewStared=true;
                        }

                        Toast.makeText(context, "Starred!", Toast.LENGTH_SHORT).show();

                    }
                }
            });


            ((PGrdViewHolder) holder).mBinding.cvQuotesList.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // A tap selects this row as the target for proceedImage before anything else
                    // runs.
                    playSound(R.raw.button_tap);
                    selectedposition=position;
                    // Images already marked used skip the ad and dialog and go straight to the
                    // crop choices.
                    if(!Globals.Companion.checkQuoteUsedImage(context,arrayList.get(position).getId())) {

                        // Each tap starts from a clean state: the previous ad is dropped, the wait
                        // flag is cleared and a new load begins before the dialog appears, so the
                        // load overlaps the time the user spends reading it.
                        rewardedAd=null;
                        isProceedReward=false;
                        requestNewRrwardedAd();

                        // The dialog is inflated with no parent because the Dialog becomes its
                        // container at setContentView.
                        dialogLayoutPremiumBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_layout_premium, null, false);
                        dialogLayoutPremiumBinding.tvAlert.setText("Premium Image");
                        dialogLayoutPremiumBinding.tvDescription.setText("Click UNLOCK button to use this image.");
                        Glide.with(context)
                                .load(arrayList.get(position).getThumb())
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true)
                                .into(dialogLayoutPremiumBinding.lockImage);

                        dialogPremium = new Dialog(context, R.style.MyAlertDialog);
                        dialogPremium.setContentView(dialogLayoutPremiumBinding.getRoot());
                        // Not cancelable, so only No, Close, an ad being shown or the interstitial
                        // callbacks and timeout can dismiss it.
                        dialogPremium.setCancelable(false);
                        dialogPremium.setOnDismissListener(dialog -> {
                        });


                        dialogLayoutPremiumBinding.cvYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Without a connection the press only shows a toast and the button
                                // stays enabled for another try.
                                if (Globals.Companion.checkConnection(context)) {
                                    // Unlock accepts one press. From here on it stays disabled, so
                                    // any later progress comes from the load callbacks or the
                                    // interstitial flow.
                                    dialogLayoutPremiumBinding.cvYes.setEnabled(false);
                                    // Case 1: the rewarded ad finished loading before the press,
                                    // so it is shown right away.
                                    if (rewardedAd != null && rewardedAd.isLoaded()) {
                                        // The dialog is dismissed before the ad opens, which also
                                        // makes the interstitial callbacks ignore this flow, since
                                        // they check isShowing.
                                        dialogPremium.dismiss();
                                        isProceedReward = false;

                                        RewardedAdCallback adCallback = new RewardedAdCallback() {
                                            @Override
                                            public void onRewardedAdOpened() {
                                                // Ad opened.
                                            }

                                            @Override
                                            public void onRewardedAdClosed() {
                                                // Ad callbacks can arrive off the main thread, so
                                                // field changes and dialog work are posted to the UI
                                                // thread.
                                                context.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        rewardedAd = null;
                                                        AppOpenManager.isIntersitialShowing = false;
                                                        // The image unlocks only if a reward was earned;
                                                        // closing the ad early leaves the image locked and
                                                        // the user back on the list.
                                                        if (isUnlockPremium) {
                                                            proceedImage();
                                                        }

                                                    }
                                                });
                                            }

                                            @Override
                                            public void onUserEarnedReward(@NonNull RewardItem reward) {
                                                // User earned reward.
                                                isUnlockPremium = true;

                                            }

                                            @Override
                                            public void onRewardedAdFailedToShow(AdError adError) {
                                                context.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        AppOpenManager.isIntersitialShowing = false;
                                                        rewardedAd = null;
                                                        proceedImage();
                                                    }
                                                });
                                            }
                                        };
                                        // Marked while the ad is on screen and cleared again in
                                        // the close and failure callbacks.
                                        AppOpenManager.isIntersitialShowing = true;
                                        rewardedAd.show(context, adCallback);

                                    }else{
                                        // isProceedReward was already true, which means the
                                        // load-failure callback ran before this press. Case 3
                                        // falls back to an interstitial and keeps the spinner up
                                        // while it loads.
                                        if (isProceedReward) {
                                            isProceedReward = false;
                                            dialogLayoutPremiumBinding.pbLoading.bringToFront();
                                            dialogLayoutPremiumBinding.pbLoading.setVisibility(View.VISIBLE);
                                            Log.e("onRewardedAdFailed","Ad failed to load..");
                                            requestNewInterstitialforpremium();
                                        }else{
                                            // Case 2: the load is still pending. The flag tells
                                            // the load callback to show the ad or continue when it
                                            // finishes, and the spinner covers the wait.
                                            isProceedReward = true;
                                            dialogLayoutPremiumBinding.pbLoading.setVisibility(View.VISIBLE);
                                        }
                                    }

                                } else {
                                    Toast.makeText(context, "No internet connection!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        // Declining clears the wait flag so a load that finishes later does not
                        // pop the ad over the list.
                        dialogLayoutPremiumBinding.cvNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isProceedReward = false;
                                dialogPremium.dismiss();
                            }
                        });

                        // Close works like No, clearing the wait flag and dismissing.
                        dialogLayoutPremiumBinding.ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isProceedReward = false;
                                dialogPremium.dismiss();
                            }
                        });

                        // Showing a dialog for a finishing activity would fail, so it is skipped
                        // in that case.
                        if (!context.isFinishing()) {
                            dialogPremium.show();
                        }
                    } else{
                        // Used images go straight to the crop choices without an ad.
                        proceedImage();
                    }
                }

            });
        } else if (holder instanceof PListViewHolder) {
            // List rows use the full screen width. A 1080 px screen with a 1200x1600 image gives
            // 1080 * 1600 / 1200 = 1440 px high. A width of 0 throws here as well.
            int HEIGHT = context.getResources().getDisplayMetrics().widthPixels * arrayList.get(position).getHeight() / arrayList.get(position).getWidth();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, HEIGHT);
            ((PListViewHolder) holder).mBinding.llList.setLayoutParams(params);

            // List rows load the larger thumb with no rounded corners, unlike the grid.
            Glide.with(context)
                    .load(arrayList.get(position).getThumb())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true)
                    .into(((PListViewHolder) holder).mBinding.ivList);

            // Same tab 1 used-badge rule as the grid branch.
            if(((PremiumCategoryActivity)context).tabPos==1){
                if(Globals.Companion.checkQuoteUsedImage(context,arrayList.get(position).getId())){
                    ((PListViewHolder) holder).mBinding.ivUsed.setVisibility(View.VISIBLE);
                }else{
                    ((PListViewHolder) holder).mBinding.ivUsed.setVisibility(View.GONE);
                }
            }

            // The star handling below matches the grid branch, working on the list binding's
            // views.
            if (Globals.Companion.checkQuoteStarredImage(context,arrayList.get(position).getId())) {
                ((PListViewHolder) holder).mBinding.ivStar.setImageResource(R.drawable.ic_star_yellow);
            } else {
                ((PListViewHolder) holder).mBinding.ivStar.setImageResource(R.drawable.ic_star_border);
            }

            ((PListViewHolder) holder).mBinding.ivStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Globals.Companion.checkQuoteStarredImage(context,arrayList.get(position).getId())) {
                        AppPreferences.Companion.removeStarredImage(context,arrayList.get(position).getId());
                        ((PListViewHolder) holder).mBinding.ivStar.setImageResource(R.drawable.ic_star_border);

                        if(!isNewStared){
                            isNewStared=true;
                        }

                        // On tab 1 the row is removed using its current adapter position, then the
                        // whole list and the activity's starred data are refreshed.
                        if(((PremiumCategoryActivity)context).tabPos==1) {
                            arrayList.remove(holder.getAdapterPosition());
                            notifyDataSetChanged();
                            ((PremiumCategoryActivity) context).refreshStared();
                        }
                    } else {
                        // Starring persists the id, plays the sound and shows the toast, as in the
                        // grid branch.
                        playSound(R.raw.water);
                        AppPreferences.Companion.saveStarredIamge(context,arrayList.get(position).getId());
                        ((PListViewHolder) holder).mBinding.ivStar.setImageResource(R.drawable.ic_star_yellow);

                        if(!isNewStared){
                            isNewStared=true;
                        }
                        Toast.makeText(context, "Starred!", Toast.LENGTH_SHORT).show();

                    }
                }
            });

            ((PListViewHolder) holder).mBinding.llList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records the tapped row for proceedImage.
                    playSound(R.raw.button_tap);
                    selectedposition=position;

                    // The unlock flow from here to the end of this listener repeats the grid
                    // branch step for step; a change to one branch must be copied to the other.
                    if(!Globals.Companion.checkQuoteUsedImage(context,arrayList.get(position).getId())) {

                        // Resets the ad, clears the wait flag and starts a fresh rewarded load
                        // before the dialog opens.
                        rewardedAd=null;
                        isProceedReward=false;
                        requestNewRrwardedAd();

                            dialogLayoutPremiumBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_layout_premium, null, false);
                            dialogLayoutPremiumBinding.tvAlert.setText("Premium Image");
                            dialogLayoutPremiumBinding.tvDescription.setText("Click UNLOCK button to use this image.");
                            Glide.with(context)
                                    .load(arrayList.get(position).getThumb())
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true)
                                    .into(dialogLayoutPremiumBinding.lockImage);


                            dialogPremium = new Dialog(context, R.style.MyAlertDialog);
                            dialogPremium.setContentView(dialogLayoutPremiumBinding.getRoot());
                            dialogPremium.setCancelable(false);
                            dialogPremium.setOnDismissListener(dialog -> {
                            });

                            dialogLayoutPremiumBinding.cvYes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Globals.Companion.checkConnection(context)) {
                                        // Disables Unlock after the first accepted press, as in
                                        // the grid branch.
                                        dialogLayoutPremiumBinding.cvYes.setEnabled(false);
                                        // Shows the ad at once if it has already loaded.
                                        if (rewardedAd != null && rewardedAd.isLoaded()) {
                                            dialogPremium.dismiss();
                                            isProceedReward = false;

                                            RewardedAdCallback adCallback = new RewardedAdCallback() {
                                                @Override
                                                public void onRewardedAdOpened() {
                                                    // Ad opened.
                                                }

                                                @Override
                                                public void onRewardedAdClosed() {
                                                    context.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            rewardedAd = null;
                                                            AppOpenManager.isIntersitialShowing = false;
                                                            // Proceeds only when onUserEarnedReward ran before
                                                            // the close.
                                                            if (isUnlockPremium) {
                                                                proceedImage();
                                                            }

                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onUserEarnedReward(@NonNull RewardItem reward) {
                                                    // User earned reward.
                                                    isUnlockPremium = true;

                                                }

                                                @Override
                                                public void onRewardedAdFailedToShow(AdError adError) {
                                                    context.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            AppOpenManager.isIntersitialShowing = false;
                                                            rewardedAd = null;
                                                            // A failure to show still grants the image.
                                                            proceedImage();
                                                        }
                                                    });
                                                }
                                            };
                                            AppOpenManager.isIntersitialShowing = true;
                                            rewardedAd.show(context, adCallback);

                                        }else{
                                            // The load had already failed before this press, so
                                            // the interstitial fallback runs.
                                            if (isProceedReward) {
                                                isProceedReward = false;
                                                dialogLayoutPremiumBinding.pbLoading.bringToFront();
                                                dialogLayoutPremiumBinding.pbLoading.setVisibility(View.VISIBLE);
                                                Log.e("onRewardedAdFailed","Ad failed to load..");
                                                requestNewInterstitialforpremium();
                                            }else{
                                                // The load is still pending; the load callback will
                                                // act on this flag.
                                                isProceedReward = true;
                                                dialogLayoutPremiumBinding.pbLoading.setVisibility(View.VISIBLE);
                                            }
                                        }

                                    } else {
                                        Toast.makeText(context, "No internet connection!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            dialogLayoutPremiumBinding.cvNo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Clears the wait flag so a late load does not show an ad.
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

                            // Avoids showing the dialog on a finishing activity.
                            if (!context.isFinishing()) {
                                dialogPremium.show();
                            }

                    } else{
                        proceedImage();
                    }
                }

            });
        }
    }

    /**
     * Holder for list rows, wrapping the list row binding.
     */
    public class PListViewHolder extends RecyclerView.ViewHolder {
        public RowLayoutImageListQuotesBinding mBinding;

        public PListViewHolder(RowLayoutImageListQuotesBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;

        }
    }

    /**
     * Holder for grid rows, wrapping the grid row binding.
     */
    public class PGrdViewHolder extends RecyclerView.ViewHolder {
        public RowLayoutImageGridBinding mBinding;

        public PGrdViewHolder(RowLayoutImageGridBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;

        }
    }

    @Override
    public int getItemCount() {
        // The count follows the live list, so removals on tab 1 shrink it right away.
        return arrayList.size();
    }

    /**
     * Launches UCrop for the given image, writing to a file in the app cache named "PremiumSample"
     * plus the current Date's text. The ratio is matched without regard to case, so "Free" from
     * proceedImage takes the free-style branch. A string matching none of the four leaves the
     * UCrop aspect defaults in place. The cropped result comes back to the host activity through
     * UCrop.start(Activity).
     */
    public final void croppingImage(Uri selectedImageUri, String ratio) {
        String destinationFileName = "PremiumSample" + new Date(System.currentTimeMillis());
        UCrop uCrop = UCrop.of(selectedImageUri, Uri.fromFile(new File(context.getCacheDir(), destinationFileName)));
        UCrop.Options options = new UCrop.Options();

        options.setCompressionQuality(100);

        if (ratio.equalsIgnoreCase("free")) {
            options.setFreeStyleCropEnabled(true);

        } else if (ratio.equalsIgnoreCase("1:1")) {
            options.setFreeStyleCropEnabled(false);
            options.withAspectRatio(1, 1);
            // Replaces the first aspect option so the crop screen offers this ratio under its
            // label; the same applies in the two branches below.
            options.setAspectRatioOptions(0, new AspectRatio("1:1", 1, 1));
        } else if (ratio.equalsIgnoreCase("4:5")) {
            options.setFreeStyleCropEnabled(false);
            options.withAspectRatio(4, 5);
            options.setAspectRatioOptions(0, new AspectRatio("4:5", 4, 5));
        } else if (ratio.equalsIgnoreCase("9:16")) {
            options.setFreeStyleCropEnabled(false);
            options.withAspectRatio(9, 16);
            options.setAspectRatioOptions(0, new AspectRatio("9:16", 9, 16));

        }

        options.setToolbarColor(Color.WHITE);
        options.setActiveControlsWidgetColor(Color.parseColor("#D74C24"));
        options.setToolbarWidgetColor(Color.parseColor("#AAAAAA"));
        // A 1x1 crop grid is a single cell, so no inner guide lines are drawn.
        options.setCropGridColumnCount(1);
        options.setCropGridRowCount(1);
        uCrop.withOptions(options);
        uCrop.start(context);

    }


    /**
     * Plays a short sound only when the sound preference is on. A new MediaPlayer is created on
     * each call, so isPlaying is false on it and the plain start path normally runs. The player
     * releases itself when playback completes. MediaPlayer.create returns null on failure, and the
     * resulting exception is caught and printed.
     */
    public final void playSound(int id) {
        {
            if (AppPreferences.Companion.isSoundOn(context)) {
                MediaPlayer mp = MediaPlayer.create(context, id);
                try {
                    if (mp.isPlaying()) {
                        mp.stop();
                        mp.release();
                        mp = MediaPlayer.create(context, id);
                        mp.start();
                    } else {
                        mp.start();
                    }

                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Starts loading a fresh rewarded ad into the rewardedAd field. The result is coordinated with
     * the Unlock press through isProceedReward: a success while the user waits shows the ad, a
     * success before the press leaves it ready for the press, a failure while waiting goes
     * straight to the image, and a failure before the press sets the flag so the press takes the
     * interstitial path.
     */
    public final void requestNewRrwardedAd() {

        rewardedAd = new RewardedAd(context, context.getString(R.string.gl_rewarded_quote_premium_image));
        adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                Log.e("onRewardedAdLoaded ", "Ad successfully loaded.");
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checks the field as it is now, which a later tap may already have
                        // replaced or set to null.
                        if (rewardedAd != null && rewardedAd.isLoaded()) {
                            // Shows the ad only if the user already pressed Unlock; otherwise the
                            // loaded ad waits for the press.
                            if (isProceedReward) {
                                // The dialog may already be gone if the user declined, but
                                // declining also clears isProceedReward, so this branch would not
                                // run then.
                                if (dialogPremium != null && dialogPremium.isShowing()) {
                                    dialogPremium.dismiss();
                                }
                                isProceedReward = false;
                                RewardedAdCallback adCallback = new RewardedAdCallback() {
                                    @Override
                                    public void onRewardedAdOpened() {
                                        // Ad opened.
                                    }

                                    @Override
                                    public void onRewardedAdClosed() {
                                        context.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                rewardedAd = null;
                                                AppOpenManager.isIntersitialShowing = false;
                                                // As in the press path, the image unlocks only after
                                                // an earned reward.
                                                if (isUnlockPremium) {
                                                    proceedImage();
                                                }

                                            }
                                        });
                                    }

                                    @Override
                                    public void onUserEarnedReward(@NonNull RewardItem reward) {
                                        // User earned reward.
                                        isUnlockPremium = true;

                                    }

                                    @Override
                                    public void onRewardedAdFailedToShow(AdError adError) {
                                        context.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                AppOpenManager.isIntersitialShowing = false;

                                                // A failure to show grants the image and also starts
                                                // an interstitial load, whose callbacks act only if
                                                // dialogPremium is still showing.
                                                rewardedAd = null;
                                                proceedImage();
                                                requestNewInterstitialforpremium();
                                            }
                                        });
                                    }
                                };
                                AppOpenManager.isIntersitialShowing = true;
                                rewardedAd.show(context, adCallback);
                            }
                        }
                    }
                });

            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // Ad failed to load.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The failed ad is dropped so the Unlock press does not try to show it.
                        rewardedAd = null;
                        // The user already pressed Unlock and is waiting, so the image is granted
                        // without an ad.
                        if (isProceedReward) {
                            isProceedReward = false;
                            Log.e("onRewardedAdFailed", "Ad failed to load..");
                            proceedImage();
                        }else{
                            Log.e("onRewardedAdLoaded ", " isProceedReward");

                            // No press yet; setting the flag routes the coming Unlock press to the
                            // interstitial fallback.
                            isProceedReward=true;
                        }
                    }
                });
            }
        };
        // The load request carries no custom targeting.
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

    }

    /**
     * Returns true when either of the two named packages is installed, checking the first and then
     * the second, and false when neither is found.
     */
    public final boolean getInstalled() {
        boolean installed = false;
            try {
                context.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                try {
                    context.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                    installed = true;
                } catch (Exception f) {
                    installed = false;
                }
            }
        return installed;
    }

    public final void requestNewInterstitialforpremium() {
        // The Facebook interstitial is used only when ads are enabled in preferences and one of
        // those apps is present. Every other case, including ads turned off, goes to the Google
        // interstitial below.
        if (AppPreferences.Companion.isAdShow(context) && getInstalled()) {
            InterstitialAd interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.inter_play_videos_fb));
            // The load is started on the UI thread; the listener must be built into the config
            // before loadAd is called.
            context.runOnUiThread(() -> {
                InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = interstitialAd.buildLoadAdConfig();
                loadAdConfig.withAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isInterStitialPremiumLoading = false;
                                AppOpenManager.isIntersitialShowing = false;
                                // Only if the user is still in the unlock dialog does closing the
                                // ad dismiss it and open the crop choices.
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
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The ad is shown only while the dialog is still up. If the
                                // five-second timeout already dismissed it, the late ad is not
                                // shown.
                                isInterStitialPremiumLoading = false;
                                if (dialogPremium != null && dialogPremium.isShowing()) {
                                    AppOpenManager.isIntersitialShowing = true;
                                    interstitialAd.show();

                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        super.onError(ad, adError);
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isInterStitialPremiumLoading = false;
                                // A load error still grants the image to a user who is still
                                // waiting.
                                if (dialogPremium != null && dialogPremium.isShowing()) {
                                    dialogPremium.dismiss();
                                    proceedImage();
                                }
                            }
                        });

                    }


                });
                // Set just before loading so the five-second check can tell that the load is still
                // pending.
                isInterStitialPremiumLoading = true;
                interstitialAd.loadAd(loadAdConfig.build());

            });
        } else {
            Log.e("newinter ", "newinter");
            // Google interstitial fallback, built here and loaded on the UI thread.
            com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
            mInterstitialAd.setAdUnitId(context.getString(R.string.gl_quote_list_inter));
            context.runOnUiThread(() -> {
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("newinter ", "onAdClosed");
                                AppOpenManager.isIntersitialShowing = false;
                                // Closing the ad finishes the unlock only while the dialog is
                                // still showing.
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
                        // These field and dialog updates run directly in the callback, without the
                        // runOnUiThread wrapper used in the other callbacks.
                        isInterStitialPremiumLoading = false;
                        if (dialogPremium != null && dialogPremium.isShowing()) {
                            Log.e("newinter ", "onAdLoaded");
                            AppOpenManager.isIntersitialShowing = true;
                            mInterstitialAd.show();
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("newinter ", "onAdFailedToLoad");

                                isInterStitialPremiumLoading = false;
                                // A failed load still grants the image if the dialog is still up.
                                if (dialogPremium != null && dialogPremium.isShowing()) {
                                    dialogPremium.dismiss();
                                    proceedImage();
                                }
                            }
                        });

                    }

                });
                // Marks the load as pending for the timeout check below.
                isInterStitialPremiumLoading = true;
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            });
        }

        /*after 5 sec check interstitial loading*/
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("5secover ", isInterStitialPremiumLoading+"");

                        // If neither interstitial callback has cleared the flag within 5000 ms,
                        // the user is let through. Dismissing the dialog here makes a later
                        // onAdLoaded skip showing the ad.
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

    /**
     * Grants the image at selectedposition. It clears the reward state, stores the id as used so
     * later taps skip the ad, and opens a cancelable dialog with four crop choices. Each choice
     * dismisses the dialog and passes the full image URL and a ratio to croppingImage.
     */
    public final void proceedImage(){
        rewardedAd=null;
        isUnlockPremium=false;
        // Reads selectedposition when it runs, not at tap time, so it uses whichever row was
        // tapped last.
        imageId = arrayList.get(selectedposition).getId();
        AppPreferences.Companion.saveUsedImage(context,imageId);

        DialogCropPremiumImageBinding cropDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_crop_premium_image, null, false);

        final Dialog dialog = new Dialog(context, R.style.MY_DIALOG_Feedback);
        dialog.setContentView(cropDialogBinding.getRoot());
        dialog.setCancelable(true);
        dialog.show();

        // The four previews load the same small thumbnail with full disk caching, so after the
        // first load the rest can be served from disk.
        Glide.with(context)
                .load(arrayList.get(selectedposition).getThumbMini())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(cropDialogBinding.ivSquare);

        Glide.with(context)
                .load(arrayList.get(selectedposition).getThumbMini())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(cropDialogBinding.iv45);

        Glide.with(context)
                .load(arrayList.get(selectedposition).getThumbMini())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(cropDialogBinding.iv916);

        Glide.with(context)
                .load(arrayList.get(selectedposition).getThumbMini())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(cropDialogBinding.ivCustomise);


        cropDialogBinding.layoutCloseDialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Setting a listener, even null, makes layoutMain clickable, so taps on it are absorbed
        // instead of reaching views behind it.
        cropDialogBinding.layoutMain.setOnClickListener(null);

        cropDialogBinding.ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                playSound(R.raw.button_tap);
                dialog.dismiss();
            }
        });

        cropDialogBinding.llCustomCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                // "Free" enables free-style cropping in croppingImage.
                croppingImage(Uri.parse(arrayList.get(selectedposition)
                        .getImageUrl()), "Free");
            }
        });

        cropDialogBinding.llInstaCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                // The 4:5 option locks the crop box to a 4:5 aspect ratio.
                croppingImage(Uri.parse(arrayList.get(selectedposition)
                        .getImageUrl()), "4:5");
            }
        });

        cropDialogBinding.llSquareCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                // The square option locks the crop box to 1:1.
                croppingImage(Uri.parse(arrayList.get(selectedposition)
                        .getImageUrl()), "1:1");
            }
        });

        cropDialogBinding.llWaCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                // The 9:16 option locks the crop box to a tall 9:16 aspect ratio.
                croppingImage(Uri.parse(arrayList.get(selectedposition)
                        .getImageUrl()), "9:16");
            }
        });
    }
}
