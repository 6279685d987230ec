/*
 * Shows quotes from a local database in a RecyclerView, in either random browsing or category
 * search mode. onCreateView wires the binding, adapter, swipe-to-refresh, scroll paging, top
 * button and search box, then loads the first page. The paging state is shared by every loader:
 * loadedIds, a comma-separated list of ids already shown, is passed to DbHelper on each query and
 * grown after it. isSearching and searchText decide which query the scroll listener repeats.
 * resetList and updateSearchList clear everything after index 0 and restart loadedIds before
 * reloading, and a native ad is requested from one of two networks.
 */
package com.daltenix.lyricalstatus.quotes.fragment;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.daltenix.lyricalstatus.databinding.FragmentQuotesBinding;
import com.daltenix.lyricalstatus.quotes.adapter.Adapter_Quotes_List_with_cat;
import com.daltenix.lyricalstatus.quotes.database.DbHelper;
import com.daltenix.lyricalstatus.quotes.model.Quotes;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class Fragment_Quotes extends Fragment {


    /**
     * Backing list shared with the adapter. Index 0 is held for the category header from the
     * start; reset and search keep it.
     */
    public ArrayList<Object> arrayList = new ArrayList<>(Collections.singletonList(null));

    /**
     * Seeded with "0" and extended per loaded quote; after ids 7 and 12 arrive it reads "0,7,12".
     * It returns to "0" on every reset or new search.
     */
    public String loadedIds = "0";
    public FragmentQuotesBinding mBinding;
    public Activity mContext;
    public Adapter_Quotes_List_with_cat adapterQuotesList;
    /**
     * Set by the search text watcher; the scroll listener's search paging reuses it.
     */
    public String searchText = "";
    /**
     * True while the search box has text; chooses between getQuotesList and getSearchQuotesList
     * when paging.
     */
    public boolean isSearching = false;


    public Fragment_Quotes() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated first because every listener below reaches its views through mBinding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_quotes, container, false);
        mContext = getActivity();
        loadNativeAd(mContext, 0);
        // The adapter gets the same arrayList instance, so every later mutation of arrayList must
        // be followed by a matching notify call.
        adapterQuotesList = new Adapter_Quotes_List_with_cat(arrayList, mContext, this);


        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mBinding.rvQuotes.setLayoutManager(layoutManager);

        mBinding.rvQuotes.setAdapter(adapterQuotesList);

        //============= Color scheme of swipe refresh
        mBinding.swipeQuoteList.setColorSchemeColors(getResources().getIntArray(R.array.androidcolors));
        mBinding.swipeQuoteList.setOnRefreshListener(() -> {
            // The spinner is stopped at once because resetList reloads synchronously from the
            // database.
            mBinding.swipeQuoteList.setRefreshing(false);
            resetList();
        });

        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPos = layoutManager.findLastVisibleItemPosition();


                // The top button appears only once the first visible position is 6 or more.
                if (firstVisibleItemPos > 5) {
                    mBinding.fab.show();
                } else {
                    mBinding.fab.hide();
                }

                // Loads another page when the last item is visible; with 21 items (header plus 20
                // quotes) it fires once position 20 shows. It can fire on several scroll events in
                // a row, and each call appends a page.
                if (lastVisibleItemPos > adapterQuotesList.getItemCount() - 2) {
                    if (!isSearching) {
                        getQuotesList();
                    } else {
                        getSearchQuotesList();
                    }
                }
            }
        };


        mBinding.rvQuotes.addOnScrollListener(onScrollListener);

        // Plays the tap sound, then scrolls back to the header.
        mBinding.fab.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            mBinding.rvQuotes.smoothScrollToPosition(0);
        });

        // Both answers of the rate-app bar only hide it.
        mBinding.tvNo.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            mBinding.llRateApp.setVisibility(View.GONE);

        });

        mBinding.tvYes.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            mBinding.llRateApp.setVisibility(View.GONE);
        });

        // First random page, loaded before the search listeners are attached.
        getQuotesList();
        initSearch();

        return mBinding.getRoot();
    }

    /**
     * Leaves search mode and reloads random quotes; with 31 items it removes positions 1 to 30 and
     * keeps the header.
     */
    public void resetList(){
        isSearching = false;
        loadedIds = "0";
        int size = arrayList.size();
        // Clearing from index 1 requires a non-empty list, which the placeholder set at
        // construction guarantees.
        arrayList.subList(1, size).clear();
        adapterQuotesList.notifyItemRangeRemoved(1, size - 1);
        getQuotesList();
    }

    /**
     * Appends one page of random quotes, passing loadedIds to DbHelper, and notifies the inserted
     * range from the list's old size. The ids are added to loadedIds only after the page is
     * inserted.
     */
    public final void getQuotesList() {


        DbHelper dbHelper = new DbHelper(mContext);


        List<Quotes> quotesList = new ArrayList<>(dbHelper.getRandomQuotes(loadedIds));
        // Captured before addAll so the notified range starts at the first new item.
        int start = arrayList.size();
        arrayList.addAll(quotesList);
        adapterQuotesList.notifyItemRangeInserted(start, quotesList.size());

        for (int i = 0; i < quotesList.size(); i++) {
            loadedIds = loadedIds + "," + quotesList.get(i).getId();
        }


    }


    /**
     * Same flow as getQuotesList but queries by the stored searchText, for paging through search
     * results.
     */
    public final void getSearchQuotesList() {

        DbHelper dbHelper = new DbHelper(mContext);


        List<Quotes> quotesList = new ArrayList<>(dbHelper.getQuotesBySearchCategory(searchText, loadedIds));
        int start = arrayList.size();
        arrayList.addAll(quotesList);
        adapterQuotesList.notifyItemRangeInserted(start, quotesList.size());

        for (int i = 0; i < quotesList.size(); i++) {
            loadedIds = loadedIds + "," + quotesList.get(i).getId();
        }


    }

    /**
     * Plays a raw sound only when the sound preference is on, with a new MediaPlayer each call.
     * MediaPlayer.create returns null on failure; the resulting exception is caught and printed.
     */
    public final void playSound(int sound) {
        if (AppPreferences.Companion.isSoundOn(mContext)) {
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
                // Frees the player once the sound finishes, so each call cleans up after itself.
                mp.setOnCompletionListener(MediaPlayer::release);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Wires the search box: the clear icon, focus on touch, and a watcher that runs a search or a
     * reset on each edit.
     */
    public final void initSearch() {

        mBinding.ivSearch.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            View view1 = mContext.getCurrentFocus();
            if (view1 != null) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
            // Emptying the text fires afterTextChanged with length 0, which resets to the random
            // list.
            mBinding.etSearch.setText("");
            mBinding.etSearch.setCursorVisible(false);
        });

        // On an empty field a touch focuses it, shows the keyboard and consumes the event; with
        // text present, returning false leaves normal touch handling to place the cursor.
        mBinding.etSearch.setOnTouchListener((v, motionEvent) -> {
            if (mBinding.etSearch.getText().length() == 0) {
                mBinding.etSearch.requestFocus();
                mBinding.etSearch.setCursorVisible(true);
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.showSoftInput(mBinding.etSearch, InputMethodManager.SHOW_IMPLICIT);

                mBinding.etSearch.setFocusable(true);
                mBinding.etSearch.performClick();
                return true;
            }
            return false;
        });


        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Each edit restarts the search from the first page; an empty field goes back to
                // random browsing.
                if (editable.length() > 0) {
                    searchText = editable.toString();
                    isSearching = true;
                    mBinding.ivSearch.setVisibility(View.VISIBLE);
                    updateSearchList(editable.toString());
                } else {
                    searchText = "";
                    mBinding.ivSearch.setVisibility(View.GONE);
                    resetList();
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Replaces everything after the header with the first page of results for query and restarts
     * loadedIds. It does not set searchText, which its caller does.
     */
    public final void updateSearchList(String query) {
        loadedIds = "0";
        int size = arrayList.size();
        arrayList.subList(1, size).clear();
        adapterQuotesList.notifyItemRangeRemoved(1, arrayList.size());
        DbHelper dbHelper = new DbHelper(mContext);
        List<Quotes> quotesList = new ArrayList<>(dbHelper.getQuotesBySearchCategory(query, loadedIds));
        arrayList.addAll(quotesList);
        // A full refresh is sent after the removal and insertion.
        adapterQuotesList.notifyDataSetChanged();

        for (int i = 0; i < quotesList.size(); i++) {
            loadedIds = loadedIds + "," + quotesList.get(i).getId();
        }


    }

    /**
     * The stored preference picks Facebook or Google; the loaded ad is kept in nativeAdFB1 or
     * unifiedNativeAd1, and load failures are only logged or ignored. The Facebook branch uses
     * mContext, the Google branch the context argument.
     */
    public final void loadNativeAd(Context context, Integer position) {
        if (AppPreferences.Companion.getIsNativeAdNetworkFB(mContext)) {
            NativeAd nativeAdFB = new NativeAd(mContext, mContext.getResources().getString(R.string.native_quote_list_fb));
            NativeAdBase.NativeAdLoadConfigBuilder nativeAdLoadConfigBuilder = nativeAdFB.buildLoadAdConfig();
            nativeAdLoadConfigBuilder.withAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("NAtiveAd>>>", adError.getErrorMessage());
                    Log.e("FbonError", "remove");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("onAdLoaded", "fb");
                    try {
                        nativeAdFB1 = nativeAdFB;
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            NativeAd.NativeLoadAdConfig loadConfig = nativeAdLoadConfigBuilder.build();
            nativeAdFB.loadAd(loadConfig);
        } else {
            // Google video ads start muted, and a custom mute option is requested.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).setRequestCustomMuteThisAd(true).build();
            AdLoader adLoader = new AdLoader.Builder(context, context.getResources().getString(R.string.native_quote_list_gl)).withNativeAdOptions(adOptions).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    try {
                        unifiedNativeAd1 = nativeAd;
                    } catch (Exception e) {
                    }
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Null until the Facebook ad finishes loading, then set from the load callback.
     */
    public NativeAd nativeAdFB1;

    /**
     * Null until the Google ad loads, then set from its callback.
     */
    public UnifiedNativeAd unifiedNativeAd1;
}
