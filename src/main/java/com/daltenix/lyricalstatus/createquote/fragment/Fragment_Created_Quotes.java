/*
 * Shows the saved quote images from the app's created-files folder in a RecyclerView. The
 * RecyclerView is either a one-column list or a two-column staggered grid, chosen from a stored
 * preference when the view is built. Loading runs off the main thread: getDownloadedQuotes may
 * first run a one-time move of files from an older folder. GetSavedQuotes then lists the folder
 * newest first and reads each image's size, and its onPostExecute refills arrayList, notifies the
 * adapter and hides the spinner. A broadcast receiver, registered in onCreateView and unregistered
 * in onDestroyView, triggers a full reload through resetList, and a floating button that appears
 * after scrolling down returns to the top.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Downloaded_Quotes;
import com.daltenix.lyricalstatus.createquote.model.ModelDownloadedQuotes;
import com.daltenix.lyricalstatus.databinding.FragmentCreatedQuotesBinding;
import com.daltenix.lyricalstatus.globals.Globals;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class Fragment_Created_Quotes extends Fragment {
    /**
     * Built over arrayList with mode argument 1; its isListView flag tells the scroll listener
     * which layout manager to query.
     */
    public Adapter_Downloaded_Quotes adapterDownloadedQuotes;
    public Activity mContext;
    public FragmentCreatedQuotesBinding mBinding;
    public boolean flagBr = false;
    public boolean flagOnce = false;
    /**
     * Backing list for the adapter, emptied by resetList and refilled in place by
     * GetSavedQuotes.onPostExecute, each followed by notifyDataSetChanged. As a fragment field it
     * keeps its items when the view is recreated.
     */
    public ArrayList<ModelDownloadedQuotes> arrayList = new ArrayList<>();
    public BroadcastReceiver brEditedImage;
    public RecyclerView.OnScrollListener onScrollListener;
    public LinearLayoutManager linearLayoutManager;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_created_quotes, container, false);
        mContext = getActivity();

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        linearLayoutManager = new LinearLayoutManager(mContext);
        adapterDownloadedQuotes = new Adapter_Downloaded_Quotes(arrayList, mContext, 1);

        // The grid branch also sets 7.5dp side margins and 13dp top padding, which setGridLayout
        // repeats and setListLayout undoes.
        if (AppPreferences.Companion.isListViewMyQuotes(mContext)) {
            mBinding.rvCreatedQuotes.setLayoutManager(linearLayoutManager);
            adapterDownloadedQuotes.isListView = true;
        } else {
            mBinding.rvCreatedQuotes.setLayoutManager(staggeredGridLayoutManager);
            adapterDownloadedQuotes.isListView = false;

            // RelativeLayout params suit a RelativeLayout parent; the FrameLayout size constants
            // are inherited from ViewGroup.LayoutParams, so they are the same values.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = dpToPixel((float) 7.5);
            layoutParams.leftMargin = dpToPixel((float) 7.5);
            mBinding.rvCreatedQuotes.setLayoutParams(layoutParams);
            mBinding.rvCreatedQuotes.setPadding(0, dpToPixel((float) 13), 0, 0);
        }

        mBinding.rvCreatedQuotes.setAdapter(adapterDownloadedQuotes);
        if (adapterDownloadedQuotes.getItemCount() > 0) {
            mBinding.rvCreatedQuotes.scrollToPosition(0);
        }

        setScrollListeners();

        // Each edited-image broadcast shows the spinner and reloads everything from disk.
        brEditedImage = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                flagBr = true;
                setLoading(true);
                resetList();
            }
        };
        // Registered on the activity every time the view is built, so onDestroyView unregisters it
        // to keep registrations paired.
        mContext.registerReceiver(brEditedImage, new IntentFilter("com.emergingcoders.quotescreator.BROADCAST_EDITED_IMAGE"));

        mBinding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.button_tap);
                mBinding.rvCreatedQuotes.smoothScrollToPosition(0);
            }
        });

        mBinding.cvCreateQuotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                Intent intent = new Intent(mContext, CreateQuoteActivity.class);
                intent.putExtra("isFromHome", true);
                startActivity(intent);
            }
        });

        getDownloadedQuotes();

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; this catch swallows that and any other exception.
            mContext.unregisterReceiver(brEditedImage);
        } catch (Exception ignored) {

        }
    }

    public final void setLoading(boolean loading) {
        if (loading) {
            mBinding.pbLoading.setVisibility(View.VISIBLE);
        } else {
            mBinding.pbLoading.setVisibility(View.GONE);
        }
    }

    public final void setScrollListeners() {
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // In list mode the button shows once the first visible position passes 5: position
                // 6 shows it, position 5 hides it.
                if (adapterDownloadedQuotes.isListView) {
                    int lastItemId = linearLayoutManager.findFirstVisibleItemPosition();
                    if (lastItemId > 5) {
                        mBinding.fab.show();
                    } else {
                        mBinding.fab.hide();
                    }
                } else {
                    // Given null, the staggered manager allocates one entry per span, two here;
                    // only the first span is checked, so the button shows from position 11.
                    int[] lastItemId1 = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                    if (lastItemId1[0] > 10) {
                        mBinding.fab.show();
                    } else {
                        mBinding.fab.hide();
                    }
                }

            }
        };

        mBinding.rvCreatedQuotes.addOnScrollListener(onScrollListener);
    }

    /**
     * The list is cleared before reloading so the old entries are gone while GetSavedQuotes runs;
     * it replaces the list when it finishes. The empty view is hidden here and shown again only
     * if the reload finds nothing.
     */
    public final void resetList() {
        arrayList.clear();
        adapterDownloadedQuotes.notifyDataSetChanged();
        mBinding.llNoDownloads.setVisibility(View.GONE);

        getDownloadedQuotes();
    }

    /**
     * Neither this nor setListLayout changes adapterDownloadedQuotes.isListView, which the scroll
     * listener reads to pick a manager, so that flag has to be set to match the layout chosen
     * here.
     */
    public void setGridLayout() {
        mBinding.rvCreatedQuotes.setLayoutManager(staggeredGridLayoutManager);
        mBinding.rvCreatedQuotes.setAdapter(adapterDownloadedQuotes);
        if (adapterDownloadedQuotes.getItemCount() > 0) {
            mBinding.rvCreatedQuotes.scrollToPosition(0);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = dpToPixel((float) 7.5);
        layoutParams.leftMargin = dpToPixel((float) 7.5);
        mBinding.rvCreatedQuotes.setLayoutParams(layoutParams);
        mBinding.rvCreatedQuotes.setPadding(0, dpToPixel((float) 13), 0, 0);
    }

    public void setListLayout() {
        mBinding.rvCreatedQuotes.setLayoutManager(linearLayoutManager);
        mBinding.rvCreatedQuotes.setAdapter(adapterDownloadedQuotes);
        if (adapterDownloadedQuotes.getItemCount() > 0) {
            mBinding.rvCreatedQuotes.scrollToPosition(0);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Zero margins and 5dp top padding remove the grid spacing.
        layoutParams.rightMargin = 0;
        layoutParams.leftMargin = 0;
        mBinding.rvCreatedQuotes.setLayoutParams(layoutParams);
        mBinding.rvCreatedQuotes.setPadding(0, dpToPixel((float) 5), 0, 0);
    }

    public final void getDownloadedQuotes() {
        // Until the stored flag records the move from the old folder, getOldFiles runs first and
        // starts GetSavedQuotes itself, so listing never begins before the move ends.
        if (!AppPreferences.Companion.isOldQuotesGoted(mContext)) {
            new getOldFiles().execute();
        } else {
            new GetSavedQuotes().execute();
        }
    }

    /**
     * One-time migration: doInBackground calls moveAllCreatedFiles from the old app path to the
     * current one. onPostExecute then records the flag so later loads skip it, and starts
     * GetSavedQuotes so moved files are listed.
     */
    public class getOldFiles extends AsyncTask<Void, Void, Void> {
        private getOldFiles() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            Globals.Companion.moveAllCreatedFiles(mContext, new File(Globals.Companion.getAppPathFileUtilsOld(mContext)), Globals.Companion.getAppPathFileUtils(mContext));
            return null;

        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            AppPreferences.Companion.setOldQuotesGoted(mContext);
            new GetSavedQuotes().execute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class GetSavedQuotes extends AsyncTask<Void, Void, Void> {
        private final ArrayList<ModelDownloadedQuotes> loaded = new ArrayList<>();

        @Override
        public Void doInBackground(Void... voids) {
            // Items are collected on a background thread; the adapter's list is replaced and the
            // adapter notified only in onPostExecute on the main thread.
            File directory = new File(Globals.Companion.getAppPathFileUtils(mContext));
            // A missing folder, or listFiles returning null for a non-directory or an I/O error,
            // leaves loaded empty and so shows the empty view.
            if (directory.exists()) {
                File[] files = directory.listFiles();
                if (files != null) {
                    // Newest files first
                    Arrays.sort(files, new Comparator<File>() {
                        // For modification times 200 and 100 this returns -1, so the 200 file
                        // sorts ahead; equal times return 0 and keep their relative order.
                        public int compare(File file, File file2) {
                            if (file.lastModified() > file2.lastModified()) {
                                return -1;
                            }
                            return file.lastModified() < file2.lastModified() ? 1 : 0;
                        }
                    });
                }
                if (files != null) {
                    for (File file : files) {
                        BitmapFactory.Options options = new BitmapFactory.Options();

                        // With inJustDecodeBounds set, decodeFile reads only the image header to
                        // fill outWidth and outHeight and allocates no pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                        final int imageHeight = options.outHeight;
                        final int imageWidth = options.outWidth;
                        ModelDownloadedQuotes quote = new ModelDownloadedQuotes(file.getAbsolutePath(), imageHeight, imageWidth);
                        loaded.add(quote);
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Clearing again drops anything added since resetList, so the list ends as exactly
            // this run's result.
            arrayList.clear();
            arrayList.addAll(loaded);
            adapterDownloadedQuotes.notifyDataSetChanged();

            setLoading(false);
            flagOnce = true;

            // No files shows the empty view; otherwise the list animates to the top, where the
            // newest quote sits.
            if (arrayList.size() == 0) {
                mBinding.llNoDownloads.setVisibility(View.VISIBLE);
            } else {
                mBinding.rvCreatedQuotes.smoothScrollToPosition(0);
            }
        }
    }


    /**
     * Plays a short sound only when the sound preference is on. A freshly created player is not
     * yet playing, so the start branch is the usual path, and the player releases itself on
     * completion. MediaPlayer.create returns null when it cannot build a player; the call on null
     * that follows is caught and logged.
     */
    public final void playSound(int sound) {
        boolean isSoundOn = AppPreferences.Companion.isSoundOn(mContext);
        if (isSoundOn) {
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
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts dp to pixels using the screen density and truncates: at density 2.0, 7.5dp gives
     * 15px; at 1.5 it gives 11.25, cast to 11.
     */
    public final int dpToPixel(float f) {
        DisplayMetrics displayMetrics = this.mContext.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, displayMetrics);
    }
}
