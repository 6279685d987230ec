package com.daltenix.lyricalstatus.nativeAdTemplates;

/**
 * Look of a TemplateView. Screens build it with no options, so the template keeps the colours of
 * its gnt_template_view_* layout.
 */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
