/*
 * A dialog edits how the quote looks in the host CreateQuoteActivity: text size, alignment, frame
 * width, line and letter spacing, underline and strikethrough. Each style control writes its new
 * value to a static field in Globals and applies it at once to the activity's tvQuote or
 * frameQuote. It then calls deployChanges(true). For the hold-to-repeat buttons that call waits
 * until the finger is lifted, so a long press pushes one update. The host must be a
 * CreateQuoteActivity, because getActivity() and mContext are cast to it throughout. Taps play a
 * sound through playSound, which follows the user's sound preference.
 */
package com.daltenix.lyricalstatus.createquote.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.createquote.utils.RepeatListener;
import com.daltenix.lyricalstatus.databinding.DialogLayoutFontStylesBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class DF_Font_Style extends DialogFragment {

    public DialogLayoutFontStylesBinding mBinding;
    /**
     * Holds the host activity, assigned in onCreateView. Every listener casts it to
     * CreateQuoteActivity, so it is null until the view has been created.
     */
    public Activity mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before the dialog is built, which is why it
        // sits in onCreate and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Clears the host's isShowingDialog flag whenever the dialog goes away, whether through
        // the close button, a cancel or a dismiss() call.
        super.onDismiss(dialog);
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_font_styles, container, false);
        mContext = getActivity();

        // TextView.setLetterSpacing exists only from API 21, so below that the letter-spacing row
        // and its separator are hidden; the letter handlers also check the version again.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            mBinding.layoutLetterSpacing.setVisibility(View.GONE);
            mBinding.separator.setVisibility(View.GONE);
        }

        // The first lambda runs on each repeat tick and the second receives whether the finger was
        // released. Each tick adds one pixel, because the size is applied in COMPLEX_UNIT_PX;
        // holding for five ticks from 40 gives 45.
        mBinding.ivFontAdjustIncrease.setOnTouchListener(new RepeatListener(100, 100, v -> {
            // the code to execute repeatedly
            playSound(R.raw.button_tap);
            ++Globals.quoteTextSize;
            ((CreateQuoteActivity) mContext).tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, Globals.quoteTextSize);
        }, released -> {
            if (released) {
                ((CreateQuoteActivity) mContext).deployChanges(true);
            }
        }));

        mBinding.ivFontAdjustDecrease.setOnTouchListener(new RepeatListener(100, 100, v -> {
            // Floor of 1 px: once the size reaches 1, a tick neither changes it nor plays a sound.
            if (Globals.quoteTextSize > 1) {
                playSound(R.raw.button_tap);
                --Globals.quoteTextSize;
                ((CreateQuoteActivity) mContext).tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, Globals.quoteTextSize);
            }
        }, released -> {
            if (released) {
                ((CreateQuoteActivity) mContext).deployChanges(true);
            }
        }));

        // New wrap-content LinearLayout params replace any earlier ones. The gravity on the params
        // places the view inside its parent, while setGravity aligns the lines inside the view.
        mBinding.ivLeftAlign.setOnClickListener(view12 -> {
            playSound(R.raw.button_tap);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.LEFT | Gravity.START;

            ((CreateQuoteActivity) mContext).tvQuote.setLayoutParams(params);
            ((CreateQuoteActivity) mContext).tvQuote.setGravity(Gravity.LEFT | Gravity.START);

            // This value keeps the CENTER bits that the text gravity leaves out, and it is stored
            // in Globals so deployChanges can use it again.
            Globals.sectionChildGravity = Gravity.LEFT | Gravity.START | Gravity.CENTER;
            ((CreateQuoteActivity) mContext).deployChanges(true);
        });

        mBinding.ivCenterAlign.setOnClickListener(view13 -> {
            playSound(R.raw.button_tap);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;

            ((CreateQuoteActivity) mContext).tvQuote.setLayoutParams(params);
            ((CreateQuoteActivity) mContext).tvQuote.setGravity(Gravity.CENTER);


            Globals.sectionChildGravity = Gravity.CENTER;
            ((CreateQuoteActivity) mContext).deployChanges(true);
        });

        mBinding.ivRightAlign.setOnClickListener(view14 -> {
            playSound(R.raw.button_tap);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.END | Gravity.RIGHT;

            ((CreateQuoteActivity) mContext).tvQuote.setLayoutParams(params);
            ((CreateQuoteActivity) mContext).tvQuote.setGravity(Gravity.END | Gravity.RIGHT);

            Globals.sectionChildGravity = Gravity.END | Gravity.RIGHT | Gravity.CENTER;
            ((CreateQuoteActivity) mContext).deployChanges(true);
        });

        mBinding.ivFontAdjustSectionIncrease.setOnClickListener(view1 -> {
            // The bound is checked before the 14 px step, so the width can pass deviceWidth by up
            // to 13: with deviceWidth 1080, a width of 1075 becomes 1089.
            if (Globals.sectionWidth < Globals.deviceWidth) {
                playSound(R.raw.button_tap);

                Globals.sectionWidth = Globals.sectionWidth + 14;

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Globals.sectionWidth, Globals.sectionHeight);

                // A new quote stays centred through CENTER_IN_PARENT (-1 means true to
                // RelativeLayout). In edit mode there is no rule, so the frame keeps its own X.
                if (!((CreateQuoteActivity) mContext).isEditQuote) {
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                }

                ((CreateQuoteActivity) mContext).frameQuote.setLayoutParams(params);
                ((CreateQuoteActivity) mContext).frameQuote.setBackgroundColor(0x33000000);

                if (((CreateQuoteActivity) mContext).isEditQuote) {
                    // Moving left by 7, half of the 14 px growth, makes the frame widen evenly on
                    // both sides.
                    float pos = ((CreateQuoteActivity) mContext).frameQuote.getX() - 7;
                    ((CreateQuoteActivity) mContext).frameQuote.setX(pos);
                }

                ((CreateQuoteActivity) mContext).frameQuote.post(() -> {
                    Globals.quoteFrameX = ((CreateQuoteActivity) mContext).frameQuote.getX();
                    Globals.quoteFrameY = ((CreateQuoteActivity) mContext).frameQuote.getY();
                    ((CreateQuoteActivity) mContext).deployChanges(true);
                });

                // A brief translucent tint shows the frame's new bounds and is cleared after 100
                // ms on the UI thread's looper.
                new Handler().postDelayed(() -> {
                    ((CreateQuoteActivity) mContext).frameQuote.setBackgroundColor(0);
                }, 100);
            }
        });

        mBinding.ivFontAdjustSectionDecrease.setOnClickListener(view1 -> {
            // Shrinking is allowed only above 29, so the smallest reachable width is 16 (30 minus
            // 14).
            if (Globals.sectionWidth > 29) {         //quote view's minimum width
                playSound(R.raw.button_tap);

                Globals.sectionWidth = Globals.sectionWidth - 14;

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Globals.sectionWidth, Globals.sectionHeight);

                if (!((CreateQuoteActivity) mContext).isEditQuote) {
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                }
                ((CreateQuoteActivity) mContext).frameQuote.setLayoutParams(params);
                ((CreateQuoteActivity) mContext).frameQuote.setBackgroundColor(0x33000000);

                if (((CreateQuoteActivity) mContext).isEditQuote) {
                    // Moving right by 7 keeps the centre fixed while the width drops by 14.
                    float pos = ((CreateQuoteActivity) mContext).frameQuote.getX() + 7;
                    ((CreateQuoteActivity) mContext).frameQuote.setX(pos);
                }

                ((CreateQuoteActivity) mContext).frameQuote.post(new Runnable() {
                    @Override
                    public void run() {
                        Globals.quoteFrameX = ((CreateQuoteActivity) mContext).frameQuote.getX();
                        Globals.quoteFrameY = ((CreateQuoteActivity) mContext).frameQuote.getY();
                        ((CreateQuoteActivity) mContext).deployChanges(true);
                    }
                });

                new Handler().postDelayed(() -> ((CreateQuoteActivity) mContext).frameQuote.setBackgroundColor(0), 100);
            }
        });

        // setLineSpacing(add, 1) keeps the multiplier at 1, so Globals.lineSpacing is extra pixels
        // added between lines; raising it has no upper bound.
        mBinding.ivLineSpaceIncrease.setOnTouchListener(new RepeatListener(100, 100, v -> {
            playSound(R.raw.button_tap);
            ++Globals.lineSpacing;

            ((CreateQuoteActivity) mContext).tvQuote.setLineSpacing(Globals.lineSpacing, 1);
            Globals.isChangesOccurs = true;

        }, released -> {
            if (released) {
                ((CreateQuoteActivity) mContext).deployChanges(true);
            }
        }));

        mBinding.ivLineSpaceDecrease.setOnTouchListener(new RepeatListener(100, 100, v -> {
            // The check comes before the decrement, so the lowest value reached is -51.
            if (Globals.lineSpacing >= -50) {
                playSound(R.raw.button_tap);
                --Globals.lineSpacing;
                ((CreateQuoteActivity) mContext).tvQuote.setLineSpacing(Globals.lineSpacing, 1);
            }
        }, released -> {
            if (released) {
                ((CreateQuoteActivity) mContext).deployChanges(true);
            }
        }));

        mBinding.ivLetterIncrease.setOnTouchListener(new RepeatListener(100, 100, v -> {
            // Steps are 0.01 em, and the value is checked before adding, so it can end just above
            // 2. Float rounding means it may not land on exact hundredths.
            if (Globals.letterSpacing < 2 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                playSound(R.raw.button_tap);

                Globals.letterSpacing = (float) (Globals.letterSpacing + 0.01);
                ((CreateQuoteActivity) mContext).tvQuote.setLetterSpacing(Globals.letterSpacing);
            }
        }, released -> {
            if (released) {
                ((CreateQuoteActivity) mContext).deployChanges(true);
            }
        }));

        mBinding.ivLetterDecrease.setOnTouchListener(new RepeatListener(100, 100, v -> {
            if (Globals.letterSpacing >= 0.01 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                playSound(R.raw.button_tap);

                Globals.letterSpacing = (float) (Globals.letterSpacing - 0.01);
                ((CreateQuoteActivity) mContext).tvQuote.setLetterSpacing(Globals.letterSpacing);
            }

        }, released -> {
            if (released) {
                ((CreateQuoteActivity) mContext).deployChanges(true);
            }
        }));

        // The flag is toggled, then setStrike rebuilds both spans from both flags, so turning off
        // underline keeps any strikethrough in place.
        mBinding.ivUnderline.setOnClickListener(view15 -> {
            playSound(R.raw.button_tap);

            if (Globals.isUnderLine) {
                Globals.isUnderLine = false;
                setStrike();
            } else {
                Globals.isUnderLine = true;
                setStrike();
            }
            ((CreateQuoteActivity) mContext).deployChanges(true);
        });

        mBinding.ivStrike.setOnClickListener(view16 -> {
            playSound(R.raw.button_tap);

            if (Globals.isStrike) {
                Globals.isStrike = false;
                setStrike();
            } else {
                Globals.isStrike = true;
                setStrike();
            }
            ((CreateQuoteActivity) mContext).deployChanges(true);
        });

        mBinding.layoutCloseDialog.setOnClickListener(view17 -> dismiss());
        // A null listener still marks layoutMain clickable, so taps on it are consumed and do not
        // reach views behind it.
        mBinding.layoutMain.setOnClickListener(null);

        return mBinding.getRoot();
    }

    /*It play sounds*/
    public final void playSound(int resource) {
        if (AppPreferences.Companion.isSoundOn(mContext)) {
            MediaPlayer player = MediaPlayer.create(mContext, resource);
            try {
                if (player.isPlaying()) {
                    player.stop();
                    player.release();
                    player = MediaPlayer.create(mContext, resource);
                    player.start();
                } else {
                    player.start();
                }
                player.setOnCompletionListener(MediaPlayer::release);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /*Applies the strike and underline styles to the quote text*/
    public final void setStrike() {
        // The text comes again from the activity's strQuoteText, which must be non-null. An empty
        // text falls back to the placeholder shown on screen.
        Globals.strQuote = ((CreateQuoteActivity) mContext).strQuoteText;

        if (Globals.strQuote.equalsIgnoreCase("")) {
            Globals.strQuote = "Double tap to edit";
        }

        // Each span covers the whole text, from 0 to its length. When both flags are off, plain
        // text is set, which drops any earlier spans.
        if (Globals.isStrike) {
            if (Globals.isUnderLine) {
                SpannableStringBuilder ss = new SpannableStringBuilder(Globals.strQuote);
                ss.setSpan(new StrikethroughSpan(), 0, Globals.strQuote.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new UnderlineSpan(), 0, Globals.strQuote.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((CreateQuoteActivity) mContext).tvQuote.setText(ss);
            } else {
                SpannableStringBuilder ss = new SpannableStringBuilder(Globals.strQuote);
                ss.setSpan(new StrikethroughSpan(), 0, Globals.strQuote.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((CreateQuoteActivity) mContext).tvQuote.setText(ss);
            }
        } else if (Globals.isUnderLine) {
            SpannableStringBuilder ss = new SpannableStringBuilder(Globals.strQuote);
            ss.setSpan(new UnderlineSpan(), 0, Globals.strQuote.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((CreateQuoteActivity) mContext).tvQuote.setText(ss);
        } else {
            ((CreateQuoteActivity) mContext).tvQuote.setText(Globals.strQuote);
        }
    }
}
