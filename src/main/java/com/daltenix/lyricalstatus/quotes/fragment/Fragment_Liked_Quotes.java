/*
 * Lists the quotes the user has liked, read once from the local database when the view is created,
 * and offers to share a quote as plain text or a rendered view as a PNG image through the system
 * chooser. The adapter receives this fragment, which gives it access to the public refreshList,
 * shareQuote and shareImageFromView methods. If no liked quotes are found, an error message is
 * shown instead of the list. A floating button appears after scrolling down and returns the list
 * to the top.
 */
package com.daltenix.lyricalstatus.quotes.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.daltenix.lyricalstatus.databinding.FragmentLikedQuotesBinding;
import com.daltenix.lyricalstatus.quotes.adapter.Adapter_Quotes_List;
import com.daltenix.lyricalstatus.quotes.database.DbHelper;
import com.daltenix.lyricalstatus.quotes.utils.FileUtils;
import com.daltenix.lyricalstatus.utils.AppOpenManager;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class Fragment_Liked_Quotes extends Fragment {
    public FragmentLikedQuotesBinding mBinding;
    public Activity mContext;
    public Adapter_Quotes_List adapterQuotesList;
    public ArrayList<Object> arrayList = new ArrayList<>();
    public String loadedIds = "0";
    public String searchText = "";
    public boolean isSearching = false;
    public int previousPos = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_liked_quotes, container, false);
        mContext = getActivity();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mBinding.rvQuotes.setLayoutManager(layoutManager);

        DbHelper dbHelper = new DbHelper(mContext);
        arrayList.addAll(dbHelper.getLikedEnglishQuotes());

        // The adapter is created only when there are liked quotes. Otherwise adapterQuotesList
        // stays null, and refreshList would throw if called.
        if (arrayList.size() > 0) {
            adapterQuotesList = new Adapter_Quotes_List(arrayList, mContext, this);
            mBinding.rvQuotes.setAdapter(adapterQuotesList);
            mBinding.rvQuotes.setVisibility(View.VISIBLE);
        } else {
            mBinding.errorTextView.setVisibility(View.VISIBLE);
            mBinding.rvQuotes.setVisibility(View.GONE);
        }

        mBinding.rvQuotes.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // The button shows once the first visible row is position 6 or later, meaning at
                // least six rows have scrolled off the top.
                if (firstVisiblePosition > 5) {
                    mBinding.fab.show();
                } else {
                    mBinding.fab.hide();
                }
            }
        });

        mBinding.fab.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            mBinding.rvQuotes.smoothScrollToPosition(0);
        });
        return mBinding.getRoot();
    }

    /**
     * Only handles the change to empty, swapping the list for the error message. It never reloads
     * from the database or shows the list again.
     */
    public void refreshList() {
        if (adapterQuotesList.getItemCount() == 0) {
            mBinding.errorTextView.setVisibility(View.VISIBLE);
            mBinding.rvQuotes.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Needs sound to be on, and creates a new player per call that releases itself when playback
     * ends. If create fails and returns null, the exception is caught and only logged.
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

                mp.setOnCompletionListener(mp1 -> mp1.release());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Renders the view to a bitmap, writes it as a PNG into the Facebook SDK cache directory, and
     * shares it through a content URI.
     */
    public void shareImageFromView(View view) {
        try {
            Bitmap image = screenShot(view);

            // Naming the file by the current time in milliseconds gives each share its own file,
            // so an earlier file is not overwritten.
            File mFile = new File(FacebookSdk.getCacheDir(), System.currentTimeMillis() + ".png");

            // Try-with-resources closes the stream even when compress fails. PNG is lossless, so
            // the quality value 100 has no effect.
            try (FileOutputStream outputStream = new FileOutputStream(mFile)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            }

            mFile.setReadable(true, false);

            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority is the package name plus ".provider", and it must match a FileProvider
            // declared in the manifest or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", mFile);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_quote));
            intent.setType("image/*");
            AppOpenManager.isAdShow = true;
            startActivityForResult(Intent.createChooser(intent, getResources().getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name)), 0);
            FileUtils.refreshGallery(mContext, mFile);

        } catch (Exception d) {
            d.printStackTrace();
        }
    }

    /**
     * Shares the quote as plain text, using the app name as both the subject and the chooser
     * title.
     */
    public void shareQuote(String quote) {
        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, quote);
        AppOpenManager.isAdShow = true;
        startActivityForResult(Intent.createChooser(intent, getResources().getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name)), 0);
    }

    /**
     * Draws the view at its current laid-out size into an ARGB_8888 bitmap, which uses 4 bytes per
     * pixel. A 1080 by 1080 view takes about 4.7 MB. A view that has not been measured has width
     * or height 0, and createBitmap throws for that.
     */
    public static Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
