/*
 * Lets the user edit a quote's text and hands the result back by broadcast rather than as an
 * activity result. The field starts from the "Quote" extra. Done reads the field, broadcasts it
 * under BROADCAST_QUOTE_TEXT and closes the screen, so the launching screen must have a receiver
 * for that action. While this screen exists, a receiver for BROADCAST_QUOTE copies a "SampleQuote"
 * extra into the field; the sample and recent quote screens opened from here can use it to push a
 * chosen quote back. A text watcher keeps the clear icon in step with whether the field is empty.
 */
package com.daltenix.lyricalstatus.createquote.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.daltenix.lyricalstatus.databinding.ActivityEditQuoteTextBinding;
import com.daltenix.lyricalstatus.quotes.database.DbHelper;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class EditQuoteTextActivity extends AppCompatActivity {

    public ActivityEditQuoteTextBinding mBinding;
    public Activity mContext;
    /**
     * Holds the text from the launching intent. The clear button empties it and Done overwrites
     * it, so after Done it equals what was broadcast.
     */
    public String strQuoteText = "";
    public BroadcastReceiver brQuote;
    /**
     * Action this screen listens for while it exists; the receiver reads its "SampleQuote" extra.
     */
    public String BROADCAST_QUOTE = "com.emergingcoders.quotescreator.BROADCAST_QUOTE";
    /**
     * Action sent on Done; its "Quote" extra carries the edited text.
     */
    public String BROADCAST_QUOTE_TEXT = "com.emergingcoders.quotescreator.BROADCAST_QUOTE_TEXT";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_quote_text);
        mContext = this;

        strQuoteText = getIntent().getStringExtra("Quote");
        if (!strQuoteText.equalsIgnoreCase(""))
            mBinding.etQuoteText.setText(strQuoteText);

        // The watcher is attached only further down, so it never sees the setText above; this sets
        // the starting icon by hand.
        if (!mBinding.etQuoteText.getText().toString().equalsIgnoreCase("")) {
            mBinding.ivClearQuoteChange.setImageResource(R.drawable.ic_clear_text_2);
        } else {
            mBinding.ivClearQuoteChange.setImageResource(R.drawable.ic_clear_text);
        }

        mBinding.etQuoteText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including programmatic setText from clear, random or
                // the receiver, so the icon follows all three.
                if (mBinding.etQuoteText.getText().toString().equalsIgnoreCase("")) {
                    mBinding.ivClearQuoteChange.setImageResource(R.drawable.ic_clear_text);
                } else {
                    mBinding.ivClearQuoteChange.setImageResource(R.drawable.ic_clear_text_2);
                }
            }
        });


        mBinding.ivCancelQuoteChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                // Closes without broadcasting, so the caller never hears about unsaved edits.
                onBackPressed();
            }
        });

        mBinding.ivClearQuoteChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                // Emptying the field also fires afterTextChanged, which swaps the icon back to the
                // empty-state drawable.
                mBinding.etQuoteText.setText("");
                strQuoteText = "";
            }
        });

        mBinding.ivDoneQuoteChange.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                strQuoteText = mBinding.etQuoteText.getText().toString();

                // The broadcast goes out before the screen closes. For example, if the field holds
                // "Keep going", any receiver for this action gets "Keep going" in the "Quote"
                // extra.
                Intent intent = new Intent(BROADCAST_QUOTE_TEXT);
                intent.putExtra("Quote", strQuoteText);
                sendBroadcast(intent);
                onBackPressed();
            }
        });

        brQuote = new BroadcastReceiver() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onReceive(Context context, Intent intent) {

                String strReceivedQuote = intent.getStringExtra("SampleQuote");
                // Concatenating with "" gives a String for setText. Trimming drops leading and
                // trailing whitespace from the received quote.
                mBinding.etQuoteText.setText("" + strReceivedQuote.trim());
            }
        };
        // Registered here and removed only in onDestroy, so it still receives quotes while the
        // sample or recent screens are on top of this one.
        registerReceiver(brQuote, new IntentFilter(BROADCAST_QUOTE));

        mBinding.etQuoteText.requestFocus();

        mBinding.ivSampleQuotesGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                Intent intent = new Intent(mContext, SampleQuotesActivity.class);
                // With CLEAR_TOP, an existing instance of the target in this task is brought
                // forward and everything above it is cleared, instead of stacking a duplicate.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("QuoteCategory", "All");
                startActivity(intent);
            }
        });
        mBinding.ivSampleQuotesRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                DbHelper dbHelper = new DbHelper(mContext);
                // A fresh DbHelper supplies one quote, which is trimmed and shown; the watcher
                // then updates the clear icon.
                mBinding.etQuoteText.setText("" + dbHelper.getSingleQuote().trim());
            }
        });

        mBinding.ivSampleQuotesRecently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                Intent intent = new Intent(mContext, RecentQuotesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered;
        // any exception here is swallowed so teardown continues.
        try {
            unregisterReceiver(brQuote);
        } catch (Exception e) {
        }
    }

    /**
     * Plays a short clip only when the sound preference is on. Each call builds its own
     * MediaPlayer, so overlapping taps do not share one. Exceptions inside the try are printed
     * rather than rethrown, so a sound failure never blocks the button's own action.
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
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Frees the player's native resources as soon as the clip ends; without
                        // this, each tap would keep its player alive.
                        mp.release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
