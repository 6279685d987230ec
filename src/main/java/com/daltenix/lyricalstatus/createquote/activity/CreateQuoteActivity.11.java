/*
 * Loads a cropped drawable through Glide, scales it to fit inside frameWM's measured bounds, then
 * sizes the picture, tint, guide-line and frame views to exactly that bitmap. Both loaders skip
 * Glide's disk and memory caches and share the same transformation and view sizing. They publish
 * the bitmap size and quote-frame geometry into static fields on Globals. Once the resized views
 * are laid out, a one-shot pre-draw listener on frameQuote records its size and position. It then
 * hands control either to the edit sequence (undo, data, deployChanges) or to
 * deployChangesForImage. frameWM must already be measured before either loader runs.
 */
package com.daltenix.lyricalstatus.createquote.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.daltenix.lyricalstatus.databinding.ActivityCreateQuoteBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import java.security.MessageDigest;

public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {

    public ActivityCreateQuoteBinding mBinding;
    public LinearLayout frameQuote;
    public RelativeLayout framePicture;
    public View quoteTintView;
    /**
     * Its measured width and height are the upper bounds for every scaled bitmap; before it is
     * measured both are 0, and createScaledBitmap rejects a zero target size with an
     * IllegalArgumentException.
     */
    public FrameLayout frameWM;
    public Activity mContext;
    /**
     * Reset to 0 after each load unless isEditQuote is set, so a fresh picture starts at position
     * 0 while an edit keeps the earlier position.
     */
    public int selecteFilterPos = 0;
    /**
     * Set to the scaled bitmap by both loaders.
     */
    public Bitmap tempBitmap;
    /**
     * Only setCropedImageForEdit updates this; setCropedImage leaves the earlier value in place,
     * so after such a load it can differ from tempBitmap.
     */
    public Bitmap storedTempBitmap;

    public boolean isEditQuote = false;
    /**
     * Y position of framePicture, captured in the pre-draw pass after the new layout params apply;
     * stays 0 until the first load completes.
     */
    public float diffrentY = 0;

    /**
     * Edit path: after layout it calls addToUndoList, setAllData and deployChanges(true) in that
     * order. With both caches off, every call decodes and scales the drawable again instead of
     * reusing an earlier result.
     */
    public final void setCropedImageForEdit(final Drawable drawable) {
        Glide.with(mContext).load(drawable).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transform(new BitmapTransformation() {
            @Override
            public Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap toFilter, int outWidth, int outHeight) {
                int targetWidth = 0, targetHeight = 0;
                double aspectRatio = 0;
                Bitmap source = toFilter;
                // Portrait input fits the frame height first and derives the width from
                // outWidth/outHeight, e.g. out 1080x1920 gives ratio 0.5625, so a 1600-tall frame
                // gives 900 wide.
                if (outHeight > outWidth) {
                    //vertical: fit the height of the frame, then limit to its width
                    aspectRatio = (double) outWidth / (double) outHeight;
                    targetHeight = frameWM.getMeasuredHeight();
                    targetWidth = (int) (targetHeight * aspectRatio);

                    // If that width overflows the frame, width is pinned to the frame and height
                    // recomputed with the inverse ratio, e.g. an 800-wide frame gives 800 x
                    // 1920/1080 = 1422 after truncation, so both sides fit.
                    if (targetWidth > frameWM.getMeasuredWidth()) {
                        targetWidth = frameWM.getMeasuredWidth();
                        aspectRatio = (double) outHeight / (double) outWidth;
                        targetHeight = (int) (targetWidth * aspectRatio);
                    }
                    // The false flag scales without bilinear filtering.
                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    return result;
                } else {
                    //horz: frame width is max width
                    targetWidth = frameWM.getMeasuredWidth();
                    aspectRatio = (double) outHeight / (double) outWidth;
                    targetHeight = (int) (targetWidth * aspectRatio);

                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    return result;
                }
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

            }
        }).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Clears any color filter previously set on the image view and resets the touch
                // frame background to white before the new picture is shown.
                mBinding.ivCreateQuote.setColorFilter(null);
                mBinding.touchableFrameCreateQuote.setBackgroundColor(Color.parseColor("#ffffff"));

                // The cast assumes Glide delivered a BitmapDrawable; any other Drawable type
                // throws ClassCastException here.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;

                // backWidth, backHeight and deviceWidth all take the scaled bitmap's size, so they
                // match the views sized below.
                Globals.backWidth = bitmapDrawable.getBitmap().getWidth();
                Globals.backHeight = bitmapDrawable.getBitmap().getHeight();
                tempBitmap = bitmapDrawable.getBitmap();
                storedTempBitmap = bitmapDrawable.getBitmap();
                Globals.deviceWidth = bitmapDrawable.getBitmap().getWidth();
                //vertical image
                if (bitmapDrawable.getBitmap().getHeight() > bitmapDrawable.getBitmap().getWidth()) {
                    int desiredWidth = bitmapDrawable.getBitmap().getWidth();
                    int desiredHeight = bitmapDrawable.getBitmap().getHeight();

                    // One LayoutParams object sized to the bitmap is shared by both guide lines,
                    // the image and the tint view, centering each in its RelativeLayout; -1 is
                    // RelativeLayout.TRUE for the rule.
                    RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(desiredWidth, desiredHeight);
                    lineParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    mBinding.lineHorz.setLayoutParams(lineParams);
                    mBinding.lineVertical.setLayoutParams(lineParams);
                    mBinding.ivCreateQuote.setLayoutParams(lineParams);
                    mBinding.quoteTintView.setLayoutParams(lineParams);

                    setQuoteSection();
                    // framePicture takes the bitmap's exact size and is centered in its
                    // FrameLayout parent, so the picture, tint and lines sit inside it edge to
                    // edge.
                    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(desiredWidth, desiredHeight);
                    frameParams.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(frameParams);

                    //display bitmap in image view
                    mBinding.ivCreateQuote.setImageBitmap(bitmapDrawable.getBitmap());
                    //hide the loading layout
                    mBinding.ivCreateQuote.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.llLoading.setVisibility(View.GONE);
                        }
                    }, 500);

                } else if (bitmapDrawable.getBitmap().getWidth() > bitmapDrawable.getBitmap().getHeight()) {
                    int desiredWidth = bitmapDrawable.getBitmap().getWidth();
                    int desiredHeight = bitmapDrawable.getBitmap().getHeight();

                    RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(desiredWidth, desiredHeight);
                    lineParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    mBinding.lineHorz.setLayoutParams(lineParams);
                    mBinding.lineVertical.setLayoutParams(lineParams);
                    mBinding.ivCreateQuote.setLayoutParams(lineParams);
                    mBinding.quoteTintView.setLayoutParams(lineParams);

                    setQuoteSection();

                    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(desiredWidth, desiredHeight);
                    frameParams.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(frameParams);

                    //display bitmap in image view
                    mBinding.ivCreateQuote.setImageBitmap(bitmapDrawable.getBitmap());


                    //hide the loading layout
                    mBinding.ivCreateQuote.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.llLoading.setVisibility(View.GONE);
                        }
                    }, 500);
                } else {
                    int desiredWidth = bitmapDrawable.getBitmap().getWidth();
                    int desiredHeight = bitmapDrawable.getBitmap().getHeight();

                    RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(desiredWidth, desiredHeight);
                    lineParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    mBinding.lineHorz.setLayoutParams(lineParams);
                    mBinding.lineVertical.setLayoutParams(lineParams);
                    mBinding.ivCreateQuote.setLayoutParams(lineParams);
                    mBinding.quoteTintView.setLayoutParams(lineParams);

                    setQuoteSection();

                    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(desiredWidth, desiredHeight);
                    frameParams.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(frameParams);

                    //display bitmap in image view
                    mBinding.ivCreateQuote.setImageBitmap(bitmapDrawable.getBitmap());

                    //hide the loading layout
                    mBinding.ivCreateQuote.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.llLoading.setVisibility(View.GONE);
                        }
                    }, 500);
                }

                // New layout params take effect only on the next layout pass, so frameQuote's
                // measured size and position are read in a pre-draw callback rather than right
                // here.
                frameQuote.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first makes it fire once per load; left
                        // registered, every later frame would rerun the undo and deploy steps.
                        frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);
                        Globals.sectionWidth = frameQuote.getMeasuredWidth();
                        Globals.sectionHeight = frameQuote.getMeasuredHeight();

                        Globals.quoteFrameX = frameQuote.getX();
                        Globals.quoteFrameY = frameQuote.getY();

                        diffrentY = framePicture.getY();

                        // These run after the Globals geometry and diffrentY are stored, so they
                        // see the new frame's values.
                        addToUndoList();
                        setAllData();
                        deployChanges(true);
                        // Here the filter position is reset after deployChanges, so that call
                        // still sees the earlier value; a non-edit load leaves it at 0 afterwards.
                        if (!isEditQuote) {
                            selecteFilterPos = 0;
                        }
                        // Returning true lets the current frame draw.
                        return true;
                    }
                });


            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                mBinding.llLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same load, scaling and view sizing as setCropedImageForEdit, but it updates only tempBitmap
     * and, once laid out, calls deployChangesForImage(true) instead of the undo, setAllData and
     * deployChanges sequence.
     */
    public final void setCropedImage(final Drawable drawable, boolean flag) {

        Glide.with(mContext).load(drawable).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transform(new BitmapTransformation() {
            @Override
            public Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap toFilter, int outWidth, int outHeight) {
                int targetWidth = 0, targetHeight = 0;
                double aspectRatio = 0;
                Bitmap source = toFilter;
                // Same portrait fit as the edit loader: frame height first, then width capped to
                // the frame width with height recomputed from the inverse ratio.
                if (outHeight > outWidth) {
                    //vertical: fit the height of the frame, then limit to its width
                    aspectRatio = (double) outWidth / (double) outHeight;
                    targetHeight = frameWM.getMeasuredHeight();
                    targetWidth = (int) (targetHeight * aspectRatio);

                    if (targetWidth > frameWM.getMeasuredWidth()) {
                        targetWidth = frameWM.getMeasuredWidth();
                        aspectRatio = (double) outHeight / (double) outWidth;
                        targetHeight = (int) (targetWidth * aspectRatio);
                    }
                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    return result;
                } else {
                    //horz: frame width is max width
                    targetWidth = frameWM.getMeasuredWidth();
                    aspectRatio = (double) outHeight / (double) outWidth;
                    targetHeight = (int) (targetWidth * aspectRatio);

                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    return result;
                }
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

            }
        }).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                mBinding.ivCreateQuote.setColorFilter(null);
                // Removes any earlier color filter and whitens the touch frame background before
                // the new bitmap appears.
                mBinding.touchableFrameCreateQuote.setBackgroundColor(Color.parseColor("#ffffff"));

                // Throws ClassCastException if the delivered resource is not a BitmapDrawable.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;

                Globals.backWidth = bitmapDrawable.getBitmap().getWidth();
                Globals.backHeight = bitmapDrawable.getBitmap().getHeight();
                // storedTempBitmap is left untouched by this loader.
                tempBitmap = bitmapDrawable.getBitmap();

                Globals.deviceWidth = bitmapDrawable.getBitmap().getWidth();
                //vertical image

                if (bitmapDrawable.getBitmap().getHeight() > bitmapDrawable.getBitmap().getWidth()) {
                    int desiredWidth = bitmapDrawable.getBitmap().getWidth();
                    int desiredHeight = bitmapDrawable.getBitmap().getHeight();

                    // One shared, centered LayoutParams sized to the bitmap for the guide lines,
                    // image and tint view.
                    RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(desiredWidth, desiredHeight);
                    lineParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    mBinding.lineHorz.setLayoutParams(lineParams);
                    mBinding.lineVertical.setLayoutParams(lineParams);
                    mBinding.ivCreateQuote.setLayoutParams(lineParams);
                    mBinding.quoteTintView.setLayoutParams(lineParams);

                    setQuoteSection();
                    // framePicture is given the bitmap's exact size and centered in its parent.
                    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(desiredWidth, desiredHeight);
                    frameParams.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(frameParams);

                    //display bitmap in image view
                    mBinding.ivCreateQuote.setImageBitmap(bitmapDrawable.getBitmap());

                    //hide the loading layout
                    mBinding.ivCreateQuote.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.llLoading.setVisibility(View.GONE);
                        }
                    }, 500);

                } else if (bitmapDrawable.getBitmap().getWidth() > bitmapDrawable.getBitmap().getHeight()) {
                    int desiredWidth = bitmapDrawable.getBitmap().getWidth();
                    int desiredHeight = bitmapDrawable.getBitmap().getHeight();

                    RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(desiredWidth, desiredHeight);
                    lineParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    mBinding.lineHorz.setLayoutParams(lineParams);
                    mBinding.lineVertical.setLayoutParams(lineParams);
                    mBinding.ivCreateQuote.setLayoutParams(lineParams);
                    mBinding.quoteTintView.setLayoutParams(lineParams);

                    setQuoteSection();

                    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(desiredWidth, desiredHeight);
                    frameParams.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(frameParams);

                    //display bitmap in image view
                    mBinding.ivCreateQuote.setImageBitmap(bitmapDrawable.getBitmap());

                    //hide the loading layout
                    mBinding.ivCreateQuote.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.llLoading.setVisibility(View.GONE);
                        }
                    }, 500);
                } else {
                    int desiredWidth = bitmapDrawable.getBitmap().getWidth();
                    int desiredHeight = bitmapDrawable.getBitmap().getHeight();

                    RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(desiredWidth, desiredHeight);
                    lineParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    mBinding.lineHorz.setLayoutParams(lineParams);
                    mBinding.lineVertical.setLayoutParams(lineParams);
                    mBinding.ivCreateQuote.setLayoutParams(lineParams);
                    mBinding.quoteTintView.setLayoutParams(lineParams);

                    setQuoteSection();

                    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(desiredWidth, desiredHeight);
                    frameParams.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(frameParams);

                    //display bitmap in image view
                    mBinding.ivCreateQuote.setImageBitmap(bitmapDrawable.getBitmap());

                    //hide the loading layout
                    mBinding.ivCreateQuote.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.llLoading.setVisibility(View.GONE);
                        }
                    }, 500);
                }


                // Geometry is read in a pre-draw callback because the new params apply only after
                // the next layout pass.
                frameQuote.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // One-shot: removed before anything else so the image deploy runs once per
                        // load.
                        frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);
                        Globals.sectionWidth = frameQuote.getMeasuredWidth();
                        Globals.sectionHeight = frameQuote.getMeasuredHeight();

                        Globals.quoteFrameX = frameQuote.getX();
                        Globals.quoteFrameY = frameQuote.getY();


                        // Captured after layout so it reflects the resized, recentered picture
                        // frame.
                        diffrentY = framePicture.getY();

                        // Unlike the edit loader, the filter position is reset before
                        // deployChangesForImage runs, so a non-edit load deploys with position 0.
                        if (!isEditQuote) {
                            selecteFilterPos = 0;
                        }
                        deployChangesForImage(true);
                        // Returning true lets the current frame draw.
                        return true;
                    }
                });


            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Failure only hides the loading layout; nothing else changes.
                super.onLoadFailed(errorDrawable);
                mBinding.llLoading.setVisibility(View.GONE);
            }
        });
    }
}
