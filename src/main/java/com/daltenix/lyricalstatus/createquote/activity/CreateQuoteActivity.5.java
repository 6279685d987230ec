/*
 * Records the quote editor's styling as ModelEditQuote snapshots and keeps them in an undo/redo
 * history, alongside a parallel list of bitmap pairs. The style values come from static Globals
 * fields and the watermark values from AppPreferences. addNewQuoteList pushes a style state at
 * currentPos and drops any redo tail; addToUndoList pushes a copy of tempBitmap plus
 * storedTempBitmap at indexNext in the same way. saveAllValues writes storedTempBitmap as a JPEG,
 * then adds or updates the database row and broadcasts BROADCAST_EDITED_IMAGE. mContext,
 * framePicture, tvQuote, dbHelper and both bitmaps must be set before these methods run.
 */
package com.daltenix.lyricalstatus.createquote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.daltenix.lyricalstatus.createquote.model.ModelEditQuote;
import com.daltenix.lyricalstatus.createquote.utils.OpacityTextView;
import com.daltenix.lyricalstatus.databinding.ActivityCreateQuoteBinding;
import com.daltenix.lyricalstatus.quotes.database.DbHelper;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * State is kept in public fields, so other code working on this activity reads and changes it
 * directly rather than through accessors.
 */
public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Linear history of style snapshots; currentPos is the index of the current entry.
     */
    public ArrayList<ModelEditQuote> editQuoteArrayList = new ArrayList<>();
    /**
     * Each entry is a two-element array: index 0 is a private copy of tempBitmap and index 1 is
     * the storedTempBitmap reference taken at push time.
     */
    public ArrayList<Bitmap[]> tempBitmapList = new ArrayList<>();
    /**
     * After addNewQuoteList this is the same object as the newest history entry, so setting fields
     * on it also changes that entry.
     */
    public ModelEditQuote modelEditQuote = new ModelEditQuote();
    public Bitmap tempBitmap;
    public Bitmap storedTempBitmap;
    public RelativeLayout framePicture;
    public DbHelper dbHelper;
    public OpacityTextView tvQuote;
    /**
     * -1 means the history is empty; the first addNewQuoteList moves it to 0.
     */
    public int currentPos = -1;
    public String strQuoteText = "";
    public String filterName = "";
    public String orignalFileName = "";
    public boolean isTemplate = false;
    public Activity mContext;
    public ActivityCreateQuoteBinding mBinding;
    public boolean isFiltered = false;
    public boolean isWatermark = false;
    public float wmFrameX = 0;
    public float wmFrameY = 0;
    /**
     * Action string of the broadcast sent after a save; a receiver has to register for exactly
     * this string to hear it.
     */
    public String BROADCAST_EDITED_IMAGE = "com.emergingcoders.quotescreator.BROADCAST_EDITED_IMAGE";
    /**
     * Next slot in tempBitmapList; entries at this index or beyond are recycled and removed before
     * the next push.
     */
    public int indexNext = 0;

    /**
     * Copies the current Globals, view and preference values into modelEditQuote, writes the
     * image, then stores the model under filename.
     */
    public final void saveAllValues(String filename) {
        // The file name is kept even when the save later fails.
        this.orignalFileName = filename;
        FileOutputStream fos = null;
        try {
            try {

                // The path recorded in the model is built from getAppPath, while the JPEG bytes
                // are written by openFileOutput under the same filename.
                File f = new File(getAppPath(mContext), filename);


                modelEditQuote.setImagePath(f.getAbsolutePath());
                modelEditQuote.setFontFamilyPosition(Globals.fontFamilyPosition);

                modelEditQuote.setUnderLine(Globals.isUnderLine);
                modelEditQuote.setStrike(Globals.isStrike);
                modelEditQuote.setStrokeSize(Globals.strokeSize);
                modelEditQuote.setStrokeColor(Globals.strokeColor);

                modelEditQuote.setLastBackColor(Globals.lastBackColor);
                modelEditQuote.setBackColor(Globals.isBackColor);
                modelEditQuote.setBackGradient(Globals.isBackGradient);
                modelEditQuote.setBackGroundGradient(Globals.backGradient);
                modelEditQuote.setGrOrientation(Globals.grOrientation);
                modelEditQuote.setGradientShape(Globals.gradientShape);
                modelEditQuote.setLastRotate(Globals.lastRotate);
                modelEditQuote.setLastRotateProgress(Globals.lastRotateProgress);
                modelEditQuote.setLastTextColor(Globals.lastTextColor);
                modelEditQuote.setLastTextShadowColor(Globals.lastTextShadowColor);
                modelEditQuote.setLastX(Globals.lastX);
                modelEditQuote.setLastY(Globals.lastY);
                modelEditQuote.setLastProgressX(Globals.lastProgressX);
                modelEditQuote.setLastProgressY(Globals.lastProgressY);
                modelEditQuote.setLastRadius(Globals.lastRadius);
                modelEditQuote.setLastProgressRadius(Globals.lastProgressRadius);
                modelEditQuote.setLetterSpacing(Globals.letterSpacing);
                modelEditQuote.setLineSpacing(Globals.lineSpacing);
                modelEditQuote.setQuoteFrameX(Globals.quoteFrameX);
                modelEditQuote.setQuoteFrameY(Globals.quoteFrameY);

                DisplayMetrics metrics = getResources().getDisplayMetrics();
                modelEditQuote.setTemplateDeviceWidth(metrics.widthPixels);
                // Width is the full screen width in pixels but height is the frame's measured
                // height, which is 0 if the layout has not yet been measured.
                modelEditQuote.setTemplateDeviceHeight(framePicture.getMeasuredHeight());
                modelEditQuote.setDeviceWidth(Globals.deviceWidth);
                modelEditQuote.setSectionHeight(Globals.sectionHeight);
                modelEditQuote.setSectionWidth(Globals.sectionWidth);
                modelEditQuote.setBackWidth(Globals.backWidth);
                modelEditQuote.setBackHeight(Globals.backHeight);
                modelEditQuote.setQuoteTextSize(Globals.quoteTextSize);
                // Reads the system display metrics rather than this activity's resources, so the
                // values describe the device display.
                modelEditQuote.setXdpi(Resources.getSystem().getDisplayMetrics().xdpi);
                modelEditQuote.setTemplateDensity(Resources.getSystem().getDisplayMetrics().density);

                modelEditQuote.setSectionChildGravity(Globals.sectionChildGravity);
                modelEditQuote.setTintLast(Globals.tintLast);

                // Text is read live from the view, whereas addNewQuoteList takes it from
                // strQuoteText.
                modelEditQuote.setQuoteText(tvQuote.getText().toString());

                modelEditQuote.setFilterd(isFiltered);
                modelEditQuote.setFilterName(filterName);
                modelEditQuote.setWaterMark(isWatermark);
                modelEditQuote.setWmColor(AppPreferences.Companion.getWMColor(mContext));
                modelEditQuote.setWmFontID(AppPreferences.Companion.getWMFontID(mContext));
                modelEditQuote.setWmFonts(AppPreferences.Companion.getWMFont(mContext));
                modelEditQuote.setWmFontSize(AppPreferences.Companion.getWMFontSize(mContext));
                modelEditQuote.setWmLastProgressRadius(AppPreferences.Companion.getWMLastProgressRadius(mContext));
                modelEditQuote.setWmLastProgressX(AppPreferences.Companion.getWMLastProgressX(mContext));
                modelEditQuote.setWmLastProgressY(AppPreferences.Companion.getWMLastProgressY(mContext));
                modelEditQuote.setWmLastRotate(AppPreferences.Companion.getWMLastRotate(mContext));
                modelEditQuote.setWmLastRotateProgress(AppPreferences.Companion.getWMLastRotateProgress(mContext));
                modelEditQuote.setWmLastShadowRadius(AppPreferences.Companion.getWMLastShadowRadius(mContext));
                modelEditQuote.setWmLastX2(AppPreferences.Companion.getWMLastX(mContext));
                modelEditQuote.setWmLastY2(AppPreferences.Companion.getWMLastY(mContext));
                modelEditQuote.setWmOpacity(AppPreferences.Companion.getWMOpacity(mContext));
                modelEditQuote.setWmShadowColor(AppPreferences.Companion.getWMShadowColor(mContext));
                modelEditQuote.setWmText(AppPreferences.Companion.getWMText(mContext));
                modelEditQuote.setWmTextAlign(AppPreferences.Companion.getWMAlignment(mContext));
                modelEditQuote.setWmFrameX(wmFrameX);
                modelEditQuote.setWmFrameY(wmFrameY);

                modelEditQuote.setWmLetterSpacing(AppPreferences.Companion.getWMLetterSpacing(mContext));
                modelEditQuote.setWMStrike(AppPreferences.Companion.isWMStrike(mContext));
                modelEditQuote.setWMUnderLine(AppPreferences.Companion.isWMUnderLine(mContext));
                // MODE_PRIVATE replaces any existing file with this name.
                fos = this.openFileOutput(filename, Context.MODE_PRIVATE);
                // Quality 100 is the highest JPEG setting; storedTempBitmap must be non-null and
                // not recycled, or the exception skips the database step.
                storedTempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            /*Update Database*/
                if (isTemplate) {
                    dbHelper.addEditedQuote(modelEditQuote, filename);
                } else {
                    dbHelper.updateEditedQuote(modelEditQuote, filename);
                }
                // Only reached when every earlier step succeeded, so listeners are never told
                // about a failed save.
                sendBroadcast(new Intent(BROADCAST_EDITED_IMAGE));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Database>>>", Log.getStackTraceString(e));
            }
        } finally {
            // Closes the stream whether or not the write succeeded; fos stays null if the failure
            // came before openFileOutput.
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales bm to the requested size and recycles bm, so the caller must not use bm afterwards.
     */
    public final Bitmap getResizedBitmap(Bitmap bm, float newWidth, float newHeight) {
        // The int sizes are divided into float targets, so the scale is fractional; for example
        // 1080x1920 to 540x960 gives 0.5 on both axes.
        int width = bm.getWidth();
        int height = bm.getHeight();

        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(newWidth / width, newHeight / height);

        // recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        bm.recycle();
        return resizedBitmap;
    }

    /**
     * Creates a new model object rather than changing the old one, so earlier history entries keep
     * their values, then pushes it as the current state.
     */
    public final void addNewQuoteList() {
        modelEditQuote = new ModelEditQuote();
        modelEditQuote.setStrokeSize(Globals.strokeSize);
        modelEditQuote.setStrokeColor(Globals.strokeColor);
        modelEditQuote.setStrike(Globals.isStrike);
        modelEditQuote.setUnderLine(Globals.isUnderLine);


        modelEditQuote.setDeviceWidth(Globals.deviceWidth);
        modelEditQuote.setFontFamilyPosition(Globals.fontFamilyPosition);
        modelEditQuote.setLastBackColor(Globals.lastBackColor);
        modelEditQuote.setLastProgressRadius(Globals.lastProgressRadius);
        modelEditQuote.setLastProgressX(Globals.lastProgressX);
        modelEditQuote.setLastProgressY(Globals.lastProgressY);
        modelEditQuote.setLastRadius(Globals.lastRadius);
        modelEditQuote.setLastRotate(Globals.lastRotate);
        modelEditQuote.setLastRotateProgress(Globals.lastRotateProgress);
        modelEditQuote.setLastTextColor(Globals.lastTextColor);
        modelEditQuote.setLastTextShadowColor(Globals.lastTextShadowColor);
        modelEditQuote.setLastX(Globals.lastX);
        modelEditQuote.setLastY(Globals.lastY);
        modelEditQuote.setLetterSpacing(Globals.letterSpacing);
        modelEditQuote.setLineSpacing(Globals.lineSpacing);
        modelEditQuote.setQuoteFrameX(Globals.quoteFrameX);
        modelEditQuote.setQuoteFrameY(Globals.quoteFrameY);
        modelEditQuote.setSectionChildGravity(Globals.sectionChildGravity);
        modelEditQuote.setSectionHeight(Globals.sectionHeight);
        modelEditQuote.setSectionWidth(Globals.sectionWidth);
        modelEditQuote.setTintLast(Globals.tintLast);
        modelEditQuote.setBackColor(Globals.isBackColor);
        modelEditQuote.setBackGradient(Globals.isBackGradient);
        modelEditQuote.setBackGroundGradient(Globals.backGradient);
        modelEditQuote.setGrOrientation(Globals.grOrientation);
        modelEditQuote.setGradientShape(Globals.gradientShape);


        modelEditQuote.setBackWidth(Globals.backWidth);
        modelEditQuote.setBackHeight(Globals.backHeight);
        modelEditQuote.setWaterMark(isWatermark);

        modelEditQuote.setWmColor(AppPreferences.Companion.getWMColor(mContext));
        modelEditQuote.setWmFontID(AppPreferences.Companion.getWMFontID(mContext));
        modelEditQuote.setWmFonts(AppPreferences.Companion.getWMFont(mContext));
        modelEditQuote.setWmFontSize(AppPreferences.Companion.getWMFontSize(mContext));
        modelEditQuote.setWmLastProgressRadius(AppPreferences.Companion.getWMLastProgressRadius(mContext));
        modelEditQuote.setWmLastProgressX(AppPreferences.Companion.getWMLastProgressX(mContext));
        modelEditQuote.setWmLastProgressY(AppPreferences.Companion.getWMLastProgressY(mContext));
        modelEditQuote.setWmLastRotate(AppPreferences.Companion.getWMLastRotate(mContext));
        modelEditQuote.setWmLastRotateProgress(AppPreferences.Companion.getWMLastRotateProgress(mContext));
        modelEditQuote.setWmLastShadowRadius(AppPreferences.Companion.getWMLastShadowRadius(mContext));
        modelEditQuote.setWmLastX2(AppPreferences.Companion.getWMLastX(mContext));
        modelEditQuote.setWmLastY2(AppPreferences.Companion.getWMLastY(mContext));
        modelEditQuote.setWmOpacity(AppPreferences.Companion.getWMOpacity(mContext));
        modelEditQuote.setWmShadowColor(AppPreferences.Companion.getWMShadowColor(mContext));
        modelEditQuote.setWmText(AppPreferences.Companion.getWMText(mContext));
        modelEditQuote.setWmTextAlign(AppPreferences.Companion.getWMAlignment(mContext));
        modelEditQuote.setWmLetterSpacing(AppPreferences.Companion.getWMLetterSpacing(mContext));
        modelEditQuote.setWmFrameX(wmFrameX);
        modelEditQuote.setWmFrameY(wmFrameY);
        modelEditQuote.setQuoteText(strQuoteText);
        // Stores the bitmap slot counter with this state so a style entry can be matched to its
        // bitmap pair.
        modelEditQuote.setNextIndex(indexNext);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        modelEditQuote.setTemplateDeviceWidth(metrics.widthPixels);
        modelEditQuote.setTemplateDeviceHeight(framePicture.getMeasuredHeight());

        modelEditQuote.setQuoteTextSize(Globals.quoteTextSize);
        modelEditQuote.setXdpi(Resources.getSystem().getDisplayMetrics().xdpi);
        modelEditQuote.setTemplateDensity(Resources.getSystem().getDisplayMetrics().density);
        modelEditQuote.setWMStrike(AppPreferences.Companion.isWMStrike(mContext));
        modelEditQuote.setWMUnderLine(AppPreferences.Companion.isWMUnderLine(mContext));
        // Size is captured first because the list shrinks inside the loop.
        int size = editQuoteArrayList.size();
        // Example: with 5 entries and currentPos 2, the loop removes index 3 twice, leaving 3
        // entries; the add then makes 4 and currentPos becomes 3.
        if (currentPos < (editQuoteArrayList.size() - 1)) {
            // drop the redo entries after the current position
            for (int i = currentPos + 1; i < size; i++) {
                editQuoteArrayList.remove(currentPos + 1);
            }
            // The redo icon is greyed because nothing is left to redo.
            mBinding.toolbarParentLayout.ivRedo.setImageResource(R.drawable.ic_redo_grey);
        }
        editQuoteArrayList.add(modelEditQuote);
        currentPos++;

    }


    /**
     * To Add image in undo list
     */
    public final void addToUndoList() {
        // tempBitmap is copied as a mutable bitmap so later drawing on it does not change the
        // stored entry; storedTempBitmap is stored by reference.
        Bitmap[] array = {tempBitmap.copy(tempBitmap.getConfig(), true), storedTempBitmap};
        try {
            // Drops entries from indexNext onward, so pushing after an undo discards the bitmap
            // redo tail, as addNewQuoteList does for styles.
            recycleBitmapList(indexNext);
            tempBitmapList.add(array);
            indexNext++;

        } catch (OutOfMemoryError e) {
            tempBitmapList.get(0)[0].recycle();
            tempBitmapList.get(0)[1].recycle();
            tempBitmapList.remove(0);
            tempBitmapList.add(array);
            indexNext++;
            editQuoteArrayList.remove(0);
        }
    }

    /**
     * Removing at i shifts the next entry into i, so the index stays fixed until the list ends at
     * i; if i is at or past the size, nothing happens.
     */
    public final void recycleBitmapList(int i) {
        while (i < tempBitmapList.size()) {
            tempBitmapList.get(i)[0].recycle();
            tempBitmapList.get(i)[1].recycle();
            tempBitmapList.remove(i);
        }
    }

    /**
     * Returns fresh mutable copies so the caller can draw on them without changing history; i must
     * be a valid index whose bitmaps have not been recycled.
     */
    public final Bitmap[] getUndoBitmap(int i) {
        Bitmap[] bitmaps = {tempBitmapList.get(i)[0].copy(tempBitmapList.get(i)[0].getConfig(), true), tempBitmapList.get(i)[1].copy(tempBitmapList.get(i)[1].getConfig(), true)};
        return bitmaps;
    }

}
