/*
 * Shows recent quotes as a list and lets the user reuse or delete them. Each bound row shows the
 * trimmed quote and, when an author is present, the author with a "- " prefix. A tap sends the
 * quote and author as a broadcast marked "Recent" and closes the host activity. A long press opens
 * a confirmation dialog; its Yes button deletes the quote from DbHelper by id and asks the hosting
 * RecentQuotesActivity to refresh. playSound plays a tap sound for each button press while the
 * sound preference is on.
 */
package com.daltenix.lyricalstatus.createquote.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.lyricalstatus.createquote.activity.RecentQuotesActivity;
import com.daltenix.lyricalstatus.createquote.model.Model_Recent_Quotes;
import com.daltenix.lyricalstatus.databinding.DialogLayoutDeleteRQBinding;
import com.daltenix.lyricalstatus.quotes.database.DbHelper;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class Adapter_Recent_Quotes extends RecyclerView.Adapter<Adapter_Recent_Quotes.RecentQuotesViewHolder> {
    /**
     * Backing list, read by position on every bind, click and delete. The constructor stores the
     * caller's list directly.
     */
    public ArrayList<Model_Recent_Quotes> arrayList;
    public Activity context;
    public int rowLayout;
    /**
     * Intent action for the quote broadcast. Adapter_Sample_Quotes uses the same string, and the
     * isFrom extra tells the two senders apart.
     */
    public String BROADCAST_QUOTE = "com.emergingcoders.quotescreator.BROADCAST_QUOTE";


    public Adapter_Recent_Quotes(ArrayList<Model_Recent_Quotes> arrayList, int rowLayout, Activity context) {
        this.arrayList = arrayList;
        this.rowLayout = rowLayout;
        this.context = context;
    }


    @NonNull
    @Override
    public RecentQuotesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row layout passed to the constructor, so the ids looked up in
        // RecentQuotesViewHolder must exist in it.
        View view = LayoutInflater.from(context).inflate(rowLayout, parent, false);
        return new RecentQuotesViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecentQuotesViewHolder holder, int position) {

        holder.tvQuote.setText(arrayList.get(position).getQuote().trim());
        // A non-empty author such as " Rumi " shows as "- Rumi". An empty author leaves the text
        // empty, so no lone dash appears.
        if (!arrayList.get(position).getQuoteBy().equalsIgnoreCase("")) {
            holder.tvQuoteBy.setText("- " + arrayList.get(position).getQuoteBy().trim());
        } else {
            holder.tvQuoteBy.setText("" + arrayList.get(position).getQuoteBy().trim());
        }
        holder.cvQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                // Positions are read with getAdapterPosition at click time rather than using the
                // bound position, because deletions shift rows after binding.
                Intent intent = new Intent(BROADCAST_QUOTE);
                intent.putExtra("SampleQuote", arrayList.get(holder.getAdapterPosition()).getQuote());
                intent.putExtra("SampleQuoteBy", arrayList.get(holder.getAdapterPosition()).getQuoteBy());
                intent.putExtra("isFrom", "Recent");
                context.sendBroadcast(intent);
                // The host activity is closed right after the broadcast is sent, so one tap both
                // delivers the quote and leaves the list.
                context.onBackPressed();
            }
        });

        holder.cvQuote.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogLayoutDeleteRQBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.dialog_layout_delete_r_q, null, false);

                // The dialog is not cancelable, so the back button or an outside tap cannot close
                // it; only No or Yes can.
                Dialog dialog = new Dialog(context, R.style.ConfirmDialog);
                dialog.setContentView(binding.getRoot());
                dialog.setCancelable(false);
                dialog.show();

                binding.btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playSound(R.raw.button_tap);
                        dialog.dismiss();
                    }
                });

                binding.btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playSound(R.raw.button_tap);
                        dialog.dismiss();
                        DbHelper dbHelper = new DbHelper(context);
                        // The id is read at the current adapter position, and refreshRecentQuotes
                        // is then given that same position. The context must be a
                        // RecentQuotesActivity, or the cast throws ClassCastException.
                        dbHelper.deleteRecentQuote(arrayList.get(holder.getAdapterPosition()).getId());
                        ((RecentQuotesActivity) context).refreshRecentQuotes(holder.getAdapterPosition());
                    }
                });
                return true;
            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class RecentQuotesViewHolder extends RecyclerView.ViewHolder {
        public TextView tvQuote, tvQuoteBy;
        public LinearLayout cvQuote;

        public RecentQuotesViewHolder(@NonNull View itemView) {
            super(itemView);
            tvQuote = itemView.findViewById(R.id.tv_recent_quote_text);
            tvQuoteBy = itemView.findViewById(R.id.tv_recent_quote_by);
            cvQuote = itemView.findViewById(R.id.cv_recent_quote);
        }
    }

    /**
     * When AppPreferences reports sound on, this creates a MediaPlayer for the resource and starts
     * it. A player that is already playing is first stopped, released and replaced by a new one.
     * The completion listener releases the player once the sound ends, so each call frees its own
     * player. Any exception inside the try, including one from a null player, is printed rather
     * than thrown to the click handler.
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
