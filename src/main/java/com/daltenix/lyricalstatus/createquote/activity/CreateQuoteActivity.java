/*
 * Drives the quote-composition screen. onCreate binds the layout and wires every toolbar and panel
 * button to an editing action. It also registers two app-internal broadcast receivers, one that
 * feeds back a cropped image URI and one that refreshes the background list, and then chooses the
 * starting content from the launching intent. Editing state lives in instance fields and in static
 * Globals values such as typeface, text size and frame geometry, which the rest of the screen
 * reads. Undo and redo move currentPos through editQuoteArrayList, and a pinch on the picture
 * frame resizes the quote text before committing it through deployChanges.
 */
package com.daltenix.lyricalstatus.createquote.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.facebook.ads.InterstitialAd;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Background_Images;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Font_Family;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Template_Upload_Category;
import com.daltenix.lyricalstatus.createquote.adapter.Adapter_WM_Font_Family;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Filters;
import com.daltenix.lyricalstatus.createquote.fragment.DF_Font_Stroke;
import com.daltenix.lyricalstatus.createquote.fragment.DialogFragmentColorPicker;
import com.daltenix.lyricalstatus.createquote.fragment.DialogFragmentShadow;
import com.daltenix.lyricalstatus.createquote.fragment.DialogFragmentWMShadow;
import com.daltenix.lyricalstatus.createquote.model.ModelEditQuote;
import com.daltenix.lyricalstatus.createquote.model.ModelTemplateCategory;
import com.daltenix.lyricalstatus.createquote.model.Model_Font_Style;
import com.daltenix.lyricalstatus.createquote.utils.DividerView;
import com.daltenix.lyricalstatus.createquote.utils.OpacityTextView;
import com.daltenix.lyricalstatus.databinding.ActivityCreateQuoteBinding;
import com.daltenix.lyricalstatus.quotes.database.DbHelper;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.utils.AppOpenManager;
import com.daltenix.lyricalstatus.utils.AppPreferences;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Screen for composing a quote over a background image.
 */
public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Static, so these two colour selections are shared by every instance of the screen and keep
     * their value after it closes; both start at -1.
     */
    public static int selectedColorPosition = -1;
    public static int selectedWMColorPos = -1;
    public ModelEditQuote modelEditQuote = new ModelEditQuote();
    /**
     * Index into editQuoteArrayList for the state now on screen; the undo and redo handlers keep
     * it between 0 and size - 1, and -1 is its value before anything is set.
     */
    public int currentPos = -1;
    public ScaleGestureDetector scaleGestureDetector;
    public ScaleGestureDetector scaleGestureDetector2;
    public BroadcastReceiver brCropImage, brPImages, brQuoteText;
    public ArrayList<Integer> sampleImagesList = new ArrayList<>();
    public ArrayList<Model_Font_Style> fontStyleArrayList = new ArrayList<>();
    public ActivityCreateQuoteBinding mBinding;
    public ArrayList<ModelEditQuote> editQuoteArrayList = new ArrayList<>();
    public ArrayList<Bitmap[]> tempBitmapList = new ArrayList<>();
    public int selectedSampleImage = R.drawable.abc1;
    public Adapter_Font_Family adapterFontType2;
    public Adapter_WM_Font_Family adapterWmFontFamily;
    public Bitmap tempBitmap, storedTempBitmap;
    public String strQuoteText = "";
    public String lastSavedImage = "";
    public String filterName = "";
    public String strWMText = "";
    public String orignalFileName = "";
    public String editedImapeName = "";
    public boolean flagNoText = true, doubleTap = false, flagBRCrop = false, flagBRPImages = false, flagBrQuoteText = false,
            isFirstTime = true, isTemplate = false, isUndone = false, isFiltered = false, isWatermark = false, isTempColor = false, isEditQuote = false,
            isShowingDialog = false;
    /**
     * marginPercentage is the fraction of screen width used as the quote margin on each side;
     * onCreate doubles it to get marginQuote.
     */
    public float marginPercentage = 0.0834f, wmFrameX = 0, wmFrameY = 0, diffrentY = 0;
    public float lastWMAction;
    public int REQUEST_AD = 100;
    public Dialog dialogMenu;
    public Activity mContext;
    public int marginQuote = 0, REQUEST_SELECT_PICTURE = 999;
    public float dX;
    public float dY;
    public float dX1;
    public float dY1;
    public SharedPreferences preferences;
    public OpacityTextView tvQuote, tvAddWM;
    public DialogFragmentColorPicker dialogFragmentColorPicker;
    public String BROADCAST_CROP = "com.emergingcoders.quotescreator.BROADCAST_CROP";
    public String BROADCAST_PIMAGES = "com.emergingcoders.quotescreator.BROADCAST_PIMAGES";
    public String BROADCAST_QUOTE_TEXT = "com.emergingcoders.quotescreator.BROADCAST_QUOTE_TEXT";
    public String BROADCAST_EDITED_IMAGE = "com.emergingcoders.quotescreator.BROADCAST_EDITED_IMAGE";
    public DbHelper dbHelper;
    public int indexNext = 0;
    public Adapter_Background_Images adapterBackgroundImages;
    public Adapter_Template_Upload_Category adapterTemplateUploadCategory;
    public ArrayList<ModelTemplateCategory> categoryArrayList = new ArrayList<>();
    public RelativeLayout framePicture;
    public LinearLayout frameQuote;
    public FrameLayout frameWM;
    public View quoteTintView;
    public Typeface typeface5;
    public DialogFragmentShadow dialogFragmentShadow;
    public DialogFragmentWMShadow dialogFragmentWMShadow;
    public DF_Filters dfFilters;
    public DF_Font_Stroke dfFontStroke;
    public Handler handler;
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public Timer timer;
    public int PERMISSION_ALL = 1;
    public String[] PERMISSIONS = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    public boolean flagAdRequest = false;
    public boolean isOnPause = false;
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

        // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(this, brCropImage, new IntentFilter(BROADCAST_CROP),
                ContextCompat.RECEIVER_NOT_EXPORTED);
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
        ContextCompat.registerReceiver(this, brPImages, new IntentFilter(BROADCAST_PIMAGES),
                ContextCompat.RECEIVER_NOT_EXPORTED);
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
}
