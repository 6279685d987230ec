/*
 * Holds typed references to every id-bearing view of the daily-quote screen. These are the quote
 * card and its text views, the like, save, create, copy and share rows, ad containers from two ad
 * libraries, and an included toolbar held as its own binding. The abstract class stores only what
 * its constructor receives. A subclass finds the views in the inflated layout and must pass them
 * in the constructor's parameter order.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.daltenix.lyricalstatus.quotes.utils.SquareLayout;
import com.daltenix.lyricalstatus.nativeAdTemplates.TemplateView;

public abstract class ActivityTodaysQuoteBinding extends ViewDataBinding {

    /**
     * Google Mobile Ads banner view; nothing in this class loads an ad into it.
     */
    @NonNull
    public final AdView adView;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final ImageView ivCategory;

    @NonNull
    public final ImageView ivLikeQuote;

    @NonNull
    public final ImageView ivSaveCreate;

    @NonNull
    public final ImageView ivSaveQuote;

    @NonNull
    public final SquareLayout layoutQuotesParentView;

    @NonNull
    public final LinearLayout llCopyQuote;

    @NonNull
    public final LinearLayout llQuoteCreate;

    @NonNull
    public final LinearLayout llQuoteLike;

    @NonNull
    public final LinearLayout llQuoteSave;

    @NonNull
    public final LinearLayout llQuoteShare;

    @NonNull
    public final LinearLayout lladzone;

    /**
     * Container type from the com.facebook.ads library, a different ad library from the AdView
     * above.
     */
    @NonNull
    public final NativeAdLayout nativeBannerAdContainer;

    @NonNull
    public final TemplateView nativeTemplate;

    @NonNull
    public final CardView quotesCardView;

    /**
     * Typed as plain View, so only generic View methods apply to it, as with separator2.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final View separator2;

    @NonNull
    public final FrameLayout statusBar;

    /**
     * Included toolbar kept as a nested binding; its views are reached through this object, not
     * directly.
     */
    @NonNull
    public final ToolbarLayoutQuoteBinding toolbarParentLayout;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvLikeQuoteText;

    /**
     * Unlike the other text fields, this is typed as AppCompatTextView, so callers can use its
     * AppCompat-specific methods without a cast.
     */
    @NonNull
    public final AppCompatTextView tvQuotesText;

    @NonNull
    public final TextView tvQuotesWatermark;

    @NonNull
    public final TextView tvSaveCreate;

    @NonNull
    public final TextView tvSaveQuote;

    /**
     * Takes twenty-six views sorted by name, lladzone after llQuoteShare because uppercase sorts
     * first. The subclass casts array slots to these types in this order, so a reordered parameter
     * must be matched there, or a swapped view or ClassCastException results.
     */
    public ActivityTodaysQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView, LinearLayout bannerContainer,
                                         ImageView ivCategory, ImageView ivLikeQuote, ImageView ivSaveCreate, ImageView ivSaveQuote,
                                         SquareLayout layoutQuotesParentView, LinearLayout llCopyQuote, LinearLayout llQuoteCreate, LinearLayout llQuoteLike,
                                         LinearLayout llQuoteSave, LinearLayout llQuoteShare, LinearLayout lladzone, NativeAdLayout nativeBannerAdContainer,
                                         TemplateView nativeTemplate, CardView quotesCardView, View separator, View separator2, FrameLayout statusBar,
                                         ToolbarLayoutQuoteBinding toolbarParentLayout, TextView tvCategory, TextView tvLikeQuoteText,
                                         AppCompatTextView tvQuotesText, TextView tvQuotesWatermark, TextView tvSaveCreate, TextView tvSaveQuote) {
        // _localFieldCount sizes the table ViewDataBinding uses to watch observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.bannerContainer = bannerContainer;
        this.ivCategory = ivCategory;
        this.ivLikeQuote = ivLikeQuote;
        this.ivSaveCreate = ivSaveCreate;
        this.ivSaveQuote = ivSaveQuote;
        this.layoutQuotesParentView = layoutQuotesParentView;
        this.llCopyQuote = llCopyQuote;
        this.llQuoteCreate = llQuoteCreate;
        this.llQuoteLike = llQuoteLike;
        this.llQuoteSave = llQuoteSave;
        this.llQuoteShare = llQuoteShare;
        this.lladzone = lladzone;
        this.nativeBannerAdContainer = nativeBannerAdContainer;
        this.nativeTemplate = nativeTemplate;
        this.quotesCardView = quotesCardView;
        this.separator = separator;
        this.separator2 = separator2;
        this.statusBar = statusBar;
        this.toolbarParentLayout = toolbarParentLayout;
        this.tvCategory = tvCategory;
        this.tvLikeQuoteText = tvLikeQuoteText;
        this.tvQuotesText = tvQuotesText;
        this.tvQuotesWatermark = tvQuotesWatermark;
        this.tvSaveCreate = tvSaveCreate;
        this.tvSaveQuote = tvSaveQuote;
    }
}
