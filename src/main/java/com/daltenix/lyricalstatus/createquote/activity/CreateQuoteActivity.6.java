/*
 * Hosts the quote editor's shared state and the helpers its screen uses. getLastQuoteList replays
 * a stored ModelEditQuote snapshot onto the live views for undo and redo: background, frame
 * layout, text styling and the watermark. It also copies every snapshot value into the static
 * Globals fields and watermark preferences, so later edits start from the restored state.
 * changeQuoteText opens the text editor and listens for its result broadcast, and the set* dialog
 * launchers share one isShowingDialog flag so that only one editing dialog opens at a time.
 */
package com.daltenix.lyricalstatus.createquote.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Font_Family;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_WM_Font_Family;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Background_Tint;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Font_Color;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Font_Family;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Font_Rotation;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Font_Stroke;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Font_Style;
import com.daltenix.lyricalstatus.createquote.fragment.DF_WM_Font_Style;
import com.daltenix.lyricalstatus.createquote.fragment.DialogFragmentShadow;
import com.daltenix.lyricalstatus.createquote.model.ModelEditQuote;
import com.daltenix.lyricalstatus.createquote.model.Model_Font_Style;
import com.daltenix.lyricalstatus.createquote.utils.GradientPalates;
import com.daltenix.lyricalstatus.createquote.utils.OpacityTextView;
import com.daltenix.lyricalstatus.databinding.ActivityCreateQuoteBinding;
import com.daltenix.lyricalstatus.quotes.database.DbHelper;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.io.File;
import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Drawable resource ids for the background picker, filled by getSampleImages in a fixed order.
     */
    public ArrayList<Integer> sampleImagesList = new ArrayList<>();
    public ArrayList<Model_Font_Style> fontStyleArrayList = new ArrayList<>();
    /**
     * Snapshots of the editor state that getLastQuoteList replays by index for undo and redo;
     * indexNext tracks the current position in them.
     */
    public ArrayList<ModelEditQuote> editQuoteArrayList = new ArrayList<>();

    public Bitmap tempBitmap, storedTempBitmap;
    public OpacityTextView tvQuote;
    /**
     * Set to -1 when a restored snapshot was filtered and to 0 otherwise.
     */
    public int selecteFilterPos = 0;
    public Activity mContext;
    public String strQuoteText = "";

    /**
     * flagNoText stays true while the placeholder text is shown. isShowingDialog is set by the
     * dialog launchers to block a second dialog, and nothing in this class clears it.
     */
    public boolean flagNoText = true, flagBrQuoteText = false, isUndone = false,
            isFiltered = false, isEditQuote = false, isShowingDialog = false;

    public ActivityCreateQuoteBinding mBinding;
    public DialogFragmentShadow dialogFragmentShadow;
    public DF_Font_Stroke dfFontStroke;

    public BroadcastReceiver brQuoteText;
    /**
     * Action that the result receiver registered in changeQuoteText listens for.
     */
    public String BROADCAST_QUOTE_TEXT = "com.emergingcoders.quotescreator.BROADCAST_QUOTE_TEXT";
    public int indexNext = 0;
    /**
     * The snapshot most recently restored by getLastQuoteList.
     */
    public ModelEditQuote modelEditQuote = new ModelEditQuote();
    public LinearLayout frameQuote;
    public OpacityTextView tvAddWM;

    /**
     * Restores the snapshot at index, and does nothing when the list is empty. When the snapshot's
     * next index differs from indexNext, it restores the background and steps indexNext down for
     * undo or up for redo. Otherwise it restores only the frame's size and position. Text styling,
     * Globals and the watermark are applied in both cases.
     */
    @SuppressLint("SetTextI18n")
    public final void getLastQuoteList(int index, boolean isUndo) {

        if (editQuoteArrayList.size() > 0) {
            modelEditQuote = new ModelEditQuote();
            // The index is used as given, so callers must keep it within the list bounds.
            modelEditQuote = editQuoteArrayList.get(index);

            isUndone = true;

            // A changed next index means the background state differs, so the bitmaps are fetched
            // from the slot before that index.
            if (modelEditQuote.getNextIndex() != indexNext) {

                tempBitmap = getUndoBitmap(modelEditQuote.getNextIndex() - 1)[0];
                storedTempBitmap = getUndoBitmap(modelEditQuote.getNextIndex() - 1)[1];

                // isUndo only sets the direction of the step. For example, indexNext 3 becomes 2
                // on undo and 4 on redo.
                if (isUndo) {
                    indexNext--;
                } else {
                    indexNext++;
                }

                Log.i("indexNext>>>", String.valueOf(indexNext));

                try {

                    // A solid colour takes priority, then a gradient, and the stored bitmap is the
                    // fallback. The Globals flags are set to match, so exactly one or neither of
                    // the colour and gradient flags is true.
                    if (modelEditQuote.isBackColor() || modelEditQuote.isBackGradient()) {

                        if (modelEditQuote.isBackColor()) {

                            // Builds a drawable at the stored background size so it fills the
                            // section the same way the original did.
                            GradientDrawable gdDefault = new GradientDrawable();
                            gdDefault.setColor(modelEditQuote.getLastBackColor());
                            gdDefault.setSize(modelEditQuote.getBackWidth(), modelEditQuote.getBackHeight());

                            setFullSizeSection(gdDefault, true);

                            Globals.isBackGradient = false;
                            Globals.isBackColor = true;

                        } else if (modelEditQuote.isBackGradient()) {

                            GradientDrawable gtDrawable = new GradientPalates(modelEditQuote.getGradientShape(), modelEditQuote.getBackGroundGradient(),
                                    modelEditQuote.getGrOrientation());
                            gtDrawable.setSize(modelEditQuote.getBackWidth(), modelEditQuote.getBackHeight());

                            setFullSizeSection(gtDrawable, true);

                            Globals.isBackGradient = true;
                            Globals.isBackColor = false;

                        }

                    } else {

                        setFullSizeSection(tempBitmap, true);

                        Globals.isBackColor = false;
                        Globals.isBackGradient = false;

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ImageSet>>>", Log.getStackTraceString(e));
                }

            } else {
                Log.i("UndoXGet>>>", String.valueOf(modelEditQuote.getQuoteFrameX()));
                // Rebuilds the frame's layout at the stored section size. A new quote is centred
                // in its parent, while an edited quote keeps only its stored coordinates.
                RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(modelEditQuote.getSectionWidth(), modelEditQuote.getSectionHeight());

                if (!isEditQuote) {
                    relParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                }

                frameQuote.setLayoutParams(relParams);
                // X and Y are applied after the new layout params take effect; set at once, the
                // relayout from setLayoutParams could override them.
                frameQuote.post(() -> {
                    frameQuote.setX(modelEditQuote.getQuoteFrameX());
                    frameQuote.setY(modelEditQuote.getQuoteFrameY());
                });

            }

            // scale the stored text size from the template's screen density to this one
            float d = Resources.getSystem().getDisplayMetrics().xdpi;

            // Algebraically equal to xdpi / stored xdpi × stored size, since the template density
            // cancels. For example, stored size 60 at 280 xdpi, shown on a 420 xdpi screen with
            // density 3: 420×3/280 = 4.5, ×60 = 270, /3 = 90 px.
            int sizeOfDivider = Math.round((((d * modelEditQuote.getTemplateDensity()) / modelEditQuote.getXdpi()) *
                    modelEditQuote.getQuoteTextSize()) / modelEditQuote.getTemplateDensity());

            tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeOfDivider);

            frameQuote.setGravity(modelEditQuote.getSectionChildGravity());
            frameQuote.setRotation(modelEditQuote.getLastRotate() * Globals.rotateMultiplier);

            // The font position indexes fontStyleArrayList, so that list must already be loaded
            // before any restore.
            String fontPath = fontStyleArrayList.get(modelEditQuote.getFontFamilyPosition()).getFilePath();
            Globals.typeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontPath);
            tvQuote.setTypeface(Globals.typeface);

            tvQuote.setTextColor(modelEditQuote.getLastTextColor());
            tvQuote.setShadowLayer(modelEditQuote.getLastRadius(), modelEditQuote.getLastX(),
                    modelEditQuote.getLastY(), modelEditQuote.getLastTextShadowColor());

            // The text view wraps its content and takes the section's gravity, so its alignment
            // inside the frame follows the snapshot.
            LinearLayout.LayoutParams lpSV = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpSV.gravity = modelEditQuote.getSectionChildGravity();
            tvQuote.setLayoutParams(lpSV);

            tvQuote.setGravity(modelEditQuote.getSectionChildGravity());

            Globals.lastTextShadowColor = modelEditQuote.getLastTextShadowColor();

            // Letter spacing needs API 21, so older devices keep their current spacing.
            if (Build.VERSION.SDK_INT >= 21) {
                tvQuote.setLetterSpacing(modelEditQuote.getLetterSpacing());
            }
            tvQuote.setLineSpacing(modelEditQuote.getLineSpacing(), 1.0f);

            // Stroke is applied only for a positive size and is passed divided by 10. A size of 0
            // leaves the view's current stroke settings untouched.
            if (modelEditQuote.getStrokeSize() > 0) {
                tvQuote.setStrokeColor(modelEditQuote.getStrokeColor());
                tvQuote.setStrokeSize(modelEditQuote.getStrokeSize() / 10);
            }

            Log.i("QuoteText>>>", tvQuote.getText().toString());

            // An empty quote gets a translucent black backdrop behind the placeholder, matching
            // the empty case in changeQuoteText.
            if (modelEditQuote.getQuoteText().equalsIgnoreCase("")) {
                tvQuote.setBackgroundColor(Color.parseColor("#66000000"));
            } else {
                tvQuote.setBackgroundColor(Color.TRANSPARENT);
            }

            // The tint is a black overlay whose alpha is the stored value, so 0 shows no tint and
            // 255 is fully black.
            mBinding.quoteTintView.setBackgroundColor(Color.argb(modelEditQuote.getTintLast(), 0, 0, 0));

            isFiltered = modelEditQuote.isFilterd();

            if (modelEditQuote.isFilterd()) {
                selecteFilterPos = -1;
            } else {
                selecteFilterPos = 0;
            }

            // Mirrors every snapshot value into Globals. strQuoteText, isStrike and isUnderLine
            // must be set before setStrike, which reads them.
            strQuoteText = modelEditQuote.getQuoteText();
            Globals.quoteFrameX = modelEditQuote.getQuoteFrameX();
            Globals.quoteFrameY = modelEditQuote.getQuoteFrameY();
            Globals.isUnderLine = modelEditQuote.isUnderLine();
            Globals.isStrike = modelEditQuote.isStrike();
            Globals.strokeSize = modelEditQuote.getStrokeSize();
            Globals.strokeColor = modelEditQuote.getStrokeColor();
            Globals.tintLast = modelEditQuote.getTintLast();
            Globals.sectionWidth = modelEditQuote.getSectionWidth();
            Globals.sectionHeight = modelEditQuote.getSectionHeight();
            Globals.sectionChildGravity = modelEditQuote.getSectionChildGravity();
            Globals.quoteTextSize = modelEditQuote.getQuoteTextSize();
            Globals.lineSpacing = modelEditQuote.getLineSpacing();
            Globals.letterSpacing = modelEditQuote.getLetterSpacing();
            Globals.lastTextShadowColor = modelEditQuote.getLastTextShadowColor();
            Globals.lastTextColor = modelEditQuote.getLastTextColor();
            Globals.lastRotate = modelEditQuote.getLastRotate();
            Globals.lastRotateProgress = modelEditQuote.getLastRotateProgress();
            Globals.lastProgressY = modelEditQuote.getLastProgressY();
            Globals.lastProgressX = modelEditQuote.getLastProgressX();
            Globals.lastProgressRadius = modelEditQuote.getLastProgressRadius();
            Globals.lastBackColor = modelEditQuote.getLastBackColor();
            Globals.lastY = modelEditQuote.getLastY();
            Globals.lastX = modelEditQuote.getLastX();
            Globals.lastRadius = modelEditQuote.getLastRadius();
            Globals.fontFamilyPosition = modelEditQuote.getFontFamilyPosition();
            Globals.backHeight = modelEditQuote.getBackHeight();
            Globals.backWidth = modelEditQuote.getBackWidth();
            Globals.backGradient = modelEditQuote.getBackGroundGradient();
            Globals.grOrientation = modelEditQuote.getGrOrientation();
            Globals.gradientShape = modelEditQuote.getGradientShape();

            setStrike();

            // Keeps the font list's selection in line with the restored font.
            if (Adapter_Font_Family.selectedID != modelEditQuote.getFontFamilyPosition()) {
                Adapter_Font_Family.selectedID = modelEditQuote.getFontFamilyPosition();
            }

            // The watermark layout is shown and restyled only when the snapshot has one; otherwise
            // it is hidden.
            if (modelEditQuote.isWaterMark()) {

                mBinding.llAddWaterMark.setVisibility(View.VISIBLE);

                mBinding.llAddWaterMark.setX(modelEditQuote.getWmFrameX());
                mBinding.llAddWaterMark.setY(modelEditQuote.getWmFrameY());

                // The watermark font id also indexes fontStyleArrayList, the same list the quote
                // font uses.
                String wm_fontPath = fontStyleArrayList.get(modelEditQuote.getWmFontID()).getFilePath();
                Typeface tfWM = Typeface.createFromAsset(getAssets(), "fonts/" + wm_fontPath);
                tvAddWM.setTypeface(tfWM);

                tvAddWM.setTextSize(TypedValue.COMPLEX_UNIT_PX, modelEditQuote.getWmFontSize());

                tvAddWM.setGravity(modelEditQuote.getWmTextAlign());
                tvAddWM.setTextColor(modelEditQuote.getWmColor());

                // The stored opacity is inverted into an alpha. For example, opacity 55 gives
                // alpha 200, and opacity 0 gives fully opaque text.
                tvAddWM.onSetAlpha(255 - modelEditQuote.getWmOpacity());

                tvAddWM.setRotation(modelEditQuote.getWmLastRotate() * Globals.rotateMultiplier);

                tvAddWM.setShadowLayer(modelEditQuote.getWmLastShadowRadius(), modelEditQuote.getWmLastX2(),
                        modelEditQuote.getWmLastY2(), modelEditQuote.getWmShadowColor());

                if (Build.VERSION.SDK_INT >= 21) {
                    tvAddWM.setLetterSpacing(modelEditQuote.getWmLetterSpacing());
                }

                // Writes the restored watermark settings back to preferences. setWMStrike is
                // called after these writes because it may read them.
                AppPreferences.Companion.setWMAlignment(mContext, modelEditQuote.getWmTextAlign());
                AppPreferences.Companion.setWMText(mContext, modelEditQuote.getWmText());
                AppPreferences.Companion.setWMShadowColor(mContext, modelEditQuote.getWmShadowColor());

                AppPreferences.Companion.setWMOpacity(mContext, modelEditQuote.getWmOpacity());
                AppPreferences.Companion.setWMLastY(mContext, modelEditQuote.getWmLastY2());
                AppPreferences.Companion.setWMLastX(mContext, modelEditQuote.getWmLastX2());
                AppPreferences.Companion.setWMLastShadowRadius(mContext, modelEditQuote.getWmLastShadowRadius());
                AppPreferences.Companion.setWMLastRotateProgress(mContext, modelEditQuote.getWmLastRotateProgress());
                AppPreferences.Companion.setWMLastRotate(mContext, modelEditQuote.getWmLastRotate());
                AppPreferences.Companion.setWMLastProgressY(mContext, modelEditQuote.getWmLastProgressY());
                AppPreferences.Companion.setWMLastProgressX(mContext, modelEditQuote.getWmLastProgressX());
                AppPreferences.Companion.setWMLastProgressRadius(mContext, modelEditQuote.getWmLastProgressRadius());

                AppPreferences.Companion.setWMFontSize(mContext, modelEditQuote.getWmFontSize());
                AppPreferences.Companion.setWMFontID(mContext, modelEditQuote.getWmFontID());
                AppPreferences.Companion.setWMColor(mContext, modelEditQuote.getWmColor());
                AppPreferences.Companion.setWMLetterSpacing(mContext, modelEditQuote.getWmLetterSpacing());
                AppPreferences.Companion.setWMStrike(mContext, modelEditQuote.isWMStrike());
                AppPreferences.Companion.setWMUnderLine(mContext, modelEditQuote.isWMUnderLine());
                setWMStrike();

                // Keeps the watermark font list's selection in line with the restored font.
                if (Adapter_WM_Font_Family.selectedID != modelEditQuote.getWmFontID()) {
                    Adapter_WM_Font_Family.selectedID = modelEditQuote.getWmFontID();
                }
            } else {
                mBinding.llAddWaterMark.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Renders strQuoteText into tvQuote through Globals.strQuote, showing the placeholder "Double
     * tap to edit" when the text is empty. It applies strike and underline spans over the whole
     * string according to Globals.isStrike and Globals.isUnderLine, and sets plain text when
     * neither is on.
     */
    public final void setStrike() {

        Globals.strQuote = strQuoteText;

        if (Globals.strQuote.equalsIgnoreCase("")) {
            Globals.strQuote = "Double tap to edit";
        }

        if (Globals.isStrike) {
            if (Globals.isUnderLine) {

                SpannableStringBuilder spanString = new SpannableStringBuilder(Globals.strQuote);
                // Spans run from 0 to the full length, so the style covers every character.
                spanString.setSpan(new StrikethroughSpan(), 0, Globals.strQuote.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new UnderlineSpan(), 0, Globals.strQuote.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                tvQuote.setText(spanString);
            } else {

                SpannableStringBuilder spanString = new SpannableStringBuilder(Globals.strQuote);
                spanString.setSpan(new StrikethroughSpan(), 0, Globals.strQuote.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                tvQuote.setText(spanString);
            }
        } else {

            if (Globals.isUnderLine) {

                SpannableStringBuilder spanString = new SpannableStringBuilder(Globals.strQuote);
                spanString.setSpan(new UnderlineSpan(), 0, Globals.strQuote.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                tvQuote.setText(spanString);

            } else {
                tvQuote.setText(Globals.strQuote);
            }

        }
    }

    //play click sound
    public final void playSound(int id) {

        // Does nothing while sound is off in preferences.
        if (AppPreferences.Companion.isSoundOn(mContext)) {

            // A new player is created on every call, so a sound cannot overlap with its own
            // earlier player; each player is released when it finishes.
            MediaPlayer mp = MediaPlayer.create(mContext, id);

            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(mContext, id);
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
     * Builds Downloads/<app name>/Created Quotes - <save name>/ and creates both folders when they
     * are missing. It returns the absolute path with a trailing separator, or an empty string if
     * any step throws. It reads resources through mContext rather than the context argument.
     */
    public final String getAppPath(Context context) {
        String foldersPath;
        try {
            File externalStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

            // Parent folder for saved images, created if missing

            File dir = new File(externalStorageDir.toString() + File.separator + mContext.getResources().getString(tv.danmaku.ijk.media.exo.R.string.app_name) + File.separator);
            if (!dir.exists())
                dir.mkdirs();

            // Sub folder for created quotes, created if missing

            File newFile = new File(dir.getPath() + File.separator + "Created Quotes - " +
                    mContext.getResources().getString(R.string.app_name_for_save) + File.separator);

            //check for directory
            if (!newFile.exists())
                newFile.mkdirs();

            // The trailing separator lets callers append a file name directly.
            foldersPath = newFile.getAbsolutePath() + File.separator;

        } catch (Exception e) {
            foldersPath = "";
            e.printStackTrace();
        }

        return foldersPath;
    }


    /**
     * Appends the sample ids in a fixed order: the colour-background entry at index 0, abc1 to
     * abc33 at indexes 1 to 33, then the premium gallery and gallery entries at 34 and 35. Calling
     * it again appends a duplicate set.
     */
    public final void getSampleImages() {

        sampleImagesList.add(R.drawable.color_back_image);

        for (int i = 1; i < 34; i++) {
            // Looks up each image by name; getIdentifier returns 0 for a name with no drawable.
            int resID = getResources().getIdentifier("abc" + i, "drawable", getPackageName());
            sampleImagesList.add(resID);
        }

        sampleImagesList.add(R.drawable.premium_gallery);
        sampleImagesList.add(R.drawable.gallery);

    }


    /**
     * Opens EditQuoteTextActivity with the current text, then registers a receiver for the edited
     * text it broadcasts back. The receiver is created and registered on every call.
     */
    public final void changeQuoteText() {

        Intent intentQ = new Intent(mContext, EditQuoteTextActivity.class);
        intentQ.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        String strQuote = "";

        // The placeholder is never sent as the quote, so the editor opens empty when no real text
        // has been entered.
        if (!mBinding.tvCreateQuoteText.getText().toString().isEmpty() && !mBinding.tvCreateQuoteText.getText().toString().equalsIgnoreCase("Double tap to edit")) {

            strQuote = strQuote + mBinding.tvCreateQuoteText.getText().toString();

        }

        intentQ.putExtra("Quote", strQuote);
        startActivity(intentQ);

        brQuoteText = new BroadcastReceiver() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onReceive(Context context, Intent intent) {

                // Marks that edited text has arrived by broadcast.
                flagBrQuoteText = true;

                String strQuoteTextNew = intent.getStringExtra("Quote");
                tvQuote.setBackgroundColor(Color.TRANSPARENT);

                // Empty text restores the placeholder state: strQuoteText cleared, translucent
                // backdrop and flagNoText true. setStrike then replaces the direct setText with
                // the styled text.
                if (strQuoteTextNew.equalsIgnoreCase("")) {

                    strQuoteText = "";
                    tvQuote.setText("Double tap to edit");
                    setStrike();
                    tvQuote.setBackgroundColor(Color.parseColor("#66000000"));
                    flagNoText = true;

                } else if (!strQuoteTextNew.equalsIgnoreCase("")) {

                    // Non-empty text is stored before setStrike reads it, then deployChanges(true)
                    // is called with the new text in place.
                    strQuoteText = strQuoteTextNew;
                    tvQuote.setText(strQuoteTextNew);
                    setStrike();
                    flagNoText = false;
                    deployChanges(true);
                }

                // for recent quotes database
                DbHelper dbHelper = new DbHelper(context);

                // Only non-empty text is added to the recent quotes table, with an empty second
                // argument.
                if (!strQuoteTextNew.equalsIgnoreCase("")) {
                    dbHelper.addRecentQuotes(strQuoteTextNew, "");
                }
            }
        };

        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, brQuoteText, new IntentFilter(BROADCAST_QUOTE_TEXT),
                ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    /**
     * Shows the font style dialog only when no other editing dialog is marked as showing.
     */
    public final void setFontStyles() {

        DialogFragment dialogFragmentFontStyle = new DF_Font_Style();

        if (!isShowingDialog) {
            dialogFragmentFontStyle.show(getSupportFragmentManager(), "FontStyle");
            isShowingDialog = true;
        }

    }

    /**
     * Same single-dialog guard, for the font family dialog.
     */
    public final void setFontFamily() {

        DialogFragment dialogFragmentFontFamily = new DF_Font_Family();

        if (!isShowingDialog) {
            isShowingDialog = true;
            dialogFragmentFontFamily.show(getSupportFragmentManager(), "FontFamily");
        }
    }

    /**
     * Same guard, for the rotation dialog.
     */
    public final void setFontRotation() {

        DialogFragment dialogFragmentFontFamily = new DF_Font_Rotation();

        if (!isShowingDialog) {
            isShowingDialog = true;
            dialogFragmentFontFamily.show(getSupportFragmentManager(), "FontRotation");
        }
    }

    /**
     * The stroke dialog is kept in dfFontStroke so that other code can reach it, and it is shown
     * under the same single-dialog guard.
     */
    public final void setFontStroke() {

        dfFontStroke = new DF_Font_Stroke();

        if (!isShowingDialog) {
            isShowingDialog = true;
            dfFontStroke.show(getSupportFragmentManager(), "FontStroke");
        }
    }

    /**
     * Same guard, for the watermark font style dialog.
     */
    public void setWMFontStyles() {

        DialogFragment wmFontStyle = new DF_WM_Font_Style();

        if (!isShowingDialog) {

            isShowingDialog = true;
            wmFontStyle.show(getSupportFragmentManager(), "WMFonts");
        }
    }

    /**
     * Same guard, for the background tint dialog.
     */
    public final void setQuoteTint() {

        DialogFragment dfBackgroundTint = new DF_Background_Tint();
        if (!isShowingDialog) {
            isShowingDialog = true;

            dfBackgroundTint.show(getSupportFragmentManager(), "BackTint");
        }

    }

    /**
     * Same guard, for the font colour dialog.
     */
    public final void setFontColors() {

        DialogFragment dialogFragmentFontFamily = new DF_Font_Color();

        if (!isShowingDialog) {
            isShowingDialog = true;
            dialogFragmentFontFamily.show(getSupportFragmentManager(), "FontColor");
        }

    }

    /**
     * The shadow dialog is kept in dialogFragmentShadow so that other code can reach it, and it is
     * shown under the same single-dialog guard.
     */
    public final void setShadow() {

        dialogFragmentShadow = new DialogFragmentShadow();

        if (!isShowingDialog) {
            isShowingDialog = true;
            dialogFragmentShadow.show(getSupportFragmentManager(), "Shadow");
        }
    }
}
