/*
 * Gathers final references to every view of a quote row so callers reach them directly. These
 * cover the header image and name, the quote and watermark text, the like, copy, save, create and
 * share areas, and two ad areas. One ad area is a Google Mobile Ads native ad view with views for
 * the ad's assets. The other hosts an included layout, exposed as its own binding. A subclass
 * finds all of them and passes them in one constructor call.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.daltenix.lyricalstatus.quotes.utils.SquareLayout;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * One quote card: category header, the quote on its background, actions, and an inline ad slot.
 */
public abstract class RowLayoutQuotesBinding extends ViewDataBinding {

    /**
     * The ad_ fields are text, icon, button, media, rating, price and store views laid out for a
     * native ad's assets.
     */
    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final TextView adHeadline;

    /**
     * MediaView is the Google Mobile Ads view that renders an ad's main image or video.
     */
    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final TextView adPrice;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final TextView adStore;

    /**
     * UnifiedNativeAdView is the Google Mobile Ads container that a loaded native ad is attached
     * to.
     */
    @NonNull
    public final UnifiedNativeAdView adView;

    @NonNull
    public final LinearLayout adZone;

    /**
     * This is the view that hosts the included layout; the included layout's binding is held
     * separately in llInculde.
     */
    @NonNull
    public final LinearLayout adZoneFB;

    @NonNull
    public final ImageView ivCategory;

    @NonNull
    public final ImageView ivLikeQuote;

    @NonNull
    public final ImageView ivSaveQuote;

    @NonNull
    public final LinearLayout layoutQuoteHeader;

    /**
     * Typed as the app's own SquareLayout class, so the subclass's cast succeeds only if the
     * inflated view at that slot is of that class.
     */
    @NonNull
    public final SquareLayout layoutQuotesParentView;

    @NonNull
    public final LinearLayout llCopyQuote;

    /**
     * A nested binding, not a view. It exposes the included layout's views, and the owning binding
     * passes its invalidate, pending-check and execute calls on to it.
     */
    @NonNull
    public final RowQuoteListNativeFbBinding llInculde;

    @NonNull
    public final LinearLayout llQuoteCreate;

    @NonNull
    public final LinearLayout llQuoteLike;

    @NonNull
    public final LinearLayout llQuoteSave;

    @NonNull
    public final LinearLayout llQuoteShare;

    @NonNull
    public final RelativeLayout rlNoadView;

    @NonNull
    public final RelativeLayout rladView;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvLikeQuoteText;

    @NonNull
    public final TextView tvQuotesText;

    @NonNull
    public final TextView tvQuotesWatermark;

    @NonNull
    public final TextView tvSaveQuote;

    /**
     * Arguments are positional and many share a type. Giving two TextViews or LinearLayouts in
     * swapped order would compile and silently bind the wrong view, so the subclass must follow
     * this exact sequence.
     */
    protected RowLayoutQuotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView adAdvertiser, ImageView adAppIcon, TextView adBody, Button adCallToAction,
            TextView adHeadline, MediaView adMedia, TextView adPrice, RatingBar adStars, TextView adStore,
            UnifiedNativeAdView adView, LinearLayout adZone, LinearLayout adZoneFB, ImageView ivCategory,
            ImageView ivLikeQuote, ImageView ivSaveQuote, LinearLayout layoutQuoteHeader,
            SquareLayout layoutQuotesParentView, LinearLayout llCopyQuote,
            RowQuoteListNativeFbBinding llInculde, LinearLayout llQuoteCreate, LinearLayout llQuoteLike,
            LinearLayout llQuoteSave, LinearLayout llQuoteShare, RelativeLayout rlNoadView,
            RelativeLayout rladView, TextView tvCategory, TextView tvLikeQuoteText, TextView tvQuotesText,
            TextView tvQuotesWatermark, TextView tvSaveQuote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
        this.adView = adView;
        this.adZone = adZone;
        this.adZoneFB = adZoneFB;
        this.ivCategory = ivCategory;
        this.ivLikeQuote = ivLikeQuote;
        this.ivSaveQuote = ivSaveQuote;
        this.layoutQuoteHeader = layoutQuoteHeader;
        this.layoutQuotesParentView = layoutQuotesParentView;
        this.llCopyQuote = llCopyQuote;
        this.llInculde = llInculde;
        this.llQuoteCreate = llQuoteCreate;
        this.llQuoteLike = llQuoteLike;
        this.llQuoteSave = llQuoteSave;
        this.llQuoteShare = llQuoteShare;
        this.rlNoadView = rlNoadView;
        this.rladView = rladView;
        this.tvCategory = tvCategory;
        this.tvLikeQuoteText = tvLikeQuoteText;
        this.tvQuotesText = tvQuotesText;
        this.tvQuotesWatermark = tvQuotesWatermark;
        this.tvSaveQuote = tvSaveQuote;
    }
}
