/*
 * Sets up the quote editor screen. It either restores a saved edit template onto the quote text,
 * its frame and an optional watermark, or builds a fresh sample screen from stored preferences and
 * an optional quote passed in the intent. setAllData rescales every saved size from the template's
 * device to the current one and applies it to the views. It then mirrors the results into the
 * static Globals fields and, for the watermark, into AppPreferences. setSampleImage and
 * setSampleImageQuote both restore the watermark look from AppPreferences and the chosen fonts
 * into the static selectedID of the two font adapters, then pick a background. Because this state
 * is static, any reader of Globals sees whatever the last of these methods wrote.
 */
package com.daltenix.lyricalstatus.createquote.activity;
import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.google.gson.Gson;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Font_Family;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_WM_Font_Family;
import com.daltenix.lyricalstatus.createquote.model.ModelEditQuote;
import com.daltenix.lyricalstatus.createquote.model.Model_Font_Style;
import com.daltenix.lyricalstatus.createquote.utils.GradientPalates;
import com.daltenix.lyricalstatus.createquote.utils.OpacityTextView;
import com.daltenix.lyricalstatus.databinding.ActivityCreateQuoteBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.quotes.model.Quotes;
import com.daltenix.lyricalstatus.utils.AppPreferences;
import java.util.ArrayList;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Editor activity that holds the views and template model used by the setup methods below; most of
 * its state is public so helpers can reach it directly.
 */
public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {

    public Activity mContext;
    public ActivityCreateQuoteBinding mBinding;

    public SharedPreferences preferences;
    /**
     * Font list indexed by the saved font positions; it must be filled before any setup method
     * runs, since each one indexes into it with get().
     */
    public ArrayList<Model_Font_Style> fontStyleArrayList = new ArrayList<>();
    /**
     * Selected filter index; setAllData sets it to -1 when the template was saved with a filter.
     */
    public int selecteFilterPos = 0;
    public OpacityTextView tvQuote;
    public LinearLayout frameQuote;
    public RelativeLayout framePicture;

    /**
     * Bitmap currently shown after filtering; storedTempBitmap is the unfiltered source that
     * filters are applied to.
     */
    public Bitmap tempBitmap;
    public Bitmap storedTempBitmap;
    public View quoteTintView;

    public String strQuoteText = "";
    public boolean isFiltered = false;

    public boolean isWatermark = false;
    public OpacityTextView tvAddWM;
    /**
     * Watermark frame position in pixels, copied unscaled from the template.
     */
    public float wmFrameX = 0.0F, wmFrameY = 0.0F;
    public Adapter_WM_Font_Family adapterWmFontFamily;

    /**
     * Template being restored by setAllData; its getters supply both the saved values and the
     * template's device width, height, xdpi and density used to rescale them.
     */
    public ModelEditQuote modelEditQuote = new ModelEditQuote();

    public int PERMISSION_ALL = 1;
    /**
     * Permissions checked before saving; ACCESS_NETWORK_STATE is listed twice.
     */
    public String PERMISSIONS[] = {
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Rescales every saved value by the ratio of current to template device size so the quote
     * looks the same on any screen. It must run after framePicture has been measured, because
     * getMeasuredHeight() returns 0 before layout and would zero the section height and Y.
     */
    public final void setAllData() {
        float newXdpi = Resources.getSystem().getDisplayMetrics().xdpi;

        // Ratio of this device's xdpi to the template's, times the template density; the density
        // cancels out in the watermark size computed later.
        final float fontsize = ((newXdpi * modelEditQuote.getTemplateDensity()) / modelEditQuote.getXdpi());
        // Example: a 60px quote saved on a 1080px-wide device becomes round(720 * 60 / 1080) =
        // 40px on a 720px-wide device.
        int textSize = Math.round((Globals.deviceWidth * modelEditQuote.getQuoteTextSize()) / modelEditQuote.getDeviceWidth());
        float zxcTextSize = modelEditQuote.getQuoteTextSize();
        tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        Log.i("FontSizePixel>>>", String.valueOf(textSize));
        Log.i("FontSizeXdpi>>>", String.valueOf(Resources.getSystem().getDisplayMetrics().xdpi));

        frameQuote.setGravity(modelEditQuote.getSectionChildGravity());

        //Setting Rotation on the quote frame
        frameQuote.setRotation(modelEditQuote.getLastRotate() * Globals.rotateMultiplier);
        // getFontFamilyPosition() must be a valid index into fontStyleArrayList, or get() throws.
        String pFilePath = fontStyleArrayList.get(modelEditQuote.getFontFamilyPosition()).getFilePath();
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + pFilePath);
        Globals.typeface = typeface;
        tvQuote.setTypeface(typeface);

        tvQuote.setTextColor(modelEditQuote.getLastTextColor());

        // Scale the saved shadow values from the template text size to the current one
        float lastRadius = modelEditQuote.getLastRadius() * textSize / zxcTextSize;
        // All shadow values scale by textSize / saved size; with the 40/60 example, a radius of 6
        // becomes 4.
        float lastProgressRadius = modelEditQuote.getLastProgressRadius() * textSize / zxcTextSize;
        float lastX = modelEditQuote.getLastX() * textSize / zxcTextSize;
        float lastY = modelEditQuote.getLastY() * textSize / zxcTextSize;
        float lastProgressX = modelEditQuote.getLastProgressX() * textSize / zxcTextSize;
        float lastProgressY = modelEditQuote.getLastProgressY() * textSize / zxcTextSize;

        tvQuote.setShadowLayer(
                lastRadius,
                lastX,
                lastY,
                modelEditQuote.getLastTextShadowColor());

        // The stroke is scaled like the shadow. The view receives a tenth of the pixel value,
        // while Globals.strokeSize keeps the undivided value truncated to int.
        float strokePixel = ((modelEditQuote.getStrokeSize() * textSize) / zxcTextSize);
        tvQuote.setStrokeColor(modelEditQuote.getStrokeColor());
        tvQuote.setStrokeSize(strokePixel / 10f);


        LinearLayout.LayoutParams prms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        prms.gravity = modelEditQuote.getSectionChildGravity();
        tvQuote.setLayoutParams(prms);
        tvQuote.setGravity(modelEditQuote.getSectionChildGravity());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            tvQuote.setLetterSpacing(modelEditQuote.getLetterSpacing());


        // Despite its name, this value is passed as the extra spacing in pixels, with a multiplier
        // of 1.
        float lineSpacingMultiplier = ((textSize * modelEditQuote.getLineSpacing()) / zxcTextSize);
        tvQuote.setLineSpacing(lineSpacingMultiplier, 1f);

        // Only the tint's alpha comes from the template; the tint colour is always black.
        mBinding.quoteTintView.setBackgroundColor(Color.argb(modelEditQuote.getTintLast(), 0, 0, 0));

        if (modelEditQuote.isFilterd()) {
            // Rebuilds the saved filter and applies it to the unfiltered source. tempBitmap
            // receives its own result from a second call to getBitmapWithFilterApplied.
            GPUImage mGPUImageBackFillter = getGPUImage(modelEditQuote.getFilterName());
            mGPUImageBackFillter.setImage(storedTempBitmap);
            Bitmap elephantBitmap = mGPUImageBackFillter.getBitmapWithFilterApplied();
            mBinding.ivCreateQuote.setImageBitmap(elephantBitmap);
            tempBitmap = mGPUImageBackFillter.getBitmapWithFilterApplied();
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Width scales by device width. Height and Y scale by the measured picture height over the
        // template device height, and X by the current screen width over the template device
        // width. Example: a 540px section from a 1080px template becomes 360px on a 720px device.
        int sectionWidth = (modelEditQuote.getSectionWidth() * Globals.deviceWidth) / modelEditQuote.getDeviceWidth();
        int sectionHeight = (framePicture.getMeasuredHeight() * modelEditQuote.getSectionHeight()) / modelEditQuote.getTemplateDeviceHeight();
        float lastX1 = (modelEditQuote.getQuoteFrameX() * metrics.widthPixels) / modelEditQuote.getTemplateDeviceWidth();
        float lastY1 = (modelEditQuote.getQuoteFrameY() * framePicture.getMeasuredHeight()) / modelEditQuote.getTemplateDeviceHeight();

        if (modelEditQuote.isFilterd()) {
            selecteFilterPos = -1;
            isFiltered = true;
        }


        // Mirrors the rescaled values into Globals so the editing tools start from the restored
        // state rather than from defaults.
        Globals.sectionWidth = sectionWidth;
        Globals.sectionHeight = sectionHeight;
        Globals.quoteFrameX = lastX1;
        Globals.quoteFrameY = lastY1;

        strQuoteText = modelEditQuote.getQuoteText();
        Globals.isUnderLine = modelEditQuote.isUnderLine();
        Globals.isStrike = modelEditQuote.isStrike();
        Globals.strokeSize = (int) strokePixel;
        Globals.strokeColor = modelEditQuote.getStrokeColor();
        Globals.lastTextShadowColor = modelEditQuote.getLastTextShadowColor();
        Globals.tintLast = modelEditQuote.getTintLast();
        Globals.sectionChildGravity = modelEditQuote.getSectionChildGravity();
        Globals.quoteTextSize = textSize;
        // The line spacing and the progress values below are truncated to int here, while the
        // views received the float values.
        Globals.lineSpacing = (int) lineSpacingMultiplier;
        Globals.letterSpacing = modelEditQuote.getLetterSpacing();
        Globals.lastTextShadowColor = modelEditQuote.getLastTextShadowColor();
        Globals.lastTextColor = modelEditQuote.getLastTextColor();
        Globals.lastRotateProgress = modelEditQuote.getLastRotateProgress();
        Globals.lastRadius = lastRadius;
        Globals.lastProgressRadius = (int) lastProgressRadius;
        Globals.lastX = lastX;
        Globals.lastProgressX = (int) lastProgressX;
        Globals.lastY = lastY;
        Globals.lastProgressY =(int) lastProgressY;
        Globals.lastRotate = modelEditQuote.getLastRotate();
        Globals.lastBackColor = modelEditQuote.getLastBackColor();
        Globals.fontFamilyPosition = modelEditQuote.getFontFamilyPosition();
        Globals.backHeight = modelEditQuote.getBackHeight();
        Globals.backWidth = modelEditQuote.getBackWidth();
        Globals.backGradient = modelEditQuote.getBackGroundGradient();
        Globals.grOrientation = modelEditQuote.getGrOrientation();
        Globals.gradientShape = modelEditQuote.getGradientShape();

        isWatermark = modelEditQuote.isWaterMark();


        // getQuoteText() must be non-null here. An empty quote gets a semi-transparent dark
        // background so the empty frame stays visible.
        if (modelEditQuote.getQuoteText().equalsIgnoreCase("")) {
            tvQuote.setBackgroundColor(Color.parseColor("#66000000"));
        } else {
            tvQuote.setBackgroundColor(Color.TRANSPARENT);
        }

        setStrike();


        //Getting Default Adapter for Qutoe_Font_Family
        if (Adapter_Font_Family.selectedID != modelEditQuote.getFontFamilyPosition()) {
            Adapter_Font_Family.selectedID = modelEditQuote.getFontFamilyPosition();
        }
        if (modelEditQuote.isWaterMark()) {
            mBinding.llAddWaterMark.setVisibility(View.VISIBLE);
            // The watermark position is applied as saved, without the device scaling used for the
            // quote frame.
            mBinding.llAddWaterMark.setX(modelEditQuote.getWmFrameX());
            mBinding.llAddWaterMark.setY(modelEditQuote.getWmFrameY());
            wmFrameX = modelEditQuote.getWmFrameX();
            wmFrameY = modelEditQuote.getWmFrameY();

            // Expands to wmFontSize * newXdpi / template xdpi. Example: 30px saved at xdpi 420
            // becomes 20px at xdpi 280.
            int wmTextSize = Math.round((fontsize * modelEditQuote.getWmFontSize()) / modelEditQuote.getTemplateDensity());

            float zxcWmTextSize = modelEditQuote.getWmFontSize();

            float wmLastRadius = modelEditQuote.getWmLastShadowRadius() * wmTextSize / zxcWmTextSize;
            float wmLastProgressRadius = modelEditQuote.getWmLastProgressRadius() * wmTextSize / zxcWmTextSize;
            float wmLastX2 = modelEditQuote.getWmLastX2() * wmTextSize / zxcWmTextSize;
            float wmLastY2 = modelEditQuote.getWmLastY2() * wmTextSize / zxcWmTextSize;
            float wmLastProgressX = modelEditQuote.getWmLastProgressX() * wmTextSize / zxcWmTextSize;
            float wmLastProgressY = modelEditQuote.getWmLastProgressY() * wmTextSize / zxcWmTextSize;

            String pwmFilePath = fontStyleArrayList.get(modelEditQuote.getWmFontID()).getFilePath();
            Typeface wmTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + pwmFilePath);
            tvAddWM.setTypeface(wmTypeface);
            tvAddWM.setTextSize(TypedValue.COMPLEX_UNIT_PX, wmTextSize);

            tvAddWM.setGravity(modelEditQuote.getWmTextAlign());

            tvAddWM.setTextColor(modelEditQuote.getWmColor());
            // Stored opacity is inverted before being applied; a stored 0 gives alpha 255.
            tvAddWM.onSetAlpha(255 - modelEditQuote.getWmOpacity());

            //Setting Rotation on TextView
            tvAddWM.setRotation(modelEditQuote.getWmLastRotate() * Globals.rotateMultiplier);

            tvAddWM.setShadowLayer(wmLastRadius, wmLastX2, wmLastY2, modelEditQuote.getWmShadowColor());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                tvAddWM.setLetterSpacing(modelEditQuote.getWmLetterSpacing());


            // Saves the rescaled watermark settings to AppPreferences, which the sample-setup
            // methods read back, so the restored look carries over.
            AppPreferences.Companion.setWMAlignment(mContext, modelEditQuote.getWmTextAlign());
            AppPreferences.Companion.setWMText(mContext, modelEditQuote.getWmText());
            AppPreferences.Companion.setWMShadowColor(mContext, modelEditQuote.getWmShadowColor());
            AppPreferences.Companion.setWMOpacity(mContext, modelEditQuote.getWmOpacity());
            AppPreferences.Companion.setWMLastY(mContext, wmLastY2);
            AppPreferences.Companion.setWMLastX(mContext, wmLastX2);
            AppPreferences.Companion.setWMLastShadowRadius(mContext, wmLastRadius);
            AppPreferences.Companion.setWMLastProgressY(mContext, (int)wmLastProgressY);
            AppPreferences.Companion.setWMLastProgressX(mContext, (int)wmLastProgressX);
            AppPreferences.Companion.setWMLastProgressRadius(mContext, (int)wmLastProgressRadius);
            AppPreferences.Companion.setWMLastRotateProgress(mContext, modelEditQuote.getWmLastRotateProgress());
            AppPreferences.Companion.setWMLastRotate(mContext, modelEditQuote.getWmLastRotate());
            AppPreferences.Companion.setWMFontSize(mContext, wmTextSize);
            AppPreferences.Companion.setWMFontID(mContext, modelEditQuote.getWmFontID());
            AppPreferences.Companion.setWMColor(mContext, modelEditQuote.getWmColor());
            AppPreferences.Companion.setWMLetterSpacing(mContext,modelEditQuote.getWmLetterSpacing());
            AppPreferences.Companion.setWMStrike(mContext,modelEditQuote.isWMStrike());
            AppPreferences.Companion.setWMUnderLine(mContext,modelEditQuote.isWMUnderLine());

            setWMStrike();


            //Getting Default Adapter for WM_Font_Family
            if (Adapter_WM_Font_Family.selectedID != modelEditQuote.getWmFontID()) {
                Adapter_WM_Font_Family.selectedID = modelEditQuote.getWmFontID();
            }
        }


    }



    /**
     * Opens the save dialog only when all PERMISSIONS are already granted. Otherwise this call
     * only requests them with code PERMISSION_ALL and opens nothing.
     */
    public final void setPopupMemuOptions() {
        if (!hasPermissions(mContext, PERMISSIONS))
            ActivityCompat.requestPermissions(mContext, PERMISSIONS, PERMISSION_ALL);
        else
            saveQuoteDialog();
    }



    /**
     * Builds a fresh sample screen. It restores the quote font from the "FontID" preference and
     * the watermark style from AppPreferences, then chooses a background.
     */
    public final void setSampleImage() {

          // The default 13 is used when no "FontID" is stored; the same value also goes to
          // Globals.fontFamilyPosition.
          if (Adapter_Font_Family.selectedID != preferences.getInt("FontID", 13)) {
            Adapter_Font_Family.selectedID = preferences.getInt("FontID", 13);
        }
        Globals.fontFamilyPosition = preferences.getInt("FontID", 13);


        adapterWmFontFamily = new Adapter_WM_Font_Family(fontStyleArrayList, R.layout.row_layout_wm_font_types, mContext);

        if (Adapter_WM_Font_Family.selectedID != AppPreferences.Companion.getWMFontID(mContext)) {
            Adapter_WM_Font_Family.selectedID = AppPreferences.Companion.getWMFontID(mContext);
        }

        // The stored watermark font ID must be a valid index into fontStyleArrayList.
        String pwmFilePath = fontStyleArrayList.get(AppPreferences.Companion.getWMFontID(mContext)).getFilePath();
        Typeface wmTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + pwmFilePath);
        tvAddWM.setTypeface(wmTypeface);


        // The stored size is already in pixels, as written by setAllData, so no rescaling is
        // applied.
        tvAddWM.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppPreferences.Companion.getWMFontSize(mContext));

        tvAddWM.setGravity(AppPreferences.Companion.getWMAlignment(mContext));
        tvAddWM.setTextColor(AppPreferences.Companion.getWMColor(mContext));
        tvAddWM.onSetAlpha(255 - AppPreferences.Companion.getWMOpacity(mContext));
        //Setting Rotation on TextView
        tvAddWM.setRotation(AppPreferences.Companion.getWMLastRotate(mContext) * Globals.rotateMultiplier);

        tvAddWM.setShadowLayer(AppPreferences.Companion.getWMLastShadowRadius(mContext), AppPreferences.Companion.getWMLastX(mContext), AppPreferences.Companion.getWMLastY(mContext), AppPreferences.Companion.getWMShadowColor(mContext));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            tvAddWM.setLetterSpacing(AppPreferences.Companion.getWMLetterSpacing(mContext));


        // Alternate between a random image and a random gradient background
        Random random = new Random();
        // Alternates by the last stored background. Any value other than "image", including one
        // never set, leads to an image, and the next call then gives a gradient.
        if (!AppPreferences.Companion.getLastBackground(mContext).equalsIgnoreCase("image")) {
             // Picks a drawable named abc1 to abc32. getIdentifier returns 0 if no such resource
             // exists.
             setFullSizeSection(getResources().getIdentifier("abc" + (random.nextInt(32) + 1), "drawable", getPackageName()));
            AppPreferences.Companion.setLastBackground(mContext, "image");
        } else {
            // Index 0 to 48, so Globals.gradientList needs at least 49 entries.
            int position = random.nextInt(49);

            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();

            Globals.backGradient = Globals.gradientList.get(position);

            GradientDrawable gradiantDrawable = new GradientPalates(0, Globals.gradientList.get(position), GradientDrawable.Orientation.LEFT_RIGHT);
            // The gradient is sized as a square of the screen width, and Globals.backWidth and
            // backHeight record the same size.
            gradiantDrawable.setSize(metrics.widthPixels, metrics.widthPixels);
            setFullSizeSection(gradiantDrawable);
            Globals.backWidth = Globals.backHeight = metrics.widthPixels;

            Globals.isBackColor = false;
            Globals.isBackGradient = true;
            AppPreferences.Companion.setLastBackground(mContext, "gradient");
        }
    }

    /**
     * Like setSampleImage, but the background and text come from a quote passed as JSON in the
     * "quote" extra. A missing extra makes Gson return null, which leaves only the font and
     * watermark setup.
     */
    public final void setSampleImageQuote() {
        Quotes quotes = new Gson().fromJson(getIntent().getStringExtra("quote"), Quotes.class);
        // Marks the editor as changed as soon as a passed quote is applied.
        Globals.isChangesOccurs = true;

        if (Adapter_Font_Family.selectedID != preferences.getInt("FontID", 13)) {
            Adapter_Font_Family.selectedID = preferences.getInt("FontID", 13);
        }
        Globals.fontFamilyPosition = preferences.getInt("FontID", 13);


        // Same font and watermark restore as in setSampleImage, so both entry points start with
        // identical watermark styling.
        adapterWmFontFamily = new Adapter_WM_Font_Family(fontStyleArrayList, R.layout.row_layout_wm_font_types, mContext);

        if (Adapter_WM_Font_Family.selectedID != AppPreferences.Companion.getWMFontID(mContext)) {
            Adapter_WM_Font_Family.selectedID = AppPreferences.Companion.getWMFontID(mContext);
        }

        String pwmFilePath = fontStyleArrayList.get(AppPreferences.Companion.getWMFontID(mContext)).getFilePath();
        Typeface wmTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + pwmFilePath);
        tvAddWM.setTypeface(wmTypeface);


        tvAddWM.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppPreferences.Companion.getWMFontSize(mContext));

        tvAddWM.setGravity(AppPreferences.Companion.getWMAlignment(mContext));
        tvAddWM.setTextColor(AppPreferences.Companion.getWMColor(mContext));
        tvAddWM.onSetAlpha(255 - AppPreferences.Companion.getWMOpacity(mContext));
        //Setting Rotation on TextView
        tvAddWM.setRotation(AppPreferences.Companion.getWMLastRotate(mContext) * Globals.rotateMultiplier);

        tvAddWM.setShadowLayer(AppPreferences.Companion.getWMLastShadowRadius(mContext), AppPreferences.Companion.getWMLastX(mContext), AppPreferences.Companion.getWMLastY(mContext), AppPreferences.Companion.getWMShadowColor(mContext));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            tvAddWM.setLetterSpacing(AppPreferences.Companion.getWMLetterSpacing(mContext));


        if (quotes != null) {
            strQuoteText = quotes.getQuote();
            tvQuote.setText(quotes.getQuote());
            tvQuote.setTextColor(quotes.getTextcolor());
            // getBackgroundType() must be non-null. A type other than "color", "image" or
            // "gradient" sets no background and leaves the last stored background unchanged.
            if (quotes.getBackgroundType().equalsIgnoreCase("color")) {
                DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
                // A plain colour is drawn as a two-stop gradient with both stops set to the same
                // colour, giving a solid fill.
                GradientDrawable gradiantDrawable = new GradientPalates(0, new int[]{quotes.getBackground(), quotes.getBackground()}, GradientDrawable.Orientation.LEFT_RIGHT);
                gradiantDrawable.setSize(metrics.widthPixels, metrics.widthPixels);
                setFullSizeSection(gradiantDrawable);
                Globals.backWidth = Globals.backHeight = metrics.widthPixels;

                Globals.isBackColor = false;
                Globals.isBackGradient = true;
                Globals.backGradient = new int[]{quotes.getBackground(), quotes.getBackground()};
                Globals.grOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
                Globals.gradientShape = GradientDrawable.LINEAR_GRADIENT;
                setFullSizeSection(gradiantDrawable);

                AppPreferences.Companion.setLastBackground(mContext, "gradient");

            } else if (quotes.getBackgroundType().equalsIgnoreCase("image")) {
                // A non-empty image URL takes priority; otherwise getBackground() is used as the
                // drawable to show.
                if (quotes.getBackground_img() != null && !quotes.getBackground_img().isEmpty()) {
                    setFullSizeSectionUrl(quotes.getBackground_img());
                } else {
                    setFullSizeSection(quotes.getBackground());
                }
                AppPreferences.Companion.setLastBackground(mContext, "image");
                // Any non-zero colour filter on the quote becomes a fixed black tint of alpha 150,
                // which is also recorded in Globals.tintLast.
                if (quotes.getBackgroundcolorfilter() != 0) {
                    quoteTintView.setBackgroundColor(Color.argb(150, 0, 0, 0));
                    Globals.tintLast = 150;
                }

            } else if (quotes.getBackgroundType().equalsIgnoreCase("gradient")) {
                DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
                // The displayed gradient comes from gradientList at the quote's palette index,
                // which must be in range. Globals.backGradient is still set from getBackground()
                // below.
                com.daltenix.lyricalstatus.quotes.utils.GradientPalates gradiantDrawable = new com.daltenix.lyricalstatus.quotes.utils.GradientPalates(Globals.gradientList.get(quotes.gradientPalatesIndex));
                Globals.selectedGradientpaletsQuote = gradiantDrawable;
                gradiantDrawable.setSize(metrics.widthPixels, metrics.widthPixels);

                setFullSizeSection(gradiantDrawable);
                Globals.backWidth = Globals.backHeight = metrics.widthPixels;

                Globals.isBackColor = false;
                Globals.isBackGradient = true;
                Globals.backGradient = new int[]{quotes.getBackground(), quotes.getBackground()};
                Globals.grOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
                Globals.gradientShape = GradientDrawable.LINEAR_GRADIENT;
                setFullSizeSection(gradiantDrawable);

                AppPreferences.Companion.setLastBackground(mContext, "gradient");
            }
            // Clears any placeholder background from the quote text once real text has been set.
            mBinding.tvCreateQuoteText.setBackgroundColor(Color.TRANSPARENT);
        }
    }


}
