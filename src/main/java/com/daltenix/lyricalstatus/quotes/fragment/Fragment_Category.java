/*
 * Shows quote categories from the local database in a two-column grid and filters them as the user
 * types into a search box. The adapter is built on the fragment's own arrayList, so the initial
 * load, search and reset all change that list in place and then notify the adapter instead of
 * replacing it. Non-empty search text runs a database search, and clearing the text reloads the
 * full English category list. A floating button appears once the grid has scrolled far enough and
 * scrolls it back to the top. Taps play a short sound when the user has sound turned on.
 */
package com.daltenix.lyricalstatus.quotes.fragment;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.lyricalstatus.databinding.FragmentCategoriesBinding;
import com.daltenix.lyricalstatus.quotes.adapter.Adapter_Categories;
import com.daltenix.lyricalstatus.quotes.database.DbHelper;
import com.daltenix.lyricalstatus.quotes.model.Categories;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class Fragment_Category extends Fragment {
    public FragmentCategoriesBinding mBinding;
    public Activity mContext;
    public Adapter_Categories adapterCategories;
    /**
     * The adapter keeps this same list, so it must only be cleared and refilled, never reassigned.
     */
    public ArrayList<Categories> arrayList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_categories, container, false);
        FragmentActivity activity = getActivity();
        mContext = activity;

        adapterCategories = new Adapter_Categories(arrayList, activity, "big", mBinding.rvCategories);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mBinding.rvCategories.setLayoutManager(layoutManager);
        mBinding.rvCategories.setAdapter(adapterCategories);

        mBinding.rvCategories.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Positions start at 0, so the button shows once item 11 or later is the last
                // visible one. If the screen shows items 0 to 9, it stays hidden.
                if (lastVisiblePosition > 10) {
                    mBinding.fab.show();
                } else {
                    mBinding.fab.hide();
                }
            }
        });

        mBinding.fab.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            mBinding.rvCategories.smoothScrollToPosition(0);
        });

        // Loads the full list before the search listeners are attached, so the grid is filled on
        // first display.
        getCategories();
        initSearch();
        return mBinding.getRoot();
    }

    public final void initSearch() {
        // The search icon works as a clear button. It hides the keyboard if a view has focus, then
        // empties the field. That fires afterTextChanged with empty text, which hides the icon and
        // reloads the full list.
        mBinding.ivSearch.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            View view1 = mContext.getCurrentFocus();
            if (view1 != null) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }
            mBinding.etSearch.setText("");
            mBinding.etSearch.setCursorVisible(false);
        });

        // Consumes the touch only while the field is empty, so that the focus, cursor and keyboard
        // are forced on. Once there is text it returns false and normal touch editing takes over.
        mBinding.etSearch.setOnTouchListener((view, motionEvent) -> {
            if (mBinding.etSearch.getText().length() == 0) {
                mBinding.etSearch.requestFocus();
                mBinding.etSearch.setCursorVisible(true);
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(mBinding.etSearch, InputMethodManager.SHOW_IMPLICIT);
                }
                mBinding.etSearch.setFocusable(true);
                mBinding.etSearch.performClick();
                return true;
            }
            return false;
        });

        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-queries the database: any text runs a search, and empty text
                // restores the full list.
                if (s.length() > 0) {
                    mBinding.ivSearch.setVisibility(View.VISIBLE);
                    updateSearchList(s.toString());
                } else {
                    mBinding.ivSearch.setVisibility(View.GONE);
                    resetList();
                }
            }
        });
    }

    public final void updateSearchList(String text) {
        // The first notify empties the grid before the database query runs. The second shows the
        // results.
        arrayList.clear();
        adapterCategories.notifyDataSetChanged();

        DbHelper dbHelper = new DbHelper(mContext);
        arrayList.addAll(new ArrayList<>(dbHelper.getCategoriesBySearch(text)));
        adapterCategories.notifyDataSetChanged();
    }

    /**
     * Runs only when sound is on, and builds a new player on each call. If MediaPlayer.create
     * returns null, the NullPointerException from isPlaying is caught and only logged.
     */
    public final void playSound(int resId) {
        if (AppPreferences.Companion.isSoundOn(mContext)) {
            MediaPlayer mp = MediaPlayer.create(mContext, resId);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(mContext, resId);
                    mp.start();
                } else {
                    mp.start();
                }

                // Releases each player after its sound ends, so repeated taps do not keep players
                // alive.
                mp.setOnCompletionListener(mp1 -> mp1.release());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void resetList() {
        // Clearing first is needed because getCategories appends. Without it, every reset would
        // duplicate all categories.
        arrayList.clear();
        adapterCategories.notifyDataSetChanged();
        getCategories();
    }

    /**
     * Appends the English categories to the list and does not clear it, so callers must empty the
     * list first.
     */
    public final void getCategories() {
        DbHelper dbHelper = new DbHelper(mContext);
        arrayList.addAll(dbHelper.getEnglishCategories());
        adapterCategories.notifyDataSetChanged();
    }
}
