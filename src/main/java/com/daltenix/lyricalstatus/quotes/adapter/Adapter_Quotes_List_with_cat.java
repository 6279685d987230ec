/*
 * Shows a mixed list of quote cards, native ads and one category header in a RecyclerView, and
 * handles every action on a quote card. getItemViewType picks a row kind from position and item
 * class, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it and wires
 * click listeners. Tapping a quote restyles it through counters held on the adapter itself, so the
 * order of images, colors and gradients runs across all rows, not per quote. The chosen styling is
 * written back into the Quotes object, which is later passed on when editing. Ads come either as
 * list items or, in every sixth quote row of a Fragment_Quotes list, from ads the fragment holds.
 */
package com.daltenix.lyricalstatus.quotes.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.databinding.HeaderLayoutQuotesCatBinding;
import com.daltenix.lyricalstatus.databinding.RowLayoutQuotesBinding;
import com.daltenix.lyricalstatus.databinding.RowQuoteListNativeFbBinding;
import com.daltenix.lyricalstatus.databinding.RowQuoteListNativeGoogleBinding;
import com.daltenix.lyricalstatus.globals.Globals;
import com.daltenix.lyricalstatus.quotes.activity.QuotesCategoriesActivity;
import com.daltenix.lyricalstatus.quotes.activity.QuotesListActivity;
import com.daltenix.lyricalstatus.quotes.activity.QuotesMainActivity;
import com.daltenix.lyricalstatus.quotes.database.DbHelper;
import com.daltenix.lyricalstatus.quotes.database.MyColor;
import com.daltenix.lyricalstatus.quotes.fragment.Fragment_Liked_Quotes;
import com.daltenix.lyricalstatus.quotes.fragment.Fragment_Quotes;
import com.daltenix.lyricalstatus.quotes.model.Categories;
import com.daltenix.lyricalstatus.quotes.model.Quotes;
import com.daltenix.lyricalstatus.quotes.utils.FileUtils;
import com.daltenix.lyricalstatus.quotes.utils.GradientPalates;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class Adapter_Quotes_List_with_cat extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both as a Context and as an Activity: it is cast to the hosting activities to route
     * actions, and ActivityCompat.requestPermissions needs an Activity.
     */
    public Activity mContext;
    /**
     * The caller's list, not a copy. It holds Quotes, UnifiedNativeAd and NativeAd objects, index
     * 0 is always drawn as the category header, and the like handler removes items from it
     * directly.
     */
    public ArrayList<Object> arrayList;
    /**
     * Tap phase shared by all quote rows: 0 means the next tap applies a background image, 1 means
     * it applies a plain color or a gradient.
     */
    public int status = 0;
    /**
     * Image counter, used modulo 31. It starts at 1, so the first tap shows the second image, and
     * the first image only appears once the counter reaches 31.
     */
    public int value = 1;
    /**
     * Counter into colors, advanced only when a plain color is applied.
     */
    public int colorValue = 1;
    /**
     * Counter into the gradient list, advanced only when a gradient is applied.
     */
    public int gradientValue = 1;
    /**
     * Chooses between color and gradient in the non-image phase. It flips after each use, so those
     * two alternate.
     */
    public boolean isColor = false;
    /**
     * Host fragment. Its type decides whether inline ads are shown, whether unliking removes the
     * row, and where share requests go.
     */
    public Fragment fragment;
    /**
     * Color palette copied from MyColor.COLORS in the constructor. The modulo in the tap handler
     * needs it to be non-empty.
     */
    public ArrayList<Integer> colors = new ArrayList<>();
    /**
     * Request code passed with the storage permission request when saving or sharing an image.
     */
    public int PERMISSION_ALL = 700;
    public String PERMISSIONS[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The four view-type constants must stay distinct, because onCreateViewHolder and
     * getItemViewType compare against them by value.
     */
    public int HEADER_CATEGORY_TYPE = 2;
    public int TYPE_ITEM = 5;
    public int GOOGLE_AD_VIEW_TYPE = 4;
    public int FB_AD_VIEW_TYPE = 3;
    /**
     * Shared buffer for the header's categories. It is cleared and refilled from the database on
     * every header bind.
     */
    public ArrayList<Categories> categoriesArrayList = new ArrayList<>();

    /**
     * Keeps references to the list, activity and fragment, and loads the color palette that the
     * tap handler cycles through.
     */
    public Adapter_Quotes_List_with_cat(ArrayList<Object> arrayList, Activity mContext, Fragment fragment) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        this.fragment = fragment;
        colors.addAll(MyColor.COLORS);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Maps a view type to a binding and holder. Any value other than the item and the two ad
        // types, header type 2 included, falls through to the header layout.
        if (viewType == TYPE_ITEM) {
            RowLayoutQuotesBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_layout_quotes, viewGroup, false);
            return new QuotesViewHolder(mBinding);
        } else if (viewType == FB_AD_VIEW_TYPE) {
            RowQuoteListNativeFbBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_quote_list_native_fb, viewGroup, false);
            return new FBAdViewHolder(mBinding);
        } else if (viewType == GOOGLE_AD_VIEW_TYPE) {
            RowQuoteListNativeGoogleBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_quote_list_native_google, viewGroup, false);
            // The Google ad holder receives the root view and wires its ad fields itself with
            // findViewById.
            return new GoogleAdViewHolder(mBinding.getRoot());
        } else {
            HeaderLayoutQuotesCatBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.header_layout_quotes_cat, viewGroup, false);
            return new CategoriesViewHolder(mBinding);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header row: builds a horizontal category strip plus a "see all" link.
        if (holder instanceof CategoriesViewHolder) {
            CategoriesViewHolder categoriesViewHolder = (CategoriesViewHolder) holder;
            // Categories are reloaded from DbHelper and a new Adapter_Categories is built on each
            // header bind, so database changes show whenever the header rebinds.
            DbHelper db = new DbHelper(mContext);
            categoriesArrayList.clear();
            categoriesArrayList.addAll(db.getEnglishCategories());
            categoriesViewHolder.mBinding.rvCat.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            // The "small" argument is passed as it stands to Adapter_Categories, together with the
            // inner RecyclerView.
            Adapter_Categories adapter = new Adapter_Categories(categoriesArrayList, mContext, "small", categoriesViewHolder.mBinding.rvCat);
            categoriesViewHolder.mBinding.rvCat.setLayoutManager(layoutManager);
            categoriesViewHolder.mBinding.rvCat.setAdapter(adapter);
            categoriesViewHolder.mBinding.tvseell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Globals.Companion.playSound(mContext, R.raw.button_tap);
                    // In QuotesMainActivity the navigation is deferred: the activity records
                    // "seeall" in strClickButton and shows an interstitial. Other hosts open
                    // QuotesCategoriesActivity directly.
                    if (mContext instanceof QuotesMainActivity) {
                        ((QuotesMainActivity) mContext).strClickButton = "seeall";
                        ((QuotesMainActivity) mContext).showInterstitialAd();
                    } else {
                        Intent intent = new Intent(mContext, QuotesCategoriesActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            if (holder instanceof QuotesViewHolder) {
                // A quote holder only binds when the item really is a Quotes object. Any other
                // object at that position leaves the recycled row unchanged.
                if (arrayList.get(position) instanceof Quotes) {
                    QuotesViewHolder quotesViewHolder = (QuotesViewHolder) holder;
                    Quotes quotes = (Quotes) arrayList.get(position);
                    // Marks the card as having transient state, which asks the RecyclerView not to
                    // recycle this view freely while its look is being changed by taps.
                    quotesViewHolder.mBinding.layoutQuotesParentView.setHasTransientState(true);
                    quotesViewHolder.mBinding.tvQuotesText.setText(quotes.getQuote());
                    quotesViewHolder.mBinding.tvCategory.setText(quotes.getCategoryName());
                    // Resets the model's styling to a black color background with white text on
                    // every bind. A quote therefore carries only the styling chosen by taps since
                    // its row was last bound.
                    quotes.setBackground(mContext.getResources().getColor(R.color.black));
                    quotes.setBackgroundType("color");
                    quotes.setBackgroundcolorfilter(0);
                    quotes.setTextcolor(Color.parseColor("#ffffff"));
                    // Inside QuotesListActivity all rows belong to one category, so the category
                    // header of each card is hidden.
                    if (mContext instanceof QuotesListActivity) {
                        quotesViewHolder.mBinding.layoutQuoteHeader.setVisibility(View.GONE);
                    }
                    Resources res = mContext.getResources();
                    // Looks up a drawable named "category" plus the category id in this package.
                    // For category 7 that is drawable/category7; a missing name yields 0.
                    int resourceId = res.getIdentifier(
                            mContext.getPackageName() + ":drawable/category" + quotes.getCategoryId(), null, null);

                    // Glide loads the category icon with both disk and memory caching turned off,
                    // so each bind decodes it again.
                    Glide.with(mContext).load(resourceId).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(quotesViewHolder.mBinding.ivCategory);
                    // The like icon and label follow the isLiked flag stored on the quote; 1 means
                    // liked.
                    if (quotes.getIsLiked() == 1) {
                        quotesViewHolder.mBinding.ivLikeQuote.setImageResource(R.drawable.ic_favorite_red);
                        quotesViewHolder.mBinding.tvLikeQuoteText.setText("Liked");
                    } else {
                        quotesViewHolder.mBinding.ivLikeQuote.setImageResource(R.drawable.ic_favorite_border);
                        quotesViewHolder.mBinding.tvLikeQuoteText.setText("Like");
                    }
                    // A quote counts as saved when FileUtils finds a file named by its id, for
                    // example "42.jpg" for id 42.
                    if (FileUtils.isDownloaded(mContext, quotes.getId() + ".jpg")) {
                        quotesViewHolder.mBinding.ivSaveQuote.setImageResource(R.drawable.ic_check_true);
                        quotesViewHolder.mBinding.tvSaveQuote.setText("Saved");
                    } else {
                        quotesViewHolder.mBinding.tvSaveQuote.setText("Save");
                        quotesViewHolder.mBinding.ivSaveQuote.setImageResource(R.drawable.ic_file_download);
                    }

                    // Each tap on a card restyles it in a three-step cycle driven by the
                    // adapter-wide fields: image, then color, then image, then gradient, and so
                    // on. Because the fields are shared, taps on different cards continue the same
                    // cycle.
                    quotesViewHolder.mBinding.layoutQuotesParentView.setOnClickListener(v -> {
                        playSound(R.raw.all);
                        if (status == 0) {
                            // Thirty-one background images, which is why the index below is taken
                            // modulo 31.
                            int[] bgImage = {R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4, R.drawable.img5, R.drawable.img6,
                                    R.drawable.img7, R.drawable.img8, R.drawable.img9, R.drawable.img10, R.drawable.img11, R.drawable.img12,
                                    R.drawable.img13, R.drawable.img14, R.drawable.img15, R.drawable.img16, R.drawable.img17,
                                    R.drawable.img18, R.drawable.img19, R.drawable.img20, R.drawable.img21, R.drawable.img22, R.drawable.img23,
                                    R.drawable.img24, R.drawable.img25, R.drawable.img26, R.drawable.img27, R.drawable.img28,
                                    R.drawable.img29, R.drawable.img30, R.drawable.img31};
                            // Example: with value 1 this picks img2. With value 31 the index wraps
                            // to 0, giving img1. The same resource id is stored on the quote as
                            // its background.
                            quotesViewHolder.mBinding.layoutQuotesParentView.setBackgroundResource(bgImage[value % 31]);
                            quotes.setBackground(bgImage[value % 31]);
                            quotes.setBackgroundType("image");
                            quotes.setBackgroundcolorfilter(0xff555555);
                            quotes.setTextcolor(Color.parseColor("#ffffff"));
                            // The 0xff555555 multiply filter darkens the image so white text stays
                            // readable. It is also stored on the quote so the editor can repeat
                            // the effect.
                            quotesViewHolder.mBinding.layoutQuotesParentView.getBackground().setColorFilter(0xff555555, PorterDuff.Mode.MULTIPLY);
                            quotesViewHolder.mBinding.tvQuotesText.setTextColor(Color.parseColor("#ffffff"));
                            quotesViewHolder.mBinding.tvQuotesText.setBackgroundDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.white_quote, null));
                            quotesViewHolder.mBinding.tvQuotesWatermark.setTextColor(Color.parseColor("#ffffff"));
                            // Advances the image counter and switches the next tap on any card to
                            // the color/gradient phase.
                            value++;
                            status = 1;
                        } else {
                            // alternate between plain colors and gradients
                            if (!isColor) {
                                // Example: with colorValue 20 and 17 colors, colorIndex is 20 % 17
                                // = 3.
                                int colorIndex = colorValue % colors.size();
                                quotesViewHolder.mBinding.layoutQuotesParentView.setBackgroundColor(colors.get(colorIndex));
                                quotes.setBackground(colors.get(colorIndex));
                                quotes.setBackgroundType("color");
                                quotes.setBackgroundcolorfilter(0);
                                // Only the listed indices, every 17th from 16 up to 1002, get dark
                                // text and the dark quote drawable. Every other index, including
                                // any past 1002, gets white text.
                                if ((colorIndex == 16) || (colorIndex == 33) || (colorIndex == 50) || (colorIndex == 67) || (colorIndex == 84) || (colorIndex == 101)
                                        || (colorIndex == 118) || (colorIndex == 135) || (colorIndex == 152) || (colorIndex == 169) || (colorIndex == 186) || (colorIndex == 203)
                                        || (colorIndex == 220) || (colorIndex == 237) || (colorIndex == 254) || (colorIndex == 271) || (colorIndex == 288) || (colorIndex == 305)
                                        || (colorIndex == 322) || (colorIndex == 339) || (colorIndex == 356) || (colorIndex == 373) || (colorIndex == 390) || (colorIndex == 407)
                                        || (colorIndex == 424) || (colorIndex == 441) || (colorIndex == 458) || (colorIndex == 475) || (colorIndex == 492) || (colorIndex == 509)
                                        || (colorIndex == 526) || (colorIndex == 543) || (colorIndex == 560) || (colorIndex == 577) || (colorIndex == 594) || (colorIndex == 611)
                                        || (colorIndex == 628) || (colorIndex == 645) || (colorIndex == 662) || (colorIndex == 679) || (colorIndex == 696) || (colorIndex == 713)
                                        || (colorIndex == 730) || (colorIndex == 747) || (colorIndex == 764) || (colorIndex == 781) || (colorIndex == 798) || (colorIndex == 815)
                                        || (colorIndex == 832) || (colorIndex == 849) || (colorIndex == 866) || (colorIndex == 883) || (colorIndex == 900) || (colorIndex == 917)
                                        || (colorIndex == 934) || (colorIndex == 951) || (colorIndex == 968) || (colorIndex == 985) || (colorIndex == 1002)) {
                                    quotesViewHolder.mBinding.tvQuotesText.setTextColor(Color.parseColor("#333333"));
                                    quotes.setTextcolor(Color.parseColor("#333333"));
                                    quotesViewHolder.mBinding.tvQuotesText.setBackgroundDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.ic_quote_dark, null));
                                    quotesViewHolder.mBinding.tvQuotesWatermark.setTextColor(Color.parseColor("#000000"));
                                } else {
                                    quotesViewHolder.mBinding.tvQuotesText.setTextColor(Color.parseColor("#ffffff"));
                                    quotes.setTextcolor(Color.parseColor("#ffffff"));
                                    quotesViewHolder.mBinding.tvQuotesText.setBackgroundDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.white_quote, null));
                                    quotesViewHolder.mBinding.tvQuotesWatermark.setTextColor(Color.parseColor("#ffffff"));
                                }
                                // Advances only the color counter and sets isColor, so the next
                                // non-image tap uses a gradient.
                                colorValue++;
                                isColor = true;

                            } else {
                                // Picks a palette from the shared gradientList, wrapping with
                                // modulo, and wraps it in a GradientPalates drawable for the card
                                // background.
                                int gradientPalatesIndex = gradientValue % com.daltenix.lyricalstatus.quotes.database.Globals.gradientList.size();
                                GradientPalates palates = new GradientPalates(com.daltenix.lyricalstatus.quotes.database.Globals.gradientList.get(gradientPalatesIndex));
                                quotesViewHolder.mBinding.layoutQuotesParentView.setBackground(palates);
                                quotes.setBackgroundType("gradient");
                                quotes.setTextcolor(Color.parseColor("#ffffff"));
                                quotes.setBackgroundcolorfilter(0);
                                // For gradients the model stores the palette index instead of a
                                // background value, so the editor can rebuild the same gradient.
                                quotes.gradientPalatesIndex = gradientPalatesIndex;
                                quotesViewHolder.mBinding.tvQuotesText.setTextColor(Color.parseColor("#ffffff"));
                                quotesViewHolder.mBinding.tvQuotesText.setBackgroundDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.white_quote, null));
                                quotesViewHolder.mBinding.tvQuotesWatermark.setTextColor(Color.parseColor("#ffffff"));

                                gradientValue++;
                                isColor = false;
                            }
                            // Whichever of color or gradient was applied, the next tap goes back
                            // to an image.
                            status = 0;
                        }
                        // Any restyle makes the card differ from what may have been saved, so the
                        // save indicator goes back to "Save".
                        quotesViewHolder.mBinding.ivSaveQuote.setImageResource(R.drawable.ic_file_download);
                        quotesViewHolder.mBinding.tvSaveQuote.setText("Save");
                    });

                    // Toggles the like flag. The view, the database row and the in-memory quote
                    // are all updated, so a later rebind shows the same state without a reload.
                    quotesViewHolder.mBinding.llQuoteLike.setOnClickListener(v -> {
                        int like;
                        if (quotes.getIsLiked() == 0) {
                            like = 1;
                        } else {
                            like = 0;
                        }
                        if (like == 1) {
                            playSound(R.raw.water);
                        }
                        quotesViewHolder.mBinding.ivLikeQuote.setImageResource(like == 0 ? R.drawable.ic_favorite_border : R.drawable.ic_favorite_red);
                        quotesViewHolder.mBinding.tvLikeQuoteText.setText(like == 0 ? "Like" : "Liked");
                        // Writes the new like value for this quote id through DbHelper.
                        DbHelper db = new DbHelper(mContext);
                        db.likeEnglishQuote(quotes.getId(), like);
                        quotes.setIsLiked(like);
                        // In the liked-quotes list the row is removed at once, whether it was
                        // liked or unliked, and the fragment is asked to refresh.
                        if (fragment instanceof Fragment_Liked_Quotes) {
                            arrayList.remove(quotes);
                            // Uses the holder's current adapter position rather than the bound
                            // position, which may be stale after earlier removals.
                            notifyItemRemoved(quotesViewHolder.getAdapterPosition());
                            ((Fragment_Liked_Quotes) fragment).refreshList();
                        }
                    });

                    // Copies the quote text as plain text. A null clipboard service skips the
                    // copy, but the "Copied" toast is still shown.
                    quotesViewHolder.mBinding.llCopyQuote.setOnClickListener(v -> {
                        playSound(R.raw.water);
                        Globals.Companion.setFirebaseEvent(mContext, "lyricalstatus_quotes_copy");
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("quote", quotes.getQuote());
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(clip);
                        }
                        Toast.makeText(mContext, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                    });
                    // Saving only acts when the host is QuotesMainActivity; in any other host the
                    // tap only plays a sound and calls setFirebaseEvent.
                    quotesViewHolder.mBinding.llQuoteSave.setOnClickListener(v -> {
                        playSound(R.raw.water);
                        Globals.Companion.setFirebaseEvent(mContext, "lyricalstatus_quotes_save");
                        if (mContext instanceof QuotesMainActivity) {
                            if (hasPermissions(mContext, PERMISSIONS)) {
                                // The watermark is made visible only while the card is rendered to
                                // a file. It is hidden again, and the row marked "Saved", only if
                                // saveImageFromView returns true.
                                quotesViewHolder.mBinding.tvQuotesWatermark.setVisibility(View.VISIBLE);
                                if (FileUtils.saveImageFromView(mContext, quotesViewHolder.mBinding.layoutQuotesParentView, quotes.getId() + ".jpg")) {
                                    quotesViewHolder.mBinding.ivSaveQuote.setImageResource(R.drawable.ic_check_true);
                                    quotesViewHolder.mBinding.tvSaveQuote.setText("Saved");
                                    quotesViewHolder.mBinding.tvQuotesWatermark.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                // Without permission this only requests it; the user has to tap
                                // Save again after granting it.
                                ActivityCompat.requestPermissions(mContext, PERMISSIONS, PERMISSION_ALL);
                            }

                        }

                    });
                    // QuotesMainActivity receives the quote and shows an interstitial before
                    // editing. Other hosts send the quote to CreateQuoteActivity as a Gson JSON
                    // string in the "quote" extra, including the background fields set by taps.
                    quotesViewHolder.mBinding.llQuoteCreate.setOnClickListener(v -> {
                        playSound(R.raw.water);
                        Globals.Companion.setFirebaseEvent(mContext, "lyricalstatus_quotes_edit");
                        if (mContext instanceof QuotesMainActivity) {

                            ((QuotesMainActivity) mContext).strClickButton = "quote";
                            ((QuotesMainActivity) mContext).seelctedquote = quotes;
                            ((QuotesMainActivity) mContext).showInterstitialAd();

                        } else {
                            Intent intent = new Intent(mContext, CreateQuoteActivity.class);
                            Gson gson = new Gson();
                            String myJson = gson.toJson(quotes);
                            intent.putExtra("quote", myJson);
                            mContext.startActivity(intent);
                        }
                    });

                    // Share offers two popup choices. Text is shared through the host; an image is
                    // rendered from the card view with the watermark shown.
                    quotesViewHolder.mBinding.llQuoteShare.setOnClickListener(v -> {
                        playSound(R.raw.water);
                        Globals.Companion.setFirebaseEvent(mContext, "lyricalstatus_quotes_share");
                        PopupMenu popupMenu = new PopupMenu(mContext, quotesViewHolder.mBinding.llQuoteShare);
                        // Menu item ids 1 and 2 are the values the switch below compares against.
                        popupMenu.getMenu().add(1, 1, 1, "As Text");
                        popupMenu.getMenu().add(1, 2, 2, "As Image");
                        popupMenu.setOnMenuItemClickListener(item -> {

                            switch (item.getItemId()) {
                                case 1:
                                    // Host routing is checked in order QuotesListActivity, then
                                    // Fragment_Liked_Quotes, then QuotesMainActivity. String
                                    // concatenation turns a null quote into "null".
                                    if (mContext instanceof QuotesListActivity) {
                                        ((QuotesListActivity) mContext).shareQuote("" + quotes.getQuote());
                                    } else if (fragment instanceof Fragment_Liked_Quotes) {
                                        ((Fragment_Liked_Quotes) fragment).shareQuote("" + quotes.getQuote());
                                    } else if (mContext instanceof QuotesMainActivity) {
                                        ((QuotesMainActivity) mContext).shareQuote("" + quotes.getQuote());
                                    }
                                    break;
                                case 2:
                                    // Image sharing needs the storage permissions. Without them it
                                    // only requests them and shares nothing.
                                    if (hasPermissions(mContext, PERMISSIONS)) {
                                        quotesViewHolder.mBinding.tvQuotesWatermark.setVisibility(View.VISIBLE);
                                        if (mContext instanceof QuotesListActivity) {
                                            ((QuotesListActivity) mContext).shareImageFromView(quotesViewHolder.mBinding.layoutQuotesParentView);
                                        } else if (fragment instanceof Fragment_Liked_Quotes) {
                                            ((Fragment_Liked_Quotes) fragment).shareImageFromView(quotesViewHolder.mBinding.layoutQuotesParentView);
                                        } else if (mContext instanceof QuotesMainActivity) {
                                            ((QuotesMainActivity) mContext).shareImageFromView(quotesViewHolder.mBinding.layoutQuotesParentView);
                                        }
                                        // After sharing, the watermark is hidden again and the row
                                        // is marked "Saved", whether or not the host actually
                                        // wrote a file.
                                        quotesViewHolder.mBinding.tvQuotesWatermark.setVisibility(View.INVISIBLE);
                                        quotesViewHolder.mBinding.ivSaveQuote.setImageResource(R.drawable.ic_check_true);
                                        quotesViewHolder.mBinding.tvSaveQuote.setText("Saved");
                                    } else {
                                        ActivityCompat.requestPermissions(mContext, PERMISSIONS, PERMISSION_ALL);
                                    }

                            }
                            // Returns false from the menu listener, leaving the click as not
                            // consumed.
                            return false;
                        });
                        popupMenu.show();
                    });

                    // Opens the quote's category. QuotesMainActivity stores the id and name and
                    // shows an interstitial; other hosts start QuotesListActivity with the id and
                    // name as extras.
                    quotesViewHolder.mBinding.ivCategory.setOnClickListener(v -> {
                        playSound(R.raw.button_tap);
                        if (mContext instanceof QuotesMainActivity) {
                            ((QuotesMainActivity) mContext).strClickButton = "quotecategory";
                            ((QuotesMainActivity) mContext).CatID = quotes.getCategoryId();
                            ((QuotesMainActivity) mContext).CatName = quotes.getCategoryName();
                            ((QuotesMainActivity) mContext).showInterstitialAd();
                        } else {
                            Intent intent = new Intent(mContext, QuotesListActivity.class);
                            // CLEAR_TOP reuses an existing QuotesListActivity in the task instead
                            // of stacking another copy on top of it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("CatID", quotes.getCategoryId());
                            intent.putExtra("CatName", quotes.getCategoryName());
                            mContext.startActivity(intent);
                        }
                    });
                    // The category label forwards its tap to the icon, so both share one handler.
                    quotesViewHolder.mBinding.tvCategory.setOnClickListener(v -> {
                        quotesViewHolder.mBinding.ivCategory.performClick();
                    });
                    // Quote rows at positions 5, 11, 17 and so on, every sixth, may carry an ad
                    // inside the card. Every other quote row hides both ad zones, which also
                    // clears zones left visible in a recycled row.
                    if ((position + 1) % 6 == 0) {
                        if (fragment instanceof Fragment_Quotes) {
                            // A Google native ad held by Fragment_Quotes takes priority. The
                            // Facebook ad is used only when no Google ad is loaded, and with
                            // neither both zones stay hidden.
                            if (((Fragment_Quotes) fragment).unifiedNativeAd1 != null) {
                                quotesViewHolder.mBinding.adZone.setVisibility(View.VISIBLE);
                                quotesViewHolder.mBinding.rladView.setVisibility(View.VISIBLE);
                                quotesViewHolder.mBinding.rlNoadView.setVisibility(View.GONE);
                                // The asset views are registered on the embedded ad view before
                                // populating, because populateGoogleNativeAdView reads them back
                                // through the adView getters.
                                UnifiedNativeAdView adView = quotesViewHolder.mBinding.adView;
                                adView.setMediaView(quotesViewHolder.mBinding.adMedia);
                                adView.setHeadlineView(quotesViewHolder.mBinding.adHeadline);
                                adView.setBodyView(quotesViewHolder.mBinding.adBody);
                                adView.setCallToActionView(quotesViewHolder.mBinding.adCallToAction);
                                adView.setIconView(quotesViewHolder.mBinding.adAppIcon);
                                adView.setPriceView(quotesViewHolder.mBinding.adPrice);
                                adView.setStarRatingView(quotesViewHolder.mBinding.adStars);
                                adView.setStoreView(quotesViewHolder.mBinding.adStore);
                                adView.setAdvertiserView(quotesViewHolder.mBinding.adAdvertiser);
                                populateGoogleNativeAdView(((Fragment_Quotes) fragment).unifiedNativeAd1, adView, quotesViewHolder.mBinding.adStars);
                            } else if (((Fragment_Quotes) fragment).nativeAdFB1 != null) {
                                quotesViewHolder.mBinding.adZoneFB.setVisibility(View.VISIBLE);
                                NativeAd nativeAd1 = ((Fragment_Quotes) fragment).nativeAdFB1;
                                // The inline Facebook ad uses the variant that takes the included
                                // NativeAdLayout directly.
                                showFbNativeAd2(nativeAd1, quotesViewHolder.mBinding.llInculde.nativeAdUnit, quotesViewHolder.mBinding.llInculde.nativeAdContainer);
                            } else {
                                quotesViewHolder.mBinding.adZone.setVisibility(View.GONE);
                                quotesViewHolder.mBinding.adZoneFB.setVisibility(View.GONE);
                            }
                        } else {
                            quotesViewHolder.mBinding.adZone.setVisibility(View.GONE);
                            quotesViewHolder.mBinding.adZoneFB.setVisibility(View.GONE);
                        }
                    } else {
                        quotesViewHolder.mBinding.adZone.setVisibility(View.GONE);
                        quotesViewHolder.mBinding.adZoneFB.setVisibility(View.GONE);
                    }
                }
            } else if (holder instanceof GoogleAdViewHolder) {
                Log.e("GoogleAdViewHolder", "glnative");
                GoogleAdViewHolder adViewHolder = (GoogleAdViewHolder) holder;
                // A loaded UnifiedNativeAd shows the ad layout. Anything else, including objects
                // that getItemViewType maps to this type as a fallback, shows a 280dp placeholder.
                if (arrayList.get(position) != null && arrayList.get(position) instanceof UnifiedNativeAd) {
                    adViewHolder.rladView.setVisibility(View.VISIBLE);
                    adViewHolder.rlNoadView.setVisibility(View.GONE);
                    populateGoogleNativeAdView((UnifiedNativeAd) arrayList.get(position), adViewHolder.adView, adViewHolder.ad_stars);
                } else {
                    // dpToPx converts 280dp to pixels so the placeholder keeps the size an ad row
                    // would have.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Globals.Companion.dpToPx(280));
                    adViewHolder.rlNoadView.setLayoutParams(params);


                    adViewHolder.rladView.setVisibility(View.GONE);
                    adViewHolder.rlNoadView.setVisibility(View.VISIBLE);
                }
            } else if (holder instanceof FBAdViewHolder) {
                FBAdViewHolder adViewHolder = (FBAdViewHolder) holder;
                // Casts the item to NativeAd without a check, relying on getItemViewType having
                // routed only NativeAd items here.
                showFbNativeAd((NativeAd) arrayList.get(position), adViewHolder.adView, adViewHolder.mBinding);
                // Sizes the ad card to the full width and 280dp high, with a 10dp margin on every
                // side.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Globals.Companion.dpToPx(280));
                params.setMargins(Globals.Companion.dpToPx(10), Globals.Companion.dpToPx(10), Globals.Companion.dpToPx(10), Globals.Companion.dpToPx(10));
                adViewHolder.cv_video_thumb.setLayoutParams(params);
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header whatever object sits there, so the item at index 0 is never
        // drawn as a quote or an ad.
        Object recyclerViewItem = arrayList.get(position);
        if (position == 0) {
            return HEADER_CATEGORY_TYPE;
        } else if (recyclerViewItem instanceof UnifiedNativeAd) {
            return GOOGLE_AD_VIEW_TYPE;
        } else if (recyclerViewItem instanceof NativeAd) {
            return FB_AD_VIEW_TYPE;
        } else if (recyclerViewItem instanceof Quotes) {
            return TYPE_ITEM;
        }
        // Any other object type falls back to the Google ad type, where it ends up as a
        // placeholder.
        return GOOGLE_AD_VIEW_TYPE;
    }

    /**
     * Plays a short raw sound only when sound is enabled in AppPreferences. A new MediaPlayer is
     * created for each call and released when playback completes.
     */
    public final void playSound(int soundRaw) {
        if (AppPreferences.Companion.isSoundOn(mContext)) {
            // A freshly created player is normally not yet playing, so the else branch usually
            // runs. Any exception during playback setup is caught and printed instead of thrown.
            MediaPlayer player = MediaPlayer.create(mContext, soundRaw);
            try {
                if (player.isPlaying()) {
                    player.stop();
                    player.release();
                    player = MediaPlayer.create(mContext, soundRaw);
                    player.start();
                } else {
                    player.start();
                }

                // Releasing on completion frees each one-shot player, since no reference to it is
                // kept.
                player.setOnCompletionListener(MediaPlayer::release);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //    Main Quotes List_View
    public class QuotesViewHolder extends RecyclerView.ViewHolder {
        public RowLayoutQuotesBinding mBinding;

        public QuotesViewHolder(RowLayoutQuotesBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    //    Facebook AdViewHolder
    public class FBAdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the ad unit layout and the card from the Facebook row binding. The bind step
         * resizes the card.
         */
        public LinearLayout adView;
        public RowQuoteListNativeFbBinding mBinding;
        public CardView cv_video_thumb;

        public FBAdViewHolder(RowQuoteListNativeFbBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            adView = mBinding.nativeAdUnit;
            this.cv_video_thumb = mBinding.cvVideoThumb;
        }
    }

    //    Google AdViewHolder
    public class GoogleAdViewHolder extends RecyclerView.ViewHolder {
        public com.google.android.gms.ads.formats.UnifiedNativeAdView adView;
        public RatingBar ad_stars;
        public CardView cv_video_thumb;
        public RelativeLayout rladView;
        public RelativeLayout rlNoadView;

        /**
         * All asset views are registered on the UnifiedNativeAdView once, when the holder is
         * created, so a bind only has to fill them through populateGoogleNativeAdView.
         */
        public GoogleAdViewHolder(@NonNull View itemView) {
            super(itemView);
            this.adView = itemView.findViewById(R.id.adView);
            this.rlNoadView = itemView.findViewById(R.id.rlNoadView);
            this.cv_video_thumb = itemView.findViewById(R.id.cv_video_thumb);
            this.rladView = itemView.findViewById(R.id.rladView);
            this.ad_stars = itemView.findViewById(R.id.ad_stars);


            adView.setMediaView(itemView.findViewById(R.id.ad_media));

            adView.setHeadlineView(itemView.findViewById(R.id.ad_headline));
            adView.setBodyView(itemView.findViewById(R.id.ad_body));
            adView.setCallToActionView(itemView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(itemView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(itemView.findViewById(R.id.ad_price));
            adView.setStarRatingView(itemView.findViewById(R.id.ad_stars));
            adView.setStoreView(itemView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(itemView.findViewById(R.id.ad_advertiser));

        }
    }

    /**
     * Holds the header binding with the category RecyclerView and the "see all" link.
     */
    public class CategoriesViewHolder extends RecyclerView.ViewHolder {
        public HeaderLayoutQuotesCatBinding mBinding;

        public CategoriesViewHolder(HeaderLayoutQuotesCatBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    /**
     * Returns true when every listed permission is granted. It also returns true below Android M,
     * where runtime permissions do not apply, and when context or permissions is null.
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

    /**
     * Fills the registered asset views from the ad. Optional assets that are null (icon, price,
     * store, star rating, advertiser) hide their views so recycled rows show no stale data.
     */
    public final void populateGoogleNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView, RatingBar ad_stars) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A non-null body goes through makeExpandable, which may shorten it to two lines with an
        // ellipsis.
        if (nativeAd.getBody() != null) {
            makeExpandable((TextView) adView.getBodyView(), nativeAd.getBody());
            adView.getBodyView().setVisibility(View.GONE);
            adView.getBodyView().setVisibility(View.VISIBLE);
        }
        com.google.android.gms.ads.formats.NativeAd.Image icon = nativeAd.getIcon();
        // Media content is set only when present; otherwise the media view keeps whatever it held
        // before.
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            ad_stars.setVisibility(View.GONE);
        } else {
            // The star rating is a Double; converting it to a string and parsing it gives the
            // float that RatingBar expects, for example 4.5 becomes 4.5f.
            ad_stars.setRating(Float.parseFloat(nativeAd.getStarRating() + ""));
            ad_stars.setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The ad is attached only after all asset views are filled, so the view is registered with
        // its final content.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Sets the full text, then after layout cuts it to two lines ending in a bold-italic " ...".
     * Text of two lines or fewer stays whole.
     */
    public final void makeExpandable(TextView tvPostTextHidden, String postText) {
        tvPostTextHidden.setText(postText);
        tvPostTextHidden.setTextColor(ContextCompat.getColor(mContext, R.color.black_light));

        // Line counts are only known after layout, so the check is posted to run once the TextView
        // has been laid out.
        tvPostTextHidden.post(new Runnable() {
            @Override
            public void run() {
                SpannableStringBuilder ssbAdded = new SpannableStringBuilder(" " + "...");
                ssbAdded.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_light)), 0,
                        ssbAdded.length(), 0);
                ssbAdded.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, ssbAdded.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // More than two lines: getLineEnd(1) gives the character index where the second
                // line ends.
                if (tvPostTextHidden.getLineCount() > 2) {
                    int lineEndIndex = tvPostTextHidden.getLayout().getLineEnd(1);

                    // Example: a second line ending at index 80 keeps 76 characters, then adds "
                    // ...". Ends at 5 or below are not shortened.
                    if (lineEndIndex > 5) {
                        lineEndIndex = lineEndIndex - 4;
                    }

                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append(new SpannableString(
                            tvPostTextHidden.getText().toString().substring(0, lineEndIndex)
                    ));
                    ssb.append(ssbAdded);

                    tvPostTextHidden.setText(ssb, TextView.BufferType.SPANNABLE);
                } else if (tvPostTextHidden.getLineCount() < 2) {
                    tvPostTextHidden.setText(postText);
                    tvPostTextHidden.setText(postText);
                } else {
                    tvPostTextHidden.setText(postText);
                    tvPostTextHidden.setText(postText);
                }
            }
        });
    }

    /**
     * Binds a Facebook native ad to an ad row. The title and call-to-action views, taken from the
     * row binding, are registered as the clickable parts.
     */
    public final void showFbNativeAd(NativeAd nativeAd1, LinearLayout nativeAdLayout, RowQuoteListNativeFbBinding mBinding) {
        // Unregisters first so an ad object that was bound to a recycled row can be registered
        // with the new one.
        nativeAd1.unregisterView();

        // Locate the ad unit and the ad choices container.
        LinearLayout adView = (LinearLayout) nativeAdLayout.findViewById(R.id.native_ad_unit);
        // The ad choices container is cleared before the AdOptionsView is added, so rebinding does
        // not stack several of them.
        LinearLayout adChoicesContainer = (LinearLayout) nativeAdLayout.findViewById(R.id.ad_choices_container);


        // Add the AdOptionsView
        AdOptionsView adOptionsView = new AdOptionsView(mContext, nativeAd1, mBinding.nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        com.facebook.ads.MediaView nativeAdIcon = nativeAdLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) nativeAdLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) nativeAdLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd1.getAdvertiserName());
        nativeAdBody.setText(nativeAd1.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd1.getAdSocialContext());
        // The call-to-action button stays in the layout but is made invisible when the ad has
        // none, keeping the row's size.
        nativeAdCallToAction.setVisibility(nativeAd1.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd1.getAdCallToAction());
        sponsoredLabel.setText(nativeAd1.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // The clickable views come from the binding, not from the nativeAdLayout lookups above.
        clickableViews.add(mBinding.nativeAdTitle);
        clickableViews.add(mBinding.nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd1.registerViewForInteraction(
                nativeAdLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
        // The ad unit is only made visible after registration completes.
        adView.setVisibility(View.VISIBLE);

    }


    /**
     * Same steps as showFbNativeAd for the ad embedded in a quote card. The NativeAdLayout is
     * passed directly, and the clickable views are found inside nativeAdLayout.
     */
    public final void showFbNativeAd2(NativeAd nativeAd1, LinearLayout nativeAdLayout, NativeAdLayout mBinding) {
        // As above, unregistering allows the fragment's single ad object to be re-registered each
        // time a sixth row binds.
        nativeAd1.unregisterView();

        // Locate the ad unit and the ad choices container.
        LinearLayout adView = (LinearLayout) nativeAdLayout.findViewById(R.id.native_ad_unit);
        LinearLayout adChoicesContainer = (LinearLayout) nativeAdLayout.findViewById(R.id.ad_choices_container);


        // Add the AdOptionsView
        AdOptionsView adOptionsView = new AdOptionsView(mContext, nativeAd1, mBinding);
        // Clears earlier ad option views before adding the new one at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        com.facebook.ads.MediaView nativeAdIcon = nativeAdLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) nativeAdLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) nativeAdLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd1.getAdvertiserName());
        nativeAdBody.setText(nativeAd1.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd1.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd1.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd1.getAdCallToAction());
        sponsoredLabel.setText(nativeAd1.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Title and call to action are the only views registered as clickable.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd1.registerViewForInteraction(
                nativeAdLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
        // The ad unit is shown only after the ad is registered for interaction.
        adView.setVisibility(View.VISIBLE);

    }
}
