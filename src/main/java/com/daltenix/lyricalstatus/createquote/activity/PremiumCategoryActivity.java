/*
 * Runs a premium-image browser with three tabs (categories, starred, used) and a dialog that pages
 * through one category's images from a remote list endpoint, sharing one list/grid preference key
 * across tabs and dialog. A cropped image comes back through onActivityResult, is recorded as used
 * and broadcast, and then the screen closes through showInterstitialAd and goNextScreen. Ad code
 * runs beside this: a 500 ms timer preloads an interstitial shortly before the ad interval allows
 * one. A banner chain falls from a Google or Facebook banner to native-as-banner fallbacks, with
 * currentBannerType telling the refresh timers which kind is on screen.
 */
package com.daltenix.lyricalstatus.createquote.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.daltenix.lyricalstatus.createquote.adapter.AdapterPremiumFragment;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Premium_Image_List;
import com.daltenix.lyricalstatus.createquote.fragment.Fragment_Premium_Stared;
import com.daltenix.lyricalstatus.createquote.fragment.Fragment_Premium_Used;
import com.daltenix.lyricalstatus.createquote.model.ModelPremiumImageList;
import com.daltenix.lyricalstatus.createquote.model.Model_Premium_Image_List;
import com.daltenix.lyricalstatus.databinding.ActivityPremiumCategoryBinding;
import com.daltenix.lyricalstatus.databinding.CustomTabViewBinding;
import com.daltenix.lyricalstatus.databinding.DialogPremiumListScreenBinding;
import com.daltenix.lyricalstatus.globals.Globals;
import com.daltenix.lyricalstatus.nativeAdTemplates.NativeTemplateStyle;
import com.daltenix.lyricalstatus.quotes.utils.InternetConnection;
import com.daltenix.lyricalstatus.retrofit.RetrofitClient;
import com.daltenix.lyricalstatus.retrofit.RetrofitInterfaces;
import com.daltenix.lyricalstatus.utils.AppOpenManager;
import com.daltenix.lyricalstatus.utils.AppPreferences;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for the premium image tabs and the per-category image dialog; the public fields hold the
 * shared UI, paging and ad state that the callbacks below read and change.
 */
public class PremiumCategoryActivity extends AppCompatActivity {
    public ActivityPremiumCategoryBinding mBinding;
    public Activity mContext;
    public int SDK;
    public SharedPreferences preferences;
    public AdapterPremiumFragment adapterPremiumFragment;
    public String DEVICE_ID;
    public ArrayList<ModelPremiumImageList> arrayList = new ArrayList<>();
    public Adapter_Premium_Image_List adapterPremiumImageList;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    public RecyclerView.OnScrollListener onScrollListener;
    public DialogPremiumListScreenBinding dialogBinding;
    public Dialog mDialog;
    /**
     * tabPos mirrors the selected tab so onActivityResult can tell which adapter's imageId was
     * cropped; pageID, previousPosition, hasMore and flagLoadMore are the dialog's paging state
     * and are reset when the dialog is dismissed.
     */
    public int tabPos = 0, previousPosition = 0, pageID = 1;
    public int catID;
    /**
     * isShowDialog is true only while the category dialog is open, so network responses that
     * arrive after dismissal are dropped.
     */
    public boolean flagLoadMore = false, hasMore = false, isShowDialog = false;
    /**
     * Intent action strings for the broadcasts this screen sends: one after the starred set
     * changes, one carrying the cropped image URI.
     */
    public String BROADCAST_STAR = "com.emergingcoders.quotescreator.BROADCAST_STAR";
    public String BROADCAST_CROP = "com.emergingcoders.quotescreator.BROADCAST_CROP";

    /**
     * Builds the tabs and toggle handlers; mContext must be set before showAdsSettings because the
     * ad code reads it.
     */
    @SuppressLint({"HardwareIds", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_premium_category);
        mContext = this;
        // Starts the ad timer and banner request only when ads are enabled in AppPreferences.
        showAdsSettings();
        SDK = Build.VERSION.SDK_INT;
        // The "MP" preferences store the "isListView" key, which sets the view mode for the
        // starred and used tabs and the category dialog.
        preferences = getSharedPreferences("MP", Context.MODE_PRIVATE);
        // ANDROID_ID goes with every image-list request as the device identifier.
        DEVICE_ID = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);

        mBinding.tvAppTitle.setText("Premium Images");
        // Back goes through the interstitial path; strClickButton tells goNextScreen to finish
        // once any ad is closed or skipped.
        mBinding.ibBack.setOnClickListener(v -> {
            playSound(R.raw.button_tap);
            strClickButton = "back";
            showInterstitialAd();
        });
        ArrayList<String> tabNames = new ArrayList<>();
        tabNames.add("Categories");
        tabNames.add("Starred");
        tabNames.add("Used");

        adapterPremiumFragment = new AdapterPremiumFragment(getSupportFragmentManager(), tabNames);
        mBinding.vpPremium.setAdapter(adapterPremiumFragment);
        // A limit of 3 keeps all three fragments alive, so getFragment(1) and getFragment(2) below
        // can be cast and used without re-creating them.
        mBinding.vpPremium.setOffscreenPageLimit(3);
        // setupWithViewPager must come first, because applyFontedTab calls getTabAt(i) on the tabs
        // it creates.
        mBinding.tabPremium.setupWithViewPager(mBinding.vpPremium);

        applyFontedTab(mContext, mBinding.vpPremium, mBinding.tabPremium);

        mBinding.tabPremium.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The adapter restyles the newly selected tab; onTabUnselected restyles the
                // previous one, so only one tab appears highlighted.
                adapterPremiumFragment.SetOnSelectView(mContext, mBinding.tabPremium, tab.getPosition());
                // The categories tab has no list/grid toggle, so the button shows only on tabs 1
                // and 2.
                if (tab.getPosition() == 0)
                    mBinding.ivChangeView.setVisibility(View.GONE);
                else {
                    mBinding.ivChangeView.setVisibility(View.VISIBLE);
                }

                tabPos = tab.getPosition();
                // The icon shows the mode the tap will switch to: a list-mode adapter shows the
                // grid icon, and the reverse.
                if (tab.getPosition() == 1) {
                    if (((Fragment_Premium_Stared) adapterPremiumFragment.getFragment(1)).adapterPremiumStarredImages.isListView)
                        mBinding.ivChangeView.setImageResource(R.drawable.ic_gridview_black);
                    else
                        mBinding.ivChangeView.setImageResource(R.drawable.ic_listview_black);
                } else if (tab.getPosition() == 2) {
                    if (((Fragment_Premium_Used) adapterPremiumFragment.getFragment(2)).adapterPremiumStarredImages.isListView)
                        mBinding.ivChangeView.setImageResource(R.drawable.ic_gridview_black);
                    else
                        mBinding.ivChangeView.setImageResource(R.drawable.ic_listview_black);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                adapterPremiumFragment.SetUnSelectView(mContext, mBinding.tabPremium, tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Flips the current tab's fragment adapter between list and grid, swaps its layout
        // manager, updates the icon and saves the new mode as the shared default.
        mBinding.ivChangeView.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            SharedPreferences.Editor editor = preferences.edit();
            // Only tabs 1 and 2 react; on tab 0 the button is hidden, and a tap there would change
            // nothing.
            if (mBinding.tabPremium.getSelectedTabPosition() == 1) {
                if (((Fragment_Premium_Stared) adapterPremiumFragment.getFragment(1)).adapterPremiumStarredImages.isListView) {
                    ((Fragment_Premium_Stared) adapterPremiumFragment.getFragment(1)).adapterPremiumStarredImages.isListView = false;
                    ((Fragment_Premium_Stared) adapterPremiumFragment.getFragment(1)).adapterPremiumStarredImages.notifyDataSetChanged();
                    mBinding.ivChangeView.setImageResource(R.drawable.ic_listview_black);
                    ((Fragment_Premium_Stared) adapterPremiumFragment.getFragment(1)).setGridLayout();
                    // The same "isListView" key is read in openPremiumImageList, so toggling here
                    // also sets how the next category dialog opens.
                    editor.putBoolean("isListView", false);
                    editor.apply();
                } else {
                    ((Fragment_Premium_Stared) adapterPremiumFragment.getFragment(1)).adapterPremiumStarredImages.isListView = true;
                    ((Fragment_Premium_Stared) adapterPremiumFragment.getFragment(1)).adapterPremiumStarredImages.notifyDataSetChanged();
                    mBinding.ivChangeView.setImageResource(R.drawable.ic_gridview_black);
                    ((Fragment_Premium_Stared) adapterPremiumFragment.getFragment(1)).setListLayout();
                    editor.putBoolean("isListView", true);
                    editor.apply();
                }

            } else if (mBinding.tabPremium.getSelectedTabPosition() == 2) {
                if (((Fragment_Premium_Used) adapterPremiumFragment.getFragment(2)).adapterPremiumStarredImages.isListView) {
                    ((Fragment_Premium_Used) adapterPremiumFragment.getFragment(2)).adapterPremiumStarredImages.isListView = false;
                    ((Fragment_Premium_Used) adapterPremiumFragment.getFragment(2)).adapterPremiumStarredImages.notifyDataSetChanged();
                    mBinding.ivChangeView.setImageResource(R.drawable.ic_listview_black);
                    ((Fragment_Premium_Used) adapterPremiumFragment.getFragment(2)).setGridLayout();
                    editor.putBoolean("isListView", false);
                    editor.apply();
                } else {
                    ((Fragment_Premium_Used) adapterPremiumFragment.getFragment(2)).adapterPremiumStarredImages.isListView = true;
                    ((Fragment_Premium_Used) adapterPremiumFragment.getFragment(2)).adapterPremiumStarredImages.notifyDataSetChanged();
                    mBinding.ivChangeView.setImageResource(R.drawable.ic_gridview_black);
                    ((Fragment_Premium_Used) adapterPremiumFragment.getFragment(2)).setListLayout();
                    editor.putBoolean("isListView", true);
                    editor.apply();
                }
            }
        });
    }


    //===========================Ads Stuffs================================
    public com.google.android.gms.ads.AdView mAdViewGoogle;
    /**
     * Records which banner kind last loaded ("fbBanner", "googleBanner", "googleNative",
     * "fbNative", "fbBanner1"); the refresh tasks reload only while their own kind is current.
     */
    public String currentBannerType;
    public com.facebook.ads.AdView adViewFB;
    public LinearLayout adContainer;
    public NativeAd nativeBannerAdFB;
    public UnifiedNativeAd nativeAdAsBanner;
    public AdListener nativeAdListenerGoogle;
    public NativeAdListener nativeAdListenerFB;
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * One refresh timer per native-as-banner network, created on the first successful load and
     * cancelled on failure or in onDestroy.
     */
    public Timer timerRefressNativeAsBannerFB;
    public Timer timerRefressNativeAsBannerGoogle;

    // Timer related settings
    public Timer timer;
    /**
     * Set in onPause and cleared in onResume; it stops the timers from requesting or refreshing
     * ads, and stops interstitials from showing, while the activity is in the background.
     */
    public boolean isOnPause = false;
    /**
     * Set when an interstitial request starts and cleared only when one is shown, so the 500 ms
     * task makes one request per ad interval instead of one per tick.
     */
    public boolean flagAdRequest = false;
    /**
     * Names the pending action for goNextScreen; "back" means finish after the interstitial step.
     */
    public String strClickButton = "";

    // Timer Task
    public TimerTask updateTask = new TimerTask() {
        // Runs on the Timer thread every 500 ms and starts a preload once the time since the last
        // ad exceeds the configured duration minus 9500 ms.
        @Override
        public void run() {
            if (AppPreferences.Companion.isAdShow(PremiumCategoryActivity.this)) {
                // With an ad duration of 60000 ms the preload starts 50500 ms after the last shown
                // ad, which leaves about 9.5 s for the ad to load before showInterstitialAd's
                // identical check allows it.
                if ((System.currentTimeMillis() - AppPreferences.Companion.getLastSavedDateForAds(mContext)) > (
                        AppPreferences.Companion.getAdDuration(PremiumCategoryActivity.this) - 9500) && !flagAdRequest
                        && !isOnPause) {
                    flagAdRequest = true;
                    requestNewInterstitialList();
                }
            }
        }
    };

    /**
     * Schedules updateTask with a 500 ms initial delay and period and starts the banner chain;
     * with ads off, neither timer nor banner is created.
     */
    public final void showAdsSettings() {
        if (AppPreferences.Companion.isAdShow(mContext)) {
            // Timer creation and Task schedule
            timer = new Timer("MainActivity"); // Create a new Timer
            timer.schedule(updateTask, 500, 500);

            requestSimpleBannerAd();
        }
    }


    /**
     * Handles the crop result; any other request code, or a cancelled crop, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            final Uri resultUri = UCrop.getOutput(data);
            // The tapped image's id lives in the adapter of whichever view launched the crop: the
            // starred or used fragment, or the category dialog's adapter on tab 0.
            if (tabPos == 1)
                addUsedImage(((Fragment_Premium_Stared) adapterPremiumFragment.getFragment(1)).adapterPremiumStarredImages.imageId);
            else if (tabPos == 2)
                addUsedImage(((Fragment_Premium_Used) adapterPremiumFragment.getFragment(2)).adapterPremiumStarredImages.imageId);
            else
                addUsedImage(adapterPremiumImageList.imageId);

            // Sends the cropped image URI to broadcast receivers; after that the dialog is
            // dismissed and the screen leaves through the interstitial path.
            Intent cropIntent = new Intent(BROADCAST_CROP);
            cropIntent.putExtra("Image_Uri", resultUri.toString());
            sendBroadcast(cropIntent);
            if (mDialog != null)
                mDialog.dismiss();
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Pressing back never closes the activity directly; finish happens in goNextScreen after
        // an ad is shown and dismissed, or right away when no ad is ready.
        strClickButton = "back";
        showInterstitialAd();
    }

    /**
     * Plays a short raw sound only when sound is enabled; each call makes its own MediaPlayer and
     * releases it on completion.
     */
    public final void playSound(int id) {
        if (AppPreferences.Companion.isSoundOn(mContext)) {
            // MediaPlayer.create returns null when it cannot create the player; the call on it
            // then throws, and the catch below prints and swallows the exception.
            MediaPlayer mp = MediaPlayer.create(mContext, id);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(mContext, id);
                    mp.start();
                } else {
                    mp.start();
                }
                mp.setOnCompletionListener(mediaPlayer -> {
                    mediaPlayer.release();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives each tab a custom view with an icon by index (0 to 2), the adapter's page title, and
     * dark or grey colouring depending on whether it is the current page.
     */
    public final void applyFontedTab(Activity activity, final ViewPager viewPager, TabLayout tabLayout) {
        activity.getApplicationContext().getAssets();
        // Loops over the adapter's page count, so a fourth page would get a title but no icon.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            CustomTabViewBinding tabLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_tab_view, null, false);
            if (i == 0) {
                tabLayoutBinding.ivCustomTab.setImageResource(R.drawable.ic_edit_quote);
            } else if (i == 1) {
                tabLayoutBinding.ivCustomTab.setImageResource(R.drawable.ic_rate_us2);
            } else if (i == 2) {
                tabLayoutBinding.ivCustomTab.setImageResource(R.drawable.ic_used_icon);
            }
            // Only the initial colouring is set here; later changes come from SetOnSelectView and
            // SetUnSelectView in the tab listener.
            if (i == viewPager.getCurrentItem()) {
                tabLayoutBinding.tvCustomTab.setTextColor(getResources().getColor(R.color.lightBlack));
                tabLayoutBinding.ivCustomTab.setColorFilter(getResources().getColor(R.color.lightBlack));
            } else {
                tabLayoutBinding.tvCustomTab.setTextColor(getResources().getColor(R.color.grey));
                tabLayoutBinding.ivCustomTab.setColorFilter(getResources().getColor(R.color.grey));
            }
            tabLayoutBinding.tvCustomTab.setText(viewPager.getAdapter().getPageTitle(i));
            // getTabAt(i) is non-null here only because setupWithViewPager has already made one
            // tab per page.
            tabLayout.getTabAt(i).setCustomView(tabLayoutBinding.getRoot());
        }

    }

    /**
     * Reloads the starred fragment's list, but only while the starred tab is selected.
     */
    public void refreshStared() {
        if (tabPos == 1) {
            ((Fragment_Premium_Stared) adapterPremiumFragment.getFragment(1)).refreshList();
        }
    }

    /**
     * Saves the used image only when online; offline, the id is not stored.
     */
    public final void addUsedImage(int id) {
        if (InternetConnection.checkConnection(mContext)) {
            AppPreferences.Companion.saveUsedImage(mContext, id);
        }
    }

    /**
     * Opens a full-screen dialog for one category, sets up its list or grid from the saved
     * preference, and requests page 1; paging state is reset on dismiss.
     */
    public void openPremiumImageList(int id, String name) {
        // Set before any request so that responses from getImageList are accepted.
        isShowDialog = true;
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_premium_list_screen, null, false);

        mDialog = new Dialog(mContext, R.style.MY_DIALOG_Edit_Quote);
        mDialog.setCancelable(true);
        mDialog.setContentView(dialogBinding.getRoot());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = mDialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        }
        // Shows the dialog only if the activity is not finishing, since showing a dialog on a
        // finishing activity can fail with a window token error.
        if (!isFinishing())
            mDialog.show();

        dialogBinding.tvAppTitle.setText(capitalizeLetter(name));

        // Dismissal broadcasts a star change if one happened, then empties the list and resets
        // paging so the next category starts at page 1.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (adapterPremiumImageList.isNewStared) {
                    Intent intent = new Intent(BROADCAST_STAR);
                    sendBroadcast(intent);
                }
                isShowDialog = false;
                // Clearing arrayList also empties the adapter, which holds the same list instance.
                arrayList.clear();
                adapterPremiumImageList.notifyDataSetChanged();
                pageID = 1;
                previousPosition = 0;
                hasMore = false;
                flagLoadMore = false;
            }
        });

        // Both layout managers are created once per dialog and swapped by the toggle; the scroll
        // listener reads whichever matches adapterPremiumImageList.isListView.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        linearLayoutManager = new LinearLayoutManager(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The list is pushed down 56 dp; at density 2.0 that is 112 px.
        params.setMargins(0, (int) dpToPixel(56), 0, 0);
        dialogBinding.rvPremiumList.setLayoutParams(params);
        dialogBinding.rvPremiumList.setPadding(0, (int) dpToPixel(0), 0, 0);

        // The adapter wraps the shared arrayList, so addAll in getImageList followed by a notify
        // call shows new pages.
        adapterPremiumImageList = new Adapter_Premium_Image_List(arrayList, mContext);
        // List mode is the default when the key has never been saved.
        if (preferences.getBoolean("isListView", true)) {
            dialogBinding.rvPremiumList.setLayoutManager(linearLayoutManager);
            dialogBinding.ivChangeView.setImageResource(R.drawable.ic_gridview_black);
            adapterPremiumImageList.isListView = true;
        } else {
            dialogBinding.rvPremiumList.setLayoutManager(staggeredGridLayoutManager);
            dialogBinding.ivChangeView.setImageResource(R.drawable.ic_listview_black);
            adapterPremiumImageList.isListView = false;
            // Grid mode adds 7.5 dp side margins (15 px at density 2.0); setMargins on the next
            // line sets all four margins, including these.
            params.rightMargin = (int) dpToPixel(7.5f);
            params.leftMargin = (int) dpToPixel(7.5f);
            params.setMargins((int) dpToPixel(7.5f), (int) dpToPixel(56), (int) dpToPixel(7.5f), 0);
            dialogBinding.rvPremiumList.setLayoutParams(params);
            dialogBinding.rvPremiumList.setPadding(0, (int) dpToPixel(0), 0, 0);
        }
        // The adapter must be set, and isListView decided, before setScrollListeners, because the
        // listener reads both on every scroll.
        dialogBinding.rvPremiumList.setAdapter(adapterPremiumImageList);
        setScrollListeners();

        dialogBinding.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.button_tap);
                mDialog.dismiss();
            }
        });

        // Switches the dialog between list and grid by swapping layout manager and margins, then
        // saves the mode under the same shared key as the tabs.
        dialogBinding.ivChangeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.button_tap);
                // Reattaching the adapter after changing layout manager makes the rows bind again
                // with the new isListView value.
                if (adapterPremiumImageList.isListView) {
                    adapterPremiumImageList.isListView = false;
                    adapterPremiumImageList.notifyDataSetChanged();
                    dialogBinding.ivChangeView.setImageResource(R.drawable.ic_listview_black);
                    dialogBinding.rvPremiumList.setLayoutManager(staggeredGridLayoutManager);
                    dialogBinding.rvPremiumList.setAdapter(adapterPremiumImageList);

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = (int) dpToPixel(7.5f);
                    params.leftMargin = (int) dpToPixel(7.5f);
                    params.setMargins((int) dpToPixel(7.5f), (int) dpToPixel(56), (int) dpToPixel(7.5f), 0);
                    dialogBinding.rvPremiumList.setLayoutParams(params);
                    dialogBinding.rvPremiumList.setPadding(0, (int) dpToPixel(0), 0, 0);

                    // Saving here also changes the starting mode of the starred and used tabs'
                    // fragments wherever they read this key.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("isListView", false);
                    editor.apply();
                } else {
                    adapterPremiumImageList.isListView = true;
                    adapterPremiumImageList.notifyDataSetChanged();
                    dialogBinding.ivChangeView.setImageResource(R.drawable.ic_gridview_black);
                    dialogBinding.rvPremiumList.setLayoutManager(linearLayoutManager);
                    dialogBinding.rvPremiumList.setAdapter(adapterPremiumImageList);

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = 0;
                    params.leftMargin = 0;
                    params.setMargins(0, (int) dpToPixel(56), 0, 0);
                    dialogBinding.rvPremiumList.setLayoutParams(params);
                    dialogBinding.rvPremiumList.setPadding(0, (int) dpToPixel(0), 0, 0);

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("isListView", true);
                    editor.apply();
                }
            }
        });
        // The floating button scrolls back to the first item; the scroll listener controls whether
        // it is visible.
        dialogBinding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.button_tap);
                dialogBinding.rvPremiumList.smoothScrollToPosition(0);
            }
        });

        // catID is stored so load-more and retry requests can fetch further pages of the same
        // category.
        catID = id;
        getImageList(id, pageID);
    }

    /**
     * Adds the listener that shows the scroll-to-top button and triggers the next page request
     * near the end of the list.
     */
    public final void setScrollListeners() {
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The positions come from the layout manager matching the current mode; the other
                // manager is not attached and would report nothing useful.
                if (adapterPremiumImageList.isListView) {
                    int CFV = linearLayoutManager.findFirstVisibleItemPosition();
                    int CLV = linearLayoutManager.findLastVisibleItemPosition();
                    // In list mode the button appears once the first visible row is past index 5.
                    if (CFV > 5)
                        dialogBinding.fab.show();
                    else
                        dialogBinding.fab.hide();

                    // flagLoadMore blocks further requests until the current page arrives, so fast
                    // scrolling sends one request per page.
                    if (hasMore && !flagLoadMore) {
                        // With 30 items, a last visible position of 25 is greater than 24, so page
                        // 2 is requested; pageID is incremented before the call, so a retry asks
                        // for the same page again.
                        if (CLV > (adapterPremiumImageList.getItemCount() - 6)) {
                            pageID++;
                            flagLoadMore = true;
                            dialogBinding.pbLoadMore.setVisibility(View.VISIBLE);
                            getImageList(catID, pageID);
                        }
                    }

                } else {
                    // A staggered grid returns one position per span; only span 0 is checked, and
                    // the button threshold is 10 instead of 5.
                    int[] CFV = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                    int[] CLV = staggeredGridLayoutManager.findLastVisibleItemPositions(null);

                    if (CFV[0] > 10)
                        dialogBinding.fab.show();
                    else
                        dialogBinding.fab.hide();

                    if (hasMore && !flagLoadMore) {
                        if (CLV[0] > (adapterPremiumImageList.getItemCount() - 6)) {
                            pageID++;
                            flagLoadMore = true;
                            dialogBinding.pbLoadMore.setVisibility(View.VISIBLE);
                            getImageList(catID, pageID);
                        }
                    }
                }
            }
        };
        dialogBinding.rvPremiumList.addOnScrollListener(onScrollListener);
    }

    /**
     * true shows the full-screen spinner; false hides both it and the load-more spinner.
     */
    public final void setLoading(boolean bl) {
        if (bl)
            dialogBinding.pbLoading.setVisibility(View.VISIBLE);
        else {
            dialogBinding.pbLoading.setVisibility(View.GONE);
            dialogBinding.pbLoadMore.setVisibility(View.GONE);
        }
    }

    /**
     * Converts dp to pixels with the display density; 56 dp at density 3.0 gives 168.0.
     */
    public final float dpToPixel(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    /**
     * Upper-cases the first character, so "love" becomes "Love"; an empty string makes
     * substring(0, 1) throw StringIndexOutOfBoundsException.
     */
    public final String capitalizeLetter(String str) {
        String left = str.substring(0, 1).toUpperCase();
        String upperStr = left + str.substring(1);
        return upperStr;
    }


    /**
     * Fetches one page of a category asynchronously and appends it to arrayList; any error ends in
     * showPopup, except an unsuccessful body during load-more, which only stops paging.
     */
    public final void getImageList(int catId, int pId) {
        if (InternetConnection.checkConnection(mContext)) {
            // Below API 21 no request is made and the loading state stays unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Call<Model_Premium_Image_List> imageListCall = RetrofitClient.Companion.getRetrofitQuotes().create(RetrofitInterfaces.class).getPremiumImageList(DEVICE_ID, catId, pId);
                imageListCall.enqueue(new Callback<Model_Premium_Image_List>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(@NonNull Call<Model_Premium_Image_List> call, @NonNull Response<Model_Premium_Image_List> response) {
                        // A page counts only if the body exists and its result field equals
                        // "success", ignoring case.
                        if (response.body() != null && response.body().getResult().equalsIgnoreCase("success")) {
                            // Responses that arrive after the dialog was dismissed are dropped, so
                            // a cleared list is not refilled.
                            if (isShowDialog) {
                                arrayList.addAll(response.body().getArrayList());
                                // The notify range starts at previousPosition, which then moves to
                                // the new last index for the next page.
                                adapterPremiumImageList.notifyItemRangeChanged(previousPosition, arrayList.size());
                                previousPosition = arrayList.size() - 1;

                                if (flagLoadMore)
                                    flagLoadMore = false;

                                // More pages are expected only when the list has at least 20 items
                                // and its size is a multiple of 30: 30 or 60 keeps paging, 45
                                // stops it, and 0 stops it.
                                hasMore = arrayList.size() > 19;
                                if ((arrayList.size() % 30) != 0)
                                    hasMore = false;
                                setLoading(false);
                            }
                        } else {
                            setLoading(false);
                            // On the first page an error shows the full retry view; during
                            // load-more it turns paging off and shows no retry.
                            if (!flagLoadMore)
                                showPopup();
                            else {
                                flagLoadMore = false;
                                hasMore = false;
                            }
                        }
                    }

                    // Network failure always calls showPopup, which reads flagLoadMore to pick the
                    // inline retry or the full retry view.
                    @Override
                    public void onFailure(@NonNull Call<Model_Premium_Image_List> call, @NonNull Throwable t) {
                        setLoading(false);
                        showPopup();
                    }
                });
            }
        } else {
            setLoading(false);
            showPopup();
        }
    }

    /**
     * Shows the inline load-more retry or the full-screen retry depending on flagLoadMore, and
     * sets click handlers for both retry buttons on each call.
     */
    @SuppressLint("SetTextI18n")
    public void showPopup() {
        // flagLoadMore is still true here when a load-more request failed, because only the
        // response path clears it.
        if (flagLoadMore)
            dialogBinding.layoutTryMore.setVisibility(View.VISIBLE);
        else
            dialogBinding.layoutTryAgain.layoutTryAgain.setVisibility(View.VISIBLE);

        // Full retry hides the error view, shows the main spinner and requests the same pageID
        // again.
        dialogBinding.layoutTryAgain.cvTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.button_tap);
                dialogBinding.layoutTryAgain.layoutTryAgain.setVisibility(View.GONE);
                setLoading(true);
                getImageList(catID, pageID);
            }
        });
        dialogBinding.tvRetryMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.button_tap);
                // Load-more retry shows only the bottom spinner; pageID was already incremented,
                // so it asks for the page that failed.
                dialogBinding.layoutTryMore.setVisibility(View.GONE);
                dialogBinding.pbLoadMore.setVisibility(View.VISIBLE);
                getImageList(catID, pageID);
            }
        });
    }

    //================================================Ads STUFFS=================================================

    public final int getDeviceHeight() {
        // Returns the display height in pixels, which loadGoogleNativeAsBanner uses to choose a
        // template size.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Starts the banner fallback chain: a Facebook banner when the preference selects that network
     * and getInstalled finds one of the two packages, otherwise a Google banner that falls back to
     * a Google native ad.
     */
    public final void requestSimpleBannerAd() {
        // Errors in the Facebook-banner branch are ignored, so that branch has no fallback.
        if (AppPreferences.Companion.isBannerAdNetworkFB(mContext) && getInstalled()) { //FACEBOOK
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adContainer.setVisibility(View.VISIBLE);
                    mBinding.separator.setVisibility(View.VISIBLE);
                    currentBannerType = "fbBanner";
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            adViewFB = new com.facebook.ads.AdView(this, getResources().getString(R.string.banner_premium_cate_screen_fb), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            adContainer = (LinearLayout) findViewById(R.id.banner_container);
            adContainer.addView(adViewFB);
            adViewFB.loadAd(adViewFB.buildLoadAdConfig().withAdListener(adListener).build());
        } else { //GOOGLE
            mAdViewGoogle = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdViewGoogle.loadAd(adRequest);
            // The listener is set after loadAd; the callbacks are delivered later on the main
            // thread.
            mAdViewGoogle.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mBinding.separator.setVisibility(View.VISIBLE);
                    mBinding.adView.setVisibility(View.VISIBLE);
                    currentBannerType = "googleBanner";
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    mBinding.separator.setVisibility(View.GONE);
                    // On Google banner failure the separator is hidden and the Google
                    // native-as-banner is tried next.
                    requestGoogleNativeAsBanner();
                }
            });
        }
    }

    /**
     * Stores the listener in a field first, because loadGoogleNativeAsBanner passes
     * nativeAdListenerGoogle to every load, including timer refreshes.
     */
    public final void requestGoogleNativeAsBanner() {
        nativeAdListenerGoogle = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mBinding.nativeTemplate.setVisibility(View.VISIBLE);
                mBinding.separator.setVisibility(View.VISIBLE);
                currentBannerType = "googleNative";
                try {
                    // The refresh timer is created only once; later successful loads from
                    // refreshes find it set and do not schedule a second one.
                    if (timerRefressNativeAsBannerGoogle == null) {
                        long delay = AppPreferences.Companion.getNativeAsBannerRefreshRate(mContext);
                        timerRefressNativeAsBannerGoogle = new Timer("" + System.currentTimeMillis());
                        timerRefressNativeAsBannerGoogle.schedule(refreshNativeAsBannerGoogle(), delay, delay);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mBinding.nativeTemplate.setVisibility(View.GONE);
                mBinding.separator.setVisibility(View.GONE);
                // Cancelling and clearing the timer lets a later success create a new one.
                if (timerRefressNativeAsBannerGoogle != null) {
                    timerRefressNativeAsBannerGoogle.cancel();
                    timerRefressNativeAsBannerGoogle = null;
                }

                // After a Google native failure, a Facebook native banner is tried only if the
                // optional-Facebook preference is set.
                if (AppPreferences.Companion.isOptionalFbBanner(mContext))//Show Fb Banner
                    requestFBNativeAsBanner();
                else
                    mBinding.separator.setVisibility(View.GONE);

            }
        };
        // true selects the template on the first load; refreshes pass false and keep it.
        loadGoogleNativeAsBanner(true);
    }

    /**
     * Builds the periodic task for the Google refresh timer; each timer needs a new TimerTask
     * because a task cannot be scheduled twice.
     */
    public final TimerTask refreshNativeAsBannerGoogle() {
        return new TimerTask() {
            @Override
            public void run() {
                // This runs on the timer thread and posts the reload to the UI thread. It reloads
                // only while the Google native ad is still the one on screen and the activity is
                // not paused.
                if (!isOnPause && currentBannerType.equals("googleNative"))
                    runOnUiThread(() -> loadGoogleNativeAsBanner(false));
            }
        };
    }

    public final void loadGoogleNativeAsBanner(boolean flagTemp) {
        int height = getDeviceHeight();
        // Screens taller than 1280 px get the larger media template, the others get the smaller
        // one.
        if (flagTemp) {
            if (height > 1280)
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media);
            else
                mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70);
        }

        // Each call builds a new AdLoader; the loaded ad replaces nativeAdAsBanner and is bound to
        // the template view.
        AdLoader adLoader = new AdLoader.Builder(mContext, mContext.getString(R.string.gl_native_banner_premiumcategory))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        nativeAdAsBanner = unifiedNativeAd;
                        NativeTemplateStyle mNativeRightSideLrgTitle = new NativeTemplateStyle.Builder().build();
                        mBinding.nativeTemplate.setStyles(mNativeRightSideLrgTitle);
                        mBinding.nativeTemplate.setNativeAd(nativeAdAsBanner);
                    }
                })
                .withAdListener(nativeAdListenerGoogle)
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Sets up the Facebook native-as-banner listener and loads the first ad; on error it cancels
     * its refresh timer and falls back to a Facebook banner.
     */
    public final void requestFBNativeAsBanner() {
        NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        // The listener is kept in a field because loadFBNativeAsBanner reuses it on every refresh.
        nativeAdListenerFB = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                nativeAdLayout.setVisibility(View.GONE);
                if (timerRefressNativeAsBannerFB != null) {
                    timerRefressNativeAsBannerFB.cancel();
                    timerRefressNativeAsBannerFB = null;
                }
                requestFBBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Each refresh replaces nativeBannerAdFB, so a callback for an older ad object is
                // ignored and only the newest ad is inflated.
                if (nativeBannerAdFB == null || nativeBannerAdFB != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                currentBannerType = "fbNative";
                mBinding.separator.setVisibility(View.VISIBLE);
                nativeAdLayout.setVisibility(View.VISIBLE);
                Globals.Companion.inflateAd(nativeBannerAdFB, nativeAdLayout, PremiumCategoryActivity.this);
                try {
                    // As with the Google path, the refresh timer is created on the first
                    // successful load only.
                    if (timerRefressNativeAsBannerFB == null) {
                        long delay = AppPreferences.Companion.getNativeAsBannerRefreshRate(mContext);
                        timerRefressNativeAsBannerFB = new Timer("" + System.currentTimeMillis());
                        timerRefressNativeAsBannerFB.schedule(refreshNativeAsBannerFB(), delay, delay);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log("timerRefressException");
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        loadFBNativeAsBanner();
    }

    /**
     * Builds the periodic task for the Facebook refresh timer; it reloads on the UI thread only
     * while "fbNative" is current and the activity is not paused.
     */
    public final TimerTask refreshNativeAsBannerFB() {
        return new TimerTask() {
            @Override
            public void run() {
                if (!isOnPause && currentBannerType.equals("fbNative"))
                    runOnUiThread(() -> loadFBNativeAsBanner());
            }
        };
    }

    /**
     * Creates a new NativeAd per load and assigns it before loadAd, which the identity check in
     * onAdLoaded depends on.
     */
    public final void loadFBNativeAsBanner() {
        nativeBannerAdFB = new NativeAd(mContext, getResources().getString(R.string.fb_native_banner_premiumcategory));
        nativeBannerAdFB.loadAd(nativeBannerAdFB.buildLoadAdConfig().withAdListener(nativeAdListenerFB).build());
    }

    /**
     * Last step of the fallback chain: a standard Facebook banner added to the container; on error
     * the container and separator are hidden.
     */
    public final void requestFBBanner() {
        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // adContainer is assigned below, before loadAd runs, so it is set by the time this
                // callback fires.
                adContainer.setVisibility(View.GONE);
                mBinding.separator.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                adContainer.setVisibility(View.VISIBLE);
                mBinding.separator.setVisibility(View.VISIBLE);
                currentBannerType = "fbBanner1";
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // Each call adds a new AdView to banner_container and does not remove earlier ones.
        adViewFB = new com.facebook.ads.AdView(this, getResources().getString(R.string.banner_premium_cate_screen_fb), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adViewFB);
        adViewFB.loadAd(adViewFB.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Clearing isOnPause lets the timers request or refresh ads again and lets showInterstitialAd
     * show one.
     */
    @Override
    public void onResume() {
        super.onResume();
        isOnPause = false;
    }

    /**
     * While paused, the timer tasks skip their work and back presses finish without an ad.
     */
    @Override
    public void onPause() {
        super.onPause();
        isOnPause = true;
    }

    /**
     * Cancels all three timers so their tasks stop running after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (timer != null)
            timer.cancel();
        if (timerRefressNativeAsBannerGoogle != null)
            timerRefressNativeAsBannerGoogle.cancel();
        if (timerRefressNativeAsBannerFB != null)
            timerRefressNativeAsBannerFB.cancel();
        super.onDestroy();
    }

    /**
     * Loads, but does not show, an interstitial from the configured network; it is called from the
     * Timer thread, so each load is posted to the UI thread.
     */
    public final void requestNewInterstitialList() {
        if (AppPreferences.Companion.isAdNetworkFB(mContext)) {
            // The ad object is created on the timer thread; only the load config, listener and
            // loadAd run on the UI thread.
            interstitialAd = new InterstitialAd(mContext, getResources().getString(R.string.fb_today_quote_inter));
            // Dismissal clears the app-wide AppOpenManager.isIntersitialShowing flag and then
            // continues the pending action through goNextScreen.
            runOnUiThread(() -> {
                final InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdConfig = interstitialAd.buildLoadAdConfig();
                InterstitialAdListener interstitialAdListener = new AbstractAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        super.onInterstitialDisplayed(ad);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        AppOpenManager.isIntersitialShowing = false;
                        goNextScreen();
                    }
                };
                interstitialAdConfig.withAdListener(interstitialAdListener);
                interstitialAd.loadAd(interstitialAdConfig.build());
            });
        } else {
            // The Google path mirrors the Facebook one: onAdClosed resets the shared flag and
            // calls goNextScreen.
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.gl_today_quote_inter));
            runOnUiThread(() -> {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        AppOpenManager.isIntersitialShowing = false;
                        goNextScreen();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                });
            });
        }
    }

    /**
     * Shows a preloaded interstitial only when ads are on, the interval minus 9500 ms has passed
     * and the activity is visible; in every other case it calls goNextScreen at once.
     */
    public void showInterstitialAd() {
        // Same threshold as updateTask, so a preload that began there is normally finished by the
        // time this check passes.
        long diff = System.currentTimeMillis() - AppPreferences.Companion.getLastSavedDateForAds(mContext);
        if (AppPreferences.Companion.isAdShow(mContext)
                && (diff > (AppPreferences.Companion.getAdDuration(PremiumCategoryActivity.this) - 9500)) && !isOnPause) {
            if (AppPreferences.Companion.isAdNetworkFB(mContext)) {
                // If no ad has finished loading, the user is not kept waiting and goNextScreen
                // runs right away.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    AppOpenManager.isIntersitialShowing = true;
                    interstitialAd.show();
                    // Clearing flagAdRequest and saving the show time restart the cycle:
                    // updateTask will request the next ad only after the interval minus 9500 ms.
                    flagAdRequest = false;
                    AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                } else
                    goNextScreen();
            } else {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    AppOpenManager.isIntersitialShowing = true;
                    mInterstitialAd.show();
                    flagAdRequest = false;
                    AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                } else
                    goNextScreen();
            }
        } else {
            goNextScreen();
        }
    }

    /**
     * Carries out the action stored in strClickButton, either after an interstitial closes or
     * directly when none is shown.
     */
    public final void goNextScreen() {
        // The value is cleared before finish so that a later ad dismissal does not repeat the
        // action.
        if (strClickButton.equalsIgnoreCase("back")) {
            strClickButton = "";
            finish();
        } else if (strClickButton.equalsIgnoreCase("quote")) {

        }
    }

    /**
     * Returns true if either of the two named packages is installed; getApplicationInfo throws
     * NameNotFoundException for a missing package.
     */
    public final boolean getInstalled() {
        boolean installed;
        try {
            this.mContext.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            // The second lookup catches any exception, so any failure here counts as not
            // installed.
            try {
                this.mContext.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                installed = true;
            } catch (Exception e2) {
                installed = false;
            }
        }
        return installed;
    }
}
