/*
 * Drives a quote-editing screen. It loads font names from the assets, lets the user drag, pinch
 * and double-tap a watermark, applies GPUImage filters to a kept source bitmap, and turns a picked
 * color or gradient into a background sized to one of four aspect ratios. Color and gradient
 * choices pass through a crop dialog. Its buttons size a drawable from the measured picture views,
 * then dismiss both that dialog and the color picker opened by openGradientPicker. Edits report
 * back through deployChanges, which sets the shared Globals change flag and swaps the toolbar
 * icon. Every shown background path keeps the static Globals.isBackColor and
 * Globals.isBackGradient flags from both being true.
 */
package com.daltenix.lyricalstatus.createquote.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Image_Picker;
import com.daltenix.lyricalstatus.createquote.fragment.DialogFragmentColorPicker;
import com.daltenix.lyricalstatus.createquote.model.Model_Font_Style;
import com.daltenix.lyricalstatus.createquote.utils.OpacityTextView;
import com.daltenix.lyricalstatus.databinding.ActivityCreateQuoteBinding;
import com.daltenix.lyricalstatus.databinding.DialogCropBackgroundBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Activity class for creating quotes using image background.
 *
 */

public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Filled by getFontStyles with one entry per file in the fonts asset folder. The list is never
     * cleared, so repeated calls append duplicates.
     */
    public ArrayList<Model_Font_Style> fontStyleArrayList = new ArrayList<>();

    /**
     * Unfiltered source for setFilterToImage. Every filter is applied to this bitmap, so choosing
     * a new filter replaces the previous one rather than stacking on it.
     */
    public Bitmap storedTempBitmap;
    /**
     * Latest filtered result produced by setFilterToImage.
     */
    public Bitmap tempBitmap;
    public String filterName = "";
    public boolean isFiltered = false;
    public boolean isWatermark = false;
    public DialogFragmentColorPicker dialogFragmentColorPicker;


    /**
     * Last watermark position written by the drag handler, in the parent's coordinates as returned
     * by getX and getY.
     */
    public float wmFrameX = 0;
    public float wmFrameY = 0;

    public OpacityTextView tvAddWM;
    public FrameLayout frameWM;

    /**
     * Offset between the watermark's position and the finger's raw screen position at ACTION_DOWN.
     * It is added back on each move so the grab point stays under the finger.
     */
    public float dX1, dY1;
    /**
     * Holds a MotionEvent action constant. A value of ACTION_POINTER_DOWN suspends dragging until
     * the next ACTION_DOWN.
     */
    public float lastWMAction;
    public ScaleGestureDetector scaleGestureDetector2;

    /**
     * Set by openGradientPicker. While it is true, pickFromGallery does not show the image picker.
     */
    public boolean isShowingDialog = false;
    public RelativeLayout framePicture;
    public LinearLayout frameQuote;
    public View quoteTintView;
    /**
     * Holds the handler of the most recent double-tap reset, and each ACTION_DOWN replaces it.
     */
    public Handler handler;
    public boolean doubleTap = false;
    /**
     * Lets the first deployChanges(true) call skip raising Globals.isChangesOccurs.
     */
    public boolean isFirstTime = true;
    public ActivityCreateQuoteBinding mBinding;
    public Activity mContext;

    /**
     * Method to enable/disable watermark mode in the app.
     *
     * @param isEnable is a boolean to represent whether to enable watermark mode or not.
     */

    @SuppressLint("ClickableViewAccessibility")
    public final void enableWatermark(final boolean isEnable) {
        // Enabling builds a fresh scale detector, shows the watermark toolbar and options, and
        // installs the drag listener on frameWM. Disabling animates both panels away and removes
        // the listener before nulling the detector, so no touch can reach a null detector.
        if (isEnable) {
            scaleGestureDetector2 = new ScaleGestureDetector(mContext, new MyWatermarkOnScaleGestureListener());
            mBinding.toolbarParentLayout.rlWmToolbar.setVisibility(View.VISIBLE);
            mBinding.rlAddWmOptions.setVisibility(View.VISIBLE);
            // Translucent black flash on tvAddWM, which the posted runnable clears to transparent
            // 100 ms later.
            tvAddWM.setBackgroundColor(0x33000000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvAddWM.setBackgroundColor(Color.TRANSPARENT);
                }
            }, 100);
            changeStatusBar(true);
            isWatermark = true;
            mBinding.llAddWaterMark.setVisibility(View.VISIBLE);
            frameWM.setFocusableInTouchMode(true);

            frameWM.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every event goes to the scale detector first, including events the switch
                    // then rejects, so pinch tracking sees the whole gesture.
                    scaleGestureDetector2.onTouchEvent(event);
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:

                            // Example: with the watermark at x=200 and the finger at raw x=250,
                            // dX1 is -50. Moving the finger to 300 then places the watermark at
                            // 250.
                            dX1 = mBinding.llAddWaterMark.getX() - event.getRawX();
                            dY1 = mBinding.llAddWaterMark.getY() - event.getRawY();
                            lastWMAction = MotionEvent.ACTION_DOWN;

                            // a second touch within 250 ms counts as a double tap
                            if (doubleTap) {
                                editWatermark();
                            }
                            // Each down posts its own reset runnable without cancelling earlier
                            // ones. The flag is therefore cleared 250 ms after the earliest
                            // pending down.
                            doubleTap = true;
                            handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    doubleTap = false;
                                }
                            }, 250);

                            break;

                        case MotionEvent.ACTION_POINTER_DOWN:
                            lastWMAction = MotionEvent.ACTION_POINTER_DOWN;
                            break;

                        case MotionEvent.ACTION_MOVE:
                            // Once a second finger has touched, moves are ignored for the rest of
                            // the gesture, leaving the pinch to the scale detector.
                            // ACTION_POINTER_UP falls to the default case and does not restore
                            // dragging.
                            if (lastWMAction != MotionEvent.ACTION_POINTER_DOWN) {
                                mBinding.llAddWaterMark.setY(event.getRawY() + dY1);
                                mBinding.llAddWaterMark.setX(event.getRawX() + dX1);
                                wmFrameX = mBinding.llAddWaterMark.getX();
                                wmFrameY = mBinding.llAddWaterMark.getY();
                            }
                            break;

                        case MotionEvent.ACTION_UP:
                            lastWMAction = MotionEvent.ACTION_UP;
                            break;

                        // Actions not handled above, such as ACTION_POINTER_UP and ACTION_CANCEL,
                        // return false.
                        default:
                            return false;
                    }
                    return true;
                }
            });

        } else {
            slideUpHideView(mBinding.toolbarParentLayout.rlWmToolbar);
            slideDownHideView(mBinding.rlAddWmOptions);
            changeStatusBar(false);
            frameWM.setOnTouchListener(null);
            frameWM.setFocusableInTouchMode(false);
            scaleGestureDetector2 = null;
        }
    }

    /**
     * Plays the toolbar_up animation and sets the view GONE only when it ends, so the view stays
     * visible while it animates. The listener is attached right after startAnimation, before the
     * animation's first frame runs.
     */
    public final void slideUpHideView(final View view) {
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.toolbar_up);
        view.startAnimation(slideUp);
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Works like slideUpHideView but uses the pull_down_popup animation, and is used for the
     * bottom options panel.
     */
    public final void slideDownHideView(final View view) {
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.pull_down_popup);
        view.startAnimation(slideDown);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * With changes, records the current state through addNewQuoteList and shows the save icon. The
     * first such call leaves Globals.isChangesOccurs untouched, and later calls set it. Without
     * changes, clears the flag and shows the downloaded icon without touching the list.
     */
    public void deployChanges(boolean hasChanges) {
        if (hasChanges) {
            if (isFirstTime){
                isFirstTime = false;
                addNewQuoteList();
            }else{
                Globals.isChangesOccurs=true;
                addNewQuoteList();
            }
            mBinding.toolbarParentLayout.ivMenu.setImageResource(R.drawable.ic_save_quote);
        } else {
              Globals.isChangesOccurs=false;
            mBinding.toolbarParentLayout.ivMenu.setImageResource(R.drawable.ic_downloaded_file_green);
        }
    }

    /**
     * Only sets the shared change flag. Unlike deployChanges, it neither records state nor swaps
     * the toolbar icon.
     */
    public void deployChangesForImage(boolean hasChanges) {
        Globals.isChangesOccurs = hasChanges;
    }

    public final void getFontStyles() {
        try {
            String[] files = getAssets().list("fonts");
            if (null != files) {
                for (String file : files) {
                    // The title is the file name with underscores turned into spaces and the
                    // extension cut off. Because replace keeps the length, lastIndexOf on the
                    // original name still points at the dot; for example, my_font.ttf becomes my
                    // font. Every asset name needs a dot, since lastIndexOf returning -1 makes
                    // substring throw, and the IOException catch does not handle that.
                    String title = file.replace("_", " ").substring(0, file.lastIndexOf("."));
                    Model_Font_Style style = new Model_Font_Style(title, file);
                    fontStyleArrayList.add(style);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The fragment is built on every call but is shown only when isShowingDialog is false.
     */
    public final void pickFromGallery() {
        DialogFragment frag = new DF_Image_Picker();
        if (!isShowingDialog) {
            frag.show(getSupportFragmentManager(), "ImagePicker");
        }
    }


    /**
     * Must run before any crop-dialog button in setCustomColorBackground or setGradientBackground
     * is tapped, because those handlers dismiss the picker stored here.
     */
    public void openGradientPicker() {
        dialogFragmentColorPicker = new DialogFragmentColorPicker();
        isShowingDialog = true;
        dialogFragmentColorPicker.show(getSupportFragmentManager(), "color_picker");
    }

    /**
     * Shows the crop dialog with the chosen color on all four previews. Each ratio button hides
     * the dialog, clears the tint and Globals.tintLast, builds a solid drawable sized to its
     * ratio, and passes it on, marking the background as a plain color.
     */
    public void setCustomColorBackground(int color) {
        final DialogCropBackgroundBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_crop_background, null, false);
        final Dialog dialog = new Dialog(mContext, R.style.QuoteDialog);
        // setting dialog properties
        dialog.setCancelable(true);
        dialog.setContentView(dialogBinding.getRoot());
        // showing dialog
        if (!dialog.isShowing()) {
            dialog.show();
        }

        dialogBinding.ivSquare.setBackgroundColor(color);
        dialogBinding.iv45.setBackgroundColor(color);
        dialogBinding.iv916.setBackgroundColor(color);
        dialogBinding.iv169.setBackgroundColor(color);
        //dialog click listeners
        dialogBinding.layoutCloseDialog.setOnClickListener(view -> dialog.dismiss());
        dialogBinding.layoutMain.setOnClickListener(null); // to block clicks on main layout
        dialogBinding.ivCloseDialog.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            dialog.dismiss();
        });

        dialogBinding.llInstaCrop.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            dialog.dismiss();
            mBinding.quoteTintView.setBackgroundColor(Color.argb(0, 0, 0, 0));
            Globals.tintLast = 0;
            int height4 = mBinding.ivCreateQuote.getMeasuredHeight();
            // Width for 4:5 comes from the image view's height; for example, a height of 1000
            // gives a width of 800, with integer division rounding down.
            int width4 = (height4 * 4) / 5;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setSize(width4, height4);
            dialogFragmentColorPicker.dismiss();
            setFullSizeSection(drawable);
            Globals.isBackColor = true;
            Globals.isBackGradient = false;
        });
        dialogBinding.llWaCrop.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            dialog.dismiss();
            mBinding.quoteTintView.setBackgroundColor(Color.argb(0, 0, 0, 0));
            Globals.tintLast = 0;
            int height5 = mBinding.ivCreateQuote.getMeasuredHeight();
            // Width for 9:16 comes from the image view's height; for example, a height of 1600
            // gives a width of 900.
            int width5 = (height5 * 9) / 16;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setSize(width5, height5);

            dialogFragmentColorPicker.dismiss();
            setFullSizeSection(drawable);
            Globals.isBackColor = true;
            Globals.isBackGradient = false;

        });

        dialogBinding.ll169Crop.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            dialog.dismiss();
            mBinding.quoteTintView.setBackgroundColor(Color.argb(0, 0, 0, 0));
            Globals.tintLast = 0;
            // Unlike the 4:5 and 9:16 buttons, 16:9 measures framePicture; for example, a height
            // of 900 gives a width of 1600.
            int height6 = framePicture.getMeasuredHeight();
            int width6 = (height6 * 16) / 9;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setSize(width6, height6);
            dialogFragmentColorPicker.dismiss();
            setFullSizeSection(drawable);
            Globals.isBackColor = true;
            Globals.isBackGradient = false;
        });

        dialogBinding.llSquareCrop.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            dialog.dismiss();
            mBinding.quoteTintView.setBackgroundColor(Color.argb(0, 0, 0, 0));
            Globals.tintLast = 0;
            // Square uses framePicture's measured width for both sides.
            int size1 = framePicture.getMeasuredWidth();
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setSize(size1, size1);
            dialogFragmentColorPicker.dismiss();
            setFullSizeSection(drawable);
            Globals.isBackColor = true;
            Globals.isBackGradient = false;
        });
    }

    /**
     * Gradient version of the crop dialog. The caller's drawable itself is resized, first to 100
     * dp for the previews and then to the chosen ratio, so one mutated object is handed to
     * setFullSizeSection. The flags are set the other way round, marking the background as a
     * gradient.
     */
    public void setGradientBackground(GradientDrawable drawable) {
        final DialogCropBackgroundBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_crop_background, null, false);
        final Dialog dialog = new Dialog(mContext, R.style.QuoteDialog);
        // setting dialog properties
        dialog.setCancelable(true);
        dialog.setContentView(dialogBinding.getRoot());
        // showing dialog
        if (!dialog.isShowing()) {
            dialog.show();
        }
        final int size = (int) dpToPixel(100);
        drawable.setSize(size, size);
        // Each of the four preview loads bypasses Glide's memory cache.
        Glide.with(mContext).load(drawable).skipMemoryCache(true).into(dialogBinding.ivSquare);
        Glide.with(mContext).load(drawable).skipMemoryCache(true).into(dialogBinding.iv45);
        Glide.with(mContext).load(drawable).skipMemoryCache(true).into(dialogBinding.iv916);
        Glide.with(mContext).load(drawable).skipMemoryCache(true).into(dialogBinding.iv169);

        //dialog click listeners
        dialogBinding.layoutCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogBinding.layoutMain.setOnClickListener(null); // to block clicks on main layout
        dialogBinding.ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.button_tap);
                dialog.dismiss();
            }
        });


        dialogBinding.llInstaCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                mBinding.quoteTintView.setBackgroundColor(Color.argb(0, 0, 0, 0));
                Globals.tintLast = 0;
                int height4 = mBinding.ivCreateQuote.getMeasuredHeight();
                int width4 = (height4 * 4) / 5;
                // Resizes the shared drawable in place, replacing the 100 dp preview size.
                drawable.setSize(width4, height4);
                dialogFragmentColorPicker.dismiss();
                setFullSizeSection(drawable);
                Globals.isBackGradient = true;
                Globals.isBackColor = false;
            }
        });


        dialogBinding.ll169Crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                mBinding.quoteTintView.setBackgroundColor(Color.argb(0, 0, 0, 0));
                Globals.tintLast = 0;
                int height6 = framePicture.getMeasuredHeight();
                // Uses the same 16:9 rule as the color dialog, taken from framePicture's height.
                int width6 = (height6 * 16) / 9;
                drawable.setSize(width6, height6);
                dialogFragmentColorPicker.dismiss();
                setFullSizeSection(drawable);
                Globals.isBackGradient = true;
                Globals.isBackColor = false;
            }
        });

        dialogBinding.llWaCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                mBinding.quoteTintView.setBackgroundColor(Color.argb(0, 0, 0, 0));
                Globals.tintLast = 0;
                int height5 = mBinding.ivCreateQuote.getMeasuredHeight();
                int width5 = (height5 * 9) / 16;
                drawable.setSize(width5, height5);
                dialogFragmentColorPicker.dismiss();
                setFullSizeSection(drawable);
                Globals.isBackGradient = true;
                Globals.isBackColor = false;
            }
        });

        dialogBinding.llSquareCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                mBinding.quoteTintView.setBackgroundColor(Color.argb(0, 0, 0, 0));
                Globals.tintLast = 0;
                int size1 = framePicture.getMeasuredWidth();
                drawable.setSize(size1, size1);
                dialogFragmentColorPicker.dismiss();
                setFullSizeSection(drawable);
                Globals.isBackGradient = true;
                Globals.isBackColor = false;
            }
        });
    }


    public final void refreshGallery(Context context, File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    // Bitmap filtering

    public void setFilterToImage(GPUImage gpuImage, String filterName1) {
        // Always starts from storedTempBitmap, which must be set before any filter is chosen.
        gpuImage.setImage(storedTempBitmap);

        mBinding.ivCreateQuote.setImageBitmap(gpuImage.getBitmapWithFilterApplied());
        tempBitmap = gpuImage.getBitmapWithFilterApplied();
        isFiltered = true;
        filterName = filterName1;

        // The filtered result is recorded through addToUndoList before deployChanges marks the
        // edit.
        addToUndoList();
        deployChanges(true);
    }

    // resets the picture section to full size and loads the selected image once the frame is laid out

    public final void setFullSizeSection(final Uri resultUri) {
        // Loading an image clears both background-type flags, so neither color nor gradient mode
        // stays set.
        Globals.isBackColor = Globals.isBackGradient = false;
        // One MATCH_PARENT, centered LayoutParams instance is shared by the image, its tint
        // overlay and the quote frame, so all three cover the same area.
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mBinding.ivCreateQuote.setLayoutParams(textParams);
        mBinding.quoteTintView.setLayoutParams(textParams);
        frameQuote.setLayoutParams(textParams);

        FrameLayout.LayoutParams pictureParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pictureParams.gravity = Gravity.CENTER;
        framePicture.setLayoutParams(pictureParams);
        // The loading indicator is shown here, and setCropedImage runs later through post, after
        // the queued layout change.
        mBinding.llLoading.setVisibility(View.VISIBLE);

        framePicture.post(new Runnable() {
            @Override
            public void run() {
                setCropedImage(resultUri);
            }
        });
    }

    /**
     * Does the same reset as the Uri overload, then loads a resource id instead of a Uri.
     */
    public void setFullSizeSection(final int resourceId) {
        Globals.isBackColor = Globals.isBackGradient = false;
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mBinding.ivCreateQuote.setLayoutParams(textParams);
        mBinding.quoteTintView.setLayoutParams(textParams);
        frameQuote.setLayoutParams(textParams);

        FrameLayout.LayoutParams pictureParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pictureParams.gravity = Gravity.CENTER;
        framePicture.setLayoutParams(pictureParams);
        mBinding.llLoading.setVisibility(View.VISIBLE);

        framePicture.post(new Runnable() {
            @Override
            public void run() {
                setCropedImage(resourceId);
            }
        });
    }


}
