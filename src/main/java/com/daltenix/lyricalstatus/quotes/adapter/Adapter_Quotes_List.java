/*
 * Binds a mixed list of quote records and native ad objects into a RecyclerView, choosing one of
 * three row layouts from the runtime type of each list element. Quote rows show the text and
 * category, reflect liked and saved state, and wire the card actions: tapping the card cycles its
 * background through image, solid color and gradient using counters stored on the adapter, while
 * like, copy, save, create and share go through DbHelper, the clipboard, FileUtils and the hosting
 * activity or fragment. Quote rows at positions 5, 11, 17 and so on can also show an inline native
 * ad held by QuotesListActivity. Standalone ad rows are filled by populateGoogleNativeAdView or
 * showFbNativeAd. Because the styling counters belong to the adapter, a tap on any card continues
 * the sequence left by the previous tap on any other card.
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
import android.view.Menu;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.daltenix.lyricalstatus.createquote.activity.CreateQuoteActivity;
import com.daltenix.lyricalstatus.databinding.RowLayoutQuotesBinding;
import com.daltenix.lyricalstatus.databinding.RowQuoteListNativeFbBinding;
import com.daltenix.lyricalstatus.databinding.RowQuoteListNativeGoogleBinding;
import com.daltenix.lyricalstatus.quotes.activity.QuotesListActivity;
import com.daltenix.lyricalstatus.quotes.activity.QuotesMainActivity;
import com.daltenix.lyricalstatus.quotes.database.DbHelper;
import com.daltenix.lyricalstatus.quotes.database.Globals;
import com.daltenix.lyricalstatus.quotes.database.MyColor;
import com.daltenix.lyricalstatus.quotes.fragment.Fragment_Liked_Quotes;
import com.daltenix.lyricalstatus.quotes.model.Quotes;
import com.daltenix.lyricalstatus.quotes.utils.FileUtils;
import com.daltenix.lyricalstatus.quotes.utils.GradientPalates;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Apart from what each holder and Quotes model carries, the only mutable state is the set of
 * styling counters below, which every quote row shares.
 */
@SuppressWarnings("ALL")
public class Adapter_Quotes_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The hosting activity serves as the Context for inflation, resources, sounds and permission
     * requests, and instanceof checks on it decide which host receives create and share requests.
     */
    public Activity mContext;
    /**
     * Only checked against Fragment_Liked_Quotes: with that host, unliking removes the row and
     * sharing is routed to the fragment.
     */
    public Fragment fragment;
    /**
     * The caller's own list object, not a copy, since the constructor only assigns it; it may hold
     * Quotes, UnifiedNativeAd, NativeAd or anything else, and the element type alone decides the
     * view type. The adapter removes from it when a quote is unliked in the liked fragment.
     */
    public ArrayList<Object> arrayList;
    /**
     * Filled once from MyColor.COLORS in the constructor and indexed modulo its size by the tap
     * handler.
     */
    public ArrayList<Integer> colors = new ArrayList<>();
    /**
     * 0 means the next card tap applies an image, 1 means it applies a color or gradient. Trace
     * from the start: image, color, image, gradient, image, color, and so on.
     */
    public int status = 0;
    /**
     * Image counter, starting at 1, so the first image tap shows imageids[1] (img2), not img1.
     */
    public int value = 1;
    /**
     * Color counter, also starting at 1, so the first color tap uses colors.get(1).
     */
    public int colorValue = 1;
    /**
     * Gradient counter, starting at 1, so the first gradient tap uses entry 1 %
     * gradientList.size() of Globals.gradientList.
     */
    public int gradientValue = 1;
    /**
     * Alternates the non-image taps: false picks the next color and sets it true, true picks the
     * next gradient and sets it false.
     */
    public boolean isColor = false;
    /**
     * Request code passed to requestPermissions; the grant result is delivered to the activity's
     * onRequestPermissionsResult, not to this adapter.
     */
    public int PERMISSION_ALL = 700;
    /**
     * Storage permissions that must all be granted before saving a card or sharing it as an image.
     */
    public String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    /**
     * The three view type values only need to differ from each other; onCreateViewHolder treats
     * any value other than the two ad types as a quote row.
     */
    public int TYPE_ITEM = 5;
    public int GOOGLE_AD_VIEW_TYPE = 4;
    public int FB_AD_VIEW_TYPE = 3;


    /**
     * The Context parameter must be an Activity because ActivityCompat.requestPermissions is
     * called on it later.
     */
    public Adapter_Quotes_List(ArrayList<Object> arrayList, Activity Context, Fragment Fragment) {
        this.arrayList = arrayList;
        this.mContext = Context;
        this.fragment = Fragment;
        colors.addAll(MyColor.COLORS);
    }


    /**
     * The else branch covers TYPE_ITEM and any other value. The Google holder receives only the
     * root view and looks up its children by id, while the FB and quote holders keep the generated
     * binding.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FB_AD_VIEW_TYPE) {
            RowQuoteListNativeFbBinding nativeFbBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_quote_list_native_fb, parent, false);
            return new FBAdViewHolder(nativeFbBinding);
        } else if (viewType == GOOGLE_AD_VIEW_TYPE) {
            RowQuoteListNativeGoogleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_quote_list_native_google, parent, false);
            return new GoogleAdViewHolder(binding.getRoot());
        } else {
            RowLayoutQuotesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_layout_quotes, parent, false);
            return new QuotesViewHolder(binding);
        }
    }

    /**
     * Dispatches on the holder type. The quote branch also requires the element to be a Quotes; if
     * a QuotesViewHolder ever received another element, the later branches do not match either and
     * the row is left as it was.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {


        if (holder1 instanceof QuotesViewHolder && arrayList.get(position) instanceof Quotes) {
            final QuotesViewHolder holder = (QuotesViewHolder) holder1;
            final Quotes model = (Quotes) arrayList.get(position);
            // Marks the card as having transient state, which RecyclerView takes into account when
            // deciding whether this item view can be recycled.
            holder.mBinding.layoutQuotesParentView.setHasTransientState(true);
            holder.mBinding.tvQuotesText.setText(model.getQuote());
            holder.mBinding.tvCategory.setText(model.getCategoryName());
            // Every bind resets the model's stored style to a black color background with white
            // text and no filter, so a model passed on before any tap carries these defaults.
            model.setBackground(mContext.getResources().getColor(R.color.black));
            model.setBackgroundType("color");
            model.setBackgroundcolorfilter(0);
            model.setTextcolor(Color.WHITE);
            // The header is only ever hidden here, never made visible again in this method.
            if (mContext instanceof QuotesListActivity) {
                holder.mBinding.layoutQuoteHeader.setVisibility(View.GONE);
            }
            // Looks up a drawable named "category" plus the category id in the app package, for
            // example id 7 gives "category7". getIdentifier returns 0 when no such drawable
            // exists, and that 0 is what gets passed to Glide.
            int id = mContext.getResources().getIdentifier(mContext.getPackageName() + ":drawable/" + "category" + model.getCategoryId(), null, null);
            // Both Glide caches are disabled, so the icon is decoded again on every bind.
            Glide.with(mContext).load(id).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.mBinding.ivCategory);

            // Only the value 1 counts as liked; any other value shows the empty heart.
            if (model.getIsLiked() != 1) {
                holder.mBinding.ivLikeQuote.setImageResource(R.drawable.ic_favorite_border);
                holder.mBinding.tvLikeQuoteText.setText("Like");
            } else {
                holder.mBinding.ivLikeQuote.setImageResource(R.drawable.ic_favorite_red);
                holder.mBinding.tvLikeQuoteText.setText("Liked");
            }
            // Saved state is read from whether FileUtils finds a file named "<id>.jpg", the same
            // name the save action below writes, so the two names must stay in step.
            if (FileUtils.isDownloaded(mContext, model.getId() + ".jpg")) {
                holder.mBinding.ivSaveQuote.setImageResource(R.drawable.ic_check_true);
                holder.mBinding.tvSaveQuote.setText("Saved");
            } else {
                holder.mBinding.tvSaveQuote.setText("Save");
                holder.mBinding.ivSaveQuote.setImageResource(R.drawable.ic_file_download);
            }

            // Each tap restyles both the visible card and the model, so a later create or save
            // uses the style that is shown.
            holder.mBinding.layoutQuotesParentView.setOnClickListener(v -> {
                playSound(R.raw.all);
                if (status == 0) {
                    // The array is rebuilt on every tap; adding or removing entries changes the
                    // wrap point of value automatically because the index is taken modulo its
                    // length.
                    int imageids[] = {
                            R.drawable.img1,
                            R.drawable.img2,
                            R.drawable.img3,
                            R.drawable.img4,
                            R.drawable.img5,
                            R.drawable.img6,
                            R.drawable.img7,
                            R.drawable.img8,
                            R.drawable.img9,
                            R.drawable.img10,
                            R.drawable.img11,
                            R.drawable.img12,
                            R.drawable.img13,
                            R.drawable.img14,
                            R.drawable.img15,
                            R.drawable.img16,
                            R.drawable.img17,
                            R.drawable.img18,
                            R.drawable.img19,
                            R.drawable.img20,
                            R.drawable.img21,
                            R.drawable.img22,
                            R.drawable.img23,
                            R.drawable.img24,
                            R.drawable.img25,
                            R.drawable.img26,
                            R.drawable.img27,
                            R.drawable.img28,
                            R.drawable.img29,
                            R.drawable.img30,
                            R.drawable.img31,
                    };
                    // value keeps growing and is folded into range here, for example value 32
                    // gives 32 % 31 = 1, which is img2 again.
                    int index = value % imageids.length;
                    holder.mBinding.layoutQuotesParentView.setBackgroundResource(imageids[index]);
                    model.setBackground(imageids[index]);
                    model.setBackgroundType("image");
                    // The stored filter matches the 0xff555555 MULTIPLY filter applied to the
                    // background drawable two lines below, so the model records the darkened image
                    // that is actually displayed.
                    model.setBackgroundcolorfilter(0xff555555);
                    model.setTextcolor(Color.WHITE);
                    holder.mBinding.layoutQuotesParentView.getBackground().setColorFilter(0xff555555, PorterDuff.Mode.MULTIPLY);
                    holder.mBinding.tvQuotesText.setTextColor(Color.WHITE);
                    holder.mBinding.tvQuotesText.setBackgroundDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.white_quote, null));
                    holder.mBinding.tvQuotesWatermark.setTextColor(Color.WHITE);
                    value++;
                    status = 1;
                } else {
                    if (!isColor) {
                        // An empty MyColor.COLORS would make this modulo throw ArithmeticException
                        // on the first color tap.
                        int colorIndex = colorValue % colors.size();
                        holder.mBinding.layoutQuotesParentView.setBackgroundColor(colors.get(colorIndex));
                        model.setBackground(colors.get(colorIndex));
                        model.setBackgroundType("color");
                        model.setBackgroundcolorfilter(0);
                        // The listed indices are 16, 33, 50 and so on up to 1002, each 17 apart
                        // (16 + 17k). They get #333333 text, the dark quote drawable and a black
                        // watermark, for example index 33 is dark and 34 is white; indices past
                        // colors.size() - 1 can never occur.
                        if (colorIndex == 16 || colorIndex == 33 || colorIndex == 50 || colorIndex == 67 || colorIndex == 84
                                || colorIndex == 101 || colorIndex == 118 || colorIndex == 135 || colorIndex == 152 || colorIndex == 169 || colorIndex == 186
                                || colorIndex == 203 || colorIndex == 220 || colorIndex == 237 || colorIndex == 254 || colorIndex == 271 || colorIndex == 288
                                || colorIndex == 305 || colorIndex == 322 || colorIndex == 339 || colorIndex == 356 || colorIndex == 373 || colorIndex == 390
                                || colorIndex == 407 || colorIndex == 424 || colorIndex == 441 || colorIndex == 458 || colorIndex == 475 || colorIndex == 492
                                || colorIndex == 509 || colorIndex == 526 || colorIndex == 543 || colorIndex == 560 || colorIndex == 577 || colorIndex == 594
                                || colorIndex == 611 || colorIndex == 628 || colorIndex == 645 || colorIndex == 662 || colorIndex == 679 || colorIndex == 696
                                || colorIndex == 713 || colorIndex == 730 || colorIndex == 747 || colorIndex == 764 || colorIndex == 781 || colorIndex == 798
                                || colorIndex == 815 || colorIndex == 832 || colorIndex == 849 || colorIndex == 866 || colorIndex == 883 || colorIndex == 900
                                || colorIndex == 917 || colorIndex == 934 || colorIndex == 951 || colorIndex == 968 || colorIndex == 985 || colorIndex == 1002
                        ) {
                            holder.mBinding.tvQuotesText.setTextColor(Color.parseColor("#333333"));
                            model.setTextcolor(Color.parseColor("#333333"));
                            holder.mBinding.tvQuotesText.setBackgroundDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.ic_quote_dark, null));
                            holder.mBinding.tvQuotesWatermark.setTextColor(Color.BLACK);
                        } else {
                            holder.mBinding.tvQuotesText.setTextColor(Color.WHITE);
                            model.setTextcolor(Color.WHITE);
                            holder.mBinding.tvQuotesText.setBackgroundDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.white_quote, null));
                            holder.mBinding.tvQuotesWatermark.setTextColor(Color.WHITE);
                        }
                        colorValue++;
                        isColor = true;
                    } else {
                        // For gradients the model records the palette index and type only;
                        // setBackground is not called, so the model's background field keeps
                        // whatever it held before.
                        int gradientIndex = gradientValue % Globals.gradientList.size();
                        GradientPalates gp = new GradientPalates(Globals.gradientList.get(gradientIndex));
                        holder.mBinding.layoutQuotesParentView.setBackground(gp);
                        model.gradientPalatesIndex = gradientIndex;
                        model.setBackgroundType("gradient");
                        model.setTextcolor(Color.WHITE);
                        model.setBackgroundcolorfilter(0);
                        holder.mBinding.tvQuotesText.setTextColor(Color.WHITE);
                        holder.mBinding.tvQuotesText.setBackgroundDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.white_quote, null));
                        holder.mBinding.tvQuotesWatermark.setTextColor(Color.WHITE);
                        gradientValue++;
                        isColor = false;
                    }
                    // Whichever of color or gradient was applied, status returns to 0 so the next
                    // tap shows an image again.
                    status = 0;
                }
                // After any restyle the indicator reads Save, even if "<id>.jpg" already exists,
                // until the card is saved again.
                holder.mBinding.ivSaveQuote.setImageResource(R.drawable.ic_file_download);
                holder.mBinding.tvSaveQuote.setText("Save");
            });


            // Toggles between 0 and 1: a stored 0 becomes 1 and any other value becomes 0. The
            // sound plays only when liking.
            holder.mBinding.llQuoteLike.setOnClickListener(v -> {

                int l = model.getIsLiked();

                int islikeBtn = 0;
                if (l == 0) {
                    islikeBtn = 1;
                } else {
                    islikeBtn = 0;
                }

                if (islikeBtn == 1) {
                    playSound(R.raw.water);
                }
                holder.mBinding.ivLikeQuote.setImageResource(islikeBtn == 0 ? R.drawable.ic_favorite_border : R.drawable.ic_favorite_red);
                holder.mBinding.tvLikeQuoteText.setText(islikeBtn == 0 ? "Like" : "Liked");
                // The database is written before the model is updated, through a new DbHelper
                // created on each tap.
                DbHelper db = new DbHelper(mContext);

                db.likeEnglishQuote(model.getId(), islikeBtn);
                model.setIsLiked(islikeBtn);
                // In the liked-quotes fragment an unliked quote leaves the list at once. The
                // element is removed first and notifyItemRemoved then uses the holder's position,
                // which still points at the removed slot; refreshList runs afterwards.
                if (fragment instanceof Fragment_Liked_Quotes) {
                    arrayList.remove(model);
                    notifyItemRemoved(holder.getAdapterPosition());
                    ((Fragment_Liked_Quotes) fragment).refreshList();
                }
            });
            // The clipboard is only written when the system service is available, but the
            // confirmation toast is shown in every case.
            holder.mBinding.llCopyQuote.setOnClickListener(v -> {
                playSound(R.raw.water);
                Globals.isAppInUse = true;
                com.daltenix.lyricalstatus.globals.Globals.Companion.setFirebaseEvent(mContext, "lyricalstatus_quotes_copy");
                ClipboardManager clipboard = (ClipboardManager)
                        mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("quote", model.getQuote());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(mContext, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            });
            // Without permission this only asks for it; the save is not retried here, so the user
            // has to tap again once it is granted.
            holder.mBinding.llQuoteSave.setOnClickListener(v -> {
                playSound(R.raw.water);
                Globals.isAppInUse = true;
                com.daltenix.lyricalstatus.globals.Globals.Companion.setFirebaseEvent(mContext, "lyricalstatus_quotes_save");

                if (hasPermissions(mContext, PERMISSIONS)) {
                    // The watermark is made visible before the card is captured so it appears in
                    // the saved image. It is hidden again only when saving succeeds; on failure it
                    // stays visible and the indicator is unchanged.
                    holder.mBinding.tvQuotesWatermark.setVisibility(View.VISIBLE);
                    if (FileUtils.saveImageFromView(mContext, holder.mBinding.layoutQuotesParentView, model.getId() + ".jpg")) {
                        holder.mBinding.ivSaveQuote.setImageResource(R.drawable.ic_check_true);
                        holder.mBinding.tvSaveQuote.setText("Saved");
                        holder.mBinding.tvQuotesWatermark.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ActivityCompat.requestPermissions(mContext, PERMISSIONS, PERMISSION_ALL);
                }
            });


            // Inside QuotesListActivity the activity receives the button tag and the selected
            // quote and then shows an interstitial. Anywhere else the model, including its current
            // background fields, is serialized with Gson and passed to CreateQuoteActivity under
            // the "quote" extra.
            holder.mBinding.llQuoteCreate.setOnClickListener(v -> {
                playSound(R.raw.water);
                Globals.isAppInUse = true;
                com.daltenix.lyricalstatus.globals.Globals.Companion.setFirebaseEvent(mContext, "lyricalstatus_quotes_edit");
                if (mContext instanceof QuotesListActivity) {
                    ((QuotesListActivity) mContext).strClickButton = "quote";
                    ((QuotesListActivity) mContext).seelctedquote = model;
                    ((QuotesListActivity) mContext).showInterstitialAd();
                } else {
                    Intent intent = new Intent(mContext, CreateQuoteActivity.class);
                    String json = new Gson().toJson(model);
                    intent.putExtra("quote", json);
                    mContext.startActivity(intent);

                }

            });
            // The menu item ids 1 and 2 are what the switch below matches on, so they must stay in
            // step with it.
            holder.mBinding.llQuoteShare.setOnClickListener(v -> {
                playSound(R.raw.water);
                com.daltenix.lyricalstatus.globals.Globals.Companion.setFirebaseEvent(mContext, "lyricalstatus_quotes_share");


                PopupMenu popup = new PopupMenu(mContext, holder.mBinding.llQuoteShare);
                popup.getMenu().add(Menu.FIRST, 1, 1, "As Text");
                popup.getMenu().add(Menu.FIRST, 2, 2, "As Image");
                popup.setOnMenuItemClickListener(item -> {
                    // Hosts are tried in a fixed order: QuotesListActivity, then the liked
                    // fragment, then QuotesMainActivity. With none of them, nothing is shared.
                    // Prefixing "" turns a null quote into the text "null".
                    switch (item.getItemId()) {
                        case 1:
                            Globals.isAppInUse = true;
                            if (mContext instanceof QuotesListActivity) {
                                ((QuotesListActivity) mContext).shareQuote("" + model.getQuote());
                            } else {
                                if (fragment instanceof Fragment_Liked_Quotes) {
                                    ((Fragment_Liked_Quotes) fragment).shareQuote("" + model.getQuote());
                                } else {
                                    if (mContext instanceof QuotesMainActivity) {
                                        ((QuotesMainActivity) mContext).shareQuote("" + model.getQuote());
                                    }
                                }
                            }
                            break;
                        // The watermark is visible only for the duration of the host's
                        // shareImageFromView call, and the save indicator is set to Saved once
                        // that call returns, whichever host handled it.
                        case 2:
                            Globals.isAppInUse = true;
                            if (hasPermissions(mContext, PERMISSIONS)) {
                                holder.mBinding.tvQuotesWatermark.setVisibility(View.VISIBLE);

                                if (mContext instanceof QuotesListActivity) {
                                    ((QuotesListActivity) mContext).shareImageFromView(holder.mBinding.layoutQuotesParentView);
                                } else {
                                    if (fragment instanceof Fragment_Liked_Quotes) {
                                        ((Fragment_Liked_Quotes) fragment).shareImageFromView(holder.mBinding.layoutQuotesParentView);
                                    } else {
                                        if (mContext instanceof QuotesMainActivity) {
                                            ((QuotesMainActivity) mContext).shareImageFromView(holder.mBinding.layoutQuotesParentView);
                                        }
                                    }
                                }
                                holder.mBinding.tvQuotesWatermark.setVisibility(View.INVISIBLE);
                                holder.mBinding.ivSaveQuote.setImageResource(R.drawable.ic_check_true);
                                holder.mBinding.tvSaveQuote.setText("Saved");
                            } else {
                                ActivityCompat.requestPermissions(mContext, PERMISSIONS, PERMISSION_ALL);
                            }
                    }
                    // Returning false reports the menu click as not consumed; the action has
                    // already run by this point.
                    return false;
                });
                popup.show();

            });


            // FLAG_ACTIVITY_CLEAR_TOP means that if a QuotesListActivity is already in the task,
            // the activities above it are cleared rather than a new one being stacked on top.
            holder.mBinding.ivCategory.setOnClickListener(v -> {
                playSound(R.raw.button_tap);
                Intent intent = new Intent(mContext, QuotesListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("CatID", model.getCategoryId());
                intent.putExtra("CatName", model.getCategoryName());
                mContext.startActivity(intent);
            });

            // Delegates to the icon so both targets share the same sound and navigation.
            holder.mBinding.tvCategory.setOnClickListener(v -> {
                holder.mBinding.ivCategory.performClick();
            });


            //AD
            if ((position + 1) % 6 == 0) {
                if (mContext instanceof QuotesListActivity) {
                    if (((QuotesListActivity) mContext).unifiedNativeAd1 != null) {
                        // Switches the Google zone to show the populated ad instead of the no-ad
                        // placeholder.
                        holder.mBinding.adZone.setVisibility(View.VISIBLE);
                        holder.mBinding.rladView.setVisibility(View.VISIBLE);
                        holder.mBinding.rlNoadView.setVisibility(View.GONE);
                        // The asset views are registered on every bind before
                        // populateGoogleNativeAdView runs, because that method reads them back
                        // through the adView getters.
                        UnifiedNativeAdView adView = holder.mBinding.adView;
                        holder.mBinding.adView.setMediaView(holder.mBinding.adMedia);

                        // Register the view used for each individual asset.
                        holder.mBinding.adView.setHeadlineView(holder.mBinding.adHeadline);
                        holder.mBinding.adView.setBodyView(holder.mBinding.adBody);
                        holder.mBinding.adView.setCallToActionView(holder.mBinding.adCallToAction);
                        holder.mBinding.adView.setIconView(holder.mBinding.adAppIcon);
                        holder.mBinding.adView.setPriceView(holder.mBinding.adPrice);
                        holder.mBinding.adView.setStarRatingView(holder.mBinding.adStars);
                        holder.mBinding.adView.setStoreView(holder.mBinding.adStore);
                        holder.mBinding.adView.setAdvertiserView(holder.mBinding.adAdvertiser);
                        populateGoogleNativeAdView(((QuotesListActivity) mContext).unifiedNativeAd1, adView, holder.mBinding.adStars);

                    } else if (((QuotesListActivity) mContext).nativeAdFB1 != null) {
                        // The FB ad is drawn into the included layout, which supplies both the ad
                        // unit and the NativeAdLayout used for the options view.
                        holder.mBinding.adZoneFB.setVisibility(View.VISIBLE);
                        showFbNativeAd2(((QuotesListActivity) mContext).nativeAdFB1, holder.mBinding.llInculde.nativeAdUnit, holder.mBinding.llInculde.nativeAdContainer);
                    } else {

                        // No inline ad is loaded yet, so both zones collapse.
                        holder.mBinding.adZone.setVisibility(View.GONE);
                        holder.mBinding.adZoneFB.setVisibility(View.GONE);

                    }
                } else {
                    holder.mBinding.adZone.setVisibility(View.GONE);
                    holder.mBinding.adZoneFB.setVisibility(View.GONE);
                }
            } else {
                // Rows outside the ad positions hide both zones explicitly, so a recycled view
                // that showed an ad earlier does not keep it.
                holder.mBinding.adZone.setVisibility(View.GONE);
                holder.mBinding.adZoneFB.setVisibility(View.GONE);
            }


        } else if (holder1 instanceof GoogleAdViewHolder) {

            // Reached for UnifiedNativeAd elements and, through the fallback in getItemViewType,
            // for any element of an unrecognised type, null included.
            Log.e("GoogleAdViewHolder", "glnative");
            GoogleAdViewHolder holder = (GoogleAdViewHolder) holder1;
            // Anything other than a UnifiedNativeAd gets a 280 dp placeholder instead of an ad.
            if (arrayList.get(position) != null && arrayList.get(position) instanceof UnifiedNativeAd) {
                holder.rladView.setVisibility(View.VISIBLE);
                holder.rlNoadView.setVisibility(View.GONE);
                UnifiedNativeAd nativeAd = (UnifiedNativeAd) arrayList.get(position);
                populateGoogleNativeAdView(nativeAd, holder.adView, holder.ad_stars);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) com.daltenix.lyricalstatus.globals.Globals.Companion.dpToPx(280));
                holder.rlNoadView.setLayoutParams(params);
                holder.rladView.setVisibility(View.GONE);
                holder.rlNoadView.setVisibility(View.VISIBLE);
            }

        } else if (holder1 instanceof FBAdViewHolder) {
            // The cast holds because getItemViewType returns FB_AD_VIEW_TYPE only for NativeAd
            // elements.
            FBAdViewHolder holder = (FBAdViewHolder) holder1;

            NativeAd nativeAd = (NativeAd) arrayList.get(position);
            showFbNativeAd(nativeAd, holder.adView, holder.mBinding);
            // The card is given a fixed 280 dp height and 10 dp margins on every side each time it
            // is bound.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) com.daltenix.lyricalstatus.globals.Globals.Companion.dpToPx(280));
            layoutParams.setMargins((int) com.daltenix.lyricalstatus.globals.Globals.Companion.dpToPx(10), (int) com.daltenix.lyricalstatus.globals.Globals.Companion.dpToPx(10), (int) com.daltenix.lyricalstatus.globals.Globals.Companion.dpToPx(10), (int) com.daltenix.lyricalstatus.globals.Globals.Companion.dpToPx(10));
            holder.cv_video_thumb.setLayoutParams(layoutParams);
        }

    }

    /**
     * Ads count as items, so the count is the full size of the mixed list.
     */
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Ids are plain positions, so an item's id changes whenever the elements before it shift, as
     * after an unlike removal.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Google ads, FB ads and quotes each map to their own type; anything else, including null,
     * falls back to the Google type and is shown as its placeholder.
     */
    @Override
    public int getItemViewType(int position) {
        Object recyclerViewItem = arrayList.get(position);
        if (recyclerViewItem instanceof UnifiedNativeAd) {
            return GOOGLE_AD_VIEW_TYPE;
        } else if (recyclerViewItem instanceof NativeAd) {
            return FB_AD_VIEW_TYPE;
        } else if (recyclerViewItem instanceof Quotes) {
            return TYPE_ITEM;
        } else {
            return GOOGLE_AD_VIEW_TYPE;
        }
    }

    /**
     * Creates a new MediaPlayer on every call and releases it when playback completes.
     * MediaPlayer.create returns null when it fails, and the resulting NullPointerException is
     * caught and printed, so a failed sound never interrupts the click action.
     */
    public final void playSound(int resId) {
        if (AppPreferences.Companion.isSoundOn(mContext)) {
            MediaPlayer soundplayer = MediaPlayer.create(mContext, resId);
            try {
                if (soundplayer.isPlaying()) {
                    soundplayer.stop();
                    soundplayer.release();
                    soundplayer = MediaPlayer.create(mContext, resId);
                    soundplayer.start();
                } else {
                    soundplayer.start();
                }
                soundplayer.setOnCompletionListener(mediaPlayer -> mediaPlayer.release());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns true below API 23, where permissions are granted at install time, and also for a
     * null context or null array; otherwise it stops at the first permission that is not granted.
     * An empty array returns true.
     */
    public final boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches every view of the quote row through
     * it.
     */
    public class QuotesViewHolder extends RecyclerView.ViewHolder {
        public RowLayoutQuotesBinding mBinding;

        public QuotesViewHolder(@NonNull RowLayoutQuotesBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView   the view to be populated
     */
    public final void populateGoogleNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView, RatingBar star) {
        // Set other ad assets.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A null body leaves the body view as it was; otherwise the text is shortened by
        // makeExpandable after layout.
        if (nativeAd.getBody() != null) {
            makeExpandable((TextView) adView.getBodyView(), nativeAd.getBody());
            adView.getBodyView().setVisibility(View.GONE);
            adView.getBodyView().setVisibility(View.VISIBLE);
        }
        com.google.android.gms.ads.formats.NativeAd.Image icon = nativeAd.getIcon();
        // Media content is attached only when present, so a missing one leaves the media view with
        // whatever it showed before.
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        // Each optional asset follows the same rule: hidden when the ad lacks it, filled and shown
        // when it has it.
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

        // The rating bar is passed in separately rather than read through adView, so callers must
        // hand over the same bar they registered as the star rating view. The rating is converted
        // to float by way of its string form.
        if (nativeAd.getStarRating() == null) {
            star.setVisibility(View.GONE);
        } else {
            ((RatingBar) star).setRating(Float.parseFloat(nativeAd.getStarRating() + ""));
            star.setVisibility(View.VISIBLE);
        }

        // Every asset must be set before setNativeAd on the last line, which hands the filled view
        // over to the SDK.
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Sets the full text at once, then posts the truncation so it runs after layout, when
     * getLineCount and getLayout reflect the real line breaks.
     */
    public final void makeExpandable(final TextView tvPostTextHidden, final String postText) {
        tvPostTextHidden.setText(postText);
        tvPostTextHidden.setTextColor(ContextCompat.getColor(mContext, R.color.black_light));
        tvPostTextHidden.post(new Runnable() {
            @Override
            public void run() {
                SpannableStringBuilder ellipsis = new SpannableStringBuilder(" ...");
                ellipsis.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_light)), 0, ellipsis.length(), 0); //Set color
                ellipsis.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, ellipsis.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                String ss = "";

                // Text longer than two lines is cut at the end of the second line (getLineEnd(1))
                // and given a bold-italic " ...". When that end is past index 5, four more
                // characters are dropped to make room, for example an end of 80 keeps 76
                // characters followed by " ...".
                if (tvPostTextHidden.getLineCount() > 2) {
                    int lineEndIndex;
                    lineEndIndex = tvPostTextHidden.getLayout().getLineEnd(1);
                    if (lineEndIndex > 5) {
                        ss = tvPostTextHidden.getText().toString().substring(0, lineEndIndex - 4);
                    } else {
                        ss = tvPostTextHidden.getText().toString().substring(0, lineEndIndex);
                    }

                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append(new SpannableString(ss));
                    ssb.append(ellipsis);
                    tvPostTextHidden.setText(ssb, TextView.BufferType.SPANNABLE);


                } else {
                    // With two lines or fewer the full text is kept; both branches set the same
                    // text.
                    if (tvPostTextHidden.getLineCount() < 2) {
                        tvPostTextHidden.setText(postText);
                        ss = postText;
                        tvPostTextHidden.setText(ss);
                    } else {
                        tvPostTextHidden.setText(postText);
                        ss = postText;
                        tvPostTextHidden.setText(ss);
                    }
                }
            }
        });
    }


    /**
     * Caches the ad unit and the card from the binding so onBindViewHolder can fill the ad and
     * resize the card without further lookups.
     */
    public class FBAdViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout adView;
        public CardView cv_video_thumb;
        public RowQuoteListNativeFbBinding mBinding;

        public FBAdViewHolder(@NonNull RowQuoteListNativeFbBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            adView = mBinding.nativeAdUnit;
            cv_video_thumb = mBinding.cvVideoThumb;

        }
    }

    /**
     * The asset views are registered once here when the holder is created, unlike the inline ad in
     * quote rows, which registers them on every bind.
     */
    public class GoogleAdViewHolder extends RecyclerView.ViewHolder {

        public UnifiedNativeAdView adView;
        public RatingBar ad_stars;
        public RelativeLayout rladView;
        public RelativeLayout rlNoadView;
        public CardView cv_video_thumb;

        public GoogleAdViewHolder(@NonNull View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.adView);
            rlNoadView = itemView.findViewById(R.id.rlNoadView);
            cv_video_thumb = itemView.findViewById(R.id.cv_video_thumb);
            rladView = itemView.findViewById(R.id.rladView);
            ad_stars = itemView.findViewById(R.id.ad_stars);
            adView.setMediaView((com.google.android.gms.ads.formats.MediaView) itemView.findViewById(R.id.ad_media));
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
     * Unregisters the ad first so that an ad object shown earlier, in this row or in another one,
     * can be registered again with these views.
     */
    public final void showFbNativeAd(NativeAd nativeAd, LinearLayout adView, RowQuoteListNativeFbBinding binding) {
        nativeAd.unregisterView();
        LinearLayout adUnit = (LinearLayout) adView.findViewById(R.id.native_ad_unit);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(mContext, nativeAd, binding.nativeAdContainer);
        // Clearing the container before adding keeps repeated binds of a recycled row from
        // stacking several options views.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = (MediaView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);


        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(binding.nativeAdTitle);
        clickableViews.add(binding.nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        adUnit.setVisibility(View.VISIBLE);
    }


    /**
     * Same steps as showFbNativeAd, but the NativeAdLayout is passed in and the clickable views
     * are the ones found inside adView; it fills the inline ad included in quote rows.
     */
    public final void showFbNativeAd2(NativeAd nativeAd, LinearLayout adView, NativeAdLayout native_ad_container) {
        nativeAd.unregisterView();
        LinearLayout adUnit = (LinearLayout) adView.findViewById(R.id.native_ad_unit);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(mContext, nativeAd, native_ad_container);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = (MediaView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);


        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        adUnit.setVisibility(View.VISIBLE);
    }

}
