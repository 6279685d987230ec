/*
 * Exposes the restore icon and the three shadow seek bars of the font-shadow tab as non-null final
 * fields, filled once by the protected constructor from views a subclass has already located.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Shadow offset and blur of the quote text.
 */
public abstract class FragmentFontShadowTabBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivRestore;

    @NonNull
    public final SeekBar sbBlurShadow;

    @NonNull
    public final SeekBar sbLeftRightShadow;

    @NonNull
    public final SeekBar sbUpDownShadow;

    /**
     * The three SeekBar parameters share a type, so their order (blur, left-right, up-down) is
     * only checked by position.
     */
    protected FragmentFontShadowTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivRestore, SeekBar sbBlurShadow, SeekBar sbLeftRightShadow, SeekBar sbUpDownShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRestore = ivRestore;
        this.sbBlurShadow = sbBlurShadow;
        this.sbLeftRightShadow = sbLeftRightShadow;
        this.sbUpDownShadow = sbUpDownShadow;
    }
}
