/*
 * Builds a quote editor in which the quote text can be pinch-resized while the quote frame is
 * enabled. A separate watermark mode turns off the frame's touch handling and wires toolbar
 * buttons to dialogs that style the watermark. Quote colour and shadow settings go into Globals
 * fields, while watermark text, colour, shadow, opacity, strike and underline are read from and
 * written to AppPreferences. Every dialog fragment is gated by the single isShowingDialog flag,
 * which this class only ever sets to true. Finished edits are passed to deployChanges(true), which
 * runs after a pinch gesture ends and when the watermark is accepted or discarded.
 */
package com.daltenix.lyricalstatus.createquote.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Filters;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Save_Quote;
import com.daltenix.lyricalstatus.createquote.fragment.DF_WM_Color;
import com.daltenix.lyricalstatus.createquote.fragment.DF_WM_Fonts;
import com.daltenix.lyricalstatus.createquote.fragment.DF_WM_Opacity;
import com.daltenix.lyricalstatus.createquote.fragment.DF_WM_Rotate;
import com.daltenix.lyricalstatus.createquote.fragment.DialogFragmentWMShadow;
import com.daltenix.lyricalstatus.createquote.model.ModelEditQuote;
import com.daltenix.lyricalstatus.createquote.utils.OpacityTextView;
import com.daltenix.lyricalstatus.databinding.ActivityCreateQuoteBinding;
import com.daltenix.lyricalstatus.databinding.DialogEditWatermarkBinding;
import com.daltenix.lyricalstatus.databinding.DialogLayoutBackWatermarkBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.utils.AppPreferences;
import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Acts as framePicture's touch listener, but only while enableQuteFrame(true) has attached it;
 * watermark mode detaches it.
 */
public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {

    //region ActivityCreateQuoteBinding mBinding;
    public ActivityCreateQuoteBinding mBinding;
    //endregion ActivityCreateQuoteBinding mBinding;

    //region Activity mContext;
    public Activity mContext;
    //endregion Activity mContext;

    //region DialogFragmentWMShadow dialogFragmentWMShadow;
    public DialogFragmentWMShadow dialogFragmentWMShadow;
    //endregion DialogFragmentWMShadow dialogFragmentWMShadow;

    //region DF_Filters dfFilters;
    public DF_Filters dfFilters;
    //endregion DF_Filters dfFilters;

    //region ScaleGestureDetector scaleGestureDetector;
    public ScaleGestureDetector scaleGestureDetector;
    //endregion ScaleGestureDetector scaleGestureDetector;

    //region Viewer Containers
    public RelativeLayout framePicture;
    /**
     * Holds the quote text; the pinch listener resizes it and the quote colour setters restyle it.
     */
    public OpacityTextView tvQuote;
    /**
     * Holds the watermark text, rendered by setWMStrike and styled from values kept in
     * AppPreferences.
     */
    public OpacityTextView tvAddWM;
    //endregion Viewer Containers

    //region Variables
    public ArrayList<ModelEditQuote> editQuoteArrayList = new ArrayList<>();
    /**
     * Starts at -1. The watermark discard handler compares it with 0 and then reads the entry at
     * currentPos - 1.
     */
    public int currentPos = -1;
    /**
     * Caches the watermark text last read from AppPreferences by setWMStrike; the spans are built
     * over its length.
     */
    public String strWMText = "";
    /**
     * Becomes true when the watermark is accepted with Done and false after a confirmed discard.
     */
    public boolean isWatermark = false;
    /**
     * Every colour setter in this class sets it to true, and nothing here sets it back to false.
     */
    public boolean isTempColor = false;
    /**
     * One flag shared by all dialog launchers, so once any dialog has opened, later launch calls
     * create a fragment but skip show().
     */
    public boolean isShowingDialog = false;
    //endregion Variables

    public class MySimpleOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        /**
         * Holds the latest per-event scale factor. It is reset to 1 at the start of each gesture,
         * so a value from an earlier gesture never carries over.
         */
        public float factor;

        private MySimpleOnScaleGestureListener() {
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true tells the detector to go on and deliver onScale events for this
            // gesture.
            factor = 1.0f;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // getScaleFactor is the change since the previous event, not since the gesture began,
            // so each event multiplies the current size. For example, 40 px with factors 1.1 and
            // then 1.05 becomes 44 and then 46.2 px.
            float scale = tvQuote.getTextSize();
            factor = detector.getScaleFactor();
            // COMPLEX_UNIT_PX is needed because getTextSize returns pixels; the one-argument
            // setTextSize treats its value as sp and would scale it again by the display density.
            tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, factor * scale);
            // The size is read back from the view after setting, so Globals stores the size the
            // view actually applied rather than the raw product.
            Globals.quoteTextSize = tvQuote.getTextSize();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
            // Changes are deployed once, when the gesture ends, rather than on every scale event.
            deployChanges(true);
        }
    }

    /**
     * A new fragment is built on every call, but it is shown only when no other dialog is flagged
     * as open.
     */
    public final void setFilters() {
        dfFilters = new DF_Filters();
        if (!isShowingDialog) {
            isShowingDialog = true;
            dfFilters.show(getSupportFragmentManager(), "Filters");
        }
    }

    public void setShadowColor(int color) {
        // Only the colour changes; the radius and offsets come from the last values saved in
        // Globals.
        tvQuote.setShadowLayer(Globals.lastRadius, Globals.lastX, Globals.lastY, color);
        Globals.lastTextShadowColor = color;
        isTempColor = true;
    }

    public void setSelectedFontColor(int color) {
        isTempColor = true;
        tvQuote.setTextColor(color);
        Globals.lastTextColor = color;
        // The shadow is applied again after the text colour, using the stored radius, offsets and
        // shadow colour, so the shadow stays the same when the font colour changes.
        tvQuote.setShadowLayer(Globals.lastRadius, Globals.lastX, Globals.lastY, Globals.lastTextShadowColor);
    }

    public void setWMFontColor(int color) {
        tvAddWM.setTextColor(color);
        // The stored opacity is subtracted from 255 before being passed on, so a stored 0 gives
        // 255 and a stored 55 gives 200.
        tvAddWM.onSetAlpha(255 - AppPreferences.Companion.getWMOpacity(mContext));
        AppPreferences.Companion.setWMColor(mContext, color);
        isTempColor = true;
    }

    public void setWMShadowColor(int color) {
        isTempColor = true;
        // Radius and x/y offsets are read from AppPreferences, so the new colour keeps the saved
        // shadow geometry; the opacity is then applied again the same way as in setWMFontColor.
        tvAddWM.setShadowLayer(AppPreferences.Companion.getWMLastShadowRadius(mContext),
                AppPreferences.Companion.getWMLastX(mContext),
                AppPreferences.Companion.getWMLastY(mContext),
                color);
        tvAddWM.onSetAlpha(255 - AppPreferences.Companion.getWMOpacity(mContext));
        AppPreferences.Companion.setWMShadowColor(mContext, color);
    }

    /**
     * Uses the same guard as the other dialogs, so the save dialog will not open while
     * isShowingDialog is true.
     */
    public final void saveQuoteDialog() {
        DialogFragment dfSaveQuote = new DF_Save_Quote();
        if (!isShowingDialog) {
            isShowingDialog = true;
            dfSaveQuote.show(getSupportFragmentManager(), "SaveQuote");
        }
    }

    /**
     * Switches into watermark mode: pinch handling on the quote frame is turned off, the watermark
     * tools are shown, and the current watermark text is rendered. Each call sets the listeners
     * again, replacing the ones from the previous call.
     */
    public final void addWatermark() {
        enableQuteFrame(false);
        enableWatermark(true);
        setWMStrike();
        mBinding.toolbarParentLayout.ivAddWmClose.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            // The close icon does not leave at once; it opens a confirmation dialog, and only its
            // Yes button discards the watermark.
            DialogLayoutBackWatermarkBinding backWM = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_layout_back_watermark, null, false);
            Dialog dialogBackWM = new Dialog(mContext, R.style.ConfirmDialog);
            dialogBackWM.setContentView(backWM.getRoot());
            dialogBackWM.setCancelable(true);
            dialogBackWM.show();

            backWM.ivClose.setOnClickListener(view1 -> {
                playSound(R.raw.button_tap);
                dialogBackWM.dismiss();
            });

            backWM.btnBackNo.setOnClickListener(view1 -> {
                playSound(R.raw.button_tap);
                dialogBackWM.dismiss();
            });

            backWM.btnBackYes.setOnClickListener(view1 -> {
                playSound(R.raw.button_tap);
                dialogBackWM.dismiss();

                // Discarding empties the watermark view and hands touch back to the quote frame.
                // The text saved in AppPreferences is left unchanged.
                tvAddWM.setText("");
                enableQuteFrame(true);
                enableWatermark(false);
                isWatermark = false;

                // deployChanges runs only when the entry just before currentPos has a watermark;
                // when currentPos is 0 the list is not read at all.
                if (currentPos != 0)
                    if (editQuoteArrayList.get(currentPos - 1).isWaterMark())
                        deployChanges(true);
            });

        });
        // Accepting the watermark turns watermark mode off, gives pinch control back to the quote
        // frame, and deploys the change.
        mBinding.toolbarParentLayout.ivAddWmDone.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            enableWatermark(false);
            enableQuteFrame(true);
            isWatermark = true;
            deployChanges(true);
        });
        // Each tool row below plays the tap sound and then opens its own editor; all of them
        // except the text editor go through the isShowingDialog guard.
        mBinding.llWmSize.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            setWMFontStyles();
        });
        mBinding.llEditWm.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            editWatermark();
        });
        mBinding.llWmShadow.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            watermarkShadow();
        });
        mBinding.llWmColors.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            watermarkColor();
        });
        mBinding.llWmOpacity.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            watermarkOpacity();
        });
        mBinding.llWmFonts.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            watermarkFonts();
        });
        mBinding.llWmRotation.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            watermarkRotation();
        });
    }

    /**
     * Opens a text-entry dialog filled with the saved watermark text. Done saves the text and
     * re-renders it, Cancel only closes the dialog, and Clear empties both the field and the saved
     * value straight away.
     */
    public final void editWatermark() {
        DialogEditWatermarkBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_edit_watermark, null, false);
        Dialog watermark = new Dialog(mContext, R.style.MY_DIALOG_Edit_Quote);
        watermark.setCancelable(true);
        // requestFeature has to be called before setContentView; the window rejects feature
        // requests once content has been set.
        watermark.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        watermark.setContentView(binding.getRoot());
        if (!watermark.isShowing()) watermark.show();

        binding.etWmText.setText(AppPreferences.Companion.getWMText(mContext));
        binding.etWmText.requestFocus();

        // The clear icon shows whether the field has text. The same check runs again after every
        // edit in afterTextChanged.
        if (!binding.etWmText.getText().toString().equalsIgnoreCase(""))
            binding.ivClearWmChange.setImageResource(R.drawable.ic_clear_text_2);
        else
            binding.ivClearWmChange.setImageResource(R.drawable.ic_clear_text);

        binding.etWmText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (binding.etWmText.getText().toString().equalsIgnoreCase(""))
                    binding.ivClearWmChange.setImageResource(R.drawable.ic_clear_text);
                else
                    binding.ivClearWmChange.setImageResource(R.drawable.ic_clear_text_2);
            }
        });

        binding.ivCancelWmChange.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            watermark.dismiss();
        });

        binding.ivClearWmChange.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            binding.etWmText.setText("");
            // Clearing writes the empty text to AppPreferences at once, so pressing Cancel
            // afterwards does not bring back the earlier watermark.
            AppPreferences.Companion.setWMText(mContext, "");
        });

        binding.ivDoneWmChange.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            // The text is saved first, because setWMStrike reads the watermark text back from
            // AppPreferences rather than from the field.
            AppPreferences.Companion.setWMText(mContext, binding.etWmText.getText().toString());
            setWMStrike();
            watermark.dismiss();
        });
    }

    /**
     * Picks one of four renderings from the strike and underline preferences: both, strike only,
     * underline only, or plain text.
     */
    public final void setWMStrike() {
        strWMText = AppPreferences.Companion.getWMText(mContext);

        if (AppPreferences.Companion.isWMStrike(mContext)) {
            if (AppPreferences.Companion.isWMUnderLine(mContext)) {
                //Implement Both Strike and Underline On the watermark TextView
                SpannableStringBuilder sb = new SpannableStringBuilder(strWMText);
                final StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                final UnderlineSpan underlineSpan = new UnderlineSpan();
                // Both spans cover the whole text, from 0 to its length; an empty watermark gives
                // an empty 0..0 range.
                sb.setSpan(strikethroughSpan, 0, strWMText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.setSpan(underlineSpan, 0, strWMText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvAddWM.setText(sb);
            } else {
                //Implement Strike On the watermark TextView
                SpannableStringBuilder sb = new SpannableStringBuilder(strWMText);
                final StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                sb.setSpan(strikethroughSpan, 0, strWMText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvAddWM.setText(sb);
            }
        } else {
            if (AppPreferences.Companion.isWMUnderLine(mContext)) {
                //Implement Underline On the watermark TextView
                SpannableStringBuilder sb = new SpannableStringBuilder(strWMText);
                final UnderlineSpan underlineSpan = new UnderlineSpan();
                sb.setSpan(underlineSpan, 0, strWMText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvAddWM.setText(sb);
            } else
                tvAddWM.setText(strWMText);
        }
    }

    /**
     * Unlike the other watermark dialogs, this one is kept in a field, so other code can reach the
     * most recently created shadow fragment.
     */
    public final void watermarkShadow() {
        dialogFragmentWMShadow = new DialogFragmentWMShadow();
        if (!isShowingDialog) {
            isShowingDialog = true;
            dialogFragmentWMShadow.show(getSupportFragmentManager(), "WMShadow");
        }
    }

    public final void watermarkColor() {
        // This local has the same name as the shadow field but holds a colour fragment and does
        // not touch the field.
        DialogFragment dialogFragmentWMShadow = new DF_WM_Color();
        if (!isShowingDialog) {
            isShowingDialog = true;
            dialogFragmentWMShadow.show(getSupportFragmentManager(), "WMColor");
        }
    }

    public final void watermarkOpacity() {
        DialogFragment dialogFragmentWMShadow = new DF_WM_Opacity();
        if (!isShowingDialog) {
            isShowingDialog = true;
            dialogFragmentWMShadow.show(getSupportFragmentManager(), "WMOpacity");
        }
    }

    public final void watermarkFonts() {
        DialogFragment dialogFragmentWMShadow = new DF_WM_Fonts();
        if (!isShowingDialog) {
            isShowingDialog = true;
            dialogFragmentWMShadow.show(getSupportFragmentManager(), "WMFonts");
        }
    }

    public final void watermarkRotation() {
        DialogFragment dialogFragmentWMShadow = new DF_WM_Rotate();
        if (!isShowingDialog) {
            isShowingDialog = true;
            dialogFragmentWMShadow.show(getSupportFragmentManager(), "WMRotation");
        }
    }

    /**
     * true gives a watermark_color status bar with its light-icon flag cleared; false gives a
     * white bar with LIGHT_STATUS_BAR set. On KitKat, the status bar is made translucent and a
     * coloured view of status-bar height is added over it.
     */
    public final void changeStatusBar(boolean isFilters) {

        if (isFilters) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.watermark_color));
                int flags = getWindow().getDecorView().getSystemUiVisibility();
                // Only the LIGHT_STATUS_BAR bit is cleared; every other system UI flag already set
                // is kept.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                getWindow().getDecorView().setSystemUiVisibility(flags);

            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                mBinding.statusBarCreateQuote.setVisibility(View.VISIBLE);

                Window window = mContext.getWindow();

                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                int height = 0;
                height = getStatusBarHeight(mContext);
                View view = new View(mContext);
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(params);
                // The view's height is set to the value returned by getStatusBarHeight, so it
                // covers the translucent status bar area.
                view.getLayoutParams().height = height;

                ViewGroup mContentView = (ViewGroup) window.getDecorView();
                mContentView.addView(view);
                view.setBackgroundColor(getResources().getColor(R.color.watermark_color));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // This call replaces all system UI visibility flags with LIGHT_STATUS_BAR alone,
                // unlike the other branch, which only clears that one bit.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(getResources().getColor(R.color.white));


            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                mBinding.statusBarCreateQuote.setVisibility(View.VISIBLE);

                Window window = mContext.getWindow();

                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                int height = 0;
                height = getStatusBarHeight(mContext);
                View view = new View(mContext);
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(params);
                view.getLayoutParams().height = height;

                ViewGroup mContentView = (ViewGroup) window.getDecorView();
                mContentView.addView(view);
                view.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }

    }

    /**
     * true attaches this activity as framePicture's touch listener and creates a new scale
     * detector. false detaches the listener and sets the detector to null, so any code using
     * scaleGestureDetector must allow for null.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void enableQuteFrame(boolean enable) {
        if (enable) {
            framePicture.setOnTouchListener(this);
            scaleGestureDetector = new ScaleGestureDetector(mContext, new MySimpleOnScaleGestureListener());
        } else {
            framePicture.setOnTouchListener(null);
            scaleGestureDetector = null;
        }
    }
}
