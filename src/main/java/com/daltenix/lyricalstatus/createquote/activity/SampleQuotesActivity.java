/*
 * Lists sample quotes from DbHelper, filtered by a category spinner whose entry 0 is a built-in
 * "All" with id "0". onCreate fills the list from getQuotes(). Choosing a spinner entry clears the
 * list, resets the scroll listener and reloads either all quotes or that category's quotes.
 * Reaching the end of the list appends more rows through getQuotes(loadedIds) or
 * getMoreQuotesByCategory, depending on the spinner position. The spinner, the paging callback and
 * the selection handler all share categoriesArrayList and quotesArrayList, so their indexes must
 * stay aligned.
 */
package com.daltenix.lyricalstatus.createquote.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenix.lyricalstatus.createquote.adapter.Adapter_Sample_Quotes;
import com.daltenix.lyricalstatus.databinding.ActivitySampleQuotesBinding;
import com.daltenix.lyricalstatus.quotes.database.DbHelper;
import com.daltenix.lyricalstatus.quotes.model.Categories;
import com.daltenix.lyricalstatus.quotes.model.Quotes;
import com.daltenix.lyricalstatus.utils.EndlessRecyclerViewScrollListener;
import com.daltenix.lyricalstatus.utils.AppPreferences;

import java.util.ArrayList;

import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R;

public class SampleQuotesActivity extends AppCompatActivity {

    public ActivitySampleQuotesBinding mBinding;
    public Activity mContext;

    public EndlessRecyclerViewScrollListener scrollListener;

    public SharedPreferences preferences;

    public DbHelper dbHelper;
    public ArrayList<Categories> categoriesArrayList = new ArrayList<>();
    public ArrayList<Quotes> quotesArrayList = new ArrayList<>();

    public Adapter_Sample_Quotes adapterSampleQuotes;
    public Adapter_Sample_Quotes_Category adapterSampleQuotesCategory;

    /**
     * Reset to an empty string on every category change and passed to the DbHelper paging queries.
     */
    public String loadedIds = "";
    public int lastPostition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sample_quotes);
        mContext = this;

        preferences = getSharedPreferences("MP", MODE_PRIVATE);

        mBinding.toolbarParentLayout.ibBack.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            onBackPressed();
        });

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.rvSampleQuotes.setLayoutManager(linearLayoutManager);

        dbHelper = new DbHelper(mContext);
        quotesArrayList.addAll(dbHelper.getQuotes());

        adapterSampleQuotes = new Adapter_Sample_Quotes(quotesArrayList, R.layout.layout_sample_quotes, mContext);
        mBinding.rvSampleQuotes.setAdapter(adapterSampleQuotes);

        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // start is the size before appending and count is the number of rows added. For
                // example, 20 rows plus 15 fetched gives start 20 and count 15, so only the new
                // range is announced.
                final int start = quotesArrayList.size();
                // Position 0 is the built-in "All" entry, so it pages through unfiltered quotes.
                if (mBinding.toolbarParentLayout.spSampleQuotesCategory.getSelectedItemPosition() == 0) {
                    quotesArrayList.addAll(dbHelper.getQuotes(loadedIds));
                    final int count = quotesArrayList.size() - start;
                    // The notification is posted rather than made inline, because RecyclerView
                    // rejects adapter change notifications made from inside a scroll callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            adapterSampleQuotes.notifyItemRangeInserted(start, count);

                        }
                    });
                } else {
                    // Spinner positions index categoriesArrayList directly, because the spinner
                    // adapter is backed by that same list.
                    quotesArrayList.addAll(dbHelper.getMoreQuotesByCategory(loadedIds, categoriesArrayList.get(mBinding.toolbarParentLayout.spSampleQuotesCategory.getSelectedItemPosition()).getId()));
                    final int count = quotesArrayList.size() - start;
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            adapterSampleQuotes.notifyItemRangeInserted(start, count);
                        }
                    });
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (linearLayoutManager.findFirstVisibleItemPosition() > 10) {
                    mBinding.fab.show();
                } else {
                    mBinding.fab.hide();
                }
            }

        };
        mBinding.rvSampleQuotes.addOnScrollListener(scrollListener);

        // The built-in "All" entry sits at index 0, so database categories start at index 1.
        Categories categories = new Categories();
        categories.setCategoryName("All");
        categories.setId("0");
        categoriesArrayList.add(categories);

        categoriesArrayList.addAll(dbHelper.getCategories());
        adapterSampleQuotesCategory = new Adapter_Sample_Quotes_Category(categoriesArrayList, R.layout.layout_sample_quotes_category, mContext);
        mBinding.toolbarParentLayout.spSampleQuotesCategory.setAdapter(adapterSampleQuotesCategory);

        mBinding.toolbarParentLayout.spSampleQuotesCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The list is cleared and announced before resetState, so the endless listener
                // starts counting again from an empty list for the new filter.
                lastPostition = 0;
                loadedIds = "";
                quotesArrayList.clear();
                adapterSampleQuotes.notifyDataSetChanged();
                scrollListener.resetState();

                if (i > 0) {
                    // getItem returns the category id
                    String category = adapterSampleQuotesCategory.getItem(i).toString();
                    // The id from getItem is turned into a String, and all quotes for that
                    // category are loaded in one call.
                    quotesArrayList.addAll(dbHelper.getQuotesByCategory(category));
                    adapterSampleQuotes.notifyDataSetChanged();
                } else {
                    // loadedIds was just reset, so this loads the first unfiltered batch. Spinners
                    // also report their initial selection once laid out, so this branch replaces
                    // the list loaded in onCreate.
                    quotesArrayList.addAll(dbHelper.getQuotes(loadedIds));
                    adapterSampleQuotes.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mBinding.fab.setOnClickListener(view -> {
            playSound(R.raw.button_tap);
            mBinding.rvSampleQuotes.smoothScrollToPosition(0);
        });
    }

    /**
     * Spinner adapter over the shared categoriesArrayList; it inflates rowLayout and shows each
     * category's name.
     */
    public class Adapter_Sample_Quotes_Category extends BaseAdapter {

        public Activity context;
        public ArrayList<Categories> arrayList;
        public int rowLayout;

        public Adapter_Sample_Quotes_Category(ArrayList<Categories> arrayList, int rowLayout, Activity context) {
            this.arrayList = arrayList;
            this.rowLayout = rowLayout;
            this.context = context;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the category id instead of the Categories object, which is why callers
            // convert the result with toString.
            return arrayList.get(position).getId();
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, since categories have no numeric id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryViewHolder holder = null;
            // A recycled row already carries its holder in the tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                holder = new CategoryViewHolder();
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                convertView = layoutInflater.inflate(rowLayout, parent, false);
                holder.tvCategory = convertView.findViewById(R.id.tv_sample_quotes_category);
                convertView.setTag(holder);
            } else {
                holder = (CategoryViewHolder) convertView.getTag();
            }
            holder.tvCategory.setText(arrayList.get(position).getCategoryName());
            return convertView;
        }

        public class CategoryViewHolder {
            public TextView tvCategory;
        }
    }

    /**
     * Same per-tap player as the other quote screens: one MediaPlayer per call, released on
     * completion, with failures printed and otherwise ignored.
     */
    public final void playSound(int soundID) {
        if (AppPreferences.Companion.isSoundOn(mContext)) {
            MediaPlayer mp = MediaPlayer.create(mContext, soundID);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(mContext, soundID);
                    mp.start();
                } else {
                    mp.start();
                }
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
