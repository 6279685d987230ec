/*
 * Runs the quote-editing screen. It restores a saved edit, either from the database or from JSON
 * passed in the launch intent, and shows its background as a bitmap, a solid colour or a gradient.
 * It lets the user drag the quote frame over the picture, with centre guide lines, and sends
 * picked images through a type check and a crop before showing them. Editor state shared across
 * the app lives in static Globals fields, which the touch handler, the background loaders and the
 * back-press reset all write. Broadcast receivers held in fields are unregistered in onDestroy,
 * and any failure there is ignored.
 */
package com.daltenix.lyricalstatus.createquote.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.daltenix.lyricalstatus.createquote.model.ModelEditQuote;
import com.daltenix.lyricalstatus.createquote.model.Model_Font_Style;
import com.daltenix.lyricalstatus.createquote.utils.GradientPalates;
import com.daltenix.lyricalstatus.databinding.ActivityCreateQuoteBinding;
import com.daltenix.lyricalstatus.databinding.DialogLayoutBackPressCQBinding;
import com.daltenix.lyricalstatus.quotes.database.DbHelper;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.quotes.utils.InternetConnection;
import com.yalantis.ucrop.UCrop;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Acts as its own touch listener for the quote frame, so frameQuote, framePicture and
 * scaleGestureDetector must be set before any touch arrives.
 */
public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {
    public Activity mContext;
    public ActivityCreateQuoteBinding mBinding;
    public DbHelper dbHelper;
    /**
     * Offset between the frame's position and the finger's raw screen position, taken on
     * ACTION_DOWN so a drag keeps the grab point under the finger. Example: frame x 100 and touch
     * rawX 160 give dX -60, so a finger at 200 places the frame at 140.
     */
    public float dX, dY;
    public ScaleGestureDetector scaleGestureDetector;
    public BroadcastReceiver brCropImage, brQuoteText, brPImages;
    /**
     * Set on every touch-down and cleared 250 ms later, so a second touch-down inside that window
     * opens quote text editing.
     */
    public boolean doubleTap = false;
    public boolean isWatermark = false;
    public Handler handler;
    public Bitmap tempBitmap;
    public ArrayList<Model_Font_Style> fontStyleArrayList = new ArrayList<>();
    /**
     * Added to the quote frame's vertical centre before it is compared with the picture centre; at
     * 0 the raw centres are compared.
     */
    public float diffrentY = 0;
    public LinearLayout frameQuote;
    public RelativeLayout framePicture;
    /**
     * Request code for the image picker, matched again in onActivityResult.
     */
    public int REQUEST_SELECT_PICTURE = 999;
    public ModelEditQuote modelEditQuote = new ModelEditQuote();

    /**
     * Records which action led to the interstitial; back press stores "back" here.
     */
    public String strClickButton = "";



    @Override
    @SuppressLint("SetTextI18n")
    public void onBackPressed() {
        // While the watermark toolbar is visible, back only leaves watermark editing and returns
        // to the quote frame, without closing the screen.
        if (mBinding.toolbarParentLayout.rlWmToolbar.getVisibility() == View.VISIBLE) {
            enableQuteFrame(true);
            enableWatermark(false);
            isWatermark = true;
            deployChanges(true);
        } else if (Globals.isChangesOccurs) {
            DialogLayoutBackPressCQBinding dialogBackPressBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_layout_back_press_c_q, null, false);
            Dialog dialogBackPress = new Dialog(mContext, R.style.ConfirmDialog);
            dialogBackPress.setContentView(dialogBackPressBinding.getRoot());
            dialogBackPress.setCancelable(true);
            dialogBackPress.show();
            dialogBackPressBinding.ivClose.setOnClickListener(view1 -> {
                playSound(R.raw.button_tap);
                dialogBackPress.dismiss();
            });
            dialogBackPressBinding.btnNo.setOnClickListener(view -> {
                playSound(R.raw.button_tap);
                dialogBackPress.dismiss();
            });
            // Confirming discards the edit by resetting every Globals editor value to its default
            // and clearing the font list, so the next editing session does not inherit this one's
            // settings.
            dialogBackPressBinding.btnYes.setOnClickListener(view -> {
                playSound(R.raw.button_tap);
                fontStyleArrayList.clear();
                Globals.tintLast = 0;
                Globals.lastRotateProgress = 24;
                Globals.lastTextColor = Color.WHITE;
                Globals.lastTextShadowColor = Color.BLACK;
                Globals.lastBackColor = Color.BLACK;
                Globals.lastProgressX = 35 + 6;
                Globals.lastProgressY = 35 + 6;
                Globals.lastProgressRadius = 0;
                Globals.letterSpacing = 0;
                Globals.lineSpacing = 2;
                Globals.lastRadius = 0;
                Globals.lastRotate = 0;
                Globals.lastX = 0;
                Globals.lastY = 0;
                Globals.isFontColor = false;
                Globals.sectionChildGravity = Gravity.CENTER;
                Globals.strokeSize = 0;
                Globals.strokeColor = Color.BLACK;
                Globals.isStrike = false;
                Globals.isUnderLine = false;
                Globals.isChangesOccurs = false;
                dialogBackPress.cancel();
                dialogBackPress.dismiss();
                mContext.finish();
                if (getIntent().getBooleanExtra("isFromHome", false)) {
                    dialogBackPress.cancel();
                    dialogBackPress.dismiss();
                    mContext.finish();
                } else {
                    finish();
                }
            });
        } else {
            // With nothing to lose, back goes through showInterstitialAd, and strClickButton tells
            // the follow-up code which action to finish.
            strClickButton = "back";
            showInterstitialAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each receiver is unregistered in its own try, so one that was never registered, which
        // makes unregisterReceiver throw IllegalArgumentException, does not stop the others from
        // being released.
        try {
            unregisterReceiver(brCropImage);
        } catch (Exception e) {
        }
        try {
            unregisterReceiver(brPImages);
        } catch (Exception e) {
        }
        try {
            unregisterReceiver(brQuoteText);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both the picker and the cropper.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_PICTURE) {
                Uri selectedImageUri = data.getData();
                ContentResolver cR = mContext.getContentResolver();
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                String type = null;
                if (selectedImageUri != null) {
                    // The extension comes from the content resolver's MIME type, not from the file
                    // name, so image/png gives "png". If the URI or its type is null, type stays
                    // null and the result is dropped with no message.
                    type = mime.getExtensionFromMimeType(cR.getType(selectedImageUri));
                }
                if (type != null) {
                    if (!type.equalsIgnoreCase("jpg") && !type.equalsIgnoreCase("jpeg") && !type.equalsIgnoreCase("png")) {
                        Toast.makeText(this, "Only jpg/png file types are allowed!", Toast.LENGTH_LONG).show();
                    } else {
                        croppingImage(selectedImageUri);
                    }
                }
            } else if (requestCode == 69) {
                final Uri resultUri = UCrop.getOutput(data);
                mBinding.ivCreateQuote.setColorFilter(null);
                setFullSizeSection(resultUri);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event reaches the scale detector first, so pinch scaling works alongside dragging.
        scaleGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (doubleTap) {
                    changeQuoteText();
                }
                doubleTap = true;
                handler = new Handler();
                // Two touch-downs within 250 ms count as a double tap. The second one still
                // records a new grab offset, so a drag can continue from it.
                handler.postDelayed(() -> doubleTap = false, 250);
                dX = frameQuote.getX() - event.getRawX();
                dY = frameQuote.getY() - event.getRawY();
                Globals.lastAction = MotionEvent.ACTION_DOWN;

                // Guide lines show when the frame centre is within 5 px of the picture centre on
                // that axis. Example: a frame at x 200 and 300 wide is centred at 350, which
                // matches a picture 700 wide, so the vertical line shows. Here the picture's
                // horizontal centre is taken as half its width.
                float frameX = frameQuote.getX() + (frameQuote.getMeasuredWidth() / 2);
                float frameY = frameQuote.getY() + (frameQuote.getMeasuredHeight() / 2) + diffrentY;

                float imageX = framePicture.getMeasuredWidth() / 2;
                float imageY = framePicture.getY() + (framePicture.getMeasuredHeight() / 2);

                if ((frameX >= imageX - 5) && (frameX <= imageX + 5)) {
                    mBinding.lineVertical.setVisibility(View.VISIBLE);
                } else {
                    mBinding.lineVertical.setVisibility(View.GONE);
                }
                if ((frameY >= imageY - 5) && (frameY <= imageY + 5)) {
                    mBinding.lineHorz.setVisibility(View.VISIBLE);
                } else {
                    mBinding.lineHorz.setVisibility(View.GONE);
                }
                break;

            // A second finger stops dragging. A lifting finger (ACTION_POINTER_UP) reaches the
            // default branch and leaves lastAction unchanged, so moves stay ignored until the next
            // ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_DOWN:
                Globals.lastAction = MotionEvent.ACTION_POINTER_DOWN;
                break;

            case MotionEvent.ACTION_MOVE:
                if (Globals.lastAction != MotionEvent.ACTION_POINTER_DOWN) {
                    // The new position is the raw finger position plus the grab offset. The same
                    // values are stored in Globals.quoteFrameX and quoteFrameY for code that reads
                    // the frame position later.
                    frameQuote.setY(event.getRawY() + dY);
                    frameQuote.setX(event.getRawX() + dX);
                    Globals.lastAction = MotionEvent.ACTION_MOVE;
                    Globals.quoteFrameX = event.getRawX() + dX;
                    Globals.quoteFrameY = event.getRawY() + dY;

                    float animatedX = frameQuote.getX() + (frameQuote.getMeasuredWidth() / 2);
                    float animatedYY = frameQuote.getY() + (frameQuote.getMeasuredHeight() / 2) + diffrentY;

                    float dawY = framePicture.getMeasuredWidth() / 2;
                    float fixedXX = framePicture.getY() + (framePicture.getMeasuredHeight() / 2);

                    Log.i("Points>>>", "FrameX : " + animatedX + " ImageX : " + dawY);
                    if ((animatedX >= dawY - 5) && (animatedX <= dawY + 5)) {
                        mBinding.lineVertical.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.lineVertical.setVisibility(View.GONE);
                    }
                    if ((animatedYY >= fixedXX - 5) && (animatedYY <= fixedXX + 5)) {
                        mBinding.lineHorz.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.lineHorz.setVisibility(View.GONE);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                Globals.lastAction = MotionEvent.ACTION_UP;

                // On lift the picture centre includes its x position, and it is compared with the
                // frame centre on both axes.
                float dawY = framePicture.getX() + (framePicture.getMeasuredWidth() / 2);
                float centerY = framePicture.getY() + (framePicture.getMeasuredHeight() / 2);

                float centerX = frameQuote.getX() + (frameQuote.getMeasuredWidth() / 2);
                float centerYY = frameQuote.getY() + (frameQuote.getMeasuredHeight() / 2) + diffrentY;

                // A frame left within 5 px of the centre on both axes triggers no deployChanges.
                // Any other drop calls deployChanges(true). Both guide lines are hidden either
                // way.
                if ((centerX >= dawY - 5) && (centerX <= dawY + 5) && (centerYY >= centerY - 5) && (centerYY <= centerY + 5)) {

                } else {
                    deployChanges(true);
                }
                mBinding.lineHorz.setVisibility(View.GONE);
                mBinding.lineVertical.setVisibility(View.GONE);
                break;
            // Unhandled actions return false, so the event is not consumed.
            default:
                return false;
        }
        return true;
    }

    /**
     * Returns true below API 23, or when the context or the permission list is null, because no
     * runtime check is made then. Otherwise it returns false at the first permission not granted.
     * An empty list gives true.
     */
    public final boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public final void setEditedImage(String uriImage) {
        // The database lookup keyed by uriImage comes first. If it finds nothing, the model is
        // parsed from the "ModelEditQuote" intent extra. If that extra is missing, Gson returns
        // null and the NullPointerException below is caught and printed.
        modelEditQuote = dbHelper.getEditedQuote(uriImage);
        if (modelEditQuote == null) {
            Gson gson = new Gson();
            modelEditQuote = gson.fromJson(getIntent().getStringExtra("ModelEditQuote"), ModelEditQuote.class);
        }

        try {
            // The image path runs only when neither the colour flag nor the gradient flag is set.
            // If both are set, the solid colour wins because its branch is tested first.
            // Globals.isBackColor and isBackGradient record which background was applied.
            if (!modelEditQuote.isBackColor() && !modelEditQuote.isBackGradient()) {
                // A string containing "http:" is fetched over the network; anything else is read
                // as a file name in the app's private files directory.
                if (uriImage.contains("http:")) {
                    mBinding.llLoading.setVisibility(View.VISIBLE);
                    loadImageFromServer(uriImage);
                    // The try-again button retries only when the connection check passes; with no
                    // connection a tap does nothing.
                    mBinding.layoutTryAgain.cvTryAgain.setOnClickListener(view -> {
                        playSound(R.raw.button_tap);
                        if (InternetConnection.checkConnection(mContext)) {
                            loadImageFromServer(uriImage);
                            mBinding.llLoading.setVisibility(View.VISIBLE);
                            mBinding.layoutTryAgain.layoutTryAgain.setVisibility(View.GONE);
                            mBinding.layoutLoadAgain.setVisibility(View.GONE);
                        }
                    });
                } else {
                    FileInputStream fis = null;
                    try {
                        // If the file is missing, the exception is printed and the background and
                        // Globals flags stay unchanged.
                        fis = openFileInput(uriImage);

                        tempBitmap = BitmapFactory.decodeStream(fis);
                        setFullSizeSection(tempBitmap);
                        Globals.isBackGradient = false;
                        Globals.isBackColor = false;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } else if (modelEditQuote.isBackColor()) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(modelEditQuote.getLastBackColor());
                // The drawable is sized to the saved background dimensions, so the section keeps
                // the shape of the saved edit.
                gradientDrawable.setSize(modelEditQuote.getBackWidth(), modelEditQuote.getBackHeight());
                setFullSizeSectionForEdit(gradientDrawable);
                Globals.isBackGradient = false;
                Globals.isBackColor = true;
            } else if (modelEditQuote.isBackGradient()) {
                // The gradient is rebuilt from the saved shape, colours and orientation and sized
                // the same way as the solid colour.
                GradientDrawable gradientPalates = new GradientPalates(modelEditQuote.getGradientShape(),
                        modelEditQuote.getBackGroundGradient(), modelEditQuote.getGrOrientation());
                gradientPalates.setSize(modelEditQuote.getBackWidth(), modelEditQuote.getBackHeight());
                setFullSizeSectionForEdit(gradientPalates);
                Globals.isBackGradient = true;
                Globals.isBackColor = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Glide decodes the URL into a Bitmap and delivers it to the target below. Start and failure
     * only switch between the loading view and the try-again views. Success replaces the
     * background.
     */
    public final void loadImageFromServer(String url) {
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull final Bitmap resource, Transition<? super Bitmap> transition) {
                        // The bitmap is kept in tempBitmap as the current image background, just
                        // as the file path stores its decoded bitmap.
                        tempBitmap = resource;
                        setFullSizeSection(resource);
                        Globals.isBackGradient = false;
                        Globals.isBackColor = false;
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // UI updates are skipped once the activity is finishing, since the load
                        // can complete after the user has left.
                        if (!mContext.isFinishing()) {
                            mBinding.llLoading.setVisibility(View.VISIBLE);
                            mBinding.layoutTryAgain.layoutTryAgain.setVisibility(View.GONE);
                            mBinding.layoutLoadAgain.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure the loading view is hidden and the try-again views are shown.
                        // Tapping try again calls loadImageFromServer again from setEditedImage's
                        // listener.
                        super.onLoadFailed(errorDrawable);
                        if (!mContext.isFinishing()) {
                            mBinding.llLoading.setVisibility(View.GONE);
                            mBinding.layoutTryAgain.layoutTryAgain.setVisibility(View.VISIBLE);
                            mBinding.layoutLoadAgain.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

}
