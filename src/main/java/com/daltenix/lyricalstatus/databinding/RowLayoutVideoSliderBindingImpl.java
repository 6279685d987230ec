/*
 * Binds one viewer page. mapBindings fills a fourteen-slot array from the id table, and the array
 * constructor casts each slot to its view type and passes it into the base fields. The
 * RelativeLayout root from slot 0 is kept in mboundView0. The constructor then clears the root's
 * tag, tags the root with this binding and sets the dirty flag. hasPendingBindings reads that flag
 * and executeBindings clears it, both under this object's lock. A cast fails with
 * ClassCastException if the inflated view at a slot is not of the type expected here.
 */
package com.daltenix.lyricalstatus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JZVideoPlayerStandard;
import com.google.android.exoplayer2.ui.PlayerView;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Binding of row_layout_video_slider. It declares no variables, so a rebind only clears the dirty flag.
 */
public class RowLayoutVideoSliderBindingImpl extends RowLayoutVideoSliderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Thirteen ids take slots 1 to 13 in this order. For example, ib_delete_item gets slot 13,
        // which the constructor passes as ibDeleteItem.
        sViewsWithIds.put(R.id.iv_slider_image, 1);
        sViewsWithIds.put(R.id.cv_exo_player, 2);
        sViewsWithIds.put(R.id.player_view, 3);
        sViewsWithIds.put(R.id.exo_player_view, 4);
        sViewsWithIds.put(R.id.ll_empty_view, 5);
        sViewsWithIds.put(R.id.iv_play, 6);
        sViewsWithIds.put(R.id.pb_main, 7);
        sViewsWithIds.put(R.id.ib_back_button, 8);
        sViewsWithIds.put(R.id.ib_copy_caption, 9);
        sViewsWithIds.put(R.id.ib_repost_item, 10);
        sViewsWithIds.put(R.id.ib_save_item, 11);
        sViewsWithIds.put(R.id.ib_share_item, 12);
        sViewsWithIds.put(R.id.ib_delete_item, 13);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public RowLayoutVideoSliderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root plus the thirteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public RowLayoutVideoSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in base-class order, so slots are read out of sequence: cvExoPlayer from 2,
        // exoPlayerView from 4 and playerView from 3.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (JZVideoPlayerStandard) bindings[4]
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[9]
            , (ImageButton) bindings[13]
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[11]
            , (ImageButton) bindings[12]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (ProgressBar) bindings[7]
            , (PlayerView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root has no id entry, so it is reached as slot 0, and its tag is cleared first.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can map the view back to its binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted, and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
