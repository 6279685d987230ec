/*
 * A full-screen search dialog reads two JSON arrays of ModelVideoList from its arguments and shows
 * the trending one in a list under an always-expanded, restyled SearchView. A submitted query is
 * lowercased and stored on the hosting MainActivity, strClickButton is set to "searchQuery", and
 * showInterstitialAd is called, so the activity carries the search forward. Closing the search
 * field clears that stored text and dismisses the dialog. Both listeners cast mContext to
 * MainActivity, so the dialog must be hosted by that activity, and arguments must be set before
 * the view is created.
 */
package com.daltenix.lyricalstatus.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daltenix.lyricalstatus.activity.MainActivity
import com.daltenix.lyricalstatus.adapter.Adapter_Trending_Templates
import com.daltenix.lyricalstatus.databinding.DialogSearchCategoryBinding
import com.daltenix.lyricalstatus.globles.Globals
import com.daltenix.lyricalstatus.models.ModelVideoList
import java.util.Locale
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class DF_Search_Cat : DialogFragment() {

    lateinit var mBinding: DialogSearchCategoryBinding
    lateinit var mContext: Activity
    lateinit var adapterTrendingTemplates: Adapter_Trending_Templates
    var trendingArrayList: ArrayList<ModelVideoList> = ArrayList()
    var searchArrayList: ArrayList<ModelVideoList> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Here we pass the style as STYLE_NO_TITLE that will remove the title and blank space above the title
        setStyle(STYLE_NO_TITLE, R.style.SearchDialog)
        setCancelable(true)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // FLAG_LAYOUT_NO_LIMITS lets the dialog window extend past the screen bounds, for example
        // under the system bars.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_search_category,
            container, false
        )!!
        mContext = requireActivity()

        val gson = Gson()
        // Either key may be absent, in which case the matching list stays empty; a missing
        // arguments Bundle throws here instead.
        val strSearchArray = requireArguments().getString("SearchObject")
        val strTrendingArray = arguments!!.getString("TrendingObject")
        if (strSearchArray != null) {
            // The TypeToken keeps the generic element type, so Gson builds ModelVideoList objects
            // rather than plain maps; malformed JSON throws from fromJson and is not caught.
            val type = object : TypeToken<ArrayList<ModelVideoList?>?>() {}.type
            searchArrayList.addAll(gson.fromJson(strSearchArray, type))
        }
        if (strTrendingArray != null) {
            val type = object : TypeToken<ArrayList<ModelVideoList?>?>() {}.type
            trendingArrayList.addAll(gson.fromJson(strTrendingArray, type))
        }
        // The adapter is given the same list instance that was filled above, so it shows the
        // parsed trending items.
        adapterTrendingTemplates = Adapter_Trending_Templates(trendingArrayList, mContext)
        val layoutManager = LinearLayoutManager(mContext)
        // Each RecyclerView needs its own LayoutManager because one manager can be attached to
        // only one RecyclerView.
        val layoutManager1 = LinearLayoutManager(mContext)
        mBinding.rvTrendingTemplates.layoutManager = layoutManager
        mBinding.rvSearchTemplates.layoutManager = layoutManager1
        mBinding.rvTrendingTemplates.adapter = adapterTrendingTemplates

        setUpSearchView()

        mBinding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Globals.playSound(requireContext(),R.raw.button_tap)
                dismiss()
            }
        })

        return mBinding.root
    }

    fun setUpSearchView() {
        val activity = requireActivity()
        val resources: Resources = activity.resources
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        // Setting maxWidth to the display width lets the expanded search field span the whole
        // screen.
        mBinding.svQuery.maxWidth = displayMetrics.widthPixels
        val autoCompleteTextView: AutoCompleteTextView = mBinding.svQuery.findViewById(R.id.search_src_text)
        try {
            // The cursor field is read by reflection; if the lookup fails, control jumps to the
            // catch, so the text and hint colours below are skipped as well.
            val mCursorDrawableRes = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            mCursorDrawableRes.isAccessible = true
            autoCompleteTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_light))
            autoCompleteTextView.setHintTextColor(ContextCompat.getColor(requireActivity(), R.color.grey))
            mCursorDrawableRes[autoCompleteTextView] = R.drawable.cursor_black //This sets the cursor drawable to cursor_black so it is visible on a white background
        } catch (e: Exception) {
            // The hidden cursor field may be unavailable; styling is skipped in that case
        }
        // The casts depend on the appcompat SearchView layout using ImageView for these ids.
        val closeButton = mBinding.svQuery.findViewById<View>(R.id.search_close_btn) as ImageView
        closeButton.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black_light), PorterDuff.Mode.MULTIPLY)
        val searchBtn = mBinding.svQuery.findViewById<View>(R.id.search_button) as ImageView
        searchBtn.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.grey), PorterDuff.Mode.MULTIPLY)

        // Turning off iconified mode opens the search field at once instead of showing only the
        // search icon.
        mBinding.svQuery.isIconified = false
        mBinding.svQuery.setOnQueryTextListener(SearchQueryListener())
        mBinding.svQuery.setOnCloseListener(SearchCloseListener())
    }

    /**
     * Being an inner class, the listener reaches the fragment's mContext to write the query onto
     * the activity.
     */
    inner class SearchQueryListener : SearchView.OnQueryTextListener {
        /**
         * The default-locale lint warning is suppressed for the lowercase call below.
         */
        @SuppressLint("DefaultLocale")


        override fun onQueryTextSubmit(query: String): Boolean {


            (mContext as MainActivity).strSearchText = (query.lowercase(Locale.getDefault()))
            (mContext as MainActivity).strClickButton = "searchQuery"
            (mContext as MainActivity).showInterstitialAd()

            // Returning false leaves the SearchView's default submit handling in place; the dialog
            // itself stays open.
            return false


        }

        override fun onQueryTextChange(newText: String): Boolean {

            // Typing is ignored; nothing is filtered until a query is submitted.
            return false
        }

    }

    inner class SearchCloseListener : SearchView.OnCloseListener {
        override fun onClose(): Boolean {
            Globals.playSound(requireContext(),R.raw.button_tap)
            // Any stored query is dropped so that a later action on the activity does not reuse
            // it.
            if (!TextUtils.isEmpty((mContext as MainActivity).strSearchText)) {
                (mContext as MainActivity).strSearchText = ("")
            }

            // Once the cleared value reads back as empty, this check passes and the dialog closes.
            if (TextUtils.isEmpty((mContext as MainActivity).strSearchText)) {

                dismiss()
            }
            // Returning false lets the SearchView also run its own close behaviour after this
            // handler.
            return false
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
