/*
 * Lists sample quotes and hands the chosen one back through a broadcast. Each row shows the
 * trimmed quote. A tap plays the tap sound, sends the quote with an empty author and isFrom
 * "Sample", then closes the host activity. It uses the same action string as
 * Adapter_Recent_Quotes, so one receiver can take both. playSound works as in the other adapters
 * and is gated by the sound preference.
 */
package com.daltenix.lyricalstatus.createquote.adapter;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.daltenix.lyricalstatus.quotes.model.Quotes;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class Adapter_Sample_Quotes extends RecyclerView.Adapter<Adapter_Sample_Quotes.SampleQuotesViewHolder> {
    public ArrayList<Quotes> arrayList;
    public Activity context;
    public int rowLayout;
    /**
     * This is the same action as in Adapter_Recent_Quotes, so one receiver can take quotes from
     * both lists.
     */
    public String BROADCAST_QUOTE = "com.emergingcoders.quotescreator.BROADCAST_QUOTE";


    public Adapter_Sample_Quotes(ArrayList<Quotes> arrayList, int rowLayout, Activity context) {
        this.arrayList = arrayList;
        this.rowLayout = rowLayout;
        this.context = context;
    }


    @NonNull
    @Override
    public SampleQuotesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(rowLayout, parent, false);
        return new SampleQuotesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SampleQuotesViewHolder holder, int position) {
        // Only the quote text is shown; these rows carry no author view.
        holder.tvSampleQuotes.setText(arrayList.get(position).getQuote().trim());
        holder.cvSampleQuotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                try {
                    Intent intent = new Intent(BROADCAST_QUOTE);
                    // The position is read at click time through getAdapterPosition, so it matches
                    // the row's current place in the list.
                    intent.putExtra("SampleQuote", arrayList.get(holder.getAdapterPosition()).getQuote());
                    // Sample quotes carry no author here, so the author extra is always empty.
                    intent.putExtra("SampleQuoteBy", "");
                    intent.putExtra("isFrom", "Sample");
                    context.sendBroadcast(intent);
                    context.onBackPressed();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log("crashlog");
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class SampleQuotesViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSampleQuotes;
        public LinearLayout cvSampleQuotes;

        public SampleQuotesViewHolder(@NonNull View itemView) {
            super(itemView);
            cvSampleQuotes = itemView.findViewById(R.id.cv_sample_quotes);
            tvSampleQuotes = itemView.findViewById(R.id.tv_sample_quotes);
        }
    }

    /**
     * When sound is enabled, this creates a MediaPlayer for the resource and starts it, or
     * restarts it through a new player if it is already playing. The player is released on
     * completion. Exceptions inside the try are printed, not thrown.
     */
    public final void playSound(int resourceID) {
        if (AppPreferences.Companion.isSoundOn(context)) {
            MediaPlayer media = MediaPlayer.create(context, resourceID);
            try {
                if (media.isPlaying()) {
                    media.stop();
                    media.release();
                    media = MediaPlayer.create(context, resourceID);
                    media.start();
                } else {
                    media.start();
                }
                media.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
}
