/*
 * Shows recently used quotes from DbHelper as a list that loads page by page. onCreate fetches
 * page 1. The endless scroll listener calls getMoreQuotes for later pages, which advances pageID
 * and appends rows to the same list the adapter displays. refreshRecentQuotes removes a row by
 * position and shows the empty placeholder once nothing is left. A floating button appears after
 * scrolling down and jumps back to the top.
 */
package com.daltenix.lyricalstatus.createquote.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Recent_Quotes;
import com.daltenix.lyricalstatus.createquote.model.Model_Recent_Quotes;
import com.daltenix.lyricalstatus.databinding.ActivityRecentQuotesBinding;
import com.daltenix.lyricalstatus.quotes.database.DbHelper;
import com.daltenix.lyricalstatus.utils.EndlessRecyclerViewScrollListener;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class RecentQuotesActivity extends AppCompatActivity {

    public ActivityRecentQuotesBinding mBinding;
    public Activity mContext;
    public EndlessRecyclerViewScrollListener scrollListener;
    public SharedPreferences preferences;
    public DbHelper dbHelper;

    public ArrayList<Model_Recent_Quotes> recentQuotesArrayList = new ArrayList<>();

    public Adapter_Recent_Quotes adapterRecentQuotes;

    /**
     * Page most recently fetched, starting at 1. getMoreQuotes increments it before fetching, so
     * its first call asks for page 2.
     */
    public int pageID = 1;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_recent_quotes);
        mContext = this;

        preferences = getSharedPreferences("MP", MODE_PRIVATE);

        mBinding.tvAppTitle.setText("Recent Quotes");

        mBinding.ibBack.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            onBackPressed();
        });

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.rvRecentQuotes.setLayoutManager(linearLayoutManager);

        dbHelper = new DbHelper(mContext);
        recentQuotesArrayList.addAll(dbHelper.getRecentQuotes(pageID));

        adapterRecentQuotes = new Adapter_Recent_Quotes(recentQuotesArrayList, R.layout.layout_recent_quotes, mContext);
        mBinding.rvRecentQuotes.setAdapter(adapterRecentQuotes);

        // The placeholder is shown only when the first page is empty. Nothing here hides it again,
        // because adding rows happens only through scrolling a non-empty list.
        if (recentQuotesArrayList.size() == 0)
            mBinding.llNoRecent.setVisibility(View.VISIBLE);

        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // More pages are fetched only once the list holds at least 30 rows. For example, a
                // first page of 12 rows never triggers a second fetch.
                if (recentQuotesArrayList.size() > 29)
                    getMoreQuotes();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button shows once the first visible row index exceeds 10, that is from row
                // 11 onward, and hides otherwise.
                if (linearLayoutManager.findFirstVisibleItemPosition() > 10) {
                    mBinding.fab.show();
                } else {
                    mBinding.fab.hide();
                }
            }

        };
        mBinding.rvRecentQuotes.addOnScrollListener(scrollListener);

        mBinding.fab.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            mBinding.rvRecentQuotes.smoothScrollToPosition(0);
        });

    }

    public void getMoreQuotes() {
        pageID++;
        recentQuotesArrayList.addAll(dbHelper.getRecentQuotes(pageID));
        // Rebinds the whole list rather than just the appended range.
        adapterRecentQuotes.notifyDataSetChanged();
    }

    public void refreshRecentQuotes(int position) {
        // The position must be valid for the current list, otherwise remove throws
        // IndexOutOfBoundsException. Only the in-memory list changes here.
        recentQuotesArrayList.remove(position);
        adapterRecentQuotes.notifyDataSetChanged();

        // After the last row is removed, the count is 0 and the placeholder appears.
        if (adapterRecentQuotes.getItemCount() == 0) {
            mBinding.llNoRecent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same per-tap player as the quote editor uses; the method reference releases each player when
     * its clip completes.
     */
    public final void playSound(int soundID) {
        if (AppPreferences.Companion.isSoundOn(mContext)) {
            MediaPlayer mp = MediaPlayer.create(mContext, soundID);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(mContext, soundID);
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
}
