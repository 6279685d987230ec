/*
 * Shows premium quote categories in a two-column grid filled by a Retrofit request. onCreateView
 * sets up the grid, a scroll-to-top button and a try-again card, then calls getCategories once.
 * getCategories either installs an Adapter_Premium_Category with the returned list, or hides the
 * loading bar and shows the try-again layout. A click on that layout restarts loading and repeats
 * the request. Taps play a short sound when the sound preference is on.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Premium_Category;
import com.daltenix.lyricalstatus.createquote.model.Model_Status_Category;
import com.daltenix.lyricalstatus.databinding.FragmentPremiumCategoryBinding;
import com.daltenix.lyricalstatus.quotes.utils.InternetConnection;
import com.daltenix.lyricalstatus.retrofit.RetrofitClient;
import com.daltenix.lyricalstatus.retrofit.RetrofitInterfaces;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_Premium_Category extends Fragment {

    public Activity mContext;
    public FragmentPremiumCategoryBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_premium_category, container, false);
        mContext = getActivity();

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mBinding.rvPremiumCategory.setLayoutManager(layoutManager);
        mBinding.rvPremiumCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The scroll-to-top button appears once the first visible index passes 5, that is
                // from the seventh item onward, and hides again near the top.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItem > 5) {
                    mBinding.fab.show();
                } else {
                    mBinding.fab.hide();
                }
            }
        });

        mBinding.layoutTryAgain.cvTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.button_tap);
                // Hides the retry layout and shows the progress bar before requesting again, so
                // only the progress bar is visible while the call is pending.
                mBinding.layoutTryAgain.layoutTryAgain.setVisibility(View.GONE);
                setLoading(true);
                getCategories();
            }
        });

        mBinding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.button_tap);
                // Scrolls smoothly back to the first category.
                mBinding.rvPremiumCategory.smoothScrollToPosition(0);
            }
        });

        getCategories();

        return mBinding.getRoot();
    }

    public final void playSound(int mAudio) {
        // Plays nothing when the sound preference is off.
        if (AppPreferences.Companion.isSoundOn(mContext)) {
            // Each tap creates its own player. A newly created player has not started, so the else
            // branch is the usual path. Releasing the player on completion frees it once the sound
            // ends. If create fails and returns null, the resulting exception is caught and
            // logged.
            MediaPlayer mp = MediaPlayer.create(mContext, mAudio);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(mContext, mAudio);
                    mp.start();
                } else {
                    mp.start();
                }
                mp.setOnCompletionListener(MediaPlayer::release);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void setLoading(boolean mLoading) {
        if (mLoading) {
            mBinding.pbLoading.setVisibility(View.VISIBLE);
        } else {
            mBinding.pbLoading.setVisibility(View.GONE);
        }
    }

    public final void getCategories() {
        // With no connection, the try-again layout is shown at once and no request is made. With a
        // connection but an SDK below Lollipop, nothing is requested and the views stay as they
        // are.
        if (InternetConnection.checkConnection(mContext)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                RetrofitClient.Companion.getRetrofitQuotes()
                        .create(RetrofitInterfaces.class)
                        .getPremiumCategory()
                        .enqueue(new Callback<Model_Status_Category>() {
                            @Override
                            public void onResponse(Call<Model_Status_Category> call, Response<Model_Status_Category> response) {
                                // Only a non-null body whose success field equals "success", in
                                // any case, fills the grid. Any other response shows the try-again
                                // layout, including an HTTP error, where Retrofit gives a null
                                // body.
                                if (response.body() != null && response.body().getSuccess().equalsIgnoreCase("success")) {
                                    mBinding.rvPremiumCategory.setAdapter(new Adapter_Premium_Category(response.body()
                                            .getCategoryList(), R.layout.row_layout_premium_category, mContext));
                                    setLoading(false);
                                } else {
                                    setLoading(false);
                                    mBinding.layoutTryAgain.layoutTryAgain.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onFailure(Call<Model_Status_Category> call, Throwable t) {
                                // On a network or parsing failure, loading stops and a retry is
                                // offered.
                                setLoading(false);
                                mBinding.layoutTryAgain.layoutTryAgain.setVisibility(View.VISIBLE);
                            }
                        });
            }
        } else {
            setLoading(false);
            mBinding.layoutTryAgain.layoutTryAgain.setVisibility(View.VISIBLE);
        }
    }
}
