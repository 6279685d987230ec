/*
 * Keeps typed references to every view of one viewer page. These are an image view, a card, an
 * ExoPlayer PlayerView, a JZVideoPlayerStandard player, an empty-state layout, a play image, a
 * progress bar, and six image buttons for back, copy caption, repost, save, share and delete. The
 * subclass passes them all in one constructor call, and each is stored once.
 */
package com.daltenix.lyricalstatus.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JZVideoPlayerStandard;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * One full-screen page of the status viewer: image or video, play button and the item actions.
 */
public abstract class RowLayoutVideoSliderBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvExoPlayer;

    /**
     * Typed as JZVideoPlayerStandard; the ExoPlayer PlayerView is the separate playerView field.
     */
    @NonNull
    public final JZVideoPlayerStandard exoPlayerView;

    @NonNull
    public final ImageButton ibBackButton;

    @NonNull
    public final ImageButton ibCopyCaption;

    @NonNull
    public final ImageButton ibDeleteItem;

    @NonNull
    public final ImageButton ibRepostItem;

    @NonNull
    public final ImageButton ibSaveItem;

    @NonNull
    public final ImageButton ibShareItem;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivSliderImage;

    @NonNull
    public final LinearLayout llEmptyView;

    @NonNull
    public final ProgressBar pbMain;

    @NonNull
    public final PlayerView playerView;

    /**
     * Six ImageButtons arrive in a row. Passing them in another order would compile and silently
     * swap their actions, so the subclass must follow this sequence.
     */
    protected RowLayoutVideoSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvExoPlayer, JZVideoPlayerStandard exoPlayerView, ImageButton ibBackButton,
            ImageButton ibCopyCaption, ImageButton ibDeleteItem, ImageButton ibRepostItem,
            ImageButton ibSaveItem, ImageButton ibShareItem, ImageView ivPlay, ImageView ivSliderImage,
            LinearLayout llEmptyView, ProgressBar pbMain, PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvExoPlayer = cvExoPlayer;
        this.exoPlayerView = exoPlayerView;
        this.ibBackButton = ibBackButton;
        this.ibCopyCaption = ibCopyCaption;
        this.ibDeleteItem = ibDeleteItem;
        this.ibRepostItem = ibRepostItem;
        this.ibSaveItem = ibSaveItem;
        this.ibShareItem = ibShareItem;
        this.ivPlay = ivPlay;
        this.ivSliderImage = ivSliderImage;
        this.llEmptyView = llEmptyView;
        this.pbMain = pbMain;
        this.playerView = playerView;
    }
}
