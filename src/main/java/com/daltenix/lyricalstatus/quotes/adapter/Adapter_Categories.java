package com.daltenix.lyricalstatus.quotes.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltenix.lyricalstatus.databinding.RowLayoutCategoriesBinding;
import com.daltenix.lyricalstatus.databinding.RowLayoutCategoriesSmallBinding;
import com.daltenix.lyricalstatus.globals.Globals;
import com.daltenix.lyricalstatus.quotes.activity.QuotesCategoriesActivity;
import com.daltenix.lyricalstatus.quotes.activity.QuotesListActivity;
import com.daltenix.lyricalstatus.quotes.activity.QuotesMainActivity;
import com.daltenix.lyricalstatus.quotes.model.Categories;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

/**
 * Quote categories, as a grid of big cards ("big", the categories tab) or a strip of small chips
 * ("small", the header of the quotes feed). A tap opens QuotesListActivity for the category; in
 * QuotesMainActivity and QuotesCategoriesActivity it goes through their interstitial first.
 */
public class Adapter_Categories extends RecyclerView.Adapter<Adapter_Categories.CategoriesViewHolder> {

    public ArrayList<Categories> arrayList;
    public Activity mContext;
    public String type;
    public RecyclerView recyclerView;

    public Adapter_Categories(ArrayList<Categories> arrayList, Activity mContext, String type, RecyclerView recyclerView) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        this.type = type;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public CategoriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = "small".equals(type) ? R.layout.row_layout_categories_small : R.layout.row_layout_categories;
        ViewDataBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layout, parent, false);
        return new CategoriesViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesViewHolder holder, int position) {
        Categories categories = arrayList.get(position);
        holder.tvCategory.setText(categories.getCategoryName());
        // The icon is the drawable named "category<id>", as on the quote cards.
        int resourceId = mContext.getResources().getIdentifier(
                mContext.getPackageName() + ":drawable/category" + categories.getId(), null, null);
        Glide.with(mContext).load(resourceId).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.ivCategory);

        holder.cvCategory.setOnClickListener(v -> {
            Globals.Companion.playSound(mContext, R.raw.button_tap);
            Categories clicked = arrayList.get(holder.getAdapterPosition());
            if (mContext instanceof QuotesMainActivity) {
                ((QuotesMainActivity) mContext).strClickButton = "quotecategory";
                ((QuotesMainActivity) mContext).CatID = clicked.getId();
                ((QuotesMainActivity) mContext).CatName = clicked.getCategoryName();
                ((QuotesMainActivity) mContext).showInterstitialAd();
            } else if (mContext instanceof QuotesCategoriesActivity) {
                ((QuotesCategoriesActivity) mContext).strClickButton = "quotecategory";
                ((QuotesCategoriesActivity) mContext).CatID = clicked.getId();
                ((QuotesCategoriesActivity) mContext).CatName = clicked.getCategoryName();
                ((QuotesCategoriesActivity) mContext).showInterstitialAd();
            } else {
                Intent intent = new Intent(mContext, QuotesListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("CatID", clicked.getId());
                intent.putExtra("CatName", clicked.getCategoryName());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class CategoriesViewHolder extends RecyclerView.ViewHolder {
        public CardView cvCategory;
        public ImageView ivCategory;
        public TextView tvCategory;

        public CategoriesViewHolder(ViewDataBinding mBinding) {
            super(mBinding.getRoot());
            if (mBinding instanceof RowLayoutCategoriesSmallBinding) {
                cvCategory = ((RowLayoutCategoriesSmallBinding) mBinding).cvCategory;
                ivCategory = ((RowLayoutCategoriesSmallBinding) mBinding).ivCategory;
                tvCategory = ((RowLayoutCategoriesSmallBinding) mBinding).tvCategory;
            } else {
                cvCategory = ((RowLayoutCategoriesBinding) mBinding).cvCategory;
                ivCategory = ((RowLayoutCategoriesBinding) mBinding).ivCategory;
                tvCategory = ((RowLayoutCategoriesBinding) mBinding).tvCategory;
            }
        }
    }
}
