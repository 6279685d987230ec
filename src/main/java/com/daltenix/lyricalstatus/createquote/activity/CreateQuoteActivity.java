/*
 * Drives the quote-composition screen. onCreate binds the layout and wires every toolbar and panel
 * button to an editing action. It also registers two app-internal broadcast receivers, one that
 * feeds back a cropped image URI and one that refreshes the background list, and then chooses the
 * starting content from the launching intent. Editing state lives in instance fields and in static
 * Globals values such as typeface, text size and frame geometry, which the rest of the screen
 * reads. Undo and redo move currentPos through editQuoteArrayList, and a pinch on the picture
 * frame resizes the quote text before committing it through deployChanges.
 *
 * Runs the quote-editing screen. It restores a saved edit, either from the database or from JSON
 * passed in the launch intent, and shows its background as a bitmap, a solid colour or a gradient.
 * It lets the user drag the quote frame over the picture, with centre guide lines, and sends
 * picked images through a type check and a crop before showing them. Editor state shared across
 * the app lives in static Globals fields, which the touch handler, the background loaders and the
 * back-press reset all write. Broadcast receivers held in fields are unregistered in onDestroy,
 * and any failure there is ignored.
 *
 * Sets up the quote editor screen. It either restores a saved edit template onto the quote text,
 * its frame and an optional watermark, or builds a fresh sample screen from stored preferences and
 * an optional quote passed in the intent. setAllData rescales every saved size from the template's
 * device to the current one and applies it to the views. It then mirrors the results into the
 * static Globals fields and, for the watermark, into AppPreferences. setSampleImage and
 * setSampleImageQuote both restore the watermark look from AppPreferences and the chosen fonts
 * into the static selectedID of the two font adapters, then pick a background. Because this state
 * is static, any reader of Globals sees whatever the last of these methods wrote.
 *
 * Renders a view into a bitmap, writes it as a JPEG in the folder from getAppPath, and lets the
 * user share the result. saveQuote and saveshare run the same capture-and-write steps, and pick a
 * 1x, 1.5x or 2x output from the save type kept in AppPreferences. saveQuote only shows a toast,
 * while saveshare also queues another call to shareQuote. shareQuote sends the file through a
 * chooser only when lastSavedImage is set, the file exists and Globals.isChangesOccurs is false;
 * otherwise it calls saveshare, which calls shareQuote again 500 ms later. lastSavedImage is the
 * state that links the two paths.
 *
 * Records the quote editor's styling as ModelEditQuote snapshots and keeps them in an undo/redo
 * history, alongside a parallel list of bitmap pairs. The style values come from static Globals
 * fields and the watermark values from AppPreferences. addNewQuoteList pushes a style state at
 * currentPos and drops any redo tail; addToUndoList pushes a copy of tempBitmap plus
 * storedTempBitmap at indexNext in the same way. saveAllValues writes storedTempBitmap as a JPEG,
 * then adds or updates the database row and broadcasts BROADCAST_EDITED_IMAGE. mContext,
 * framePicture, tvQuote, dbHelper and both bitmaps must be set before these methods run.
 *
 * Hosts the quote editor's shared state and the helpers its screen uses. getLastQuoteList replays
 * a stored ModelEditQuote snapshot onto the live views for undo and redo: background, frame
 * layout, text styling and the watermark. It also copies every snapshot value into the static
 * Globals fields and watermark preferences, so later edits start from the restored state.
 * changeQuoteText opens the text editor and listens for its result broadcast, and the set* dialog
 * launchers share one isShowingDialog flag so that only one editing dialog opens at a time.
 *
 * Builds a quote editor in which the quote text can be pinch-resized while the quote frame is
 * enabled. A separate watermark mode turns off the frame's touch handling and wires toolbar
 * buttons to dialogs that style the watermark. Quote colour and shadow settings go into Globals
 * fields, while watermark text, colour, shadow, opacity, strike and underline are read from and
 * written to AppPreferences. Every dialog fragment is gated by the single isShowingDialog flag,
 * which this class only ever sets to true. Finished edits are passed to deployChanges(true), which
 * runs after a pinch gesture ends and when the watermark is accepted or discarded.
 *
 * Drives a quote-editing screen. It loads font names from the assets, lets the user drag, pinch
 * and double-tap a watermark, applies GPUImage filters to a kept source bitmap, and turns a picked
 * color or gradient into a background sized to one of four aspect ratios. Color and gradient
 * choices pass through a crop dialog. Its buttons size a drawable from the measured picture views,
 * then dismiss both that dialog and the color picker opened by openGradientPicker. Edits report
 * back through deployChanges, which sets the shared Globals change flag and swaps the toolbar
 * icon. Every shown background path keeps the static Globals.isBackColor and
 * Globals.isBackGradient flags from both being true.
 *
 * Loads a chosen picture into the quote editor and sizes the picture, tint, guide-line and quote
 * layers to match it. Each setFullSizeSection variant first resets the image view, tint view and
 * quote frame to fill their parent, centered, and shows the loading panel. It then posts the
 * matching setCropedImage call to framePicture. The shown setCropedImage overloads load a Uri or a
 * string through Glide with caching off and scale the bitmap to fit frameWM. They then resize
 * every layer to the bitmap's pixel size. Once the quote frame is laid out, a one-shot pre-draw
 * listener copies its geometry into Globals and calls addToUndoList and then deployChanges(true).
 *
 * Loads a background picture into the quote editor, scales it to fit the frame held in frameWM,
 * then resizes the picture, guide lines, tint layer and quote frame to the decoded bitmap. Both
 * setCropedImage overloads take the same path. Glide decodes the source without caching, a
 * BitmapTransformation computes the scaled size from frameWM's measured size, and a SimpleTarget
 * applies layout params and shows the bitmap. After that, a one-shot pre-draw listener copies the
 * quote frame's measured size and position into static Globals fields and diffrentY, then calls
 * addToUndoList and deployChanges(true). The overloads differ in their source (a resource id or a
 * Drawable), in the width capping of the Drawable overload, in recording Globals.backWidth and
 * backHeight, and in whether an edit keeps selecteFilterPos.
 *
 * Loads a cropped drawable through Glide, scales it to fit inside frameWM's measured bounds, then
 * sizes the picture, tint, guide-line and frame views to exactly that bitmap. Both loaders skip
 * Glide's disk and memory caches and share the same transformation and view sizing. They publish
 * the bitmap size and quote-frame geometry into static fields on Globals. Once the resized views
 * are laid out, a one-shot pre-draw listener on frameQuote records its size and position. It then
 * hands control either to the edit sequence (undo, data, deployChanges) or to
 * deployChangesForImage. frameWM must already be measured before either loader runs.
 *
 * Loads a cropped bitmap into the quote editor, scales it to fit the watermark frame, and sizes
 * the picture, guide lines, tint and quote frame views to match. Glide does the scaling in a
 * transformation. The target callback then applies the layout params and calls setQuoteSection to
 * size and place the quote frame from the template values in ModelEditQuote. A one-shot pre-draw
 * listener waits for layout, copies the measured sizes into Globals and starts the follow-up
 * steps. The one-argument setCropedImage is the full load: it keeps the unfiltered bitmap,
 * reapplies a saved filter when editing and records undo state, while the two-argument form only
 * swaps the image. croppingImage launches UCrop, whose output feeds these loaders.
 *
 * Builds filtered GPUImage instances for quote backgrounds, gates interstitial ads from either the
 * Facebook or the Google network, and routes the user's pending action after any ad. A button
 * handler stores an action word in strClickButton and calls showInterstitialAd. That method either
 * shows a loaded ad, whose dismiss listener then calls goNextScreen, or calls goNextScreen at
 * once. requestNewInterstitialList must run first so that an ad object and its dismiss listener
 * exist. Pinch listeners resize the quote and watermark text and keep the new size in Globals or
 * AppPreferences.
 */
package com.daltenix.lyricalstatus.createquote.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Background_Images;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Font_Family;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Template_Upload_Category;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_WM_Font_Family;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Background_Tint;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Filters;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Font_Color;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Font_Family;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Font_Rotation;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Font_Stroke;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Font_Style;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Image_Picker;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Save_Quote;
import com.daltenix.lyricalstatus.createquote.fragment.DF_WM_Color;
import com.daltenix.lyricalstatus.createquote.fragment.DF_WM_Font_Style;
import com.daltenix.lyricalstatus.createquote.fragment.DF_WM_Fonts;
import com.daltenix.lyricalstatus.createquote.fragment.DF_WM_Opacity;
import com.daltenix.lyricalstatus.createquote.fragment.DF_WM_Rotate;
import com.daltenix.lyricalstatus.createquote.fragment.DialogFragmentColorPicker;
import com.daltenix.lyricalstatus.createquote.fragment.DialogFragmentShadow;
import com.daltenix.lyricalstatus.createquote.fragment.DialogFragmentWMShadow;
import com.daltenix.lyricalstatus.createquote.model.ModelEditQuote;
import com.daltenix.lyricalstatus.createquote.model.ModelTemplateCategory;
import com.daltenix.lyricalstatus.createquote.model.Model_Font_Style;
import com.daltenix.lyricalstatus.createquote.utils.DividerView;
import com.daltenix.lyricalstatus.createquote.utils.GradientPalates;
import com.daltenix.lyricalstatus.createquote.utils.OpacityTextView;
import com.daltenix.lyricalstatus.databinding.ActivityCreateQuoteBinding;
import com.daltenix.lyricalstatus.databinding.DialogCropBackgroundBinding;
import com.daltenix.lyricalstatus.databinding.DialogEditWatermarkBinding;
import com.daltenix.lyricalstatus.databinding.DialogLayoutBackPressCQBinding;
import com.daltenix.lyricalstatus.databinding.DialogLayoutBackWatermarkBinding;
import com.daltenix.lyricalstatus.quotes.database.DbHelper;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.quotes.model.Quotes;
import com.daltenix.lyricalstatus.quotes.utils.InternetConnection;
import com.daltenix.lyricalstatus.utils.AppOpenManager;
import com.daltenix.lyricalstatus.utils.AppPreferences;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Screen for composing a quote over a background image.
 *
 * Acts as its own touch listener for the quote frame, so frameQuote, framePicture and
 * scaleGestureDetector must be set before any touch arrives.
 *
 * Editor activity that holds the views and template model used by the setup methods below; most of
 * its state is public so helpers can reach it directly.
 *
 * State is kept in public fields, so other code working on this activity reads and changes it
 * directly rather than through accessors.
 *
 * Acts as framePicture's touch listener, but only while enableQuteFrame(true) has attached it;
 * watermark mode detaches it.
 *
 * Activity class for creating quotes using image background.
 *
 *
 * Holds editor state shared between the image-loading callbacks. mBinding, mContext, frameWM,
 * framePicture and frameQuote are dereferenced without null checks, so they must be assigned
 * before either setCropedImage overload is called.
 *
 * Quote editor screen that holds the views, ad objects and pending-action state used by the ad and
 * gesture code. It also acts as a touch listener.
 */
public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Static, so these two colour selections are shared by every instance of the screen and keep
     * their value after it closes; both start at -1.
     */
    public static int selectedColorPosition = -1;
    public static int selectedWMColorPos = -1;
    /**
     * Template being restored by setAllData; its getters supply both the saved values and the
     * template's device width, height, xdpi and density used to rescale them.
     *
     * After addNewQuoteList this is the same object as the newest history entry, so setting fields
     * on it also changes that entry.
     *
     * The snapshot most recently restored by getLastQuoteList.
     *
     * Starts as an empty model rather than null, so the layout math can read it before any edit
     * data is set.
     */
    public ModelEditQuote modelEditQuote = new ModelEditQuote();
    /**
     * Index into editQuoteArrayList for the state now on screen; the undo and redo handlers keep
     * it between 0 and size - 1, and -1 is its value before anything is set.
     *
     * -1 means the history is empty; the first addNewQuoteList moves it to 0.
     *
     * Starts at -1. The watermark discard handler compares it with 0 and then reads the entry at
     * currentPos - 1.
     */
    public int currentPos = -1;
    public ScaleGestureDetector scaleGestureDetector;
    public ScaleGestureDetector scaleGestureDetector2;
    public BroadcastReceiver brCropImage, brPImages, brQuoteText;
    /**
     * Drawable resource ids for the background picker, filled by getSampleImages in a fixed order.
     */
    public ArrayList<Integer> sampleImagesList = new ArrayList<>();
    /**
     * Font list indexed by the saved font positions; it must be filled before any setup method
     * runs, since each one indexes into it with get().
     *
     * Filled by getFontStyles with one entry per file in the fonts asset folder. The list is never
     * cleared, so repeated calls append duplicates.
     *
     * Font style entries for this editor session. The list is emptied when the user leaves through
     * the "back" action.
     */
    public ArrayList<Model_Font_Style> fontStyleArrayList = new ArrayList<>();
    /**
     * View binding for this screen; shareQuote reads toolbarParentLayout.pbShare from it, so it
     * must be set before any share call.
     *
     * View binding through which the loaders reach ivCreateQuote, quoteTintView, lineHorz,
     * lineVertical, touchableFrameCreateQuote and llLoading.
     *
     * View binding through which every editor view is reached, so it must be set before either
     * loader or setQuoteSection runs.
     */
    public ActivityCreateQuoteBinding mBinding;
    /**
     * Linear history of style snapshots; currentPos is the index of the current entry.
     *
     * Snapshots of the editor state that getLastQuoteList replays by index for undo and redo;
     * indexNext tracks the current position in them.
     */
    public ArrayList<ModelEditQuote> editQuoteArrayList = new ArrayList<>();
    /**
     * Each entry is a two-element array: index 0 is a private copy of tempBitmap and index 1 is
     * the storedTempBitmap reference taken at push time.
     */
    public ArrayList<Bitmap[]> tempBitmapList = new ArrayList<>();
    public int selectedSampleImage = R.drawable.abc1;
    public Adapter_Font_Family adapterFontType2;
    public Adapter_WM_Font_Family adapterWmFontFamily;
    /**
     * Bitmap currently shown after filtering; storedTempBitmap is the unfiltered source that
     * filters are applied to.
     *
     * Unfiltered source for setFilterToImage. Every filter is applied to this bitmap, so choosing
     * a new filter replaces the previous one rather than stacking on it.
     *
     * Latest filtered result produced by setFilterToImage.
     *
     * onResourceReady points both at the same loaded bitmap object.
     *
     * Both bitmap fields receive the same bitmap reference on each successful load.
     *
     * Set to the scaled bitmap by both loaders.
     *
     * Only setCropedImageForEdit updates this; setCropedImage leaves the earlier value in place,
     * so after such a load it can differ from tempBitmap.
     *
     * Scaled, unfiltered bitmap from the first loader, kept as the base image for later filtering.
     *
     * Holds the filtered result in the first loader, or the newly scaled bitmap in the second.
     */
    public Bitmap tempBitmap, storedTempBitmap;
    public String strQuoteText = "";
    /**
     * File name, not a full path, of the most recent save; shareQuote treats an empty value as
     * nothing saved yet and saves first.
     */
    public String lastSavedImage = "";
    public String filterName = "";
    /**
     * Caches the watermark text last read from AppPreferences by setWMStrike; the spans are built
     * over its length.
     */
    public String strWMText = "";
    public String orignalFileName = "";
    /**
     * Name reused for every save when isTemplate is false, so each save of the same edited image
     * writes over the same file.
     */
    public String editedImapeName = "";
    /**
     * Set on every touch-down and cleared 250 ms later, so a second touch-down inside that window
     * opens quote text editing.
     *
     * Chooses the naming scheme: true gives a new timestamped name per save, false reuses
     * editedImapeName.
     *
     * flagNoText stays true while the placeholder text is shown. isShowingDialog is set by the
     * dialog launchers to block a second dialog, and nothing in this class clears it.
     *
     * Becomes true when the watermark is accepted with Done and false after a confirmed discard.
     *
     * Every colour setter in this class sets it to true, and nothing here sets it back to false.
     *
     * One flag shared by all dialog launchers, so once any dialog has opened, later launch calls
     * create a fragment but skip show().
     *
     * Set by openGradientPicker. While it is true, pickFromGallery does not show the image picker.
     *
     * Lets the first deployChanges(true) call skip raising Globals.isChangesOccurs.
     *
     * If this or isEditQuote is true, the quote frame's new layout params get no centering rule
     * after a load.
     *
     * When isEditQuote or isUndone is true, the quote frame gets no CENTER_IN_PARENT rule after a
     * load, so it is not re-centered over the new picture.
     *
     * Set to true only when the first loader reapplies a filter saved in modelEditQuote.
     *
     * Decides whether a load resets the filter position or restores the filter saved in
     * modelEditQuote.
     */
    public boolean flagNoText = true, doubleTap = false, flagBRCrop = false, flagBRPImages = false, flagBrQuoteText = false,
            isFirstTime = true, isTemplate = false, isUndone = false, isFiltered = false, isWatermark = false, isTempColor = false, isEditQuote = false,
            isShowingDialog = false;
    /**
     * marginPercentage is the fraction of screen width used as the quote margin on each side;
     * onCreate doubles it to get marginQuote.
     *
     * Added to the quote frame's vertical centre before it is compared with the picture centre; at
     * 0 the raw centres are compared.
     *
     * Watermark frame position in pixels, copied unscaled from the template.
     *
     * Last watermark position written by the drag handler, in the parent's coordinates as returned
     * by getX and getY.
     *
     * Holds framePicture's Y position in its parent, captured in the pre-draw callback once the
     * new size has been laid out.
     *
     * Set to framePicture's Y position once the new layout reaches the pre-draw pass.
     *
     * Y position of framePicture, captured in the pre-draw pass after the new layout params apply;
     * stays 0 until the first load completes.
     *
     * Y offset of framePicture inside its parent, read after layout in both loaders' pre-draw
     * callbacks.
     */
    public float marginPercentage = 0.0834f, wmFrameX = 0, wmFrameY = 0, diffrentY = 0;
    /**
     * Holds a MotionEvent action constant. A value of ACTION_POINTER_DOWN suspends dragging until
     * the next ACTION_DOWN.
     */
    public float lastWMAction;
    /**
     * Request code passed with the share chooser to startActivityForResult.
     */
    public int REQUEST_AD = 100;
    public Dialog dialogMenu;
    /**
     * Context used for preferences, toasts, the FileProvider URI and the gallery refresh; every
     * save and share path dereferences it, so it must be assigned first.
     *
     * Passed to Glide.with, which ties each load to this Activity's lifecycle.
     *
     * Used as Glide's lifecycle owner and as the activity that launches UCrop, so the crop result
     * is delivered back to it.
     *
     * Used as the context for ads and preferences. goNextScreen casts it to CreateQuoteActivity,
     * so it must hold this activity.
     */
    public Activity mContext;
    /**
     * Request code for the image picker, matched again in onActivityResult.
     *
     * Subtracted from the bitmap width to size the quote frame; a 1080-pixel-wide bitmap with a
     * margin of 40 gives a 1040-wide frame.
     *
     * Pixels taken off the quote frame's width. A 900 px wide picture with marginQuote 40 gives an
     * 860 px quote frame; the default 0 makes the frame as wide as the picture.
     */
    public int marginQuote = 0, REQUEST_SELECT_PICTURE = 999;
    /**
     * Offset between the frame's position and the finger's raw screen position, taken on
     * ACTION_DOWN so a drag keeps the grab point under the finger. Example: frame x 100 and touch
     * rawX 160 give dX -60, so a finger at 200 places the frame at 140.
     */
    public float dX;
    public float dY;
    /**
     * Offset between the watermark's position and the finger's raw screen position at ACTION_DOWN.
     * It is added back on each move so the grab point stays under the finger.
     */
    public float dX1;
    public float dY1;
    public SharedPreferences preferences;
    /**
     * Holds the quote text; the pinch listener resizes it and the quote colour setters restyle it.
     *
     * Holds the watermark text, rendered by setWMStrike and styled from values kept in
     * AppPreferences.
     *
     * Pinch targets: tvQuote is resized by MySimpleOnScaleGestureListener and tvAddWM by
     * MyWatermarkOnScaleGestureListener.
     */
    public OpacityTextView tvQuote, tvAddWM;
    public DialogFragmentColorPicker dialogFragmentColorPicker;
    public String BROADCAST_CROP = "com.emergingcoders.quotescreator.BROADCAST_CROP";
    public String BROADCAST_PIMAGES = "com.emergingcoders.quotescreator.BROADCAST_PIMAGES";
    /**
     * Action that the result receiver registered in changeQuoteText listens for.
     */
    public String BROADCAST_QUOTE_TEXT = "com.emergingcoders.quotescreator.BROADCAST_QUOTE_TEXT";
    /**
     * Action string of the broadcast sent after a save; a receiver has to register for exactly
     * this string to hear it.
     */
    public String BROADCAST_EDITED_IMAGE = "com.emergingcoders.quotescreator.BROADCAST_EDITED_IMAGE";
    public DbHelper dbHelper;
    /**
     * Next slot in tempBitmapList; entries at this index or beyond are recycled and removed before
     * the next push.
     */
    public int indexNext = 0;
    public Adapter_Background_Images adapterBackgroundImages;
    public Adapter_Template_Upload_Category adapterTemplateUploadCategory;
    public ArrayList<ModelTemplateCategory> categoryArrayList = new ArrayList<>();
    /**
     * Reset to MATCH_PARENT before a load, then set to the bitmap's exact pixel size, centered in
     * its FrameLayout parent.
     *
     * Container resized to the scaled bitmap's size; its measured height sets the quote frame
     * height, and its Y after layout is stored in diffrentY.
     *
     * Layout passed to shareQuote and saveQuote when the pending action is "share" or "save".
     */
    public RelativeLayout framePicture;
    /**
     * After a load it gets the bitmap's height and the bitmap's width minus marginQuote, and its
     * measured size and position are copied into Globals.
     *
     * Quote container sized and placed by setQuoteSection; its measured size and position are
     * copied into Globals after each load.
     */
    public LinearLayout frameQuote;
    /**
     * Bounds the transform scales into, read through its measured size. A zero measured size would
     * hand createScaledBitmap a zero dimension, which it rejects, so this view must be measured
     * before a decode finishes.
     *
     * Its measured size is the bound both transformations scale against. If it has not been
     * measured yet, the target sizes come out as 0 and Bitmap.createScaledBitmap rejects them with
     * an IllegalArgumentException.
     *
     * Its measured width and height are the upper bounds for every scaled bitmap; before it is
     * measured both are 0, and createScaledBitmap rejects a zero target size with an
     * IllegalArgumentException.
     *
     * Its measured size bounds the scaled bitmap, so it must already be laid out; a zero measured
     * size gives createScaledBitmap a zero dimension, which it rejects.
     */
    public FrameLayout frameWM;
    public View quoteTintView;
    public Typeface typeface5;
    public DialogFragmentShadow dialogFragmentShadow;
    public DialogFragmentWMShadow dialogFragmentWMShadow;
    public DF_Filters dfFilters;
    public DF_Font_Stroke dfFontStroke;
    /**
     * Holds the handler of the most recent double-tap reset, and each ACTION_DOWN replaces it.
     */
    public Handler handler;
    /**
     * Only one of this field and mInterstitialAd is filled by requestNewInterstitialList,
     * depending on AppPreferences.isAdNetworkFB. The other stays as it was, possibly null.
     */
    public InterstitialAd interstitialAd;
    // AdMob Interstitial Ad
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public Timer timer;
    public int PERMISSION_ALL = 1;
    /**
     * Permissions checked before saving; ACCESS_NETWORK_STATE is listed twice.
     */
    public String[] PERMISSIONS = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Set back to false whenever an interstitial is actually shown.
     */
    public boolean flagAdRequest = false;
    /**
     * Kept in step with the lifecycle by onResume and onPause, so that showInterstitialAd never
     * opens an ad while the screen is paused.
     */
    public boolean isOnPause = false;
    /**
     * Records which action led to the interstitial; back press stores "back" here.
     *
     * Pending action that goNextScreen acts on: "resume", "back", "share" or "save", compared
     * without regard to case. An empty string, or any other word, makes goNextScreen do nothing.
     */
    public String strClickButton = "";

    // Polls whether an interstitial should be requested ahead of the configured ad interval
    public TimerTask updateTask = new TimerTask() {
        @Override
        public void run() {
            // With an ad duration of 60000 ms, a request starts once 50500 ms have passed since
            // the last saved ad time, so the ad can load about 9.5 s before it is due.
            if (AppPreferences.Companion.isAdShow(CreateQuoteActivity.this)
                    && System.currentTimeMillis() - AppPreferences.Companion.getLastSavedDateForAds(mContext)
                    > AppPreferences.Companion.getAdDuration(CreateQuoteActivity.this) - 9500L
                    && !flagAdRequest && !isOnPause) {
                // Set before the request so the next 500 ms polls skip this branch and no second
                // request starts while one is pending; isOnPause also blocks requests while the
                // screen is paused.
                flagAdRequest = true;
                requestNewInterstitialList();
            }
        }
    };
    /**
     * Selected filter index; setAllData sets it to -1 when the template was saved with a filter.
     *
     * Set to -1 when a restored snapshot was filtered and to 0 otherwise.
     *
     * Set back to 0 after each load's layout is measured, unless isEditQuote is true.
     *
     * Reset to 0 when a new picture finishes laying out; the Drawable overload keeps it while
     * isEditQuote is true.
     *
     * Reset to 0 after each load unless isEditQuote is set, so a fresh picture starts at position
     * 0 while an edit keeps the earlier position.
     *
     * Reset to 0 by each load that is not editing an existing quote; when editing, the loaders
     * leave it unchanged.
     */
    public int selecteFilterPos = 0;

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_quote);
        mContext = this;
        preferences = getSharedPreferences("MP", MODE_PRIVATE);
        dbHelper = new DbHelper(mContext);
        tvQuote = mBinding.tvCreateQuoteText;
        framePicture = mBinding.frameCreateQuote;
        frameQuote = mBinding.llQuoteFrame;
        tvAddWM = mBinding.tvAddWaterMark;
        frameWM = mBinding.touchableFrameCreateQuote;
        quoteTintView = mBinding.quoteTintView;
        dialogMenu = new Dialog(mContext, R.style.popup_window_menu_anim);
        // Tapping the menu icon toggles the popup, building and showing it if hidden and
        // dismissing it if already showing.
        mBinding.toolbarParentLayout.ivMenu.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            if (!dialogMenu.isShowing())
                setPopupMemuOptions();
            else dialogMenu.dismiss();
        });
        mBinding.toolbarParentLayout.ivBack.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            onBackPressed();
        });
        brCropImage = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The cropped image arrives as a URI string in the "Image_Uri" extra; broadcasts
                // without it are ignored, so flagBRCrop is set only when an image really arrives.
                if (intent.getStringExtra("Image_Uri") != null) {
                    AppOpenManager.isAdShow = false;
                    flagBRCrop = true;
                    String stringUri = intent.getStringExtra("Image_Uri");
                    setFullSizeSection(Uri.parse(stringUri));
                }
            }
        };

        // RECEIVER_NOT_EXPORTED (Android 13+) limits this receiver to broadcasts sent from inside this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(brCropImage, new IntentFilter(BROADCAST_CROP),
                Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(brCropImage, new IntentFilter(BROADCAST_CROP));
        AssetManager assetManager = getApplicationContext().getAssets();
        // The quote font is an asset path stored under "Fonts" in the "MP" preferences, with a
        // bundled default; the Typeface goes into static Globals so other code uses the same face.
        Globals.typeface = Typeface.createFromAsset(assetManager, preferences.getString("Fonts", "fonts/Bebas Neue Bold.ttf"));
        typeface5 = Typeface.createFromAsset(assetManager, AppPreferences.Companion.getWMFont(mContext));
        tvQuote.setTypeface(Globals.typeface);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mBinding.rvSampleImages.setLayoutManager(linearLayoutManager);
        getSampleImages();
        adapterBackgroundImages = new Adapter_Background_Images(sampleImagesList, mContext);
        mBinding.rvSampleImages.setAdapter(adapterBackgroundImages);
        // The activity itself handles touches on the picture frame through its OnTouchListener
        // implementation.
        framePicture.setOnTouchListener(this);
        mBinding.llEditQuote.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            changeQuoteText();
        });
        mBinding.llFontStyle.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            setFontStyles();
        });
        mBinding.llFontFamily.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            setFontFamily();
        });
        mBinding.llFontRotation.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            setFontRotation();
        });
        mBinding.llFontStroke.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            setFontStroke();
        });
        mBinding.llFilters.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            setFilters();
        });
        mBinding.llGalleryImage.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            pickFromGallery();
        });
        mBinding.llTextColors.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            setFontColors();
        });
        mBinding.llQuoteTint.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            setQuoteTint();
        });
        mBinding.toolbarParentLayout.ivWatermark.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            addWatermark();
        });
        mBinding.llQuoteShadow.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            setShadow();
        });
        // Setting a null click listener still marks these panels clickable, so taps on them are
        // consumed instead of reaching the views underneath.
        mBinding.toolbarParentLayout.rlWmToolbar.setOnClickListener(null);
        mBinding.rlAddWmOptions.setOnClickListener(null);

        scaleGestureDetector = new ScaleGestureDetector(mContext, new MySimpleOnScaleGestureListener());
        brPImages = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AppOpenManager.isAdShow = false;
                // The list is cleared and refilled in place, and the adapter is notified after
                // each step, so it never works from a stale item count while getSampleImages
                // repopulates.
                sampleImagesList.clear();
                adapterBackgroundImages.notifyDataSetChanged();
                getSampleImages();
                adapterBackgroundImages.notifyDataSetChanged();
                flagBRPImages = true;
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(brPImages, new IntentFilter(BROADCAST_PIMAGES),
                Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(brPImages, new IntentFilter(BROADCAST_PIMAGES));
        Intent intent = getIntent();
        String action = intent.getAction();
        getFontStyles();
        adapterFontType2 = new Adapter_Font_Family(fontStyleArrayList, R.layout.row_layout_font_types, mContext);
        adapterWmFontFamily = new Adapter_WM_Font_Family(fontStyleArrayList, R.layout.row_layout_wm_font_types, mContext);
        // Undo only works when there is an earlier state. For example, with three saved states and
        // currentPos 2, two taps reach 0 and grey the undo icon; each tap re-enables redo and
        // reloads that entry with true.
        mBinding.toolbarParentLayout.ivUndo.setOnClickListener(view -> {
            if (currentPos > 0) {
                playSound(R.raw.button_tap);
                currentPos--;
                mBinding.toolbarParentLayout.ivRedo.setImageResource(R.drawable.ic_redo);
                if (currentPos < 1) {
                    mBinding.toolbarParentLayout.ivUndo.setImageResource(R.drawable.ic_undo_grey);
                }
                getLastQuoteList(currentPos, true);
            }
        });
        // Redo mirrors undo. It advances only while currentPos is below the last index, greys its
        // own icon on reaching it, re-enables undo, and reloads the entry with false.
        mBinding.toolbarParentLayout.ivRedo.setOnClickListener(view -> {
            if (currentPos != editQuoteArrayList.size() - 1) {
                playSound(R.raw.button_tap);
                currentPos++;
                mBinding.toolbarParentLayout.ivUndo.setImageResource(R.drawable.ic_undo);
                if (currentPos == editQuoteArrayList.size() - 1) {
                    mBinding.toolbarParentLayout.ivRedo.setImageResource(R.drawable.ic_redo_grey);
                }
                getLastQuoteList(currentPos, false);
            }
        });
        // The two 2.65f factors cancel, so the size is xdpi * 84 / 420, that is one fifth of xdpi;
        // a 420 dpi screen gives 84 px.
        Globals.quoteTextSize = Math.round(Resources.getSystem().getDisplayMetrics().xdpi * 2.65f / 420f * 84f / 2.65f);
        tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, Globals.quoteTextSize);
        // On a 1080 px wide screen: 2 * 0.0834 * 1080 = 180.14, truncated to 180, so the quote
        // frame starts at x = 90 and the section is 900 px wide.
        marginQuote = (int) (2 * marginPercentage * getResources().getDisplayMetrics().widthPixels);
        Globals.quoteFrameX = marginQuote / 2;
        Globals.sectionWidth = getResources().getDisplayMetrics().widthPixels - marginQuote;

        // The view's default line and letter spacing are captured into Globals as baselines.
        // getLetterSpacing exists only from Lollipop, so on older devices Globals.letterSpacing
        // keeps whatever value it already held.
        Globals.lineSpacing = (int) tvQuote.getLineSpacingExtra();
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (sdk >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Globals.letterSpacing = tvQuote.getLetterSpacing();
        }

        mBinding.lineVertical.setOrientation(DividerView.VERTICAL);
        mBinding.lineHorz.setOrientation(DividerView.HORIZONTAL);

        adapterTemplateUploadCategory = new Adapter_Template_Upload_Category(categoryArrayList, mContext);
        // The starting content comes from the intent. A shared stream or a viewed URI opens that
        // image, falling back to a sample image when no URI comes with it. A "quote" extra opens
        // the sample with a quote, and otherwise "isEdited" decides between a fresh sample and
        // reloading a saved edit.
        if (Intent.ACTION_SEND.equals(action)) {
            isTemplate = true;
            Uri fullUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (fullUri != null) {
                setFullSizeSection(fullUri);
            } else {
                setSampleImage();
            }
        } else if (Intent.ACTION_VIEW.equalsIgnoreCase(action)) {
            isTemplate = true;
            Uri uri = intent.getData();
            if (uri != null) {
                setFullSizeSection(uri);
            } else {
                setSampleImage();
            }
        } else {
            if (getIntent().hasExtra("quote")) {
                isTemplate = true;
                setSampleImageQuote();
            } else {

                if(!getIntent().getBooleanExtra("isEdited",false)) {
                    isTemplate = true;
                    setSampleImage();
                }else{
                    isEditQuote = true;
                    String fileName = getIntent().getStringExtra("FileName");

                    // The saved edit is looked up by the "FileName" extra. A null result drops
                    // back to a template-style start, so modelEditQuote is only non-null on the
                    // branch that restores it.
                    modelEditQuote = dbHelper.getEditedQuote(fileName);
                    if (modelEditQuote == null) {
                        isTemplate = true;
                        setSampleImageQuote();
                    } else {
                        // Only a "From" value of "Created" treats this as editing the user's own
                        // image, keeping the file name and retitling the screen. Any other source
                        // loads as a template and takes its name from "ImageName".
                        if (getIntent().getStringExtra("From").equalsIgnoreCase("Created")) {
                            editedImapeName = fileName;
                            mBinding.toolbarParentLayout.tvAppTitle.setText("Edit Quote");
                        } else {
                            isTemplate = true;
                            editedImapeName = getIntent().getStringExtra("ImageName");
                        }
                        // A failure while restoring the edited image is only printed, leaving the
                        // screen with whatever had been set before the call.
                        try {
                            setEditedImage(fileName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        showAdSettings();
    }

    /**
     * Pinch-to-zoom handler for the quote text. It scales the text on every scale event and
     * commits the result once, when the gesture ends.
     *
     * Pinch handler that resizes the quote text and records the size in Globals.quoteTextSize. Its
     * private constructor means only code inside CreateQuoteActivity can create it.
     */
    public class MySimpleOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public float factor;

        private MySimpleOnScaleGestureListener() {
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Reset at the start of each gesture so no scale factor carries over from the previous
            // pinch.
            factor = 1.0f;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float tempTextSize = tvQuote.getTextSize();
            // getScaleFactor is relative to the previous scale event, so sizes compound step by
            // step. For example, 84 px with a factor of 1.1 becomes 92.4 px, and the next event
            // multiplies that.
            factor = detector.getScaleFactor();
            tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, factor * tempTextSize);
            // The static text size is kept in step with the view so other code reads the size now
            // displayed.
            Globals.quoteTextSize = tvQuote.getTextSize();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
            // deployChanges runs once per gesture rather than per scale event, so a whole pinch is
            // committed as one change.
            deployChanges(true);
        }
    }

    /**
     * The polling timer is created only when ads are enabled; otherwise updateTask never runs.
     */
    public final void showAdSettings() {
        if ((AppPreferences.Companion.isAdShow(mContext))) {
            timer = new Timer("MainActivity");
            // Polls every 500 ms after a 500 ms delay. updateTask is a single TimerTask instance,
            // and a TimerTask can be scheduled only once, so this call may run just once per
            // instance.
            timer.schedule(updateTask, 500L, 500L);
        }
    }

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
        if (timer != null) timer.cancel();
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
            } else if (requestCode == UCrop.REQUEST_CROP) {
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
                    } finally {
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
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
                // which must be in range. Globals.backGradient records the same palette below.
                com.daltenix.lyricalstatus.quotes.utils.GradientPalates gradiantDrawable = new com.daltenix.lyricalstatus.quotes.utils.GradientPalates(Globals.gradientList.get(quotes.gradientPalatesIndex));
                Globals.selectedGradientpaletsQuote = gradiantDrawable;
                gradiantDrawable.setSize(metrics.widthPixels, metrics.widthPixels);

                setFullSizeSection(gradiantDrawable);
                Globals.backWidth = Globals.backHeight = metrics.widthPixels;

                Globals.isBackColor = false;
                Globals.isBackGradient = true;
                Globals.backGradient = Globals.gradientList.get(quotes.gradientPalatesIndex);
                Globals.grOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
                Globals.gradientShape = GradientDrawable.LINEAR_GRADIENT;

                AppPreferences.Companion.setLastBackground(mContext, "gradient");
            }
            // Clears any placeholder background from the quote text once real text has been set.
            mBinding.tvCreateQuoteText.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Saves the given view's current drawing without sharing it; if the stored save type matches
     * none of the three button ids, nothing is drawn or written.
     */
    public void saveQuote(View view) {
        if (AppPreferences.Companion.getSaveType(this.mContext) == lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.btn_save_default) {
            // The bitmap matches the view's current size, so a view that has not been laid out yet
            // (width or height 0) makes createBitmap throw before the try block is reached.
            Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(createBitmap));
            FileOutputStream fileOutputStream = null;
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("PictureQuotes");
                // Seconds, not milliseconds, go into the name: 12345678 ms becomes 12345, giving
                // PictureQuotes12345.jpg. Two template saves within the same second get the same
                // name, and the second replaces the first.
                sb.append(System.currentTimeMillis() / 1000);
                sb.append(".jpg");
                String imageName = sb.toString();
                if (isTemplate) {
                    this.lastSavedImage = imageName;
                } else {
                    this.lastSavedImage = this.editedImapeName;
                }

                File file = new File(getAppPath(this.mContext), this.lastSavedImage);
                fileOutputStream = new FileOutputStream(file);
                // Quality 100 keeps the most detail JPEG allows; the stream is flushed here and
                // closed in the finally block.
                createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                Toast.makeText(this.mContext, "Image Saved In Gallery", Toast.LENGTH_LONG).show();
                // The gallery refresh runs 500 ms later on the Looper of the calling thread; the
                // lambda keeps its own reference to the file just written.
                new Handler().postDelayed(() -> refreshGallery(mContext, file), 500);
                // Runs only after the write succeeded; if anything above throws, the catch shows
                // the failure toast, and deployChanges and saveAllValues are skipped.
                deployChanges(false);
                saveAllValues(this.lastSavedImage);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this.mContext, "Failed to Saved!", Toast.LENGTH_LONG).show();
            } finally {
                // The stream is still null if opening the file failed, so it is closed only when
                // it was actually opened.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (AppPreferences.Companion.getSaveType(this.mContext) == lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.btn_save_1o5_x) {
            Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(createBitmap));
            // The target sizes are float products of the view size; only the resized bitmap is
            // compressed and written.
            Bitmap resizedBitmap = getResizedBitmap(createBitmap, view.getWidth() * 1.5f, view.getHeight() * 1.5f);
            FileOutputStream fileOutputStream = null;
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("PictureQuotes");
                sb.append(System.currentTimeMillis() / 1000);
                sb.append(".jpg");
                String imageName = sb.toString();
                if (isTemplate) {
                    this.lastSavedImage = imageName;
                } else {
                    this.lastSavedImage = this.editedImapeName;
                }

                File file = new File(getAppPath(this.mContext), this.lastSavedImage);
                fileOutputStream = new FileOutputStream(file);
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                Toast.makeText(this.mContext, "Image Saved In Gallery", Toast.LENGTH_LONG).show();
                new Handler().postDelayed(() -> refreshGallery(mContext, file), 500);
                deployChanges(false);
                saveAllValues(this.lastSavedImage);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this.mContext, "Failed to Saved!", Toast.LENGTH_LONG).show();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (AppPreferences.Companion.getSaveType(this.mContext) == lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.btn_save_2_x) {
            Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(createBitmap));
            Bitmap resizedBitmap = getResizedBitmap(createBitmap, view.getWidth() * 2.0f, view.getHeight() * 2.0f);
            FileOutputStream fileOutputStream = null;
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("PictureQuotes");
                sb.append(System.currentTimeMillis() / 1000);
                sb.append(".jpg");
                String imageName = sb.toString();
                if (isTemplate) {
                    this.lastSavedImage = imageName;
                } else {
                    this.lastSavedImage = this.editedImapeName;
                }

                File file = new File(getAppPath(this.mContext), this.lastSavedImage);
                fileOutputStream = new FileOutputStream(file);
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                Toast.makeText(this.mContext, "Image Saved In Gallery", Toast.LENGTH_LONG).show();
                new Handler().postDelayed(() -> refreshGallery(mContext, file), 500);
                deployChanges(false);
                saveAllValues(this.lastSavedImage);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this.mContext, "Failed to Saved!", Toast.LENGTH_LONG).show();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Shares the last saved image, saving first when there is no saved name, when the file is
     * missing, or when Globals.isChangesOccurs is true.
     */
    public void shareQuote(View view) {
        if (!TextUtils.isEmpty(this.lastSavedImage)) {
            // The name is appended straight onto the string from getAppPath here, unlike the
            // saves, which use the two-argument File constructor.
            String str = getAppPath(this.mContext);
            File file = new File(str + this.lastSavedImage);
            // Set before the checks, so it is also true when the call falls through to saveshare.
            AppOpenManager.isAdShow = true;
            if (!Globals.isChangesOccurs && file.exists()) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The inner intent carries FLAG_ACTIVITY_NEW_TASK; the chooser that wraps it is
                // started from this activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing by " + mContext.getResources().getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.string.share_text_quote));
                intent.setType("image/*");
                // The authority is the package name plus ".provider", which must match a
                // FileProvider declared in the manifest; getUriForFile throws if the file lies
                // outside that provider's configured paths.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, getApplicationContext().getPackageName() + ".provider", file));

                startActivityForResult(Intent.createChooser(intent, "Share"), REQUEST_AD);
                // The progress indicator is hidden right after the chooser launches; on the save
                // branches it is left untouched here.
                mBinding.toolbarParentLayout.pbShare.setVisibility(View.GONE);
            } else {
                saveshare(view);
            }
        } else {
            saveshare(view);
        }
    }

    /**
     * Same capture, naming and scaling as saveQuote, but with no toasts; failures only print a
     * stack trace, and the share is retried after the write.
     */
    public final void saveshare(View view) {
        if (AppPreferences.Companion.getSaveType(mContext) == lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.btn_save_default) {
            Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(createBitmap));
            FileOutputStream fileOutputStream = null;
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("PictureQuotes");
                sb.append(System.currentTimeMillis() / 1000);
                sb.append(".jpg");
                String imageName = sb.toString();
                if (isTemplate) {
                    this.lastSavedImage = imageName;
                } else {
                    this.lastSavedImage = this.editedImapeName;
                }
                File file = new File(getAppPath(this.mContext), this.lastSavedImage);
                fileOutputStream = new FileOutputStream(file);
                createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                // Share again once the saved image has been registered in the gallery
                new Handler().postDelayed(() -> {
                    refreshGallery(CreateQuoteActivity.this.mContext, file);
                    deployChanges(false);
                    shareQuote(view);
                }, 500);
                // Runs immediately, before the delayed share task, so saveAllValues sees the name
                // set above.
                saveAllValues(this.lastSavedImage);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (AppPreferences.Companion.getSaveType(mContext) == lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.btn_save_1o5_x) {
            Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(createBitmap));
            Bitmap resizedBitmap = getResizedBitmap(createBitmap, view.getWidth() * 1.5f, view.getHeight() * 1.5f);
            FileOutputStream fileOutputStream = null;
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("PictureQuotes");
                sb.append(System.currentTimeMillis() / 1000);
                sb.append(".jpg");
                String imageName = sb.toString();
                if (isTemplate) {
                    this.lastSavedImage = imageName;
                } else {
                    this.lastSavedImage = this.editedImapeName;
                }

                File file = new File(getAppPath(this.mContext), this.lastSavedImage);
                fileOutputStream = new FileOutputStream(file);
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                // The share is posted only after the write succeeded; an exception in the try
                // block skips both this task and saveAllValues.
                new Handler().postDelayed(() -> {
                    refreshGallery(CreateQuoteActivity.this.mContext, file);
                    deployChanges(false);
                    shareQuote(view);
                }, 500);
                saveAllValues(this.lastSavedImage);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (AppPreferences.Companion.getSaveType(mContext) == lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R.id.btn_save_2_x) {
            Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(createBitmap));
            Bitmap resizedBitmap = getResizedBitmap(createBitmap, view.getWidth() * 2.0f, view.getHeight() * 2.0f);
            FileOutputStream fileOutputStream = null;
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("PictureQuotes");
                sb.append(System.currentTimeMillis() / 1000);
                sb.append(".jpg");
                String imageName = sb.toString();
                if (isTemplate) {
                    this.lastSavedImage = imageName;
                } else {
                    this.lastSavedImage = this.editedImapeName;
                }
                File file = new File(getAppPath(this.mContext), this.lastSavedImage);
                fileOutputStream = new FileOutputStream(file);
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                // Same ordering as the other branches: the gallery refresh and
                // deployChanges(false) run before shareQuote inside the delayed task.
                new Handler().postDelayed(() -> {
                    refreshGallery(mContext, file);
                    deployChanges(false);
                    shareQuote(view);
                }, 500);
                saveAllValues(this.lastSavedImage);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * Copies the current Globals, view and preference values into modelEditQuote, writes the
     * image, then stores the model under filename.
     */
    public final void saveAllValues(String filename) {
        // The file name is kept even when the save later fails.
        this.orignalFileName = filename;
        FileOutputStream fos = null;
        try {
            try {

                // The path recorded in the model is built from getAppPath, while the JPEG bytes
                // are written by openFileOutput under the same filename.
                File f = new File(getAppPath(mContext), filename);


                modelEditQuote.setImagePath(f.getAbsolutePath());
                modelEditQuote.setFontFamilyPosition(Globals.fontFamilyPosition);

                modelEditQuote.setUnderLine(Globals.isUnderLine);
                modelEditQuote.setStrike(Globals.isStrike);
                modelEditQuote.setStrokeSize(Globals.strokeSize);
                modelEditQuote.setStrokeColor(Globals.strokeColor);

                modelEditQuote.setLastBackColor(Globals.lastBackColor);
                modelEditQuote.setBackColor(Globals.isBackColor);
                modelEditQuote.setBackGradient(Globals.isBackGradient);
                modelEditQuote.setBackGroundGradient(Globals.backGradient);
                modelEditQuote.setGrOrientation(Globals.grOrientation);
                modelEditQuote.setGradientShape(Globals.gradientShape);
                modelEditQuote.setLastRotate(Globals.lastRotate);
                modelEditQuote.setLastRotateProgress(Globals.lastRotateProgress);
                modelEditQuote.setLastTextColor(Globals.lastTextColor);
                modelEditQuote.setLastTextShadowColor(Globals.lastTextShadowColor);
                modelEditQuote.setLastX(Globals.lastX);
                modelEditQuote.setLastY(Globals.lastY);
                modelEditQuote.setLastProgressX(Globals.lastProgressX);
                modelEditQuote.setLastProgressY(Globals.lastProgressY);
                modelEditQuote.setLastRadius(Globals.lastRadius);
                modelEditQuote.setLastProgressRadius(Globals.lastProgressRadius);
                modelEditQuote.setLetterSpacing(Globals.letterSpacing);
                modelEditQuote.setLineSpacing(Globals.lineSpacing);
                modelEditQuote.setQuoteFrameX(Globals.quoteFrameX);
                modelEditQuote.setQuoteFrameY(Globals.quoteFrameY);

                DisplayMetrics metrics = getResources().getDisplayMetrics();
                modelEditQuote.setTemplateDeviceWidth(metrics.widthPixels);
                // Width is the full screen width in pixels but height is the frame's measured
                // height, which is 0 if the layout has not yet been measured.
                modelEditQuote.setTemplateDeviceHeight(framePicture.getMeasuredHeight());
                modelEditQuote.setDeviceWidth(Globals.deviceWidth);
                modelEditQuote.setSectionHeight(Globals.sectionHeight);
                modelEditQuote.setSectionWidth(Globals.sectionWidth);
                modelEditQuote.setBackWidth(Globals.backWidth);
                modelEditQuote.setBackHeight(Globals.backHeight);
                modelEditQuote.setQuoteTextSize(Globals.quoteTextSize);
                // Reads the system display metrics rather than this activity's resources, so the
                // values describe the device display.
                modelEditQuote.setXdpi(Resources.getSystem().getDisplayMetrics().xdpi);
                modelEditQuote.setTemplateDensity(Resources.getSystem().getDisplayMetrics().density);

                modelEditQuote.setSectionChildGravity(Globals.sectionChildGravity);
                modelEditQuote.setTintLast(Globals.tintLast);

                // Text is read live from the view, whereas addNewQuoteList takes it from
                // strQuoteText.
                modelEditQuote.setQuoteText(tvQuote.getText().toString());

                modelEditQuote.setFilterd(isFiltered);
                modelEditQuote.setFilterName(filterName);
                modelEditQuote.setWaterMark(isWatermark);
                modelEditQuote.setWmColor(AppPreferences.Companion.getWMColor(mContext));
                modelEditQuote.setWmFontID(AppPreferences.Companion.getWMFontID(mContext));
                modelEditQuote.setWmFonts(AppPreferences.Companion.getWMFont(mContext));
                modelEditQuote.setWmFontSize(AppPreferences.Companion.getWMFontSize(mContext));
                modelEditQuote.setWmLastProgressRadius(AppPreferences.Companion.getWMLastProgressRadius(mContext));
                modelEditQuote.setWmLastProgressX(AppPreferences.Companion.getWMLastProgressX(mContext));
                modelEditQuote.setWmLastProgressY(AppPreferences.Companion.getWMLastProgressY(mContext));
                modelEditQuote.setWmLastRotate(AppPreferences.Companion.getWMLastRotate(mContext));
                modelEditQuote.setWmLastRotateProgress(AppPreferences.Companion.getWMLastRotateProgress(mContext));
                modelEditQuote.setWmLastShadowRadius(AppPreferences.Companion.getWMLastShadowRadius(mContext));
                modelEditQuote.setWmLastX2(AppPreferences.Companion.getWMLastX(mContext));
                modelEditQuote.setWmLastY2(AppPreferences.Companion.getWMLastY(mContext));
                modelEditQuote.setWmOpacity(AppPreferences.Companion.getWMOpacity(mContext));
                modelEditQuote.setWmShadowColor(AppPreferences.Companion.getWMShadowColor(mContext));
                modelEditQuote.setWmText(AppPreferences.Companion.getWMText(mContext));
                modelEditQuote.setWmTextAlign(AppPreferences.Companion.getWMAlignment(mContext));
                modelEditQuote.setWmFrameX(wmFrameX);
                modelEditQuote.setWmFrameY(wmFrameY);

                modelEditQuote.setWmLetterSpacing(AppPreferences.Companion.getWMLetterSpacing(mContext));
                modelEditQuote.setWMStrike(AppPreferences.Companion.isWMStrike(mContext));
                modelEditQuote.setWMUnderLine(AppPreferences.Companion.isWMUnderLine(mContext));
                // MODE_PRIVATE replaces any existing file with this name.
                fos = this.openFileOutput(filename, Context.MODE_PRIVATE);
                // Quality 100 is the highest JPEG setting; storedTempBitmap must be non-null and
                // not recycled, or the exception skips the database step.
                storedTempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            /*Update Database*/
                if (isTemplate) {
                    dbHelper.addEditedQuote(modelEditQuote, filename);
                } else {
                    dbHelper.updateEditedQuote(modelEditQuote, filename);
                }
                // Only reached when every earlier step succeeded, so listeners are never told
                // about a failed save.
                sendBroadcast(new Intent(BROADCAST_EDITED_IMAGE));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Database>>>", Log.getStackTraceString(e));
            }
        } finally {
            // Closes the stream whether or not the write succeeded; fos stays null if the failure
            // came before openFileOutput.
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales bm to the requested size and recycles bm, so the caller must not use bm afterwards.
     */
    public final Bitmap getResizedBitmap(Bitmap bm, float newWidth, float newHeight) {
        // The int sizes are divided into float targets, so the scale is fractional; for example
        // 1080x1920 to 540x960 gives 0.5 on both axes.
        int width = bm.getWidth();
        int height = bm.getHeight();

        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(newWidth / width, newHeight / height);

        // recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        bm.recycle();
        return resizedBitmap;
    }

    /**
     * Creates a new model object rather than changing the old one, so earlier history entries keep
     * their values, then pushes it as the current state.
     */
    public final void addNewQuoteList() {
        modelEditQuote = new ModelEditQuote();
        modelEditQuote.setStrokeSize(Globals.strokeSize);
        modelEditQuote.setStrokeColor(Globals.strokeColor);
        modelEditQuote.setStrike(Globals.isStrike);
        modelEditQuote.setUnderLine(Globals.isUnderLine);


        modelEditQuote.setDeviceWidth(Globals.deviceWidth);
        modelEditQuote.setFontFamilyPosition(Globals.fontFamilyPosition);
        modelEditQuote.setLastBackColor(Globals.lastBackColor);
        modelEditQuote.setLastProgressRadius(Globals.lastProgressRadius);
        modelEditQuote.setLastProgressX(Globals.lastProgressX);
        modelEditQuote.setLastProgressY(Globals.lastProgressY);
        modelEditQuote.setLastRadius(Globals.lastRadius);
        modelEditQuote.setLastRotate(Globals.lastRotate);
        modelEditQuote.setLastRotateProgress(Globals.lastRotateProgress);
        modelEditQuote.setLastTextColor(Globals.lastTextColor);
        modelEditQuote.setLastTextShadowColor(Globals.lastTextShadowColor);
        modelEditQuote.setLastX(Globals.lastX);
        modelEditQuote.setLastY(Globals.lastY);
        modelEditQuote.setLetterSpacing(Globals.letterSpacing);
        modelEditQuote.setLineSpacing(Globals.lineSpacing);
        modelEditQuote.setQuoteFrameX(Globals.quoteFrameX);
        modelEditQuote.setQuoteFrameY(Globals.quoteFrameY);
        modelEditQuote.setSectionChildGravity(Globals.sectionChildGravity);
        modelEditQuote.setSectionHeight(Globals.sectionHeight);
        modelEditQuote.setSectionWidth(Globals.sectionWidth);
        modelEditQuote.setTintLast(Globals.tintLast);
        modelEditQuote.setBackColor(Globals.isBackColor);
        modelEditQuote.setBackGradient(Globals.isBackGradient);
        modelEditQuote.setBackGroundGradient(Globals.backGradient);
        modelEditQuote.setGrOrientation(Globals.grOrientation);
        modelEditQuote.setGradientShape(Globals.gradientShape);


        modelEditQuote.setBackWidth(Globals.backWidth);
        modelEditQuote.setBackHeight(Globals.backHeight);
        modelEditQuote.setWaterMark(isWatermark);

        modelEditQuote.setWmColor(AppPreferences.Companion.getWMColor(mContext));
        modelEditQuote.setWmFontID(AppPreferences.Companion.getWMFontID(mContext));
        modelEditQuote.setWmFonts(AppPreferences.Companion.getWMFont(mContext));
        modelEditQuote.setWmFontSize(AppPreferences.Companion.getWMFontSize(mContext));
        modelEditQuote.setWmLastProgressRadius(AppPreferences.Companion.getWMLastProgressRadius(mContext));
        modelEditQuote.setWmLastProgressX(AppPreferences.Companion.getWMLastProgressX(mContext));
        modelEditQuote.setWmLastProgressY(AppPreferences.Companion.getWMLastProgressY(mContext));
        modelEditQuote.setWmLastRotate(AppPreferences.Companion.getWMLastRotate(mContext));
        modelEditQuote.setWmLastRotateProgress(AppPreferences.Companion.getWMLastRotateProgress(mContext));
        modelEditQuote.setWmLastShadowRadius(AppPreferences.Companion.getWMLastShadowRadius(mContext));
        modelEditQuote.setWmLastX2(AppPreferences.Companion.getWMLastX(mContext));
        modelEditQuote.setWmLastY2(AppPreferences.Companion.getWMLastY(mContext));
        modelEditQuote.setWmOpacity(AppPreferences.Companion.getWMOpacity(mContext));
        modelEditQuote.setWmShadowColor(AppPreferences.Companion.getWMShadowColor(mContext));
        modelEditQuote.setWmText(AppPreferences.Companion.getWMText(mContext));
        modelEditQuote.setWmTextAlign(AppPreferences.Companion.getWMAlignment(mContext));
        modelEditQuote.setWmLetterSpacing(AppPreferences.Companion.getWMLetterSpacing(mContext));
        modelEditQuote.setWmFrameX(wmFrameX);
        modelEditQuote.setWmFrameY(wmFrameY);
        modelEditQuote.setQuoteText(strQuoteText);
        // Stores the bitmap slot counter with this state so a style entry can be matched to its
        // bitmap pair.
        modelEditQuote.setNextIndex(indexNext);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        modelEditQuote.setTemplateDeviceWidth(metrics.widthPixels);
        modelEditQuote.setTemplateDeviceHeight(framePicture.getMeasuredHeight());

        modelEditQuote.setQuoteTextSize(Globals.quoteTextSize);
        modelEditQuote.setXdpi(Resources.getSystem().getDisplayMetrics().xdpi);
        modelEditQuote.setTemplateDensity(Resources.getSystem().getDisplayMetrics().density);
        modelEditQuote.setWMStrike(AppPreferences.Companion.isWMStrike(mContext));
        modelEditQuote.setWMUnderLine(AppPreferences.Companion.isWMUnderLine(mContext));
        // Size is captured first because the list shrinks inside the loop.
        int size = editQuoteArrayList.size();
        // Example: with 5 entries and currentPos 2, the loop removes index 3 twice, leaving 3
        // entries; the add then makes 4 and currentPos becomes 3.
        if (currentPos < (editQuoteArrayList.size() - 1)) {
            // drop the redo entries after the current position
            for (int i = currentPos + 1; i < size; i++) {
                editQuoteArrayList.remove(currentPos + 1);
            }
            // The redo icon is greyed because nothing is left to redo.
            mBinding.toolbarParentLayout.ivRedo.setImageResource(R.drawable.ic_redo_grey);
        }
        editQuoteArrayList.add(modelEditQuote);
        currentPos++;

    }

    /**
     * To Add image in undo list
     */
    public final void addToUndoList() {
        // tempBitmap is copied as a mutable bitmap so later drawing on it does not change the
        // stored entry; storedTempBitmap is stored by reference.
        Bitmap[] array = {tempBitmap.copy(tempBitmap.getConfig(), true), storedTempBitmap};
        try {
            // Drops entries from indexNext onward, so pushing after an undo discards the bitmap
            // redo tail, as addNewQuoteList does for styles.
            recycleBitmapList(indexNext);
            tempBitmapList.add(array);
            indexNext++;

        } catch (OutOfMemoryError e) {
            tempBitmapList.get(0)[0].recycle();
            tempBitmapList.get(0)[1].recycle();
            tempBitmapList.remove(0);
            tempBitmapList.add(array);
            indexNext++;
            editQuoteArrayList.remove(0);
        }
    }

    /**
     * Removing at i shifts the next entry into i, so the index stays fixed until the list ends at
     * i; if i is at or past the size, nothing happens.
     */
    public final void recycleBitmapList(int i) {
        while (i < tempBitmapList.size()) {
            Bitmap stored = tempBitmapList.get(i)[1];
            tempBitmapList.get(i)[0].recycle();
            tempBitmapList.remove(i);
            if (stored != storedTempBitmap && !isStoredInList(stored)) {
                stored.recycle();
            }
        }
    }

    private boolean isStoredInList(Bitmap bitmap) {
        for (Bitmap[] pair : tempBitmapList) {
            if (pair[1] == bitmap) return true;
        }
        return false;
    }

    /**
     * Returns fresh mutable copies so the caller can draw on them without changing history; i must
     * be a valid index whose bitmaps have not been recycled.
     */
    public final Bitmap[] getUndoBitmap(int i) {
        Bitmap[] bitmaps = {tempBitmapList.get(i)[0].copy(tempBitmapList.get(i)[0].getConfig(), true), tempBitmapList.get(i)[1].copy(tempBitmapList.get(i)[1].getConfig(), true)};
        return bitmaps;
    }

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
            // clears the view's stroke.
            if (modelEditQuote.getStrokeSize() > 0) {
                tvQuote.setStrokeColor(modelEditQuote.getStrokeColor());
                tvQuote.setStrokeSize(modelEditQuote.getStrokeSize() / 10);
            } else {
                tvQuote.setStrokeSize(0);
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
     * Builds Downloads/<save name>/Created Quotes - <save name>/ and creates both folders when they
     * are missing. It returns the absolute path with a trailing separator, or an empty string if
     * any step throws. It reads resources through mContext rather than the context argument.
     */
    public final String getAppPath(Context context) {
        String foldersPath;
        try {
            File externalStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

            // Parent folder for saved images, created if missing

            File dir = new File(externalStorageDir.toString() + File.separator + mContext.getResources().getString(R.string.app_name_for_save) + File.separator);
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
     * text it broadcasts back. The receiver is created and registered on every call, in place of
     * the previous one.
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

        // The receiver of an earlier edit is released first, so each edited text is handled once.
        try {
            unregisterReceiver(brQuoteText);
        } catch (Exception e) {
        }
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

        // RECEIVER_NOT_EXPORTED (Android 13+) limits the receiver to broadcasts sent from within this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(brQuoteText, new IntentFilter(BROADCAST_QUOTE_TEXT),
                Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(brQuoteText, new IntentFilter(BROADCAST_QUOTE_TEXT));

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

    /**
     * Returns a new GPUImage bound to mContext, configured for one named preset. The shared
     * filters are created up front, so each preset only tunes them with the get*Value helpers. A
     * name that matches no case leaves the GPUImage without any setFilter call. A null name throws
     * NullPointerException at the switch, because a String switch calls hashCode.
     */
    public final GPUImage getGPUImage(String filtername) {

        // build a GPUImage with the filter chain for the given filter name
        GPUImage gpuImage = new GPUImage(mContext);
        GPUImageFilter gpuImageFilter;

        GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
        GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter();
        GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter();
        GPUImageSepiaFilter sepiaFilter = new GPUImageSepiaFilter();
        GPUImageHueFilter hueFilter = new GPUImageHueFilter();

        // Case labels are matched exactly, including case, so "sepia" matches nothing while
        // "Sepia" does.
        switch (filtername) {

            // The base GPUImageFilter passes the image through without change.
            case "Normal":

                gpuImageFilter = new GPUImageFilter();
                gpuImage.setFilter(gpuImageFilter);
                break;

            case "Grayscale":

                GPUImageGrayscaleFilter grayscaleFilter = new GPUImageGrayscaleFilter();
                gpuImage.setFilter(grayscaleFilter);
                break;

            case "Monochrome":

                GPUImageMonochromeFilter monochromeFilter = new GPUImageMonochromeFilter();
                gpuImage.setFilter(monochromeFilter);
                break;

            case "Amaro":

                // Preset values are on a 0 to 200 scale and converted by the helpers: contrast 90
                // becomes 90*4/200 = 1.8, brightness 110 becomes 0.55, and saturation 150 becomes
                // 1.5.
                contrastFilter.setContrast(getContrastValue(90));
                brightnessFilter.setBrightness(getBrightnessValue(110));
                saturationFilter.setSaturation(getSaturationValue(150));

                gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter)));
                break;

            case "Earlybird":

                contrastFilter.setContrast(getContrastValue(90));
                brightnessFilter.setBrightness(getBrightnessValue(100));
                saturationFilter.setSaturation(getSaturationValue(100));
                sepiaFilter.setIntensity(getSepiaValue(20));

                gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, sepiaFilter)));
                break;

            case "Sepia":

                // Fixed presets like this one pass their strength straight to the filter
                // constructor, without the 0 to 200 helpers.
                GPUImageSepiaFilter sepiaFilter1 = new GPUImageSepiaFilter(0.6f);
                gpuImage.setFilter(sepiaFilter1);
                break;

            case "Brannan":

                contrastFilter.setContrast(getContrastValue(140));
                brightnessFilter.setBrightness(getBrightnessValue(100));
                saturationFilter.setSaturation(getSaturationValue(100));
                sepiaFilter.setIntensity(getSepiaValue(50));

                gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, sepiaFilter)));
                break;

            case "Reyes":

                contrastFilter.setContrast(getContrastValue(85));
                brightnessFilter.setBrightness(getBrightnessValue(110));
                saturationFilter.setSaturation(getSaturationValue(75));
                sepiaFilter.setIntensity(getSepiaValue(22));

                gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, sepiaFilter)));
                break;

            case "Sketch":

                GPUImageSketchFilter sketchFilter = new GPUImageSketchFilter();
                gpuImage.setFilter(sketchFilter);
                break;

            case "Sharpen":

                GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter(0.5f);
                gpuImage.setFilter(sharpenFilter);
                break;

            case "Expose":

                GPUImageExposureFilter exposureFilter = new GPUImageExposureFilter();
                gpuImage.setFilter(exposureFilter);
                break;

            case "Invert":

                GPUImageColorInvertFilter invertFilter = new GPUImageColorInvertFilter();
                gpuImage.setFilter(invertFilter);
                break;

            case "Haze":

                // The haze filter is built with two direct constructor values, 0.05 and 0.3.
                GPUImageHazeFilter hazeFilter = new GPUImageHazeFilter(0.05f, 0.3f);
                gpuImage.setFilter(hazeFilter);
                break;

            case "Blur":

                GPUImageBoxBlurFilter blurFilter = new GPUImageBoxBlurFilter();
                gpuImage.setFilter(blurFilter);
                break;

            case "Stinson":

                contrastFilter.setContrast(getContrastValue(75));
                brightnessFilter.setBrightness(getBrightnessValue(115));
                saturationFilter.setSaturation(getSaturationValue(58));

                gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter)));
                break;

            case "Maven":

                contrastFilter.setContrast(getContrastValue(95));
                brightnessFilter.setBrightness(getBrightnessValue(95));
                saturationFilter.setSaturation(getSaturationValue(150));
                sepiaFilter.setIntensity(getSepiaValue(25));

                gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, sepiaFilter)));
                break;

            case "Gingham":

                contrastFilter.setContrast(getContrastValue(100));
                brightnessFilter.setBrightness(getBrightnessValue(105));
                saturationFilter.setSaturation(getSaturationValue(100));
                sepiaFilter.setIntensity(getSepiaValue(1));
                // Hue is set directly in the filter's own units, without a conversion helper.
                hueFilter.setHue(350);

                gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, sepiaFilter, hueFilter)));
                break;

            case "Aden":

                contrastFilter.setContrast(getContrastValue(90));
                brightnessFilter.setBrightness(getBrightnessValue(120));
                saturationFilter.setSaturation(getSaturationValue(85));
                hueFilter.setHue(20);

                gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, hueFilter)));
                break;

            case "Xpro2":

                contrastFilter.setContrast(getContrastValue(100));
                brightnessFilter.setBrightness(getBrightnessValue(100));
                saturationFilter.setSaturation(getSaturationValue(100));
                sepiaFilter.setIntensity(getSepiaValue(30));

                gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, sepiaFilter)));
                break;

            case "Saturation":

                GPUImageSaturationFilter saturationFilter1 = new GPUImageSaturationFilter(1.5f);
                gpuImage.setFilter(saturationFilter1);
                break;

            case "Gama":

                GPUImageGammaFilter gammaFilter = new GPUImageGammaFilter(0.5f);
                gpuImage.setFilter(gammaFilter);
                break;

            case "Emboss":

                GPUImageEmbossFilter embossFilter = new GPUImageEmbossFilter(1.0f);
                gpuImage.setFilter(embossFilter);
                break;

        }

        // Callers receive the GPUImage with the filter from the chosen case and apply it to their
        // own bitmap.
        return gpuImage;
    }

    /**
     * Maps a 0 to 200 slider value linearly onto 0 to 1.0: 200 gives 1.0, 100 gives 0.5 and 110
     * gives 0.55.
     */
    public final float getBrightnessValue(float headValue) {
        return (headValue * 1.0f / 200);
    }

    /**
     * Maps 0 to 200 onto 0 to 4.0, so 100 gives 2.0 and 140 gives 2.8.
     */
    public final float getContrastValue(float headValue) {
        return (headValue * 4.0f / 200);
    }

    /**
     * Maps 0 to 200 onto 0 to 1.0 intensity: 20 gives 0.1 and 50 gives 0.25.
     */
    public final float getSepiaValue(float headValue) {
        return (headValue * 1.0f / 200);
    }

    /**
     * Maps 0 to 200 onto 0 to 2.0, so 100 gives 1.0, 58 gives 0.58 and 150 gives 1.5.
     */
    public final float getSaturationValue(float headValue) {
        return (headValue * 2.0f / 200);
    }

    /**
     * Shows an interstitial only when three things hold: ads are enabled, enough time has passed
     * since the last one, and the screen is not paused. After a shown ad, the pending action runs
     * later from the ad's dismiss listener. In every other branch, goNextScreen runs right away,
     * so the user's action is never dropped.
     */
    public void showInterstitialAd() {

        long capture_time_for_ad = System.currentTimeMillis();
        // Milliseconds since the last ad timestamp in AppPreferences.
        long firstTimeUseApp=capture_time_for_ad-AppPreferences.Companion.getLastSavedDateForAds(mContext);

        // The threshold is the configured ad duration minus 9500 ms. With a duration of 30000 ms,
        // an ad may show once more than 20500 ms have passed.
        if (AppPreferences.Companion.isAdShow(mContext) && firstTimeUseApp > (AppPreferences.Companion.getAdDuration(CreateQuoteActivity.this) - 9500) && !isOnPause) {

            if (AppPreferences.Companion.isAdNetworkFB(mContext)) {

                // A null or not-yet-loaded ad falls through to goNextScreen instead of waiting for
                // it to load.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                    AppOpenManager.isIntersitialShowing = true;
                    interstitialAd.show();
                    // The timestamp is saved right after show, so the next call measures the gap
                    // from this ad.
                    flagAdRequest = false;

                    AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                } else {

                    // No loaded Facebook ad, so the action runs now.
                    goNextScreen();
                }
            } else {

                // The Google path follows the same rules: show only if the ad is created and
                // loaded, otherwise continue.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {

                    AppOpenManager.isIntersitialShowing = true;
                    mInterstitialAd.show();
                    flagAdRequest = false;

                    AppPreferences.Companion.setLastSavedDateForAds(mContext, System.currentTimeMillis());
                } else {

                    goNextScreen();
                }
            }

        } else {
            // Ads are off, too recent, or the screen is paused, so the action runs immediately.
            goNextScreen();
        }
    }

    /**
     * Performs the action stored in strClickButton. It is called directly from showInterstitialAd,
     * or from the ad close callbacks once an interstitial ends.
     */
    public final void goNextScreen() {
        // "resume" only clears the pending action, so the user stays in the editor.
        if (strClickButton.equalsIgnoreCase("resume")) {
            strClickButton = "";
        }  else if (strClickButton.equalsIgnoreCase("back")) {
            // Closes the editor and then resets the shared Globals text settings to fixed starting
            // values. Without this reset, the next editor session would inherit the last colors,
            // spacing, rotation, stroke and decoration.
            finish();
            fontStyleArrayList.clear();
            Globals.tintLast = 0;
            Globals.lastRotateProgress = 24;
            Globals.lastTextColor = 0xFFFFFFFF;
            Globals.lastTextShadowColor = 0xFF000000;
            Globals.lastBackColor = 0xFF000000;
            Globals.lastProgressX = 41;
            Globals.lastProgressY = 41;
            Globals.lastProgressRadius = 0;
            Globals.letterSpacing = 0.0f;
            Globals.lineSpacing = 2;
            Globals.lastRadius = 0.0f;
            Globals.lastRotate = 0;
            Globals.lastX = 0.0f;
            Globals.lastY = 0.0f;
            Globals.isFontColor = false;
            Globals.sectionChildGravity = Gravity.CENTER;
            Globals.strokeSize = 0;
            Globals.strokeColor = Color.BLACK;
            Globals.isStrike = false;
            Globals.isUnderLine = false;
        }
        else if (strClickButton.equalsIgnoreCase("share")) {
            // The action is cleared before sharing, so a later ad dismissal cannot repeat the
            // share.
            strClickButton = "";
            ((CreateQuoteActivity) mContext).shareQuote(((CreateQuoteActivity) mContext).framePicture);
        } else if (strClickButton.equalsIgnoreCase("save")) {
            // Cleared before saving for the same reason, then the frame is handed to saveQuote.
            strClickButton = "";
            saveQuote(((CreateQuoteActivity) mContext).framePicture);
        }
    }

    /**
     * Creates a fresh interstitial for the configured network and starts loading it. Each call
     * replaces the previous ad object in the matching field. The listeners attached here are what
     * call goNextScreen after a shown ad closes, so this must run before showInterstitialAd can
     * defer the action.
     */
    public final void requestNewInterstitialList() {

        if (AppPreferences.Companion.isAdNetworkFB(mContext)) {

            // The Facebook ad unit ID comes from the string resource fb_create_quote_inter.
            interstitialAd = new InterstitialAd(mContext, getResources().getString(R.string.fb_create_quote_inter));

            // Building the load config, attaching the listener and calling loadAd are all posted
            // to the UI thread.
            runOnUiThread(() -> {

                InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = interstitialAd.buildLoadAdConfig();
                loadAdConfig.withAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        super.onInterstitialDisplayed(ad);

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        // Clears the flag that AppOpenManager.isIntersitialShowing shares with
                        // app-wide code, then resumes the stored action.
                        AppOpenManager.isIntersitialShowing = false;
                        goNextScreen();
                    }
                });

                // Now we call load
                interstitialAd.loadAd(loadAdConfig.build());
            });

        }else{

            // Google interstitial created with this activity as context. Its unit ID comes from
            // gl_create_quote_inter.
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.gl_create_quote_inter));

            // The load and the listener registration run together in one runnable on the UI
            // thread.
            runOnUiThread(() -> {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Same dismissal handling as the Facebook path: clear the shared showing
                        // flag, then run the pending action.
                        AppOpenManager.isIntersitialShowing = false;
                        goNextScreen();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                });
            });

    }

    }

    /**
     * Marks the screen as visible again, which re-allows interstitials in showInterstitialAd.
     */
    @Override
    public void onResume() {
        super.onResume();
        isOnPause = false;
    }

    /**
     * Blocks interstitials while the activity is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        isOnPause = true;
    }

    /**
     * Pinch handler for the watermark text view. It has the same compounding scale logic, but
     * saves the size to AppPreferences.
     */
    public class MyWatermarkOnScaleGestureListener extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {

        public float factor;

        private MyWatermarkOnScaleGestureListener() {
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {

            factor = 1;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            float scaceF;
            scaceF = tvAddWM.getTextSize();
            this.factor = detector.getScaleFactor();
            tvAddWM.setTextSize(TypedValue.COMPLEX_UNIT_PX, factor*scaceF);
            // The pixel size is stored as an int, so the fraction is dropped: 52.8 px is saved as
            // 52.
            AppPreferences.Companion.setWMFontSize(mContext, (int) tvAddWM.getTextSize());
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
            deployChanges(true);
        }
    }
}
