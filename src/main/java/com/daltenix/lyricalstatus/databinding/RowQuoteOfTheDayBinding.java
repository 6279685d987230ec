/*
 * Holds typed references to the views of the quote-of-the-day card. These are the category icon
 * and label, the view-more link, the SquareLayout, the quote text and watermark, and the copy,
 * save, create and share actions, with the save action having its own icon and label. The subclass
 * looks up the views, and the constructor copies each into a final field in alphabetical order of
 * field name.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.daltenix.lyricalstatus.quotes.utils.SquareLayout;

/**
 * Quote of the day card on the home list, with its actions and a link to more quotes.
 */
public abstract class RowQuoteOfTheDayBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCategory;

    @NonNull
    public final ImageView ivSaveQuote;

    @NonNull
    public final SquareLayout layoutQuotesParentView;

    @NonNull
    public final LinearLayout llCopyQuote;

    @NonNull
    public final LinearLayout llQuoteCreate;

    @NonNull
    public final LinearLayout llQuoteSave;

    @NonNull
    public final LinearLayout llQuoteShare;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvQuotesText;

    @NonNull
    public final TextView tvQuotesWatermark;

    @NonNull
    public final TextView tvSaveQuote;

    @NonNull
    public final TextView tvViewMore;

    /**
     * Four parameters are LinearLayouts and five are TextViews, so argument position is the only
     * thing that puts each view in the right field. A swap compiles without error.
     */
    protected RowQuoteOfTheDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCategory, ImageView ivSaveQuote, SquareLayout layoutQuotesParentView,
            LinearLayout llCopyQuote, LinearLayout llQuoteCreate, LinearLayout llQuoteSave,
            LinearLayout llQuoteShare, TextView tvCategory, TextView tvQuotesText,
            TextView tvQuotesWatermark, TextView tvSaveQuote, TextView tvViewMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCategory = ivCategory;
        this.ivSaveQuote = ivSaveQuote;
        this.layoutQuotesParentView = layoutQuotesParentView;
        this.llCopyQuote = llCopyQuote;
        this.llQuoteCreate = llQuoteCreate;
        this.llQuoteSave = llQuoteSave;
        this.llQuoteShare = llQuoteShare;
        this.tvCategory = tvCategory;
        this.tvQuotesText = tvQuotesText;
        this.tvQuotesWatermark = tvQuotesWatermark;
        this.tvSaveQuote = tvSaveQuote;
        this.tvViewMore = tvViewMore;
    }
}
