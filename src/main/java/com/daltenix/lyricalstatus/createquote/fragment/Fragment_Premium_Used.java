/*
 * Shows a paged list of premium images the user has used, which the server returns for the
 * device's Android ID and the image ids kept locally in AppPreferences. onCreateView builds the
 * list as a vertical list or a two-column staggered grid, depending on the "isListView"
 * preference, and wires swipe-to-refresh, a broadcast receiver and a scroll-to-top button. The
 * first page loads when the fragment becomes visible, and getImageList fetches further pages as
 * the user scrolls near the end. The fields pageID, previousPosition, hasMore, flagLoadMore,
 * isShowDialog and flagOnce are shared between the scroll listener, the network callback and the
 * retry buttons, and together they decide when a request may start and which empty or retry view
 * is shown.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Premium_Starred_Images;
import com.daltenix.lyricalstatus.createquote.model.ModelPremiumImageList;
import com.daltenix.lyricalstatus.createquote.model.Model_Premium_Image_List;
import com.daltenix.lyricalstatus.databinding.FragmentUsedPremiumBinding;
import com.daltenix.lyricalstatus.quotes.utils.InternetConnection;
import com.daltenix.lyricalstatus.retrofit.RetrofitClient;
import com.daltenix.lyricalstatus.retrofit.RetrofitInterfaces;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Premium_Used extends Fragment {

    public FragmentUsedPremiumBinding mBinding;
    public Activity mContext;
    public ArrayList<ModelPremiumImageList> arrayList = new ArrayList<>();
    public Adapter_Premium_Starred_Images adapterPremiumStarredImages;
    public RecyclerView.OnScrollListener onScrollListener;
    /**
     * pageID is the next page to request, starting at 1; previousPosition is the index of the last
     * loaded item, used as the start of the range the adapter is told changed.
     */
    public int previousPosition = 0, pageID = 1, SDK = Build.VERSION.SDK_INT;
    /**
     * flagLoadMore is true while a next-page request is pending, which blocks further
     * scroll-triggered loads. isShowDialog stops the retry view from being set up twice, and
     * flagOnce records that the first load has finished.
     */
    public boolean flagLoadMore = false, hasMore = false, isShowDialog = false, flagOnce = false;
    public SharedPreferences preferences;
    public LinearLayoutManager linearLayoutManager;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    public String DEVICE_ID;
    /**
     * Set to true once the star broadcast has reloaded the list.
     */
    public boolean flagBrStared = false;

    public BroadcastReceiver brStared;
    /**
     * Intent action the receiver listens for; any broadcast with this action clears the list and
     * reloads it from page 1.
     */
    public String BROADCAST_STAR="com.emergingcoders.quotescreator.BROADCAST_STAR";



    @Override
    @SuppressLint("HardwareIds")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_used_premium, container, false);

        mContext = getActivity();
        preferences = mContext.getSharedPreferences("MP", Context.MODE_PRIVATE);
        DEVICE_ID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        linearLayoutManager = new LinearLayoutManager(mContext);

        adapterPremiumStarredImages = new Adapter_Premium_Starred_Images(arrayList, mContext);

        // Defaults to list mode when the preference was never written. Grid mode adds 7.5dp side
        // margins, which list mode leaves at zero (see setListLayout).
        if(preferences.getBoolean("isListView", true)) {
            mBinding.rvUsedPremium.setLayoutManager(linearLayoutManager);
            adapterPremiumStarredImages.isListView = true;
        } else {
            mBinding.rvUsedPremium.setLayoutManager(staggeredGridLayoutManager);
            adapterPremiumStarredImages.isListView = false;

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) dpToPixel(7.5f);
            layoutParams.leftMargin = (int) dpToPixel(7.5f);
            mBinding.rvUsedPremium.setLayoutParams(layoutParams);
            mBinding.rvUsedPremium.setPadding(0, (int) dpToPixel(0), 0, 0);
        }
        mBinding.rvUsedPremium.setAdapter(adapterPremiumStarredImages);

        setScrollListeners();

        mBinding.swipeUsed.setColorSchemeColors(getResources().getIntArray(R.array.androidcolors));
        mBinding.swipeUsed.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once because pbLoading shows progress instead. A
                // refresh is skipped while a next-page load is running, so two requests never
                // append to the same list.
                mBinding.swipeUsed.setRefreshing(false);
                if (!flagLoadMore) {
                    setLoading(true);
                    hasMore = false;
                    previousPosition = 0;
                    arrayList.clear();
                    adapterPremiumStarredImages.notifyDataSetChanged();
                    pageID = 1;
                    getImageList(pageID);
                }
            }
        });

        // Resets paging and hides the empty view before reloading, so a change to the starred or
        // used set replaces the list instead of adding to it.
        brStared = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                pageID=1;
                previousPosition = 0;
                setLoading(true);
                arrayList.clear();
                adapterPremiumStarredImages.notifyDataSetChanged();
                mBinding.llNoUsed.setVisibility(View.GONE);
                getImageList(pageID);
                flagBrStared = true;

            }
        };

        // Registered on the activity context here and unregistered in onDestroyView; the two must
        // stay paired.
        mContext.registerReceiver(brStared,new IntentFilter(BROADCAST_STAR));


        mBinding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                mBinding.rvUsedPremium.smoothScrollToPosition(0);
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads the first page only until flagOnce is set by a reply or by the no-ids path, so
        // switching back to this tab later does not reload it.
        if (isVisibleToUser) {
            if (!flagOnce) {
                mBinding.layoutTryAgain.layoutTryAgain.setVisibility(View.GONE);
                getImageList(pageID);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver is no longer
            // registered; that exception is ignored.
            mContext.unregisterReceiver(brStared);
        } catch (Exception e) {}
    }

    /**
     * The listener reads isListView on each scroll to choose which layout manager to query. It
     * starts a next-page load when the last visible position is within six items of the end. For
     * example, with 30 items, position 25 gives 25 > 24, so pageID becomes 2 and a request starts.
     */
    public final void setScrollListeners() {
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (adapterPremiumStarredImages.isListView) {
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    if (firstVisibleItem > 5) {
                        mBinding.fab.show();
                    } else {
                        mBinding.fab.hide();
                    }

                    // hasMore is set only by a successful reply, and flagLoadMore is cleared only
                    // when a reply or the no-ids path ends, so each page is requested once per
                    // scroll.
                    if (hasMore && !flagLoadMore) {
                        if (lastVisibleItem > adapterPremiumStarredImages.getItemCount() - 6) {
                            pageID++;
                            flagLoadMore = true;
                            mBinding.pbLoadMore.setVisibility(View.VISIBLE);
                            getImageList(pageID);

                        }
                    }
                } else {
                    // Only the first span's positions are checked, and the button appears past
                    // position 10 here, against 5 in list mode.
                    int[] firstVisibleItems = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                    int[] lastVisibleItems = staggeredGridLayoutManager.findLastVisibleItemPositions(null);

                    if (firstVisibleItems[0] > 10) {
                        mBinding.fab.show();
                    } else {
                        mBinding.fab.hide();
                    }
                    if (hasMore && !flagLoadMore) {
                        if (lastVisibleItems[0] > adapterPremiumStarredImages.getItemCount() - 6) {
                            pageID++;
                            flagLoadMore = true;
                            mBinding.pbLoadMore.setVisibility(View.VISIBLE);
                            getImageList(pageID);
                        }
                    }
                }
            }
        };
        mBinding.rvUsedPremium.addOnScrollListener(onScrollListener);
    }

    public final void playSound(int rawId) {
        // A new player is created on each tap and released in its completion callback, so
        // overlapping taps each play their own copy of the sound.
        if (AppPreferences.Companion.isSoundOn(mContext)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(mContext, rawId);
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(mContext, rawId);
                    mediaPlayer.start();
                } else {
                    mediaPlayer.start();
                }
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hiding also covers the bottom load-more bar, so any finished request clears both indicators.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            mBinding.pbLoading.setVisibility(View.VISIBLE);
        } else {
            mBinding.pbLoading.setVisibility(View.GONE);
            mBinding.pbLoadMore.setVisibility(View.GONE);
        }
    }

    /**
     * Converts density-independent pixels to pixels for the current display; for example, 7.5dp at
     * density 2.0 gives 15.0, which the callers truncate to an int.
     */
    public final float dpToPixel(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, mContext.getResources().getDisplayMetrics());
    }

    public void setGridLayout() {
        mBinding.rvUsedPremium.setLayoutManager(staggeredGridLayoutManager);
        // Setting the adapter again makes the RecyclerView rebind all items for the new layout
        // manager.
        mBinding.rvUsedPremium.setAdapter(adapterPremiumStarredImages);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = (int) dpToPixel(7.5f);
        layoutParams.leftMargin = (int) dpToPixel(7.5f);
        mBinding.rvUsedPremium.setLayoutParams(layoutParams);
        mBinding.rvUsedPremium.setPadding(0, (int) dpToPixel(0), 0, 0);
    }

    public void setListLayout() {
        mBinding.rvUsedPremium.setLayoutManager(linearLayoutManager);
        mBinding.rvUsedPremium.setAdapter(adapterPremiumStarredImages);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = 0;
        layoutParams.leftMargin = 0;
        mBinding.rvUsedPremium.setLayoutParams(layoutParams);
        mBinding.rvUsedPremium.setPadding(0, (int) dpToPixel(0), 0, 0);
    }

    /**
     * Requests one page. With no connection, it clears the spinners and shows a retry view once.
     * Requests are sent only on API 21 and above, and only when at least one used-image id is
     * stored; otherwise the empty view is shown unless a next-page load was pending.
     */
    public void getImageList(final int pageID) {

        if (!InternetConnection.checkConnection(mContext)) {
            setLoading(false);
            if (!isShowDialog) {
                showPopup();
            }
            return;
        }

        if( SDK  >= 21) {
            if(AppPreferences.Companion.getUsedIamges(mContext) != null && AppPreferences.Companion.getUsedIamges(mContext).size() > 0) {
                // Comma-separated list of used image ids
                String starredId = "";
                // Builds the id string in stored order; for example, ids 12, 7 and 30 give
                // "12,7,30".
                for (int i = 0 ; i < AppPreferences.Companion.getUsedIamges(mContext).size(); i++ ){
                    if(i==0){
                        starredId = starredId + String.valueOf(AppPreferences.Companion.getUsedIamges(mContext).get(i));
                    }else{
                        starredId = starredId +","+  String.valueOf(AppPreferences.Companion.getUsedIamges(mContext).get(i));
                    }
                }
                RetrofitClient.Companion.getRetrofitQuotes().create(RetrofitInterfaces.class).getUsedImageList(DEVICE_ID,starredId,pageID).enqueue(new Callback<Model_Premium_Image_List>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Call<Model_Premium_Image_List> call, Response<Model_Premium_Image_List> response) {
                        // Only a reply whose result equals "success" (case ignored) adds items;
                        // any other reply is treated as no more data.
                        if (response.body() != null && response.body().getResult().equalsIgnoreCase("success")) {
                            arrayList.addAll(response.body().getArrayList());
                            adapterPremiumStarredImages.notifyItemRangeChanged(previousPosition, arrayList.size());

                            if(arrayList.size()>0) {
                                mBinding.llNoUsed.setVisibility(View.GONE);
                            }

                            previousPosition = arrayList.size() - 1;
                            if(flagLoadMore) {
                                flagLoadMore = false;
                            }
                            flagOnce = true;

                            // The two checks together leave hasMore true only when the count is a
                            // multiple of 30. For example, 30 or 60 items keep paging on, while 20
                            // (above 19 but 20 % 30 = 20) or 45 (45 % 30 = 15) turn it off.
                            if (arrayList.size() > 19) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            if(arrayList.size()%30 != 0){
                                hasMore=false;
                            }

                            setLoading(false);
                        }else{
                            // A failed first page shows the "no used images" view. A failed next
                            // page only ends the load-more state and keeps the items already
                            // shown.
                            if (!flagLoadMore) {
                                mBinding.llNoUsed.setVisibility(View.VISIBLE);
                            } else {
                                flagLoadMore = false;
                            }
                            setLoading(false);
                            flagOnce = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<Model_Premium_Image_List> call, Throwable t) {
                        setLoading(false);
                        // flagLoadMore stays true after a network failure, which blocks
                        // scroll-triggered loads until the user taps a retry button.
                        if (!isShowDialog) {
                            showPopup();
                        }
                    }
                });

            }else{
                if (!flagLoadMore) {
                    mBinding.llNoUsed.setVisibility(View.VISIBLE);
                } else {
                    flagLoadMore = false;
                }
                setLoading(false);
                flagOnce = true;
            }
        }

    }

    /**
     * The load-more retry bar is shown if a next page was pending; otherwise the full try-again
     * view is shown. Both retry buttons request the current pageID field again, which already
     * points at the page that failed.
     */
    @SuppressLint("SetTextI18n")
    public void showPopup() {

        isShowDialog = true;

        if (flagLoadMore) {
            mBinding.layoutTryMore.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutTryAgain.layoutTryAgain.setVisibility(View.VISIBLE);
        }

        mBinding.layoutTryAgain.cvTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                // Clearing isShowDialog before retrying lets a second failure show the retry view
                // again.
                isShowDialog = false;
                mBinding.layoutTryAgain.layoutTryAgain.setVisibility(View.GONE);
                setLoading(true);
                getImageList(pageID);
            }
        });

        mBinding.tvRetryMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                mBinding.layoutTryMore.setVisibility(View.GONE);
                isShowDialog = false;
                // The load-more bar is shown directly instead of through setLoading, so the
                // full-screen spinner stays hidden while a next page is retried.
                mBinding.pbLoadMore.setVisibility(View.VISIBLE);
                getImageList(pageID);
            }
        });
    }
}
