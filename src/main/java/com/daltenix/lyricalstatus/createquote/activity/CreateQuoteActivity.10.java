/*
 * Loads a background picture into the quote editor, scales it to fit the frame held in frameWM,
 * then resizes the picture, guide lines, tint layer and quote frame to the decoded bitmap. Both
 * setCropedImage overloads take the same path. Glide decodes the source without caching, a
 * BitmapTransformation computes the scaled size from frameWM's measured size, and a SimpleTarget
 * applies layout params and shows the bitmap. After that, a one-shot pre-draw listener copies the
 * quote frame's measured size and position into static Globals fields and diffrentY, then calls
 * addToUndoList and deployChanges(true). The overloads differ in their source (a resource id or a
 * Drawable), in the width capping of the Drawable overload, in recording Globals.backWidth and
 * backHeight, and in whether an edit keeps selecteFilterPos.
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

/**
 * Holds editor state shared between the image-loading callbacks. mBinding, mContext, frameWM,
 * framePicture and frameQuote are dereferenced without null checks, so they must be assigned
 * before either setCropedImage overload is called.
 */
public class CreateQuoteActivity extends AppCompatActivity implements
        View.OnTouchListener {

    public ActivityCreateQuoteBinding mBinding;
    /**
     * Passed to Glide.with, which ties each load to this Activity's lifecycle.
     */
    public Activity mContext;
    /**
     * Reset to 0 when a new picture finishes laying out; the Drawable overload keeps it while
     * isEditQuote is true.
     */
    public int selecteFilterPos = 0;
    public boolean isUndone = false;
    public View quoteTintView;
    /**
     * Its measured size is the bound both transformations scale against. If it has not been
     * measured yet, the target sizes come out as 0 and Bitmap.createScaledBitmap rejects them with
     * an IllegalArgumentException.
     */
    public FrameLayout frameWM;
    public RelativeLayout framePicture;
    public LinearLayout frameQuote;
    /**
     * When isEditQuote or isUndone is true, the quote frame gets no CENTER_IN_PARENT rule after a
     * load, so it is not re-centered over the new picture.
     */
    public boolean isEditQuote = false;
    /**
     * Set to framePicture's Y position once the new layout reaches the pre-draw pass.
     */
    public float diffrentY = 0;
    /**
     * Both bitmap fields receive the same bitmap reference on each successful load.
     */
    public Bitmap tempBitmap;
    public Bitmap storedTempBitmap;

    /**
     * Pixels taken off the quote frame's width. A 900 px wide picture with marginQuote 40 gives an
     * 860 px quote frame; the default 0 makes the frame as wide as the picture.
     */
    public int marginQuote = 0;

    /**
     * Loads the drawable resource with this id. Skipping both caches forces a fresh decode, so the
     * transformation always runs against frameWM's current size instead of reusing an earlier
     * result. The bitmap arrives asynchronously in the SimpleTarget, so all layout changes happen
     * after this method returns.
     */
    public final void setCropedImage(int id) {
        Glide.with(mContext)
                .load(id)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(new BitmapTransformation() {

                    // Scales the picture to fill the frame's height (portrait) or width (otherwise), keeping its ratio.
                    @Override
                    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

                        // Orientation is judged from outWidth and outHeight, not from
                        // toTransform's own size. A square request falls into the else branch and
                        // is fitted to the frame width.
                        if (outHeight > outWidth) {

                            // Example: a 1080x1920 request gives ratio 0.5625; with frameWM 1600
                            // px tall, the bitmap becomes 900x1600, with the int cast truncating
                            // any fraction.
                            double ratio = (double) outWidth / (double) outHeight;
                            int targetHeight = frameWM.getMeasuredHeight();
                            int targetWidth = (int) (targetHeight * ratio);

                            // Unlike the Drawable overload, the computed width is not compared
                            // with frameWM's width. Passing false as the filter flag scales
                            // without bilinear filtering.
                            return Bitmap.createScaledBitmap(toTransform, targetWidth, targetHeight, false);

                        } else {

                            // Example: a 1920x1080 request with frameWM 1000 px wide gives ratio
                            // 0.5625 and a 1000x562 bitmap.
                            double ratio = (double) outHeight / (double) outWidth;
                            int targetWidth = frameWM.getMeasuredWidth();
                            int targetHeight = (int) (targetWidth * ratio);

                            return Bitmap.createScaledBitmap(toTransform, targetWidth, targetHeight, false);
                        }

                    }

                    @Override
                    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

                    }
                })
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Clears any color filter left on the picture view by an earlier image,
                        // and paints the touchable frame white behind the new picture.
                        mBinding.ivCreateQuote.setColorFilter(null);
                        mBinding.touchableFrameCreateQuote.setBackgroundColor(Color.WHITE);
                        // The cast assumes Glide delivers a BitmapDrawable. Any other Drawable
                        // type throws ClassCastException here, before any layout is changed.
                        BitmapDrawable drawable = (BitmapDrawable) resource;
                        tempBitmap = drawable.getBitmap();
                        storedTempBitmap = drawable.getBitmap();
                        // Globals.deviceWidth is overwritten with the scaled bitmap's width, not a
                        // screen measurement.
                        Globals.deviceWidth = drawable.getBitmap().getWidth();
                        // The three branches (portrait, landscape, square) apply the same sizing.
                        // Every size comes from the scaled bitmap, so the picture view, guide
                        // lines and tint view all end up exactly the bitmap's size and centered.
                        if (drawable.getBitmap().getHeight() > drawable.getBitmap().getWidth()) {

                            int widtImg = drawable.getBitmap().getWidth();
                            int heightImg = drawable.getBitmap().getHeight();
                            // One params object is shared by four views. They must be children of
                            // a RelativeLayout for the CENTER_IN_PARENT rule to take effect.
                            RelativeLayout.LayoutParams layoutParamsImg = new RelativeLayout.LayoutParams(widtImg, heightImg);
                            layoutParamsImg.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                            mBinding.lineHorz.setLayoutParams(layoutParamsImg);
                            mBinding.lineVertical.setLayoutParams(layoutParamsImg);
                            mBinding.ivCreateQuote.setLayoutParams(layoutParamsImg);
                            mBinding.quoteTintView.setLayoutParams(layoutParamsImg);

                            // The quote frame keeps the picture's full height; only its width is
                            // reduced by marginQuote.
                            int widthQuote = widtImg - marginQuote;
                            RelativeLayout.LayoutParams layoutParamsQuote = new RelativeLayout.LayoutParams(widthQuote, heightImg);
                            // Only a fresh load centers the quote frame; during an edit or after
                            // an undo the rule is left out, so the frame is not pulled back to the
                            // center.
                            if (!isEditQuote && !isUndone) {
                                layoutParamsQuote.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                            }
                            frameQuote.setLayoutParams(layoutParamsQuote);

                            // framePicture's parent must be a FrameLayout, since these are
                            // FrameLayout params; the view is sized to the bitmap and centered by
                            // gravity.
                            FrameLayout.LayoutParams layoutParamsPicture = new FrameLayout.LayoutParams(widtImg, heightImg);
                            layoutParamsPicture.gravity = Gravity.CENTER;
                            framePicture.setLayoutParams(layoutParamsPicture);
                            mBinding.ivCreateQuote.setImageBitmap(drawable.getBitmap());

                            // The loading overlay is hidden 500 ms after the bitmap is set,
                            // through the picture view's message queue, rather than at once.
                            mBinding.ivCreateQuote.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.llLoading.setVisibility(View.GONE);
                                }
                            }, 500);


                        } else {
                            // Landscape branch; a bitmap with equal sides falls through to the
                            // final else.
                            if (drawable.getBitmap().getWidth() > drawable.getBitmap().getHeight()) {
                                int widtImg = drawable.getBitmap().getWidth();
                                int heightImg = drawable.getBitmap().getHeight();
                                RelativeLayout.LayoutParams layoutParamsImg = new RelativeLayout.LayoutParams(widtImg, heightImg);
                                layoutParamsImg.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);


                                mBinding.lineHorz.setLayoutParams(layoutParamsImg);
                                mBinding.lineVertical.setLayoutParams(layoutParamsImg);
                                mBinding.ivCreateQuote.setLayoutParams(layoutParamsImg);
                                mBinding.quoteTintView.setLayoutParams(layoutParamsImg);


                                int widthQuote = widtImg - marginQuote;
                                RelativeLayout.LayoutParams layoutParamsQuote = new RelativeLayout.LayoutParams(widthQuote, heightImg);
                                if (!isEditQuote && !isUndone) {
                                    layoutParamsQuote.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                                }
                                frameQuote.setLayoutParams(layoutParamsQuote);

                                FrameLayout.LayoutParams layoutParamsPicture = new FrameLayout.LayoutParams(widtImg, heightImg);
                                layoutParamsPicture.gravity = Gravity.CENTER;
                                framePicture.setLayoutParams(layoutParamsPicture);

                                // Sets the guide lines to the same params object they already
                                // hold, so their size and rule are unchanged.
                                mBinding.lineHorz.setLayoutParams(layoutParamsImg);
                                mBinding.lineVertical.setLayoutParams(layoutParamsImg);
                                mBinding.ivCreateQuote.setImageBitmap(drawable.getBitmap());

                                mBinding.ivCreateQuote.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBinding.llLoading.setVisibility(View.GONE);
                                    }
                                }, 500);
                            } else {

                                // Square branch, reached for example by a 1000x1000 bitmap from
                                // the transformation's else branch.
                                int widtImg = drawable.getBitmap().getWidth();
                                int heightImg = drawable.getBitmap().getHeight();
                                RelativeLayout.LayoutParams layoutParamsImg = new RelativeLayout.LayoutParams(widtImg, heightImg);
                                layoutParamsImg.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                                mBinding.lineHorz.setLayoutParams(layoutParamsImg);
                                mBinding.lineVertical.setLayoutParams(layoutParamsImg);
                                mBinding.ivCreateQuote.setLayoutParams(layoutParamsImg);
                                mBinding.quoteTintView.setLayoutParams(layoutParamsImg);

                                int widthQuote = widtImg - marginQuote;
                                RelativeLayout.LayoutParams layoutParamsQuote = new RelativeLayout.LayoutParams(widthQuote, heightImg);
                                if (!isEditQuote && !isUndone) {
                                    layoutParamsQuote.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                                }


                                frameQuote.setLayoutParams(layoutParamsQuote);

                                FrameLayout.LayoutParams layoutParamsPicture = new FrameLayout.LayoutParams(widtImg, heightImg);
                                layoutParamsPicture.gravity = Gravity.CENTER;
                                framePicture.setLayoutParams(layoutParamsPicture);

                                mBinding.ivCreateQuote.setImageBitmap(drawable.getBitmap());
                                mBinding.ivCreateQuote.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBinding.llLoading.setVisibility(View.GONE);
                                    }
                                }, 500);
                            }
                        }

                        // Once the quote frame is laid out, record its size and position for later edits.
                        frameQuote.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // Removed first so the listener runs on a single pre-draw pass.
                                // Without this it would run, and call addToUndoList, before every
                                // frame.
                                frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);
                                // Read here rather than right after setLayoutParams, because the
                                // new params only take effect after the next layout pass.
                                Globals.sectionWidth = frameQuote.getMeasuredWidth();
                                Globals.sectionHeight = frameQuote.getMeasuredHeight();
                                Globals.quoteFrameX = frameQuote.getX();
                                Globals.quoteFrameY = frameQuote.getY();
                                diffrentY = framePicture.getY();
                                // In this overload a new picture always resets the filter position
                                // to 0, even during an edit.
                                selecteFilterPos = 0;


                                // Both calls run after Globals and diffrentY have been updated, so
                                // they see the new frame geometry.
                                addToUndoList();
                                deployChanges(true);
                                // Returning true lets the current draw go ahead.
                                return true;
                            }
                        });
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // On failure only the loading overlay is hidden; the previous bitmap,
                        // layout and Globals values stay as they were, and no undo entry is added.
                        mBinding.llLoading.setVisibility(View.GONE);
                    }
                });


    }
    /**
     * Same flow as the resource-id overload, but it loads an already decoded Drawable, caps
     * portrait widths at the frame, and records the scaled size in Globals.backWidth and
     * Globals.backHeight.
     */
    public final void setCropedImage(Drawable resource) {
        Glide.with(mContext)
                .load(resource)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(new BitmapTransformation() {

                    // Scales the picture into the frame, keeping its ratio; a portrait picture too wide for the frame is fitted to the width.
                    @Override
                    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

                        if (outHeight > outWidth) {

                            double ratio = (double) outWidth / (double) outHeight;
                            int targetHeight = frameWM.getMeasuredHeight();
                            int targetWidth = (int) (targetHeight * ratio);
                            // Fitting a portrait request to the frame height can overflow the
                            // frame width, so the width is then pinned to the frame. Example:
                            // frameWM 1000x1600 and a 1200x1800 request give width 1066, which
                            // exceeds 1000, so the bitmap becomes 1000x1500 instead.
                            if (targetWidth > frameWM.getMeasuredWidth()) {
                                targetWidth = frameWM.getMeasuredWidth();
                                double ratioH = (double) outHeight / (double) outWidth;
                                int targetHe = (int) (targetWidth * ratioH);
                                return Bitmap.createScaledBitmap(toTransform, targetWidth, targetHe, false);
                            } else {
                                return Bitmap.createScaledBitmap(toTransform, targetWidth, targetHeight, false);
                            }

                        } else {

                            // Landscape and square requests are fitted to the frame width, as in
                            // the resource-id overload.
                            double ratio = (double) outHeight / (double) outWidth;
                            int targetWidth = frameWM.getMeasuredWidth();
                            int targetHeight = (int) (targetWidth * ratio);

                            return Bitmap.createScaledBitmap(toTransform, targetWidth, targetHeight, false);
                        }

                    }

                    @Override
                    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

                    }
                }).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                        mBinding.ivCreateQuote.setColorFilter(null);
                        mBinding.touchableFrameCreateQuote.setBackgroundColor(Color.WHITE);
                        BitmapDrawable drawable = (BitmapDrawable) resource;
                        // Taken from the scaled bitmap, and recorded only by this overload.
                        Globals.backWidth = drawable.getBitmap().getWidth();
                        Globals.backHeight = drawable.getBitmap().getHeight();

                        tempBitmap = drawable.getBitmap();
                        storedTempBitmap = drawable.getBitmap();
                        Globals.deviceWidth = drawable.getBitmap().getWidth();

                        // Same three-branch layout as the resource-id overload, driven by the
                        // scaled bitmap's sides.
                        if (drawable.getBitmap().getHeight() > drawable.getBitmap().getWidth()) {
                            int widtImg = drawable.getBitmap().getWidth();
                            int heightImg = drawable.getBitmap().getHeight();
                            RelativeLayout.LayoutParams layoutParamsImg = new RelativeLayout.LayoutParams(widtImg, heightImg);
                            layoutParamsImg.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                            mBinding.lineHorz.setLayoutParams(layoutParamsImg);
                            mBinding.lineVertical.setLayoutParams(layoutParamsImg);
                            mBinding.ivCreateQuote.setLayoutParams(layoutParamsImg);
                            mBinding.quoteTintView.setLayoutParams(layoutParamsImg);

                            int widthQuote = widtImg - marginQuote;
                            RelativeLayout.LayoutParams layoutParamsQuote = new RelativeLayout.LayoutParams(widthQuote, heightImg);
                            // The quote frame is centered only when neither an edit nor an undo is
                            // in progress.
                            if (!isEditQuote && !isUndone) {
                                layoutParamsQuote.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                            }
                            frameQuote.setLayoutParams(layoutParamsQuote);

                            FrameLayout.LayoutParams layoutParamsPicture = new FrameLayout.LayoutParams(widtImg, heightImg);
                            layoutParamsPicture.gravity = Gravity.CENTER;
                            framePicture.setLayoutParams(layoutParamsPicture);
                            mBinding.ivCreateQuote.setImageBitmap(drawable.getBitmap());
                            // The overlay stays visible for 500 ms after the new bitmap is shown.
                            mBinding.ivCreateQuote.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.llLoading.setVisibility(View.GONE);

                                }
                            }, 500);

                        } else {
                            if (drawable.getBitmap().getWidth() > drawable.getBitmap().getHeight()) {
                                int widtImg = drawable.getBitmap().getWidth();
                                int heightImg = drawable.getBitmap().getHeight();
                                RelativeLayout.LayoutParams layoutParamsImg = new RelativeLayout.LayoutParams(widtImg, heightImg);
                                layoutParamsImg.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);


                                mBinding.lineHorz.setLayoutParams(layoutParamsImg);
                                mBinding.lineVertical.setLayoutParams(layoutParamsImg);
                                mBinding.ivCreateQuote.setLayoutParams(layoutParamsImg);
                                mBinding.quoteTintView.setLayoutParams(layoutParamsImg);


                                int widthQuote = widtImg - marginQuote;
                                RelativeLayout.LayoutParams layoutParamsQuote = new RelativeLayout.LayoutParams(widthQuote, heightImg);
                                if (!isEditQuote && !isUndone) {
                                    layoutParamsQuote.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                                }
                                frameQuote.setLayoutParams(layoutParamsQuote);

                                FrameLayout.LayoutParams layoutParamsPicture = new FrameLayout.LayoutParams(widtImg, heightImg);
                                layoutParamsPicture.gravity = Gravity.CENTER;
                                framePicture.setLayoutParams(layoutParamsPicture);


                                mBinding.ivCreateQuote.setImageBitmap(drawable.getBitmap());
                                mBinding.ivCreateQuote.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBinding.llLoading.setVisibility(View.GONE);

                                    }
                                }, 500);
                            } else {

                                int widtImg = drawable.getBitmap().getWidth();
                                int heightImg = drawable.getBitmap().getHeight();
                                RelativeLayout.LayoutParams layoutParamsImg = new RelativeLayout.LayoutParams(widtImg, heightImg);
                                layoutParamsImg.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                                mBinding.lineHorz.setLayoutParams(layoutParamsImg);
                                mBinding.lineVertical.setLayoutParams(layoutParamsImg);
                                mBinding.ivCreateQuote.setLayoutParams(layoutParamsImg);
                                mBinding.quoteTintView.setLayoutParams(layoutParamsImg);

                                int widthQuote = widtImg - marginQuote;
                                RelativeLayout.LayoutParams layoutParamsQuote = new RelativeLayout.LayoutParams(widthQuote, heightImg);
                                if (!isEditQuote && !isUndone) {
                                    layoutParamsQuote.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                                }


                                frameQuote.setLayoutParams(layoutParamsQuote);

                                FrameLayout.LayoutParams layoutParamsPicture = new FrameLayout.LayoutParams(widtImg, heightImg);
                                layoutParamsPicture.gravity = Gravity.CENTER;
                                framePicture.setLayoutParams(layoutParamsPicture);

                                mBinding.ivCreateQuote.setImageBitmap(drawable.getBitmap());
                                mBinding.ivCreateQuote.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBinding.llLoading.setVisibility(View.GONE);

                                    }
                                }, 500);
                            }
                        }

                        // Once the quote frame is laid out, record its size and position for later edits.
                        frameQuote.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);
                                Globals.sectionWidth = frameQuote.getMeasuredWidth();
                                Globals.sectionHeight = frameQuote.getMeasuredHeight();
                                Globals.quoteFrameX = frameQuote.getX();
                                Globals.quoteFrameY = frameQuote.getY();
                                diffrentY = framePicture.getY();
                                // Unlike the resource-id overload, an edit keeps the chosen filter
                                // position, so only a fresh picture resets it to 0.
                                if (!isEditQuote) {
                                    selecteFilterPos = 0;
                                }

                                // Runs once per successful load, after the geometry above is
                                // stored.
                                addToUndoList();
                                deployChanges(true);
                                return true;
                            }
                        });
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load only hides the overlay; tempBitmap, storedTempBitmap and
                        // the Globals sizes keep their earlier values.
                        super.onLoadFailed(errorDrawable);
                        mBinding.llLoading.setVisibility(View.GONE);
                    }
                });

    }

}
