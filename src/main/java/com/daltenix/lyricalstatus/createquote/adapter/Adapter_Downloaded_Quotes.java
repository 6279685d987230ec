/*
 * Backs a RecyclerView of saved quote images, drawing each item either as a full-width list card
 * or as a half-width grid tile, chosen by isListView when holders are created. List cards carry
 * copy, share, delete and edit buttons directly, while a tap on a grid tile opens a preview dialog
 * with the same buttons. Copy and edit are offered only when a file with the image's name exists
 * in the app's private files directory. Copy reads the quote text from DbHelper by that file name.
 * Delete goes through AndroidXIDelete, whose static filePath and removedPos are filled before the
 * request, and its callback drops the database row and the list item.
 */
package com.daltenix.lyricalstatus.createquote.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.activity.CreatedQuotesActivity;
import com.daltenix.lyricalstatus.createquote.model.ModelDownloadedQuotes;
import com.daltenix.lyricalstatus.createquote.model.ModelEditQuote;
import com.daltenix.lyricalstatus.databinding.DialogDeleteFileQuoteBinding;
import com.daltenix.lyricalstatus.databinding.DialogLayoutPreviewCqBinding;
import com.daltenix.lyricalstatus.databinding.RowLayoutDownloadedQuotesBinding;
import com.daltenix.lyricalstatus.databinding.RowLayoutQuotesListBinding;
import com.daltenix.lyricalstatus.globals.Globals;
import com.daltenix.lyricalstatus.quotes.database.DbHelper;
import com.daltenix.lyricalstatus.utils.AndroidXIDelete;
import com.daltenix.lyricalstatus.utils.AppOpenManager;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.io.File;
import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Holds the host Activity rather than a plain Context because sharing needs startActivityForResult
 * and editing may call into CreatedQuotesActivity fields and methods.
 */
public class Adapter_Downloaded_Quotes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Same list object the caller passed in; the delete callbacks remove from it directly, so the
     * caller's list shrinks too.
     */
    public ArrayList<ModelDownloadedQuotes> arrayList;
    /**
     * Read only in onCreateViewHolder, so holders that already exist keep the layout they were
     * made with; binding branches on the holder's class, not on this flag.
     */
    public boolean isListView = true;
    /**
     * Tab index given to the constructor: 1 tags the edit intent as "Created", 2 as "Downloaded",
     * and any other value sends no From extra.
     */
    public int tabPos;
    public Activity mContext;
    public final int REQUEST_Chooser = 123;

    /**
     * The third argument is the tab index stored as tabPos, not an adapter position.
     */
    public Adapter_Downloaded_Quotes(ArrayList<ModelDownloadedQuotes> arrayList, Activity mContext, int position) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        this.tabPos = position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // getItemViewType is not overridden, so every holder has view type 0 and this flag alone
        // decides which layout is inflated.
        if (isListView) {

            RowLayoutDownloadedQuotesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.row_layout_downloaded_quotes, parent, false);

            return new DownloadedListViewHolder(binding);
        } else {

            RowLayoutQuotesListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.row_layout_quotes_list, parent, false);
            return new DownloadedGridViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder's class picks the branch, so a holder keeps binding with the layout it was
        // created with.
        if (holder instanceof DownloadedListViewHolder) {

            int deviceWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            int params_width = arrayList.get(position).getWidth();
            int params_height = arrayList.get(position).getHeight();
            // Scales the card to full screen width while keeping the image's aspect ratio. A 1080
            // px screen and a 720×1280 image give 1080*1280/720 = 1920 px. The multiplication
            // comes first, so integer division truncates only once. The stored width must be
            // non-zero.
            int newHeight = deviceWidth * params_height / params_width;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(deviceWidth, newHeight);
            params.gravity = Gravity.CENTER;

            ((DownloadedListViewHolder) holder).mBinding.cvDownloadedQuotes.setLayoutParams(params);

            // Both the memory cache and the disk cache are skipped, so each bind decodes the file
            // afresh and a file rewritten at the same path shows its new content.
            Glide.with(mContext)
                    .load(arrayList.get(position).getImagePath())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(((DownloadedListViewHolder) holder).mBinding.ivDownloadedQuotes);

            // A file with the same name in the app's private files directory decides whether edit
            // and copy appear, and the delete confirmation also removes that file.
            File createdFolder = mContext.getFilesDir();

            File ifile = new File(arrayList.get(holder.getAdapterPosition()).getImagePath());

            File filedelete = new File(createdFolder, ifile.getName());

            if (filedelete.exists()) {
                ((DownloadedListViewHolder) holder).mBinding.ivEdit.setVisibility(View.VISIBLE);
                ((DownloadedListViewHolder) holder).mBinding.ivCopy.setVisibility(View.VISIBLE);
            } else {
                ((DownloadedListViewHolder) holder).mBinding.ivEdit.setVisibility(View.GONE);
                ((DownloadedListViewHolder) holder).mBinding.ivCopy.setVisibility(View.GONE);
            }

            // Captured by the copy lambda; ifile itself is never reassigned, so each listener
            // refers to the same File.
            File finalIfile2 = ifile;
            ((DownloadedListViewHolder) holder).mBinding.ivCopy.setOnClickListener(view -> {
                playSound(R.raw.water);

                DbHelper db = new DbHelper(mContext);
                // Looks up the stored edit record by the image's file name. When none is found,
                // the tap plays the sound but copies nothing and shows no toast.
                ModelEditQuote mDetaFin = db.getEditedQuote(finalIfile2.getName());

                ClipboardManager clipboard = (ClipboardManager)
                        mContext.getSystemService(Context.CLIPBOARD_SERVICE);

                if (mDetaFin != null) {
                    ClipData clip;
                    clip = ClipData.newPlainText("quote", mDetaFin.getQuoteText());
                    if (clipboard != null)
                        clipboard.setPrimaryClip(clip);

                    Toast.makeText(mContext, "Copied to clipboard!", Toast.LENGTH_LONG).show();
                }

            });

            ((DownloadedListViewHolder) holder).mBinding.ivShare.setOnClickListener(view -> {

                playSound(R.raw.water);

                // When hosted by CreatedQuotesActivity, asks it to load a fresh interstitial
                // before the share sheet opens.
                if (mContext instanceof CreatedQuotesActivity) {
                    ((CreatedQuotesActivity) mContext).requestNewInterstitial2();
                }

                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_SUBJECT, "Sharing by " + mContext.getResources().
                        getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT, mContext.getResources().
                        getString(R.string.share_text_quote));

                share.setType("image/*");

                // Sets the shared AppOpenManager flag just before handing off to another app
                // through the chooser.
                AppOpenManager.isAdShow = true;

                // The path is read at click time through getAdapterPosition, so the shared file
                // follows the item even after earlier rows have been removed.
                File mediaFile = new File(arrayList.get(holder.getAdapterPosition()).getImagePath());

                // The file is exposed through a FileProvider whose authority is the package name
                // plus ".provider". getUriForFile throws IllegalArgumentException if no provider
                // with that authority covers the file's location.
                share.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(mContext,
                                mContext.getApplicationContext().getPackageName() + ".provider",
                                mediaFile));

                // Request code 0; any chooser result goes to the host activity's onActivityResult.
                mContext.startActivityForResult(Intent.createChooser(share, mContext.getResources().
                        getString(R.string.app_name)), 0);
            });

            File finalIfile = ifile;
            ((DownloadedListViewHolder) holder).mBinding.ivDelete.setOnClickListener(view -> {
                playSound(R.raw.button_tap);
                // Inflated with a null parent because the root becomes the dialog's content view.
                DialogDeleteFileQuoteBinding b = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                        R.layout.dialog_delete_file_quote, null, false);
                final Dialog dialog = new Dialog(mContext, R.style.ConfirmDialog);
                dialog.setContentView(b.getRoot());
                // Not cancelable, so back presses and outside taps do not close it; only the close
                // layout, No, the close icon or Yes dismiss it.
                dialog.setCancelable(false);

                if (!dialog.isShowing())
                    dialog.show();

                b.layoutCloseDialog.setOnClickListener(view1 -> dialog.dismiss());

                // Passing null still makes the view clickable, so taps on the dialog body are
                // consumed there instead of reaching views behind it.
                b.layoutMain.setOnClickListener(null);

                // The shared static delete state is reset each time this dialog opens. It is
                // filled only when Yes is pressed and the image file still exists.
                AndroidXIDelete.filePath = "";
                AndroidXIDelete.removedPos = -1;

                b.btnYes.setOnClickListener(view12 -> {
                    playSound(R.raw.button_tap);

                    dialog.dismiss();

                    // The image is deleted through AndroidXIDelete using a content Uri, with
                    // req_sender as the request code. The list and the database are updated in the
                    // deleted callback, not here.
                    if (finalIfile.exists()) {

                        Uri urifile = Globals.Companion.getFileContentUri(mContext, finalIfile);
                        AndroidXIDelete.filePath = finalIfile.getPath();
                        AndroidXIDelete.removedPos = holder.getAdapterPosition();

                        Log.e("aaaafileDelete", "getPath" + finalIfile.getPath());
                        Log.e("aaaafileDelete", "getAdapterPosition" + holder.getAdapterPosition());

                        AndroidXIDelete.getInstance().with(mContext, new AndroidXIDelete.Listners() {
                            @Override
                            public void deleted() {
                                // Broadcasts a media scan for the removed file, then drops the
                                // edit record by file name. A database failure is printed and does
                                // not stop the list update.
                                refreshGallery(mContext, finalIfile);
                                try {
                                    DbHelper dbHelper = new DbHelper(mContext);
                                    dbHelper.deleteEditedQuote(finalIfile.getName());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Both calls read getAdapterPosition before any notify, so they
                                // see the same index. Removing first keeps getItemCount in step
                                // when notifyItemRemoved runs.
                                arrayList.remove(holder.getAdapterPosition());
                                notifyItemRemoved(holder.getAdapterPosition());
                            }
                        }).delete(urifile, AndroidXIDelete.req_sender);

                    }

                    // The private copy is deleted separately, with request code 0 and an empty
                    // callback. This runs even when the image file was already gone.
                    if (filedelete.exists()) {
                        try {
                            Uri urifile1 = Globals.Companion.getFileContentUri(mContext, filedelete);

                            AndroidXIDelete.getInstance().with(mContext, new AndroidXIDelete.Listners() {
                                @Override
                                public void deleted() {
                                }
                            }).delete(urifile1, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                b.btnNo.setOnClickListener(view13 -> {
                    playSound(R.raw.button_tap);

                    dialog.dismiss();
                });
                b.ivClose.setOnClickListener(view14 -> {
                    playSound(R.raw.button_tap);

                    dialog.dismiss();
                });

            });

            // Inside CreatedQuotesActivity, the edit is handed to the activity: it records the
            // action and file name in the activity's fields, then calls showInterstitialAd. Any
            // other host starts the editor here.
            File finalIfile1 = ifile;
            ((DownloadedListViewHolder) holder).mBinding.ivEdit.setOnClickListener(view -> {
                playSound(R.raw.button_tap);
                if (mContext instanceof CreatedQuotesActivity) {
                    ((CreatedQuotesActivity) mContext).strClickButton = "editquote";
                    ((CreatedQuotesActivity) mContext).filename = finalIfile1.getName();
                    ((CreatedQuotesActivity) mContext).showInterstitialAd();
                } else {
                    Intent intent = new Intent(mContext, CreateQuoteActivity.class);
                    // CLEAR_TOP reuses a CreateQuoteActivity already in the task by finishing the
                    // activities above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("isEdited", true);
                    intent.putExtra("isFromHome", true);
                    intent.putExtra("FileName", finalIfile1.getName());
                    if (tabPos == 1) {
                        intent.putExtra("From", "Created");
                    } else if (tabPos == 2) {
                        intent.putExtra("From", "Downloaded");
                    }
                    mContext.startActivity(intent);
                }
                Log.i("FileName", finalIfile1.getName());
            });

        } else if (holder instanceof DownloadedGridViewHolder) {

            DisplayMetrics displaymetrics = mContext.getResources().getDisplayMetrics();
            int width = displaymetrics.widthPixels;

            // Half the screen width minus 45 px; a 1080 px screen gives 540 - 45 = 495 px.
            width = width / 2 - 45;

            int width_api = arrayList.get(position).getWidth();
            int height_api = arrayList.get(position).getHeight();

            // width_api is reused to hold the tile height. With 495 px and a 720×1280 image,
            // 495*1280/720 = 880 px.
            width_api = width * height_api / width_api;

            FrameLayout.LayoutParams layoutParams
                    = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    width_api);
            // The tile fills its column width, and the height keeps the image ratio. The 15 and 30
            // margins are raw pixels, not dp.
            layoutParams.setMargins(15, 0, 15, 30);
            ((DownloadedGridViewHolder) holder).mBinding.cvQuotesList.setLayoutParams(layoutParams);

            Glide.with(mContext)
                    .load(arrayList.get(position).getImagePath())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(((DownloadedGridViewHolder) holder).mBinding.ivQuotesList);

            ((DownloadedGridViewHolder) holder).mBinding.cvQuotesList.setOnClickListener(view -> {
                playSound(R.raw.button_tap);
                DialogLayoutPreviewCqBinding b = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                        R.layout.dialog_layout_preview_cq, null, false);

                final Dialog dialog = new Dialog(mContext, R.style.ConfirmDialog);
                dialog.setContentView(b.getRoot());
                dialog.setCancelable(true);

                if (!dialog.isShowing())
                    dialog.show();

                // Preview height is the screen width less 100 dp, scaled by the image ratio, plus
                // 80 dp. At density 3 on a 1080×2340 screen with a 720×1280 image:
                // (1080-300)*1280/720 = 1386, plus 240 gives 1626 px.
                int cardHeight = (int) ((displaymetrics.widthPixels - dpToPixel(100)) *
                        arrayList.get(holder.getAdapterPosition()).getHeight()
                        / arrayList.get(holder.getAdapterPosition()).getWidth()
                        + dpToPixel(80));

                // Despite its name, width_dev is the available height: screen height less 100 dp,
                // which is 2340-300 = 2040 px in the example, so the 1626 px card fits unchanged.
                int width_dev = displaymetrics.heightPixels - dpToPixel(100);
                // Default preview width leaves 50 dp on each side, matching the margins set below.
                int width_Cal = displaymetrics.widthPixels - dpToPixel(100);

                // A card taller than the available height is clamped to it, and its width is
                // scaled down by the image ratio. A 720×2560 image gives a height of
                // 780*2560/720+240 = 3013 > 2040, so the width becomes 720*2040/2560 = 573 and the
                // height 2040, without the extra 80 dp.
                if (width_dev < cardHeight) {
                    width_Cal = (int) (arrayList.get(holder.getAdapterPosition()).getWidth() * width_dev /
                            arrayList.get(holder.getAdapterPosition()).getHeight());
                    cardHeight = width_dev;
                }

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width_Cal, cardHeight);
                params.gravity = Gravity.CENTER;
                params.leftMargin = dpToPixel(50);
                params.rightMargin = dpToPixel(50);


                b.llQuote.setLayoutParams(params);

                Glide.with(mContext)
                        .load(arrayList.get(holder.getAdapterPosition()).getImagePath())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(b.ivQuotes);

                // Same rule as the list card: copy and edit show only when the private copy of
                // this file name exists.
                File createdFolder = mContext.getFilesDir();

                File ifile = new File(arrayList.get(holder.getAdapterPosition()).getImagePath());

                File filedelete = new File(createdFolder, ifile.getName());

                if (filedelete.exists()) {
                    b.ivEdit.setVisibility(View.VISIBLE);
                    b.ivCopy.setVisibility(View.VISIBLE);
                } else {
                    b.ivEdit.setVisibility(View.GONE);
                    b.ivCopy.setVisibility(View.GONE);
                }

                // Tapping the dim area outside the card closes the preview. The null listener on
                // llQuote makes the card consume its own taps so they do not close it.
                b.llMainLayout.setOnClickListener(view12 -> dialog.dismiss());

                b.llQuote.setOnClickListener(null);

                b.ivCopy.setOnClickListener(view1 -> {
                    playSound(R.raw.water);

                    DbHelper db = new DbHelper(mContext);
                    // Reads the edit record by file name; with no record, nothing is copied.
                    ModelEditQuote mDetaFin = db.getEditedQuote(ifile.getName());

                    if (mDetaFin != null) {
                        ClipboardManager clipboard = (ClipboardManager)
                                mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("quote", mDetaFin.getQuoteText());
                        if (clipboard != null)
                            clipboard.setPrimaryClip(clip);

                        Toast.makeText(mContext, "Copied to clipboard!", Toast.LENGTH_LONG).show();
                    }

                });


                // Same share flow as the list card, except that the interstitial request comes
                // before the sound.
                b.ivShare.setOnClickListener(view1 -> {

                    if (mContext instanceof CreatedQuotesActivity) {
                        ((CreatedQuotesActivity) mContext).requestNewInterstitial2();
                    }

                    playSound(R.raw.water);

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_SUBJECT, "Sharing by " + mContext.getResources().
                            getString(R.string.app_name));
                    share.putExtra(Intent.EXTRA_TEXT, mContext.getResources().
                            getString(R.string.share_text_quote));

                    share.setType("image/*");

                    AppOpenManager.isAdShow = true;

                    File mediaFile = new File(arrayList.get(holder.getAdapterPosition()).getImagePath());

                    share.putExtra(Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(mContext,
                                    mContext.getApplicationContext().getPackageName() + ".provider",
                                    mediaFile));

                    mContext.startActivityForResult(Intent.createChooser(share, mContext.getResources().
                            getString(R.string.app_name)), 0);
                });

                b.ivDelete.setOnClickListener(view1 -> {
                    playSound(R.raw.button_tap);
                    DialogDeleteFileQuoteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                            R.layout.dialog_delete_file_quote, null, false);
                    final Dialog confirmDialog = new Dialog(mContext, R.style.ConfirmDialog);
                    confirmDialog.setContentView(binding.getRoot());
                    // A second dialog over the preview; it is not cancelable, so only Yes, No or
                    // the close icon end it.
                    confirmDialog.setCancelable(false);

                    if (!confirmDialog.isShowing())
                        confirmDialog.show();

                    // Yes closes both the confirmation and the preview before deleting, so the
                    // preview no longer shows the image being removed.
                    binding.btnYes.setOnClickListener(view12 -> {
                        playSound(R.raw.button_tap);
                        confirmDialog.dismiss();
                        dialog.dismiss();

                        // Same delete sequence as the list card: the image goes first through
                        // AndroidXIDelete, with list and database updates in its callback, then
                        // the private copy is removed.
                        if (ifile.exists()) {

                            Uri urifile = Globals.Companion.getFileContentUri(mContext, ifile);
                            AndroidXIDelete.filePath = ifile.getPath();
                            AndroidXIDelete.removedPos = holder.getAdapterPosition();

                            AndroidXIDelete.getInstance().with(mContext, new AndroidXIDelete.Listners() {
                                @Override
                                public void deleted() {
                                    refreshGallery(mContext, ifile);
                                    try {
                                        DbHelper dbHelper = new DbHelper(mContext);
                                        dbHelper.deleteEditedQuote(ifile.getName());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // getAdapterPosition is read twice before any notify, so
                                    // removal and notification use the same index.
                                    arrayList.remove(holder.getAdapterPosition());
                                    notifyItemRemoved(holder.getAdapterPosition());
                                }
                            }).delete(urifile, AndroidXIDelete.req_sender);

                        }

                        // The private copy is removed whether or not the image existed, and any
                        // failure here is only printed.
                        if (filedelete.exists()) {
                            try {
                                Uri urifile1 = Globals.Companion.getFileContentUri(mContext, filedelete);

                                AndroidXIDelete.getInstance().with(mContext, new AndroidXIDelete.Listners() {
                                    @Override
                                    public void deleted() {
                                    }
                                }).delete(urifile1, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    binding.btnNo.setOnClickListener(view14 -> {
                        playSound(R.raw.button_tap);

                        confirmDialog.dismiss();
                    });

                    binding.ivClose.setOnClickListener(view15 -> {
                        playSound(R.raw.button_tap);

                        confirmDialog.dismiss();
                    });

                });

                b.ivClose.setOnClickListener(view12 -> {
                    playSound(R.raw.button_tap);

                    dialog.dismiss();
                });

                // Always starts CreateQuoteActivity directly, even inside CreatedQuotesActivity,
                // unlike the list card's edit button, and it closes the preview first.
                b.ivEdit.setOnClickListener(view12 -> {
                    playSound(R.raw.button_tap);

                    dialog.dismiss();
                    Intent intent = new Intent(mContext, CreateQuoteActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("isEdited", true);
                    intent.putExtra("isFromHome", true);
                    intent.putExtra("FileName", ifile.getName());
                    if (tabPos == 1) {
                        intent.putExtra("From", "Created");
                    } else if (tabPos == 2) {
                        intent.putExtra("From", "Downloaded");
                    }
                    mContext.startActivity(intent);

                });

            });

        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Wraps the list-mode row binding; an inner class, so each holder keeps a reference to this
     * adapter.
     */
    public class DownloadedListViewHolder extends RecyclerView.ViewHolder {

        public RowLayoutDownloadedQuotesBinding mBinding;

        public DownloadedListViewHolder(RowLayoutDownloadedQuotesBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    /**
     * Wraps the grid-mode tile binding used by the grid branch of onBindViewHolder.
     */
    public class DownloadedGridViewHolder extends RecyclerView.ViewHolder {

        public RowLayoutQuotesListBinding mBinding;

        public DownloadedGridViewHolder(RowLayoutQuotesListBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }


    /**
     * Plays a raw sound only when the sound preference is on. Each call creates its own
     * MediaPlayer, so rapid taps overlap rather than cut each other off. Exceptions are printed
     * and the click carries on silently.
     */
    public final void playSound(int raw) {

        if (AppPreferences.Companion.isSoundOn(mContext)) {
            MediaPlayer mp = MediaPlayer.create(mContext, raw);

            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(mContext, raw);
                    mp.start();
                } else {
                    mp.start();
                }

                // Releases each player when its sound finishes, since no other reference to it is
                // kept.
                mp.setOnCompletionListener(mediaPlayer -> mediaPlayer.release());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Sends a media scanner broadcast with a file Uri for the path, so gallery listings pick up
     * the file's removal.
     */
    public void refreshGallery(Context context, File file) {

        Intent refresh = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        refresh.setData(Uri.fromFile(file));
        context.sendBroadcast(refresh);
    }

    /**
     * Converts dp to pixels for the current display and truncates to an int; at density 3, 100 dp
     * gives 300 px.
     */
    public final int dpToPixel(float dps) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps,
                mContext.getResources().getDisplayMetrics());
    }
}
