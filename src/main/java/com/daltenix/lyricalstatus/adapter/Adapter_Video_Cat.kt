/*
 * Fills a RecyclerView with category rows, each showing a title and an image that Glide loads from
 * the item's imageUrl. A tap plays a sound and logs a Firebase Analytics event named after the
 * category title. When the host is MainActivity, the tap then stores the tapped position and the
 * tag "CategoryList" on it and calls its showInterstitialAd.
 */
package com.daltenix.lyricalstatus.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.daltenix.lyricalstatus.activity.MainActivity
import com.daltenix.lyricalstatus.databinding.RowLayoutCatBinding
import com.daltenix.lyricalstatus.globals.Globals
import com.daltenix.lyricalstatus.models.ModelVideoCat
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.util.ArrayList

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class Adapter_Video_Cat(val arrayList: ArrayList<ModelVideoCat>,val mContext: Activity) : RecyclerView.Adapter<Adapter_Video_Cat.CatViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatViewHolder {
        val view: RowLayoutCatBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_layout_cat, parent,false)
        return CatViewHolder(view)
    }

    override fun onBindViewHolder(holder: CatViewHolder, position: Int) {
        val mBinding = holder.mBinding
        mBinding.tvCat.text=arrayList[position].title
        try {
            // Images are kept in Glide's disk cache but skip its memory cache, so each rebind
            // reads them from disk or the network; any exception thrown while starting the load is
            // ignored.
            Glide.with(mContext)
                .load(arrayList[position].imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(mBinding.ivCat)
        }
        catch (e:Exception){}

        mBinding.llCat.setOnClickListener {
            Globals.playSound(mContext,R.raw.button_tap)
            // The position is read from holder.adapterPosition at tap time rather than the bound
            // position, because rows can shift after binding; NO_POSITION means the row is gone,
            // so the analytics and ad steps are skipped.
            if (mContext is MainActivity && holder.adapterPosition != RecyclerView.NO_POSITION) {
                val bundle = Bundle()
                bundle.putString("clicked_category_${arrayList[holder.adapterPosition].title}", "clicked_category_${arrayList[holder.adapterPosition].title}")
                val analytics = FirebaseAnalytics.getInstance(mContext)
                // The title is part of both the bundle key and the event name, so each category
                // logs a separate event, e.g. a title Love gives clicked_category_Love; the
                // MainActivity fields are set before showInterstitialAd is called.
                analytics.logEvent("clicked_category_${arrayList[holder.adapterPosition].title}", bundle)

                (mContext as MainActivity).clickPosition = holder.adapterPosition
                (mContext as MainActivity).strClickButton = "CategoryList"
                (mContext as MainActivity).showInterstitialAd()
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class CatViewHolder(var mBinding: RowLayoutCatBinding) : RecyclerView.ViewHolder(mBinding.root)
}
