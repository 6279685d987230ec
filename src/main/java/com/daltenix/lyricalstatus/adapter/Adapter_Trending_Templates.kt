/*
 * Lists trending search results, one row per video showing its title. Tapping a row plays a tap
 * sound and, if the row is still attached and the host is a MainActivity, closes the search. It
 * then stores the picked video and the "SearchVideo" action on the activity before asking it to
 * show an interstitial ad.
 */
package com.daltenix.lyricalstatus.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.daltenix.lyricalstatus.activity.MainActivity
import com.daltenix.lyricalstatus.databinding.RowLayoutTrendingSearchBinding
import com.daltenix.lyricalstatus.globles.Globals
import com.daltenix.lyricalstatus.models.ModelVideoList

import java.util.ArrayList

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class Adapter_Trending_Templates(
    private val arrayList: ArrayList<ModelVideoList>,
    private val mContext: Activity
) : RecyclerView.Adapter<Adapter_Trending_Templates.TendingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TendingViewHolder {
        // Inflates with the adapter's activity rather than parent.context, so the row uses the
        // activity's theme.
        val mBinding: RowLayoutTrendingSearchBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                mContext
            ), R.layout.row_layout_trending_search, parent, false
        )
        return TendingViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: TendingViewHolder, position: Int) {
        holder.mBinding.tvTrendingSearch.text = arrayList[position].title
        // A new listener is attached on every bind, replacing the one left by the row's previous
        // use.
        holder.mBinding.llTrendingSearch.setOnClickListener {
            Globals.playSound(mContext, R.raw.button_tap)
            // NO_POSITION means the holder was detached or its item removed, so the tap is
            // ignored. The selected item is still read by the position captured at bind time.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                if (mContext is MainActivity) {
                    (mContext as MainActivity).closeSearch()
                    (mContext as MainActivity).strClickButton = "SearchVideo"
                    (mContext as MainActivity).modelSearchVideo = arrayList[position]
                    (mContext as MainActivity).showInterstitialAd()
                }
            }
        }
    }

    /**
     * There is no header or footer, so the count equals the list size and an empty list shows
     * nothing.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }

    inner class TendingViewHolder(mViewBinding: RowLayoutTrendingSearchBinding) :
        RecyclerView.ViewHolder(mViewBinding.root) {
        var mBinding: RowLayoutTrendingSearchBinding = mViewBinding
    }
}
