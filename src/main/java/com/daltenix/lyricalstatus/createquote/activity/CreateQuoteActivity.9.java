/*
 * Loads a chosen picture into the quote editor and sizes the picture, tint, guide-line and quote
 * layers to match it. Each setFullSizeSection variant first resets the image view, tint view and
 * quote frame to fill their parent, centered, and shows the loading panel. It then posts the
 * matching setCropedImage call to framePicture. The shown setCropedImage overloads load a Uri or a
 * string through Glide with caching off and scale the bitmap to fit frameWM. They then resize
 * every layer to the bitmap's pixel size. Once the quote frame is laid out, a one-shot pre-draw
 * listener copies its geometry into Globals and calls addToUndoList and then deployChanges(true).
 */
package com.daltenix.lyricalstatus.createquote.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.daltenix.lyricalstatus.databinding.ActivityCreateQuoteBinding;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import java.security.MessageDigest;

public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * View binding through which the loaders reach ivCreateQuote, quoteTintView, lineHorz,
     * lineVertical, touchableFrameCreateQuote and llLoading.
     */
    public ActivityCreateQuoteBinding mBinding;

    /**
     * Set back to 0 after each load's layout is measured, unless isEditQuote is true.
     */
    public int selecteFilterPos = 0;
    /**
     * After a load it gets the bitmap's height and the bitmap's width minus marginQuote, and its
     * measured size and position are copied into Globals.
     */
    public LinearLayout frameQuote;
    /**
     * Reset to MATCH_PARENT before a load, then set to the bitmap's exact pixel size, centered in
     * its FrameLayout parent.
     */
    public RelativeLayout framePicture;

    public View quoteTintView;

    /**
     * If this or isEditQuote is true, the quote frame's new layout params get no centering rule
     * after a load.
     */
    public boolean isUndone = false;
    public boolean isEditQuote = false;
    /**
     * Holds framePicture's Y position in its parent, captured in the pre-draw callback once the
     * new size has been laid out.
     */
    public float diffrentY = 0.0F;

    /**
     * Subtracted from the bitmap width to size the quote frame; a 1080-pixel-wide bitmap with a
     * margin of 40 gives a 1040-wide frame.
     */
    public int marginQuote = 0;

    /**
     * onResourceReady points both at the same loaded bitmap object.
     */
    public Bitmap tempBitmap, storedTempBitmap;
    /**
     * Bounds the transform scales into, read through its measured size. A zero measured size would
     * hand createScaledBitmap a zero dimension, which it rejects, so this view must be measured
     * before a decode finishes.
     */
    public FrameLayout frameWM;

    public final void setFullSizeSection(Drawable resultUri) {
        // In the constructor, -1 is MATCH_PARENT for both dimensions. In addRule, -1 is
        // RelativeLayout.TRUE. The image, tint and quote frame share this one params object until
        // a load replaces them.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(-1, -1);
        param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        mBinding.ivCreateQuote.setLayoutParams(param);
        mBinding.quoteTintView.setLayoutParams(param);
        frameQuote.setLayoutParams(param);

        // framePicture sits in a FrameLayout, so it takes FrameLayout params. Gravity CENTER keeps
        // it centered once it is later shrunk to the bitmap size.
        FrameLayout.LayoutParams framePparams = new FrameLayout.LayoutParams(-1, -1);
        framePparams.gravity = Gravity.CENTER;
        framePicture.setLayoutParams(framePparams);

        // Stays visible until onResourceReady or onLoadFailed hides it.
        mBinding.llLoading.setVisibility(View.VISIBLE);
        // Posting runs the load after this method returns, giving the layout requested above a
        // chance to run before the transform reads frameWM's measured size.
        framePicture.post(new Runnable() {
            @Override
            public void run() {
                setCropedImage(resultUri);
            }
        });
    }

    /**
     * Same reset as the Drawable variant, but the posted call goes to the string overload of
     * setCropedImage shown below.
     */
    public final void setFullSizeSectionUrl(String imageurl) {
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(-1, -1);
        param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        mBinding.ivCreateQuote.setLayoutParams(param);
        mBinding.quoteTintView.setLayoutParams(param);
        frameQuote.setLayoutParams(param);

        FrameLayout.LayoutParams framePparams = new FrameLayout.LayoutParams(-1, -1);
        framePparams.gravity = Gravity.CENTER;
        framePicture.setLayoutParams(framePparams);
        mBinding.llLoading.setVisibility(View.VISIBLE);
        framePicture.post(new Runnable() {
            @Override
            public void run() {
                setCropedImage(imageurl);
            }
        });
    }

    /**
     * Same reset; the posted call goes to setCropedImageForEdit instead of setCropedImage.
     */
    public final void setFullSizeSectionForEdit(Drawable resultUri) {
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(-1, -1);
        param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        mBinding.ivCreateQuote.setLayoutParams(param);
        mBinding.quoteTintView.setLayoutParams(param);
        frameQuote.setLayoutParams(param);

        FrameLayout.LayoutParams framePparams = new FrameLayout.LayoutParams(-1, -1);
        framePparams.gravity = Gravity.CENTER;
        framePicture.setLayoutParams(framePparams);
        mBinding.llLoading.setVisibility(View.VISIBLE);
        framePicture.post(new Runnable() {
            @Override
            public void run() {

                setCropedImageForEdit(resultUri);
            }
        });
    }

    /**
     * Same reset; isUndoRedo is only passed through to the two-argument setCropedImage.
     */
    public final void setFullSizeSection(Drawable resultUri, boolean isUndoRedo) {
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(-1, -1);
        param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        mBinding.ivCreateQuote.setLayoutParams(param);
        mBinding.quoteTintView.setLayoutParams(param);
        frameQuote.setLayoutParams(param);

        FrameLayout.LayoutParams framePparams = new FrameLayout.LayoutParams(-1, -1);
        framePparams.gravity = Gravity.CENTER;
        framePicture.setLayoutParams(framePparams);


        mBinding.llLoading.setVisibility(View.VISIBLE);

        framePicture.post(new Runnable() {
            @Override
            public void run() {
                setCropedImage(resultUri, isUndoRedo);
            }
        });
    }

    public final void setFullSizeSection(Bitmap bitmap) {
        // The chained assignment sets both flags to false. Only the two Bitmap variants clear
        // them; the Drawable and string variants leave them as they were.
        Globals.isBackColor = Globals.isBackGradient = false;

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(-1, -1);
        param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        mBinding.ivCreateQuote.setLayoutParams(param);
        mBinding.quoteTintView.setLayoutParams(param);
        frameQuote.setLayoutParams(param);

        FrameLayout.LayoutParams framePparams = new FrameLayout.LayoutParams(-1, -1);
        framePparams.gravity = Gravity.CENTER;
        framePicture.setLayoutParams(framePparams);
        mBinding.llLoading.setVisibility(View.VISIBLE);

        framePicture.post(() -> setCropedImage(bitmap));
    }

    /**
     * Same as the one-argument Bitmap variant, except that isUndoRedo is passed through to
     * setCropedImage(Bitmap, boolean).
     */
    public final void setFullSizeSection(Bitmap bitmap, boolean isUndoRedo) {

        Globals.isBackColor = Globals.isBackGradient = false;

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(-1, -1);
        param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        mBinding.ivCreateQuote.setLayoutParams(param);
        mBinding.quoteTintView.setLayoutParams(param);
        frameQuote.setLayoutParams(param);

        FrameLayout.LayoutParams framePparams = new FrameLayout.LayoutParams(-1, -1);
        framePparams.gravity = Gravity.CENTER;
        framePicture.setLayoutParams(framePparams);


        mBinding.llLoading.setVisibility(View.VISIBLE);
        framePicture.post(() -> setCropedImage(bitmap, isUndoRedo));

    }

    /**
     * Uses the application context, so Glide does not tie this request to the activity's
     * lifecycle, unlike the string overload below. Memory and disk caching are both off, so every
     * call decodes and transforms the image again.
     */
    public final void setCropedImage(Uri resultUri) {
        Glide.with(getApplicationContext())
                .load(resultUri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).transform(new BitmapTransformation() {
            // Scales the image to fit inside frameWM while keeping its aspect ratio.
            @Override
            public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                // A SimpleTarget built without a size asks for the original size, so outWidth and
                // outHeight are the source image's dimensions. A portrait image is fitted to
                // frameWM's height first. Example: a 1080x1920 frame and a 1000x2000 source give
                // ratio 0.5 and a 960x1920 result. A 1500x2000 source gives width 1440, which is
                // over 1080, so the result is 1080x1440.
                if (outHeight > outWidth) {
                    double aspectRatio = (double) outWidth / (double) outHeight;
                    int targetHeight = frameWM.getMeasuredHeight();
                    int targetWidth = (int) (targetHeight * aspectRatio);
                    if (targetWidth > frameWM.getMeasuredWidth()) {
                        targetWidth = frameWM.getMeasuredWidth();
                        targetHeight = (int) (targetWidth * ((double) outHeight / (double) outWidth));
                    }
                    // With filter false, the scale uses nearest-neighbour sampling.
                    return Bitmap.createScaledBitmap(toTransform, targetWidth, targetHeight, false);
                } else {
                    // Landscape and square sources are fitted to frameWM's width only. A 2000x1000
                    // source in a 1080-wide frame becomes 1080x540, and the height is not compared
                    // with frameWM's height.
                    int targetWidth = frameWM.getMeasuredWidth();
                    int targetHeight = (int) (targetWidth * ((double) outHeight / (double) outWidth));
                    return Bitmap.createScaledBitmap(toTransform, targetWidth, targetHeight, false);
                }
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

            }
        }).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Clears any color filter left on the image view and paints the touch frame white
                // behind the new picture.
                mBinding.ivCreateQuote.setColorFilter(null);
                mBinding.touchableFrameCreateQuote.setBackgroundColor(Color.WHITE);
                // Relies on Glide delivering a BitmapDrawable. The bitmap is already scaled by the
                // transform above, so its size is the on-screen size.
                final BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                tempBitmap = bitmapDrawable.getBitmap();
                storedTempBitmap = bitmapDrawable.getBitmap();
                // Globals.deviceWidth receives the scaled bitmap's width, not the screen width.
                Globals.deviceWidth = bitmapDrawable.getBitmap().getWidth();
                // All three orientation branches do the same sizing. The image, tint and both
                // guide lines get the bitmap's size, centered. The quote frame gets marginQuote
                // less width and framePicture gets the bitmap size. The bitmap is then shown and
                // the loading panel hidden.
                if (bitmapDrawable.getBitmap().getHeight() > bitmapDrawable.getBitmap().getWidth()) {

                    int bitmapWidth = bitmapDrawable.getBitmap().getWidth();
                    int bitmapHeight = bitmapDrawable.getBitmap().getHeight();

                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    mBinding.lineHorz.setLayoutParams(param);
                    mBinding.lineVertical.setLayoutParams(param);
                    mBinding.ivCreateQuote.setLayoutParams(param);
                    mBinding.quoteTintView.setLayoutParams(param);

                    RelativeLayout.LayoutParams Qparam = new RelativeLayout.LayoutParams(bitmapWidth - marginQuote, bitmapHeight);
                    // Fresh params with no rule and zero margins place the quote frame at its
                    // parent's top-left. So while editing or after an undo, it is not re-centered.
                    if (!isEditQuote && !isUndone) {
                        Qparam.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    }
                    frameQuote.setLayoutParams(Qparam);

                    FrameLayout.LayoutParams framePparams = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    framePparams.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(framePparams);
                    mBinding.ivCreateQuote.setImageBitmap(bitmapDrawable.getBitmap());
                    mBinding.llLoading.setVisibility(View.GONE);

                } else if (bitmapDrawable.getBitmap().getWidth() > bitmapDrawable.getBitmap().getHeight()) {

                    int bitmapWidth = bitmapDrawable.getBitmap().getWidth();
                    int bitmapHeight = bitmapDrawable.getBitmap().getHeight();

                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    mBinding.lineHorz.setLayoutParams(param);
                    mBinding.lineVertical.setLayoutParams(param);
                    mBinding.ivCreateQuote.setLayoutParams(param);
                    mBinding.quoteTintView.setLayoutParams(param);

                    RelativeLayout.LayoutParams Qparam = new RelativeLayout.LayoutParams(bitmapWidth - marginQuote, bitmapHeight);
                    if (!isEditQuote && !isUndone) {
                        Qparam.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    }
                    frameQuote.setLayoutParams(Qparam);
                    FrameLayout.LayoutParams framePparams = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    framePparams.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(framePparams);
                    mBinding.ivCreateQuote.setImageBitmap(bitmapDrawable.getBitmap());
                    mBinding.llLoading.setVisibility(View.GONE);

                } else {

                    int bitmapWidth = bitmapDrawable.getBitmap().getWidth();
                    int bitmapHeight = bitmapDrawable.getBitmap().getHeight();

                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    mBinding.lineHorz.setLayoutParams(param);
                    mBinding.lineVertical.setLayoutParams(param);
                    mBinding.ivCreateQuote.setLayoutParams(param);
                    mBinding.quoteTintView.setLayoutParams(param);

                    RelativeLayout.LayoutParams Qparam = new RelativeLayout.LayoutParams(bitmapWidth - marginQuote, bitmapHeight);
                    if (!isEditQuote && !isUndone) {
                        Qparam.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    }
                    frameQuote.setLayoutParams(Qparam);
                    FrameLayout.LayoutParams framePparams = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    framePparams.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(framePparams);
                    mBinding.ivCreateQuote.setImageBitmap(bitmapDrawable.getBitmap());
                    mBinding.llLoading.setVisibility(View.GONE);
                }


                // Measured size and position are only valid after the layout pass that applies the
                // params above, so they are read just before the next draw.
                frameQuote.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first makes it run once per load. Otherwise every
                        // later redraw would push another undo entry and redeploy.
                        frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Globals receives the quote frame's measured size and its X and Y within
                        // its parent.
                        Globals.sectionWidth = frameQuote.getMeasuredWidth();
                        Globals.sectionHeight = frameQuote.getMeasuredHeight();
                        Globals.quoteFrameX = frameQuote.getX();
                        Globals.quoteFrameY = frameQuote.getY();
                        diffrentY = framePicture.getY();
                        // Runs after Globals and diffrentY are updated, so the undo entry and
                        // deployChanges(true) see this load's geometry.
                        addToUndoList();
                        deployChanges(true);

                        // A fresh picture restarts at filter position 0, while an edit keeps its
                        // selected position.
                        if (!isEditQuote)
                            selecteFilterPos = 0;

                        Log.i("AfterWidth>>>", String.valueOf(Globals.sectionWidth));
                        // Returning true lets the pending draw proceed.
                        return true;
                    }
                });
            }

            // On failure, only the loading panel is hidden. The MATCH_PARENT sizes set by
            // setFullSizeSection stay in place, and Globals and the undo list are untouched.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                mBinding.llLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same flow as the Uri overload. Glide.with(View) binds the request to the lifecycle of the
     * screen hosting ivCreateQuote, so Glide can cancel it when that screen stops.
     */
    public final void setCropedImage(String resultUri) {
        Glide.with(mBinding.ivCreateQuote).load(resultUri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .transform(new BitmapTransformation() {
                    // Scales the image to fit inside frameWM while keeping its aspect ratio.
                    @Override
                    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                        // Same fitting rule as above. Example: a 1080x1920 frame and an 800x1000
                        // source give ratio 0.8 and width 1536, which is over 1080, so the result
                        // is 1080x1350.
                        if (outHeight > outWidth) {
                            double aspectRatio = (double) outWidth / (double) outHeight;
                            int targetHeight = frameWM.getMeasuredHeight();
                            int targetWidth = (int) (targetHeight * aspectRatio);
                            if (targetWidth > frameWM.getMeasuredWidth()) {
                                targetWidth = frameWM.getMeasuredWidth();
                                targetHeight = (int) (targetWidth * ((double) outHeight / (double) outWidth));
                            }
                            return Bitmap.createScaledBitmap(toTransform, targetWidth, targetHeight, false);
                        } else {
                            // For a square 1200x1200 source in a 1080-wide frame, the width branch
                            // gives 1080x1080.
                            int targetWidth = frameWM.getMeasuredWidth();
                            int targetHeight = (int) (targetWidth * ((double) outHeight / (double) outWidth));
                            return Bitmap.createScaledBitmap(toTransform, targetWidth, targetHeight, false);
                        }
                    }

                    @Override
                    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

                    }
                }).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                mBinding.ivCreateQuote.setColorFilter(null);
                mBinding.touchableFrameCreateQuote.setBackgroundColor(Color.WHITE);
                final BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                // Both fields end up holding the same bitmap, as in the Uri overload.
                tempBitmap = bitmapDrawable.getBitmap();
                storedTempBitmap = bitmapDrawable.getBitmap();
                Globals.deviceWidth = bitmapDrawable.getBitmap().getWidth();
                // For the 1080x1350 example, the first branch runs; a 1080x540 bitmap takes the
                // second branch and a 1080x1080 one the last.
                if (bitmapDrawable.getBitmap().getHeight() > bitmapDrawable.getBitmap().getWidth()) {

                    int bitmapWidth = bitmapDrawable.getBitmap().getWidth();
                    int bitmapHeight = bitmapDrawable.getBitmap().getHeight();

                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    mBinding.lineHorz.setLayoutParams(param);
                    mBinding.lineVertical.setLayoutParams(param);
                    mBinding.ivCreateQuote.setLayoutParams(param);
                    mBinding.quoteTintView.setLayoutParams(param);

                    // With a 1080x1350 bitmap and marginQuote 40, the quote frame is 1040x1350.
                    RelativeLayout.LayoutParams Qparam = new RelativeLayout.LayoutParams(bitmapWidth - marginQuote, bitmapHeight);
                    if (!isEditQuote && !isUndone) {
                        Qparam.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    }
                    frameQuote.setLayoutParams(Qparam);

                    // framePicture shrinks from MATCH_PARENT to the bitmap size. Its CENTER
                    // gravity keeps the picture centered inside frameWM's space.
                    FrameLayout.LayoutParams framePparams = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    framePparams.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(framePparams);
                    // Set only after all layers are resized, so the image appears at its final
                    // size.
                    mBinding.ivCreateQuote.setImageBitmap(bitmapDrawable.getBitmap());
                    mBinding.llLoading.setVisibility(View.GONE);

                } else if (bitmapDrawable.getBitmap().getWidth() > bitmapDrawable.getBitmap().getHeight()) {

                    int bitmapWidth = bitmapDrawable.getBitmap().getWidth();
                    int bitmapHeight = bitmapDrawable.getBitmap().getHeight();

                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    mBinding.lineHorz.setLayoutParams(param);
                    mBinding.lineVertical.setLayoutParams(param);
                    mBinding.ivCreateQuote.setLayoutParams(param);
                    mBinding.quoteTintView.setLayoutParams(param);

                    RelativeLayout.LayoutParams Qparam = new RelativeLayout.LayoutParams(bitmapWidth - marginQuote, bitmapHeight);
                    if (!isEditQuote && !isUndone) {
                        Qparam.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    }
                    frameQuote.setLayoutParams(Qparam);

                    FrameLayout.LayoutParams framePparams = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    framePparams.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(framePparams);
                    mBinding.ivCreateQuote.setImageBitmap(bitmapDrawable.getBitmap());
                    mBinding.llLoading.setVisibility(View.GONE);

                } else {

                    int bitmapWidth = bitmapDrawable.getBitmap().getWidth();
                    int bitmapHeight = bitmapDrawable.getBitmap().getHeight();

                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    mBinding.lineHorz.setLayoutParams(param);
                    mBinding.lineVertical.setLayoutParams(param);
                    mBinding.ivCreateQuote.setLayoutParams(param);
                    mBinding.quoteTintView.setLayoutParams(param);

                    RelativeLayout.LayoutParams Qparam = new RelativeLayout.LayoutParams(bitmapWidth - marginQuote, bitmapHeight);
                    if (!isEditQuote && !isUndone) {
                        Qparam.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    }
                    frameQuote.setLayoutParams(Qparam);
                    FrameLayout.LayoutParams framePparams = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    framePparams.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(framePparams);
                    mBinding.ivCreateQuote.setImageBitmap(bitmapDrawable.getBitmap());
                    mBinding.llLoading.setVisibility(View.GONE);

                }


                // One-shot pre-draw capture as in the Uri overload: read the laid-out geometry
                // into Globals and diffrentY, then add the undo entry and deploy.
                frameQuote.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);
                        Globals.sectionWidth = frameQuote.getMeasuredWidth();
                        Globals.sectionHeight = frameQuote.getMeasuredHeight();
                        Globals.quoteFrameX = frameQuote.getX();
                        Globals.quoteFrameY = frameQuote.getY();
                        diffrentY = framePicture.getY();
                        addToUndoList();
                        deployChanges(true);

                        // Filter position is kept only while isEditQuote is true.
                        if (!isEditQuote)
                            selecteFilterPos = 0;

                        Log.i("AfterWidth>>>", String.valueOf(Globals.sectionWidth));
                        return true;
                    }
                });
            }

            // The loading panel is hidden; the layers keep the full-parent layout from the
            // setFullSizeSection call.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                mBinding.llLoading.setVisibility(View.GONE);
            }
        });
    }
}
