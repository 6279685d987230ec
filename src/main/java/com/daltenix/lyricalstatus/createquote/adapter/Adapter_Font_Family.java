/*
 * Lists the bundled fonts, drawing each row's file name in the typeface loaded from assets/fonts/
 * plus the item's file path. The row whose index equals the static selectedID gets a grey
 * background. The adapter only reads selectedID and sets no click handling, so the highlight moves
 * only when that value is changed and the list is rebound.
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
import com.daltenix.lyricalstatus.databinding.RowLayoutFontTypesBinding;

import java.util.ArrayList;

public class Adapter_Font_Family extends RecyclerView.Adapter<Adapter_Font_Family.FontFamilyViewHolder> {

    public ArrayList<Model_Font_Style> arrayList;
    public Activity context;
    public int rowLayout;
    /**
     * Overwritten on every bind with the typeface just loaded, so it only holds the most recently
     * bound row's font.
     */
    public Typeface typeface;
    /**
     * Static, so one value is shared by all instances; it starts at 13, which highlights the row
     * at index 13 until changed.
     */
    public static int selectedID = 13;

    public Adapter_Font_Family(ArrayList<Model_Font_Style> arrayList, int rowLayout, Activity contex) {
        this.arrayList = arrayList;
        this.rowLayout = rowLayout;
        this.context = contex;
    }

    @NonNull
    @Override
    public FontFamilyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowLayoutFontTypesBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), rowLayout, parent, false);
        return new FontFamilyViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final FontFamilyViewHolder holder, final int position) {
        // A new Typeface is created from the asset on every bind, including rebinds after
        // scrolling.
        typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/" + arrayList.get(position).getFilePath());
        holder.mBinding.tvFontTypeName.setText(arrayList.get(position).getFileName());
        holder.mBinding.tvFontTypeName.setTypeface(typeface);

        // Example: with selectedID 13, the row at position 13 gets #AAAAAA and all others white;
        // every row is set either way, so recycled views never keep an old highlight.
        holder.mBinding.llFontType.setBackgroundColor(selectedID == position ? Color.parseColor("#AAAAAA") : Color.WHITE);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class FontFamilyViewHolder extends RecyclerView.ViewHolder {

        public RowLayoutFontTypesBinding mBinding;

        public FontFamilyViewHolder(RowLayoutFontTypesBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }


}
