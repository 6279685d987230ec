/*
 * Holds one Google native ad inside a swappable template layout. setTemplateType inflates the
 * layout and registers its headline, body, icon, media and call-to-action views on the
 * UnifiedNativeAdView at its root. setNativeAd fills those views and then hands the ad to that
 * view. A templateType of 0 means no layout has been inflated yet.
 */
package com.daltenix.lyricalstatus.nativeAdTemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Shows one Google native ad in a gnt_template_view_* layout. setTemplateType picks the layout,
 * setNativeAd fills its headline, body, icon, media and call-to-action views. Views a template
 * leaves out are skipped.
 */
public class TemplateView extends FrameLayout {

    private int templateType = 0;
    private NativeTemplateStyle styles;
    private UnifiedNativeAdView nativeAdView;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the shown template with the layout templateType, a gnt_template_view_* layout.
     */
    public void setTemplateType(int templateType) {
        this.templateType = templateType;
        // Clears the previous template, so getChildAt(0) below is the newly inflated layout; that
        // root must be a UnifiedNativeAdView or the cast throws.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(templateType, this, true);
        nativeAdView = (UnifiedNativeAdView) getChildAt(0);
        // Body, icon and call-to-action views that a template lacks come back null and are skipped
        // in setNativeAd; the headline is cast without a check, so a template must have it.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    /**
     * Fills the template with the ad; a screen that set no template gets gnt_template_view_70.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        if (templateType == 0) {
            setTemplateType(R.layout.gnt_template_view_70);
        }
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        setText(nativeAdView.getBodyView(), nativeAd.getBody());
        setText(nativeAdView.getCallToActionView(), nativeAd.getCallToAction());
        View iconView = nativeAdView.getIconView();
        if (iconView != null) {
            // An ad without an icon hides the icon view rather than leaving the previous ad's
            // image showing.
            if (nativeAd.getIcon() == null) {
                iconView.setVisibility(View.GONE);
            } else {
                ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
                iconView.setVisibility(View.VISIBLE);
            }
        }
        // Binds the ad to the view last, after the asset views above hold its content.
        nativeAdView.setNativeAd(nativeAd);
    }

    private static void setText(View view, String text) {
        if (view == null) {
            return;
        }
        // A null text hides its view, for example an ad with no body; setText(null) then leaves
        // the TextView empty.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        ((TextView) view).setText(text);
    }
}
