/*
 * Shows the name of each ModelTemplateCategory as one row of a RecyclerView, using the platform's
 * simple_list_item_1 layout. The adapter keeps the list and Activity it is given. Rows are
 * inflated with that Activity. Each bind writes getName of the item at that position into the
 * row's text1 view. The row count is read from the same list on every call.
 */
package com.daltenix.lyricalstatus.createquote.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.lyricalstatus.createquote.model.ModelTemplateCategory;

import java.util.ArrayList;

/**
 * Names of the template categories a created quote can be uploaded to, one text row each.
 */
public class Adapter_Template_Upload_Category extends RecyclerView.Adapter<Adapter_Template_Upload_Category.CategoryViewHolder> {

    /**
     * The caller's own list is kept by reference, so items the caller adds or removes appear only
     * after the adapter is told through one of its notify calls.
     */
    public ArrayList<ModelTemplateCategory> arrayList;
    public Activity mContext;

    public Adapter_Template_Upload_Category(ArrayList<ModelTemplateCategory> arrayList, Activity mContext) {
        this.arrayList = arrayList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row takes its layout params, with attachToRoot false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.tvCategory.setText(arrayList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCategory;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // android.R.id.text1 is the id of the text view inside
            // android.R.layout.simple_list_item_1.
            tvCategory = itemView.findViewById(android.R.id.text1);
        }
    }
}
