/*
 * Loads a cropped bitmap into the quote editor, scales it to fit the watermark frame, and sizes
 * the picture, guide lines, tint and quote frame views to match. Glide does the scaling in a
 * transformation. The target callback then applies the layout params and calls setQuoteSection to
 * size and place the quote frame from the template values in ModelEditQuote. A one-shot pre-draw
 * listener waits for layout, copies the measured sizes into Globals and starts the follow-up
 * steps. The one-argument setCropedImage is the full load: it keeps the unfiltered bitmap,
 * reapplies a saved filter when editing and records undo state, while the two-argument form only
 * swaps the image. croppingImage launches UCrop, whose output feeds these loaders.
 */
package com.daltenix.lyricalstatus.createquote.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daltenix.lyricalstatus.createquote.model.ModelEditQuote;
import com.daltenix.lyricalstatus.databinding.ActivityCreateQuoteBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.security.MessageDigest;
import java.sql.Date;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener
{

    /**
     * View binding through which every editor view is reached, so it must be set before either
     * loader or setQuoteSection runs.
     */
    public ActivityCreateQuoteBinding mBinding;
    /**
     * Reset to 0 by each load that is not editing an existing quote; when editing, the loaders
     * leave it unchanged.
     */
    public int selecteFilterPos = 0;
    /**
     * Container resized to the scaled bitmap's size; its measured height sets the quote frame
     * height, and its Y after layout is stored in diffrentY.
     */
    public RelativeLayout framePicture;
    /**
     * Quote container sized and placed by setQuoteSection; its measured size and position are
     * copied into Globals after each load.
     */
    public LinearLayout frameQuote;
    /**
     * Used as Glide's lifecycle owner and as the activity that launches UCrop, so the crop result
     * is delivered back to it.
     */
    public Activity mContext;
    /**
     * Set to true only when the first loader reapplies a filter saved in modelEditQuote.
     */
    public boolean isFiltered = false;
    public String filterName = "";
    /**
     * Decides whether a load resets the filter position or restores the filter saved in
     * modelEditQuote.
     */
    public boolean isEditQuote = false;
    /**
     * Y offset of framePicture inside its parent, read after layout in both loaders' pre-draw
     * callbacks.
     */
    public float diffrentY = 0;
    public View quoteTintView;
    /**
     * Its measured size bounds the scaled bitmap, so it must already be laid out; a zero measured
     * size gives createScaledBitmap a zero dimension, which it rejects.
     */
    public FrameLayout frameWM;
    /**
     * Scaled, unfiltered bitmap from the first loader, kept as the base image for later filtering.
     */
    public Bitmap storedTempBitmap;
    /**
     * Holds the filtered result in the first loader, or the newly scaled bitmap in the second.
     */
    public Bitmap tempBitmap;
    /**
     * Starts as an empty model rather than null, so the layout math can read it before any edit
     * data is set.
     */
    public ModelEditQuote modelEditQuote = new ModelEditQuote();

    /**
     * Initial image load: scales the bitmap, lays out the views around it, then after layout
     * restores any saved filter, records measurements, adds an undo entry and applies the full
     * quote state.
     */
    public final void setCropedImage(Bitmap resource) {
        {
            // Caching in both memory and disk is off, so every call scales the passed bitmap again
            // instead of reusing a cached result.
            Glide.with(mContext).load(resource).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transform(new BitmapTransformation() {
                // Scales the bitmap so that it fits inside the watermark frame
                @Override
                public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                    // The target asks for no fixed size, so Glide passes the source bitmap's own
                    // width and height here. A tall image fills frameWM's height and is narrowed
                    // if too wide: 1080x1920 into a 900x1200 frame gives 675x1200. A wide or
                    // square image fills the width, so 1920x1080 into 900 wide gives 900x506, with
                    // the height taken from the ratio alone.
                    int width = 0;
                    int height = 0;
                    if (outHeight > outWidth) {
                        double aspectRatio = (double) outWidth / (double) outHeight;
                        height = frameWM.getMeasuredHeight();
                        width = (int) (height * aspectRatio);
                        if (width > frameWM.getMeasuredWidth()){
                            width = frameWM.getMeasuredWidth();
                            height = (int) (width * ((double) outHeight / (double) outWidth));
                        }
                    } else {
                        double aspectRatio = (double) outHeight / (double) outWidth;
                        width = frameWM.getMeasuredWidth();
                        height = (int) (width * aspectRatio);
                    }

                    // Passing false skips bilinear filtering during the resize.
                    return Bitmap.createScaledBitmap(toTransform, width,
                            height, false);
                }

                @Override
                public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

                }
            }).into(new SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Clears any colour filter left from an earlier image so the new one is shown
                    // as is.
                    mBinding.ivCreateQuote.setColorFilter(null);
                    mBinding.touchableFrameCreateQuote.setBackgroundColor(Color.WHITE);
                    storedTempBitmap = ((BitmapDrawable) resource).getBitmap();
                    // Must be set before setQuoteSection, which scales the template section width
                    // by this scaled bitmap width.
                    Globals.deviceWidth = ((BitmapDrawable) resource).getBitmap().getWidth();
                    // All three branches (tall, wide, square) do the same work: they give the
                    // guide lines, image and tint views the bitmap's exact size, centred in their
                    // parent.
                    if (((BitmapDrawable) resource).getBitmap().getHeight() > ((BitmapDrawable) resource).getBitmap().getWidth()) {
                        int width = ((BitmapDrawable) resource).getBitmap().getWidth();
                        int height = ((BitmapDrawable) resource).getBitmap().getHeight();

                        RelativeLayout.LayoutParams layoutParamsImageView = new RelativeLayout.LayoutParams(
                                width, height);
                        layoutParamsImageView.addRule(RelativeLayout.CENTER_IN_PARENT);
                        mBinding.lineHorz.setLayoutParams(layoutParamsImageView);
                        mBinding.lineVertical.setLayoutParams(layoutParamsImageView);
                        mBinding.ivCreateQuote.setLayoutParams(layoutParamsImageView);
                        mBinding.quoteTintView.setLayoutParams(layoutParamsImageView);

                        // Runs after the image views are resized but before framePicture is, so
                        // the framePicture height it reads is from the previous layout pass.
                        setQuoteSection();

                        FrameLayout.LayoutParams layoutParamsQuoteFrame = new FrameLayout.LayoutParams(
                                width, height);
                        layoutParamsQuoteFrame.gravity = Gravity.CENTER;
                        framePicture.setLayoutParams(layoutParamsQuoteFrame);
                        mBinding.ivCreateQuote.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                        // The loading overlay is hidden half a second later, which leaves time for
                        // the new layout to settle.
                        mBinding.ivCreateQuote.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.llLoading.setVisibility(View.GONE);
                            }
                        }, 500);
                    } else if (((BitmapDrawable) resource).getBitmap().getWidth() > ((BitmapDrawable) resource).getBitmap().getHeight()) {
                        int width = ((BitmapDrawable) resource).getBitmap().getWidth();
                        int height = ((BitmapDrawable) resource).getBitmap().getHeight();

                        RelativeLayout.LayoutParams layoutParamsImageView = new RelativeLayout.LayoutParams(
                                width, height);
                        layoutParamsImageView.addRule(RelativeLayout.CENTER_IN_PARENT);
                        mBinding.lineHorz.setLayoutParams(layoutParamsImageView);
                        mBinding.lineVertical.setLayoutParams(layoutParamsImageView);
                        mBinding.ivCreateQuote.setLayoutParams(layoutParamsImageView);
                        mBinding.quoteTintView.setLayoutParams(layoutParamsImageView);

                        setQuoteSection();

                        FrameLayout.LayoutParams layoutParamsQuoteFrame = new FrameLayout.LayoutParams(width, height);
                        layoutParamsQuoteFrame.gravity = Gravity.CENTER;
                        framePicture.setLayoutParams(layoutParamsQuoteFrame);

                        mBinding.ivCreateQuote.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                        mBinding.ivCreateQuote.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.llLoading.setVisibility(View.GONE);
                            }
                        }, 500);
                    } else {
                        int width = ((BitmapDrawable) resource).getBitmap().getWidth();
                        int height = ((BitmapDrawable) resource).getBitmap().getHeight();
                        RelativeLayout.LayoutParams layoutParamsImageView = new RelativeLayout.LayoutParams(
                                width, height);
                        layoutParamsImageView.addRule(RelativeLayout.CENTER_IN_PARENT);
                        mBinding.lineHorz.setLayoutParams(layoutParamsImageView);
                        mBinding.lineVertical.setLayoutParams(layoutParamsImageView);
                        mBinding.ivCreateQuote.setLayoutParams(layoutParamsImageView);
                        mBinding.quoteTintView.setLayoutParams(layoutParamsImageView);

                        setQuoteSection();

                        FrameLayout.LayoutParams layoutParamsQuoteFrame = new FrameLayout.LayoutParams(
                                width, height);
                        layoutParamsQuoteFrame.gravity = Gravity.CENTER;
                        framePicture.setLayoutParams(layoutParamsQuoteFrame);

                        mBinding.ivCreateQuote.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                        mBinding.ivCreateQuote.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.llLoading.setVisibility(View.GONE);
                            }
                        }, 500);
                    }

                    // Fires once, after the new layout params have been measured; removing itself
                    // first keeps it from running on every frame, and returning true lets the draw
                    // go ahead.
                    frameQuote.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);

                            if (!isEditQuote) {
                                selecteFilterPos = 0;
                            } else {
                                if (modelEditQuote.isFilterd()) {
                                    // The saved filter is applied to the unfiltered
                                    // storedTempBitmap, not to whatever the view currently shows.
                                    GPUImage gpuImage = getGPUImage(modelEditQuote.getFilterName());
                                    gpuImage.setImage(storedTempBitmap);
                                    // Each getBitmapWithFilterApplied call renders again, so the
                                    // view and tempBitmap get separate bitmaps with the same
                                    // content.
                                    mBinding.ivCreateQuote.setImageBitmap(gpuImage.getBitmapWithFilterApplied());
                                    tempBitmap = gpuImage.getBitmapWithFilterApplied();
                                    isFiltered = true;
                                    filterName = modelEditQuote.getFilterName();
                                }
                            }
                            // Measured quote frame size and position are published to Globals for
                            // code elsewhere in the editor.
                            Globals.sectionWidth = frameQuote.getMeasuredWidth();
                            Globals.sectionHeight = frameQuote.getMeasuredHeight();
                            Globals.quoteFrameX = frameQuote.getX();
                            Globals.quoteFrameY = frameQuote.getY();

                            diffrentY = framePicture.getY();

                            // Runs only after the measurements are stored: an undo entry is added
                            // first, then setAllData, then deployChanges, in that order.
                            addToUndoList();

                            setAllData();

                            deployChanges(true);

                            return true;
                        }
                    });
                }
            });
        }
    }
    /**
     * Replaces only the image: it keeps storedTempBitmap, restores no filter, adds no undo entry,
     * calls deployChangesForImage instead, and hides the overlay if the load fails.
     */
    public final void setCropedImage(Bitmap resource, boolean addedToStack) {
        {
            // Same fit-to-watermark scaling as the first loader, for example 1080x1920 into a
            // 900x1200 frame gives 675x1200.
            Glide.with(mContext).load(resource).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transform(new BitmapTransformation() {
                // Scales the bitmap so that it fits inside the watermark frame
                @Override
                public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                    int width = 0;
                    int height = 0;
                    if (outHeight > outWidth) {
                        double aspectRatio = (double) outWidth / (double) outHeight;
                        height = frameWM.getMeasuredHeight();
                        width = (int) (height * aspectRatio);
                        if (width > frameWM.getMeasuredWidth()){
                            width = frameWM.getMeasuredWidth();
                            height = (int) (width * ((double) outHeight / (double) outWidth));
                        }
                    } else {
                        double aspectRatio = (double) outHeight / (double) outWidth;
                        width = frameWM.getMeasuredWidth();
                        height = (int) (width * aspectRatio);
                    }

                    return Bitmap.createScaledBitmap(toTransform, width,
                            height, false);
                }

                @Override
                public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

                }
            }).into(new SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    mBinding.ivCreateQuote.setColorFilter(null);
                    mBinding.touchableFrameCreateQuote.setBackgroundColor(Color.WHITE);
                    // Only tempBitmap is replaced, so storedTempBitmap still holds the bitmap from
                    // the first load.
                    tempBitmap = ((BitmapDrawable) resource).getBitmap();
                    Globals.deviceWidth = ((BitmapDrawable) resource).getBitmap().getWidth();
                    if (((BitmapDrawable) resource).getBitmap().getHeight() > ((BitmapDrawable) resource).getBitmap().getWidth()) {
                        int width = ((BitmapDrawable) resource).getBitmap().getWidth();
                        int height = ((BitmapDrawable) resource).getBitmap().getHeight();

                        RelativeLayout.LayoutParams layoutParamsImageView = new RelativeLayout.LayoutParams(
                                width, height);
                        layoutParamsImageView.addRule(RelativeLayout.CENTER_IN_PARENT);
                        mBinding.lineHorz.setLayoutParams(layoutParamsImageView);
                        mBinding.lineVertical.setLayoutParams(layoutParamsImageView);
                        mBinding.ivCreateQuote.setLayoutParams(layoutParamsImageView);
                        mBinding.quoteTintView.setLayoutParams(layoutParamsImageView);

                        // As in the first loader, this runs before framePicture gets its new size,
                        // so it uses framePicture's previous measured height.
                        setQuoteSection();
                        FrameLayout.LayoutParams layoutParamsQuoteFrame = new FrameLayout.LayoutParams(
                                width, height);
                        layoutParamsQuoteFrame.gravity = Gravity.CENTER;
                        framePicture.setLayoutParams(layoutParamsQuoteFrame);

                        mBinding.ivCreateQuote.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                        mBinding.ivCreateQuote.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.llLoading.setVisibility(View.GONE);
                            }
                        }, 500);
                    } else if (((BitmapDrawable) resource).getBitmap().getWidth() > ((BitmapDrawable) resource).getBitmap().getHeight()) {
                        int width = ((BitmapDrawable) resource).getBitmap().getWidth();
                        int height = ((BitmapDrawable) resource).getBitmap().getHeight();

                        RelativeLayout.LayoutParams layoutParamsImageView = new RelativeLayout.LayoutParams(
                                width, height);
                        layoutParamsImageView.addRule(RelativeLayout.CENTER_IN_PARENT);
                        mBinding.lineHorz.setLayoutParams(layoutParamsImageView);
                        mBinding.lineVertical.setLayoutParams(layoutParamsImageView);
                        mBinding.ivCreateQuote.setLayoutParams(layoutParamsImageView);
                        mBinding.quoteTintView.setLayoutParams(layoutParamsImageView);

                        setQuoteSection();
                        FrameLayout.LayoutParams layoutParamsQuoteFrame = new FrameLayout.LayoutParams(
                                width, height);
                        layoutParamsQuoteFrame.gravity = Gravity.CENTER;
                        framePicture.setLayoutParams(layoutParamsQuoteFrame);

                        mBinding.ivCreateQuote.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                        mBinding.ivCreateQuote.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.llLoading.setVisibility(View.GONE);
                            }
                        }, 500);
                    } else {
                        int width = ((BitmapDrawable) resource).getBitmap().getWidth();
                        int height = ((BitmapDrawable) resource).getBitmap().getHeight();
                        RelativeLayout.LayoutParams layoutParamsImageView = new RelativeLayout.LayoutParams(
                                width, height);
                        layoutParamsImageView.addRule(RelativeLayout.CENTER_IN_PARENT);
                        mBinding.lineHorz.setLayoutParams(layoutParamsImageView);
                        mBinding.lineVertical.setLayoutParams(layoutParamsImageView);
                        mBinding.ivCreateQuote.setLayoutParams(layoutParamsImageView);
                        mBinding.quoteTintView.setLayoutParams(layoutParamsImageView);

                        setQuoteSection();
                        FrameLayout.LayoutParams layoutParamsQuoteFrame = new FrameLayout.LayoutParams(
                                width, height);
                        layoutParamsQuoteFrame.gravity = Gravity.CENTER;
                        framePicture.setLayoutParams(layoutParamsQuoteFrame);

                        mBinding.ivCreateQuote.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                        mBinding.ivCreateQuote.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.llLoading.setVisibility(View.GONE);
                            }
                        }, 500);
                    }

                    // One-shot listener, as in the first loader; it removes itself before reading
                    // any measurement.
                    frameQuote.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);

                            // Globals are refreshed before deployChangesForImage runs, so that
                            // step sees the new frame size and position.
                            Globals.sectionWidth = frameQuote.getMeasuredWidth();
                            Globals.sectionHeight = frameQuote.getMeasuredHeight();
                            Globals.quoteFrameX = frameQuote.getX();
                            Globals.quoteFrameY = frameQuote.getY();

                            diffrentY = framePicture.getY();

                            // When editing, the current filter position is kept.
                            if (!isEditQuote) {
                                selecteFilterPos = 0;
                            }

                            deployChangesForImage(true);

                            return true;
                        }
                    });
                }

                // On failure only the loading overlay is hidden; the views keep their previous
                // image and layout.
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    mBinding.llLoading.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Scales the template's quote section to the current image using integer maths, multiplying
     * before dividing to keep precision. Width: section 800 × deviceWidth 900 / template width
     * 1080 gives 666. Height: framePicture height 1200 × section height 600 / template height 1600
     * gives 450. A template width or height of zero would throw ArithmeticException.
     */
    public final void setQuoteSection() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int frameWidth = modelEditQuote.getSectionWidth() * Globals.deviceWidth / modelEditQuote.getDeviceWidth();
        int frameHeight = framePicture.getMeasuredHeight() * modelEditQuote.getSectionHeight() / modelEditQuote.getTemplateDeviceHeight();
        RelativeLayout.LayoutParams layoutParamsQuoteFrame = new RelativeLayout.LayoutParams(
                frameWidth, frameHeight);
        // Replaces frameQuote's layout params completely, so any rules or margins it had before
        // are dropped.
        frameQuote.setLayoutParams(layoutParamsQuoteFrame);
        Log.i("FrameWidthGet:", String.valueOf(modelEditQuote.getSectionWidth()));
        Log.i("FrameWidthMes:", String.valueOf(Globals.deviceWidth));
        Log.i("FrameWidthPicGet:", String.valueOf(modelEditQuote.getDeviceWidth()));
        // Posted to a later message on the UI thread so the new layout params can take effect
        // first. X is scaled by the screen width in pixels; for example, 100 × 1080 / 1080 gives
        // 100. Y is scaled by frameQuote's own measured height.
        frameQuote.post(() -> {
            float frameX = (modelEditQuote.getQuoteFrameX() * displayMetrics.widthPixels) / modelEditQuote.getTemplateDeviceWidth();
            float frameY = (modelEditQuote.getQuoteFrameY() * frameQuote.getMeasuredHeight() / modelEditQuote.getTemplateDeviceHeight());

            frameQuote.setX(frameX);
            frameQuote.setY(frameY);
        });
    }

    /**
     * Sends the picked image to UCrop; the cropped output is written into the app cache directory.
     */
    public final void croppingImage(Uri selectedImageUri) {
        Long tsLong = System.currentTimeMillis();
        // java.sql.Date prints only year, month and day, so every crop on the same day writes to
        // the same file name and overwrites the previous one.
        String ts = "Sample" + new Date(tsLong);
        UCrop of = UCrop.of(selectedImageUri, Uri.fromFile(new File(getCacheDir(), ts)));
        UCrop.Options options = new UCrop.Options();
        // Maximum output quality, a free aspect ratio, and a one-by-one grid that draws no inner
        // grid lines.
        options.setCompressionQuality(100);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(Color.WHITE);
        options.setStatusBarColor(Color.BLACK);
        options.setActiveControlsWidgetColor(Color.parseColor("#D74C24"));
        options.setToolbarWidgetColor(Color.parseColor("#000000"));
        options.setCropGridColumnCount(1);
        options.setCropGridRowCount(1);
        of.withOptions(options);
        // Launches the crop screen for a result on mContext; the cropped file comes back through
        // that activity's result callback.
        of.start(mContext);
    }

    /**
     * Reads the platform's status bar height by resource name; getIdentifier returns 0 when the
     * name is missing, and then the result stays 0.
     */
    public final int getStatusBarHeight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Uses the system display density, so on a 2.75 density screen 16 dp gives 44 pixels.
     */
    public final float dpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }


}
