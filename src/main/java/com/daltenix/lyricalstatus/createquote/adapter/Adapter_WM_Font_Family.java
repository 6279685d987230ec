/*
 * Shows watermark font choices, with each row naming a font and rendered in that font. The row
 * whose position equals the static selectedID is shaded grey. This adapter sets no click listener
 * and never changes selectedID itself. Because selectedID is static, every instance highlights the
 * same position.
 */
package com.daltenix.lyricalstatus.createquote.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.lyricalstatus.createquote.model.Model_Font_Style;
import com.daltenix.lyricalstatus.databinding.RowLayoutWmFontTypesBinding;

import java.util.ArrayList;

public class Adapter_WM_Font_Family extends RecyclerView.Adapter<Adapter_WM_Font_Family.FontFamilyViewHolder> {

    public ArrayList<Model_Font_Style> arrayList;
    public Activity context;
    public int rowLayout;
    /**
     * Highlighted position, 13 until changed elsewhere. With fewer than 14 fonts, no row is
     * highlighted.
     */
    public static int selectedID=13;


    public Adapter_WM_Font_Family(ArrayList<Model_Font_Style> arrayList, int rowLayout, Activity context) {
        this.arrayList = arrayList;
        this.rowLayout = rowLayout;
        this.context = context;
    }


    @NonNull
    @Override
    public FontFamilyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowLayoutWmFontTypesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                rowLayout, parent, false);
        return new FontFamilyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FontFamilyViewHolder holder, int position) {

        // Loads the typeface on every bind from "fonts/" plus the item's file path, for example
        // "fonts/" + "a.ttf". A missing asset makes createFromAsset throw.
        Typeface font = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/" + arrayList.get(position).getFilePath());
        holder.mBinding.tvFontTypeName.setText(arrayList.get(position).getFileName());
        holder.mBinding.tvFontTypeName.setTypeface(font);
        // Grey #AAAAAA marks the selected row. Every other row is set back to white so a recycled
        // view does not keep an old highlight.
        holder.mBinding.llFontType.setBackgroundColor(selectedID==position ? Color.parseColor("#AAAAAA") : Color.WHITE);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class FontFamilyViewHolder extends RecyclerView.ViewHolder {
        public RowLayoutWmFontTypesBinding mBinding;

        public FontFamilyViewHolder(RowLayoutWmFontTypesBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }


}
