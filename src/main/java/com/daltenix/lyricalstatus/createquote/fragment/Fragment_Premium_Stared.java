/*
 * Shows the user's starred premium images as a vertical list or a two-column staggered grid,
 * chosen from a saved preference, and fetches them from the quotes server one page at a time by
 * their stored ids. A load starts the first time the fragment becomes visible, on pull-to-refresh,
 * when the star broadcast arrives, and when scrolling comes near the end of the loaded items.
 * Every load goes through getImageList, which appends results to arrayList; the adapter holds that
 * same list, so it must be changed in place and followed by a notify call. The flags flagLoadMore,
 * hasMore, flagOnce and isShowDialog are shared between the scroll listener, the network callbacks
 * and the retry buttons to keep loads from overlapping and to pick which empty or retry view to
 * show.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import com.daltenix.lyricalstatus.databinding.FragmentStaredPremiumBinding;
import com.daltenix.lyricalstatus.quotes.utils.InternetConnection;
import com.daltenix.lyricalstatus.retrofit.RetrofitClient;
import com.daltenix.lyricalstatus.retrofit.RetrofitInterfaces;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Premium_Stared extends Fragment {

    public SharedPreferences preferences;
    /**
     * Secure ANDROID_ID of the device, sent with every starred-image request.
     */
    public String DEVICE_ID;
    public Adapter_Premium_Starred_Images adapterPremiumStarredImages;
    /**
     * Backing list owned here and shared with the adapter; it is cleared and appended to in place,
     * never replaced.
     */
    public ArrayList<ModelPremiumImageList> arrayList = new ArrayList<>();
    /**
     * previousPosition is the index of the last loaded item after each response; pageID is 1-based
     * and is reset to 1 before any fresh load.
     */
    public int previousPosition = 0, pageID = 1, SDK = Build.VERSION.SDK_INT;
    /**
     * flagLoadMore is true while a next-page request runs, hasMore allows further pages,
     * isShowDialog blocks repeated retry views, flagOnce records that the first load has finished.
     */
    public boolean flagLoadMore = false, hasMore = false, isShowDialog = false, flagOnce = false, flagBrStared = false;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    public FragmentStaredPremiumBinding mBinding;
    public Activity mContext;
    public RecyclerView.OnScrollListener onScrollListener;
    public String BROADCAST_STAR = "com.emergingcoders.quotescreator.BROADCAST_STAR";
    public BroadcastReceiver brStared;

    public Fragment_Premium_Stared() {
    }

    @SuppressLint("HardwareIds")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout manager and margins are set up in code below, so the binding is inflated
        // without attaching to the container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_stared_premium, container, false);
        mContext = getActivity();

        preferences = mContext.getSharedPreferences("MP", 0);

        DEVICE_ID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        linearLayoutManager = new LinearLayoutManager(mContext);
        adapterPremiumStarredImages = new Adapter_Premium_Starred_Images(arrayList, mContext);

        // With no saved value the list layout is the default; the adapter's isListView must match
        // the chosen manager because the scroll listener reads it to decide which manager to
        // query.
        boolean isList = preferences.getBoolean("isListView", true);
        if (isList) {
            mBinding.rvStaredPremium.setLayoutManager(linearLayoutManager);
            adapterPremiumStarredImages.isListView = true;
        } else {
            mBinding.rvStaredPremium.setLayoutManager(staggeredGridLayoutManager);
            adapterPremiumStarredImages.isListView = false;

            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Grid mode gets 7.5dp side margins, e.g. 15px at density 2.0, truncated by the int
            // cast.
            param.rightMargin = (int) dpToPixel(7.5f);
            param.leftMargin = (int) dpToPixel(7.5f);

            mBinding.rvStaredPremium.setLayoutParams(param);
            mBinding.rvStaredPremium.setPadding(0, (int) dpToPixel(0), 0, 0);
        }
        mBinding.rvStaredPremium.setAdapter(adapterPremiumStarredImages);

        setScrollListeners();

        mBinding.swipeStarred.setColorSchemeColors(getResources().getIntArray(R.array.androidcolors));
        mBinding.swipeStarred.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once because pbLoading serves as the loading
                // indicator.
                mBinding.swipeStarred.setRefreshing(false);
                // Skipped while a next page is loading, so the list is not cleared while a
                // response is still being appended to it.
                if (!flagLoadMore) {
                    setLoading(true);
                    previousPosition = 0;
                    // hasMore is turned off so scrolling cannot ask for page 2 until the first
                    // response sets it again.
                    hasMore = false;
                    arrayList.clear();
                    adapterPremiumStarredImages.notifyDataSetChanged();
                    pageID = 1;
                    getImageList(pageID);
                }
            }
        });
        // Any star broadcast throws away the loaded pages and reloads from page 1, hiding the
        // empty and retry views first.
        brStared = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                pageID = 1;
                previousPosition = 0;
                setLoading(true);
                arrayList.clear();
                adapterPremiumStarredImages.notifyDataSetChanged();
                mBinding.llNoStared.setVisibility(View.GONE);
                mBinding.layoutTryAgain.layoutTryAgain.setVisibility(View.GONE);
                getImageList(pageID);
                flagBrStared = true;
            }
        };
        // Registered on the activity, so it must be unregistered in onDestroyView or it would
        // outlive this view.
        mContext.registerReceiver(brStared, new IntentFilter(BROADCAST_STAR));

        mBinding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.button_tap);
                mBinding.rvStaredPremium.smoothScrollToPosition(0);
            }
        });
        return mBinding.getRoot();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The first page is requested only until flagOnce is set by a finished response; onFailure
        // does not set it, so coming back to the tab after a failed load tries again.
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
            // Any exception from unregistering, such as for a receiver that is not registered, is
            // ignored.
            mContext.unregisterReceiver(brStared);
        } catch (Exception e) {
        }
    }

    /**
     * Only shows the empty state when the adapter holds no items; it never hides it.
     */
    public void refreshList() {
        if (adapterPremiumStarredImages.getItemCount() == 0) {
            mBinding.llNoStared.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In list mode the top button appears once the first visible item is past index 5, and in grid
     * mode once the first span's first item is past index 10. A next page is requested when the
     * last visible position comes within six items of the end, e.g. with 30 items loaded, reaching
     * position 25 asks for page 2.
     */
    public final void setScrollListeners() {
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (adapterPremiumStarredImages.isListView) {
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int visibleItemCount = linearLayoutManager.findLastVisibleItemPosition();
                    if (firstVisibleItemPosition > 5) {
                        mBinding.fab.show();
                    } else {
                        mBinding.fab.hide();
                    }

                    if (hasMore && !flagLoadMore) {
                        if (visibleItemCount > adapterPremiumStarredImages.getItemCount() - 6) {
                            pageID++;
                            // Set before the request so later scroll events skip loading until the
                            // response clears it.
                            flagLoadMore = true;
                            mBinding.pbLoadMore.setVisibility(View.VISIBLE);
                            getImageList(pageID);
                        }
                    }
                } else {
                    // Only the first span's positions are checked, so the grid thresholds follow
                    // that column.
                    int[] firstVisibleItemPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions((int[]) null);
                    int[] visibleItemCount = staggeredGridLayoutManager.findLastVisibleItemPositions((int[]) null);

                    if (firstVisibleItemPositions[0] > 10) {
                        mBinding.fab.show();
                    } else {
                        mBinding.fab.hide();
                    }

                    if (hasMore && !flagLoadMore) {
                        if (visibleItemCount[0] > adapterPremiumStarredImages.getItemCount() - 6) {
                            pageID++;
                            flagLoadMore = true;
                            mBinding.pbLoadMore.setVisibility(View.VISIBLE);
                            getImageList(pageID);
                        }
                    }


                }

            }
        };

        mBinding.rvStaredPremium.addOnScrollListener(onScrollListener);
    }


    /**
     * Plays the tap sound only when sound is enabled, using a new player that releases itself when
     * playback completes; if MediaPlayer.create returns null, the resulting exception is caught
     * and logged.
     */
    public final void playSound(int ringtone) {
        if (AppPreferences.Companion.isSoundOn(mContext)) {
            MediaPlayer mp = MediaPlayer.create(mContext, ringtone);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(mContext, ringtone);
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
     * Hiding clears both the full-screen and the load-more spinners, while showing only affects
     * the full-screen one.
     */
    public final void setLoading(boolean flag) {
        if (flag) {
            mBinding.pbLoading.setVisibility(View.VISIBLE);
        } else {
            mBinding.pbLoading.setVisibility(View.GONE);
            mBinding.pbLoadMore.setVisibility(View.GONE);
        }
    }

    public final float dpToPixel(float dp) {
        Resources r = mContext.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }


    /**
     * Swaps in the grid manager with 7.5dp side margins; it does not change the adapter's
     * isListView, so the caller must keep that in step for the scroll listener.
     */
    public void setGridLayout() {
        mBinding.rvStaredPremium.setLayoutManager(staggeredGridLayoutManager);
        mBinding.rvStaredPremium.setAdapter(adapterPremiumStarredImages);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        param.rightMargin = (int) dpToPixel(7.5f);
        param.leftMargin = (int) dpToPixel(7.5f);

        mBinding.rvStaredPremium.setLayoutParams(param);
        mBinding.rvStaredPremium.setPadding(0, (int) dpToPixel(0), 0, 0);
    }

    /**
     * Swaps in the linear manager and removes the side margins; as with the grid version, the
     * adapter's isListView is left for the caller to set.
     */
    public void setListLayout() {
        mBinding.rvStaredPremium.setLayoutManager(linearLayoutManager);
        mBinding.rvStaredPremium.setAdapter(adapterPremiumStarredImages);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        param.rightMargin = 0;
        param.leftMargin = 0;

        mBinding.rvStaredPremium.setLayoutParams(param);
        mBinding.rvStaredPremium.setPadding(0, (int) dpToPixel(0), 0, 0);
    }

    /**
     * Ends in one of three ways: with no connection it shows a retry view, with no starred ids it
     * shows the empty state without a network call, and otherwise it requests page pageId for this
     * device and the joined ids.
     */
    public void getImageList(int pageId) {
        if (InternetConnection.checkConnection(mContext)) {


            String catID = "";
            if (AppPreferences.Companion.getStarredIamges(mContext) != null && AppPreferences.Companion.getStarredIamges(mContext).size() > 0) {
                // Comma-separated ids of the starred images
                for (int i = 0; i < AppPreferences.Companion.getStarredIamges(mContext).size(); i++) {

                    if (i == 0) {
                        // Ids are joined without a trailing comma, e.g. ids 12, 40 and 7 give
                        // "12,40,7".
                        catID = catID + AppPreferences.Companion.getStarredIamges(mContext).get(i);
                    } else {
                        catID = catID + "," + AppPreferences.Companion.getStarredIamges(mContext).get(i);
                    }

                }

                RetrofitInterfaces retrofitInterfaces = RetrofitClient.Companion.getRetrofitQuotes().create(RetrofitInterfaces.class);
                Call<Model_Premium_Image_List> call = retrofitInterfaces.getStaredImageList(DEVICE_ID, catID, pageId);
                call.enqueue(new Callback<Model_Premium_Image_List>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Call<Model_Premium_Image_List> call1, Response<Model_Premium_Image_List> response) {
                        if (response.body() != null && response.body().getResult().equalsIgnoreCase("success")) {

                            // Results are dropped if the activity is finishing, so views of a
                            // closing screen are not touched.
                            if (!mContext.isFinishing()) {
                                arrayList.addAll(response.body().getArrayList());

                                adapterPremiumStarredImages.notifyItemRangeChanged(previousPosition, arrayList.size());

                                if (arrayList.size() > 0) {
                                    mBinding.llNoStared.setVisibility(View.GONE);
                                }

                                // For example, after a first page of 30 items this becomes 29.
                                previousPosition = arrayList.size() - 1;

                                if (flagLoadMore) {
                                    flagLoadMore = false;
                                }
                                flagOnce = true;

                                // More pages are expected only while the list holds whole pages of 30
                                hasMore = arrayList.size() > 19;

                                // A list of 30 or 60 keeps hasMore true, while 25 items (over 19
                                // but not a multiple of 30) or fewer than 20 stop paging.
                                if (arrayList.size() % 30 != 0) {
                                    hasMore = false;
                                }

                                setLoading(false);
                            }

                        } else {
                            if (!mContext.isFinishing()) {

                                // A failed first load shows the empty state; a failed next-page
                                // load only clears flagLoadMore and keeps the items already shown.
                                if (!flagLoadMore) {
                                    mBinding.llNoStared.setVisibility(View.VISIBLE);
                                } else {
                                    flagLoadMore = false;
                                }

                                setLoading(false);
                                flagOnce = true;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Model_Premium_Image_List> call, Throwable t) {
                        // Both spinners are hidden, and the retry view is shown unless one is
                        // already up.
                        setLoading(false);
                        if (!isShowDialog) {
                            showTryAgain();
                        }
                    }
                });
            } else {
                // Reached when no images are starred: no request is sent and the empty state is
                // shown.
                if (!mContext.isFinishing()) {

                    if (!flagLoadMore) {
                        mBinding.llNoStared.setVisibility(View.VISIBLE);
                    } else {
                        flagLoadMore = false;
                    }

                    setLoading(false);
                    flagOnce = true;
                }
            }


        } else {
            setLoading(false);

            if (!isShowDialog) {
                showTryAgain();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void showTryAgain() {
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
                isShowDialog = false;
                mBinding.layoutTryAgain.layoutTryAgain.setVisibility(View.GONE);
                setLoading(true);
                getImageList(pageID);
            }
        });

        mBinding.tvRetryMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.button_tap);
                mBinding.layoutTryMore.setVisibility(View.GONE);
                isShowDialog = false;
                mBinding.pbLoadMore.setVisibility(View.VISIBLE);
                getImageList(pageID);
            }
        });
    }
}
