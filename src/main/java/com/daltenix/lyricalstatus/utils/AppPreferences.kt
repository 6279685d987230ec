/*
 * Persists the app's settings in one private SharedPreferences file, exposed as static getter and
 * setter pairs on the companion object. Values are read through getPreference and written through
 * getPreferenceForEdit, so they all share that single store. Setters call apply, which updates the
 * in-memory values at once and writes to disk in the background. Getters pass a fixed default for
 * keys never written, so nothing has to be set before reading. Two integer lists of image IDs are
 * kept as Gson JSON strings and rewritten whole on every change, and a day-of-month number stored
 * through setTodayDate decides whether isNewDayForApp reports a new day.
 */
package com.daltenix.lyricalstatus.utils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.view.Gravity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daltenix.lyricalstatus.globals.Globals
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import lyricalvideostatusmaker.videostatusmaker.videostatus.lyrically.lyrical.ly.lyricalphotostatus.lyrical.R

class AppPreferences {

    companion object {
        /**
         * Stores any version string. getAppVersion returns 5.4 when the key is absent, so a caller
         * can't tell an unset value from a stored 5.4.
         */
        fun setAppVersion(mContext: Context, version: String) {
            getPreferenceForEdit(mContext).putString("AppVersion", version).apply()
        }

        fun getAppVersion(mContext: Context): String? {
            return getPreference(mContext).getString("AppVersion", "5.4")
        }

        /**
         * The Old*Goted setters only ever write true, and nothing in this class writes false back,
         * so each flag works as a one-way marker that reads false until set. A null context throws
         * NullPointerException at the !!, as in the other Context? methods that unwrap it.
         */
        fun setOldQuotesGoted(context: Context?) {
            getPreferenceForEdit(context!!).putBoolean("OldQuotesGoted", true).apply()
        }

        fun isOldQuotesGoted(context: Context?): Boolean {
            return getPreference(context!!).getBoolean(
                "OldQuotesGoted", false
            )
        }

        fun setOldVideoGoted(context: Context?) {
            getPreferenceForEdit(context!!).putBoolean("OldVideoGoted", true).apply()
        }

        fun isOldVideoGoted(context: Context?): Boolean {
            return getPreference(context!!).getBoolean(
                "OldVideoGoted", false
            )
        }

        /**
         * The key here is OldVideosaved, which does not follow the method name, so search by the
         * key string when tracing where this flag is used.
         */
        fun setOldsavedVideoGoted(context: Context?) {
            getPreferenceForEdit(context!!).putBoolean("OldVideosaved", true).apply()
        }

        fun isOldsavedVideoGoted(context: Context?): Boolean {
            return getPreference(context!!).getBoolean(
                "OldVideosaved", false
            )
        }

        fun setOldWAStatusGoted(context: Context?) {
            getPreferenceForEdit(context!!).putBoolean("OldWAStatusGoted", true).apply()
        }

        fun isOldWAStatusGoted(context: Context?): Boolean {
            return getPreference(context!!).getBoolean(
                "OldWAStatusGoted", false
            )
        }

        /**
         * The key is the shared constant Globals.instagram_visible rather than a literal. Its
         * default of true means the check counts as shown until false is stored.
         */
        fun setshowInstaCheck(context: Context?, string: Boolean) {
            getPreferenceForEdit(context!!).putBoolean(
                Globals.instagram_visible, string
            ).apply()
        }

        fun isshowInstaCheck(context: Context?): Boolean {
            return getPreference(context!!).getBoolean(Globals.instagram_visible, true)
        }

        /**
         * Every stored value lives in this one file, opened in MODE_PRIVATE. Renaming the file
         * would leave all earlier values behind in the old one, and every getter would fall back
         * to its default.
         */
        fun getPreference(context: Context): SharedPreferences {
            return context.getSharedPreferences(
                "MP_Lyrical_Status", Context.MODE_PRIVATE
            )
        }

        /**
         * Returns a new editor on each call. Changes on it are dropped unless apply or commit is
         * called, which is why each setter here chains apply straight away.
         */
        fun getPreferenceForEdit(context: Context): SharedPreferences.Editor {
            return getPreference(context).edit()
        }

        fun setLPSUrl(mContext: Context, url: String) {
            getPreferenceForEdit(mContext).putString("BaseURL", url).apply()
        }

        /**
         * The !! holds because a non-null default is passed, and setLPSUrl only accepts a non-null
         * String, so getString returns either the stored text or the default.
         */
        fun getLPSUrl(mContext: Context): String {
            return getPreference(mContext).getString(
                "BaseURL",
                "https://api.backend.example"
            )!!
        }

        /**
         * Stored as an Int under waterclose, and getwaterclose returns 0 while nothing is stored.
         */
        fun setwaterclose(context: Context?, string: Int) {
            getPreferenceForEdit(context!!).putInt(
                "waterclose", string
            ).apply()
        }

        fun getwaterclose(context: Context?): Int {
            return getPreference(context!!).getInt("waterclose", 0)
        }

        /**
         * isPolicy reads false until this is called with true, so a fresh install starts with the
         * policy not accepted.
         */
        fun setPolicy(mContext: Context, isBoolean: Boolean) {
            getPreferenceForEdit(mContext).putBoolean("isPolicyAccepted", isBoolean).apply()
        }

        fun isPolicy(mContext: Context): Boolean {
            return getPreference(mContext).getBoolean("isPolicyAccepted", false)
        }

        fun isFirstInter(context: Context?): Boolean {
            return false
        }

        fun setFirstInter(context: Context?, quoteid: Boolean) {
            getPreferenceForEdit(context!!).putBoolean(
                "start_ad_boo", quoteid
            ).apply()
        }

        /**
         * isUserFirstTime reads true until false is stored here, so the first-time state lasts
         * until a caller clears it explicitly.
         */
        fun setUserFirstTime(context: Context?, quoteid: Boolean) {
            getPreferenceForEdit(context!!).putBoolean(
                "FirstTimeUser", quoteid
            ).apply()
        }

        fun isUserFirstTime(context: Context?): Boolean {
            return getPreference(context!!).getBoolean(
                "FirstTimeUser", true
            )
        }

        /**
         * 0L is returned while nothing is stored, so a caller comparing it with a current time
         * value sees the largest possible gap on first use.
         */
        fun getLastSavedDateForAds(mContext: Context): Long {
            return getPreference(mContext).getLong("last_date_for_ads", 0L)
        }

        /**
         * The parameter is nullable but is unwrapped with !!, so passing null throws
         * NullPointerException instead of clearing the stored value.
         */
        fun setLastSavedDateForAds(mContext: Context, date: Long?) {
            getPreferenceForEdit(mContext).putLong("last_date_for_ads", date!!).apply()
        }

        /**
         * Sound reads as on (true) until setSoundOn stores false.
         */
        fun isSoundOn(mContext: Context): Boolean {
            return getPreference(mContext).getBoolean("is_sound_on", true)
        }

        fun setSoundOn(mContext: Context, isBoolean: Boolean) {
            getPreferenceForEdit(mContext).putBoolean("is_sound_on", isBoolean).apply()
        }

        /**
         * The flag reads false until setRateUs stores true.
         */
        fun getRateUs(mContext: Context): Boolean {
            return getPreference(mContext).getBoolean("is_rate_us", false)
        }

        fun setRateUs(mContext: Context, isBoolean: Boolean) {
            getPreferenceForEdit(mContext).putBoolean("is_rate_us", isBoolean).apply()
        }

        fun getSavedStatus(mContext: Context): Boolean {
            return getPreference(mContext).getBoolean("is_saved", false)
        }

        fun setAdNetworkFB(context: Context?, quoteid: Boolean) {
            getPreferenceForEdit(context!!).putBoolean(
                "AdNetworkFB", quoteid
            ).apply()
        }

        fun isAdNetworkFB(context: Context?): Boolean {
            return getPreference(context!!).getBoolean(
                "AdNetworkFB", false
            )
        }

        fun setIsAdNetworkSDKX(mContext: Context, isBoolean: Boolean) {
            getPreferenceForEdit(mContext).putBoolean("isAdNetworkSDKX", isBoolean).apply()
        }

        fun getIsNativeAdNetworkFB(mContext: Context): Boolean {
            return getPreference(mContext).getBoolean("isNativeAdNetworkFB", false)
        }

        fun setIsNativeAdNetworkFB(mContext: Context, isBoolean: Boolean) {
            getPreferenceForEdit(mContext).putBoolean("isNativeAdNetworkFB", isBoolean).apply()
        }

        /**
         * The key comes from Globals.banner_ad_network_lps, so setter and getter must keep using
         * that same constant to refer to one entry.
         */
        fun setBannerAdNetworkFB(context: Context?, quoteid: Boolean) {
            getPreferenceForEdit(context!!).putBoolean(
                Globals.banner_ad_network_lps, quoteid
            ).apply()
        }

        fun isBannerAdNetworkFB(context: Context?): Boolean {
            return getPreference(context!!).getBoolean(
                Globals.banner_ad_network_lps, false
            )
        }

        /**
         * The value is stored with putLong, and getNativeAsBannerRefreshRate must read it with
         * getLong. SharedPreferences throws ClassCastException when a key is read as a different
         * type from the one stored.
         */
        fun setNativeAsBannerRefreshRate(
            context: Context?, quoteid: Long
        ) {
            getPreferenceForEdit(context!!).putLong(
                Globals.native_refresh_rate_lps, quoteid
            ).apply()
        }

        /**
         * Returns 60000L until a rate has been stored through the setter.
         */
        fun getNativeAsBannerRefreshRate(mContext: Context): Long {
            return getPreference(mContext).getLong(Globals.native_refresh_rate_lps, 60000L)
        }

        fun setOptionalFbBanner(context: Context?, quoteid: Boolean) {
            getPreferenceForEdit(context!!).putBoolean(
                Globals.optional_fb_banner_lps, quoteid
            ).apply()
        }

        fun isOptionalFbBanner(context: Context?): Boolean {
            return getPreference(context!!).getBoolean(
                Globals.optional_fb_banner_lps, false
            )
        }

        fun getAdDuration(mContext: Context): Long {
            return getPreference(mContext).getLong("adDuration", 150000L) // 2.5 minutes
        }

        fun setAdDuration(mContext: Context, duration: Long) {
            getPreferenceForEdit(mContext).putLong("adDuration", duration).apply()
        }

        /**
         * Reads true while unset, so this flag starts out on until setAdShow(false) is stored.
         */
        fun isAdShow(mContext: Context): Boolean {
            return getPreference(mContext).getBoolean("adShow", true)
        }

        fun setAdShow(mContext: Context, isAdShow: Boolean) {
            getPreferenceForEdit(mContext).putBoolean("adShow", isAdShow).apply()
        }

        fun getInstalledDateForCheck(context: Context?): String? {
            return getPreference(context!!).getString("installeddate", "")
        }

        /**
         * Saves today's date as text in getCurrentDate's pattern, so a reader must parse it back
         * with the same pattern before comparing it as a time.
         */
        fun setInstalledDate(context: Context?) {
            getPreferenceForEdit(context!!).putString(
                "installeddate", getCurrentDate()
            ).apply()
        }

        /**
         * Formats the current time as zero-padded day, month and four-digit year, separated by
         * dashes, in the device's default locale. The result is a String, so it sorts by day first
         * and not by time.
         */
        fun getCurrentDate(): String {
            val currentTime = Calendar.getInstance().time
            return SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(currentTime)
        }

        /**
         * Compares today's day of the month (1 to 31) with the stored TodayDate, which defaults to
         * 0. The first call on a fresh install therefore always returns true. Example: stored 14,
         * today the 14th gives false, and today the 15th gives true. Month and year are not
         * stored, so the 14th of the following month also gives false if TodayDate was not updated
         * in between.
         */
        fun isNewDayForApp(context: Context?): Boolean {
            val quoteid = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            return if (quoteid != getPreference(context!!).getInt("TodayDate", 0)) {
                true
            } else {
                false
            }
        }

        fun setDayQuoteID(context: Context?, quoteid: Int) {
            getPreferenceForEdit(context!!).putInt(
                "QuoteID", quoteid
            ).apply()
        }

        fun getDayQuoteID(context: Context?): Int {
            return getPreference(context!!).getInt("QuoteID", 111)
        }

        /**
         * Stores any Int. Since isNewDayForApp compares against Calendar.DAY_OF_MONTH, storing
         * that same value marks the current day as already seen.
         */
        fun setTodayDate(context: Context?, quoteid: Int) {
            getPreferenceForEdit(context!!).putInt(
                "TodayDate", quoteid
            ).apply()
        }

        fun isListViewMyQuotes(context: Context?): Boolean {
            return getPreference(context!!).getBoolean(
                "isListViewMyQuotes", false
            )
        }

        fun setisListViewMyQuotes(context: Context?, quoteid: Boolean) {
            getPreferenceForEdit(context!!).putBoolean(
                "isListViewMyQuotes", quoteid
            ).apply()
        }

        /**
         * The WM accessors below each persist one text style setting: font, size, colour, opacity,
         * shadow, letter spacing, rotation, position, alignment, strike and underline. Every
         * setter and getter pair must use the same key and the same type, because a type mismatch
         * throws ClassCastException on read.
         */
        fun setWMFontSize(context: Context?, value: Int) {
            getPreferenceForEdit(context!!).putInt("WMFontSize", value).apply()
        }

        fun setWMOpacity(context: Context?, value: Int) {
            getPreferenceForEdit(context!!).putInt("WMOpacity", value).apply()
        }

        fun getWMOpacity(context: Context?): Int {
            return getPreference(context!!).getInt("WMOpacity", 0)
        }

        fun setWMFont(context: Context?, value: String?) {
            getPreferenceForEdit(context!!).putString("WMFonts", value).apply()
        }

        fun getWMFont(context: Context?): String? {
            return getPreference(context!!).getString("WMFonts", "fonts/Black Jack.ttf")
        }

        fun setWMFontID(context: Context?, value: Int) {
            getPreferenceForEdit(context!!).putInt("WMFontID", value).apply()
        }

        fun getWMFontID(context: Context?): Int {
            return getPreference(context!!).getInt("WMFontID", 19)
        }

        fun setWMColor(context: Context?, value: Int) {
            getPreferenceForEdit(context!!).putInt("WMColor", value).apply()
        }

        fun getWMColor(context: Context?): Int {
            return getPreference(context!!).getInt("WMColor", Color.WHITE)
        }

        fun getWMFontSize(context: Context?): Int {
            return getPreference(context!!).getInt("WMFontSize", 42)
        }

        fun setSaveType(context: Context?, value: Int) {
            getPreferenceForEdit(context!!).putInt("SaveButton", value).apply()
        }

        fun getSaveType(context: Context?): Int {
            // The default is the view ID R.id.btn_save_default, so values stored here are expected
            // to be view IDs of the same kind rather than indexes.
            return getPreference(context!!).getInt("SaveButton", R.id.btn_save_default)
        }

        fun setWMLastProgressX(context: Context?, value: Int) {
            getPreferenceForEdit(context!!).putInt("WMLastProgressX", value).apply()
        }

        fun getWMLastProgressX(context: Context?): Int {
            return getPreference(context!!).getInt("WMLastProgressX", 41)
        }

        fun setWMLastProgressY(context: Context?, value: Int) {
            getPreferenceForEdit(context!!).putInt("WMLastProgressY", value).apply()
        }

        fun getWMLastProgressY(context: Context?): Int {
            return getPreference(context!!).getInt("WMLastProgressY", 41)
        }

        fun setWMLastProgressRadius(context: Context?, value: Int) {
            getPreferenceForEdit(context!!).putInt("WMLastProgressRadius", value).apply()
        }

        fun getWMLastProgressRadius(context: Context?): Int {
            return getPreference(context!!).getInt("WMLastProgressRadius", 2)
        }

        fun setWMLastShadowRadius(context: Context?, value: Float) {
            getPreferenceForEdit(context!!).putFloat("WMLastShadowRadius", value).apply()
        }

        fun getWMLastShadowRadius(context: Context?): Float {
            return getPreference(context!!).getFloat("WMLastShadowRadius", 0f)
        }

        /**
         * The key WMLastX2, like WMLastY2 below, differs from the method name. Both are stored as
         * Float, so they must be read with getFloat.
         */
        fun setWMLastX(context: Context?, value: Float) {
            getPreferenceForEdit(context!!).putFloat("WMLastX2", value).apply()
        }

        fun getWMLastX(context: Context?): Float {
            return getPreference(context!!).getFloat("WMLastX2", 0f)
        }

        fun setWMLastY(context: Context?, value: Float) {
            getPreferenceForEdit(context!!).putFloat("WMLastY2", value).apply()
        }

        fun getWMLastY(context: Context?): Float {
            return getPreference(context!!).getFloat("WMLastY2", 0f)
        }

        fun setWMShadowColor(context: Context?, value: Int) {
            getPreferenceForEdit(context!!).putInt("WMShadowColor", value).apply()
        }

        fun getWMShadowColor(context: Context?): Int {
            return getPreference(context!!).getInt("WMShadowColor", Color.BLACK)
        }

        fun setWMLastRotateProgress(context: Context?, value: Int) {
            getPreferenceForEdit(context!!).putInt("WMLastRotateProgress", value).apply()
        }

        fun getWMLastRotateProgress(context: Context?): Int {
            return getPreference(context!!).getInt("WMLastRotateProgress", 24)
        }

        fun setWMLastRotate(context: Context?, value: Int) {
            getPreferenceForEdit(context!!).putInt("WMLastRotate", value).apply()
        }

        fun getWMLastRotate(context: Context?): Int {
            return getPreference(context!!).getInt("WMLastRotate", 0)
        }

        fun setWMLetterSpacing(context: Context?, value: Float) {
            getPreferenceForEdit(context!!).putFloat("WMLetterSpacing", value).apply()
        }

        fun getWMLetterSpacing(context: Context?): Float {
            return getPreference(context!!).getFloat("WMLetterSpacing", 0f)
        }

        fun setWMStrike(context: Context?, isChecked: Boolean) {
            getPreferenceForEdit(context!!).putBoolean("WMStrike", isChecked).apply()
        }

        fun isWMStrike(context: Context?): Boolean {
            return getPreference(context!!).getBoolean("WMStrike", false)
        }

        fun setWMUnderLine(context: Context?, isChecked: Boolean) {
            getPreferenceForEdit(context!!).putBoolean("WMUnderLine", isChecked).apply()
        }

        fun isWMUnderLine(context: Context?): Boolean {
            return getPreference(context!!).getBoolean("WMUnderLine", false)
        }

        fun setLastBackground(context: Context?, bName: String?) {
            getPreferenceForEdit(context!!).putString("LastBackground", bName).apply()
        }

        fun getLastBackground(context: Context?): String? {
            return getPreference(context!!).getString("LastBackground", "gradient")
        }

        fun setColorList(context: Context?, bName: String?) {
            getPreferenceForEdit(context!!).putString("ColorList", bName).apply()
        }

        /**
         * Stores Gravity flag values as a plain Int. getWMAlignment returns Gravity.CENTER until
         * one is stored.
         */
        fun setWMAlignment(context: Context?, align: Int) {
            getPreferenceForEdit(context!!).putInt("WMAlign", align).apply()
        }

        fun setWMText(context: Context?, text: String?) {
            getPreferenceForEdit(context!!).putString("WMText", text).apply()
        }

        fun getWMAlignment(context: Context?): Int {
            return getPreference(context!!).getInt("WMAlign", Gravity.CENTER)
        }

        fun getWMText(context: Context?): String? {
            return getPreference(context!!).getString("WMText", "Watermark Text")
        }

        /**
         * Reads the JSON string under quote_used_images. A missing or empty string yields a new
         * empty list. Otherwise Gson parses it with a List<Int?> TypeToken and builds an
         * ArrayList, which the cast relies on. Example: "[3,7]" gives a list holding 3 and 7. Each
         * call returns a separate list, so editing it changes nothing stored until saveUsedIamges
         * is called.
         */
        fun getUsedIamges(context: Context?): ArrayList<Int> {
            val gson = Gson()
            var egArrayList = ArrayList<Int>()
            val json: String? = getPreference(context!!).getString(
                "quote_used_images", ""
            )

            if (!json.isNullOrEmpty()) {
                val type: Type = object : TypeToken<List<Int?>?>() {}.type
                egArrayList = gson.fromJson<Any>(json, type) as ArrayList<Int>
            }
            return egArrayList
        }

        /**
         * Does a read, append and full rewrite, with no duplicate check. Example: with "[3,7]"
         * stored, saveUsedImage(ctx, 7) stores "[3,7,7]".
         */
        fun saveUsedImage(context: Context?, source: Int) {
            var arrayList: ArrayList<Int>? = getUsedIamges(context)
            if (arrayList == null) {
                arrayList = ArrayList()
            }
            arrayList.add(source)
            saveUsedIamges(context, arrayList)
        }

        /**
         * Serialises the whole list with Gson and replaces the previous string under
         * quote_used_images, so each save writes every ID again and the cost grows with the list
         * length.
         */
        fun saveUsedIamges(context: Context?, imageIDArray: java.util.ArrayList<Int>?) {
            val editor = getPreferenceForEdit(context!!)
            val gson = Gson()
            val json = gson.toJson(imageIDArray)
            editor.putString("quote_used_images", json)
            editor.apply()
        }

        /**
         * Works like saveUsedImage but under quote_starred_images. Starring an ID that is already
         * present stores it a second time.
         */
        fun saveStarredIamge(context: Context?, source: Int) {
            var arrayList: ArrayList<Int>? = getStarredIamges(context)
            if (arrayList == null) {
                arrayList = ArrayList()
            }
            arrayList.add(source)
            saveStarredIamges(context, arrayList)
        }

        /**
         * In Kotlin, remove(a) on a list of Int removes by element, not by index, and only the
         * first match goes. Example: [5,9,5] with source 5 becomes [9,5]. Returning right after
         * the removal stops the for loop before its iterator touches the modified list, which
         * would otherwise throw ConcurrentModificationException. If the ID is absent, nothing is
         * written.
         */
        fun removeStarredImage(context: Context?, source: Int) {
            val arrayList = getStarredIamges(context)
            for (a: Int in arrayList) {
                if (a == source) {
                    arrayList.remove(a)
                    saveStarredIamges(context, arrayList)
                    return
                }
            }
        }

        fun saveStarredIamges(context: Context?, imageIDArray: java.util.ArrayList<Int>?) {
            val editor = getPreferenceForEdit(context!!)
            val gson = Gson()
            val json = gson.toJson(imageIDArray)
            editor.putString("quote_starred_images", json)
            editor.apply()
        }

        /**
         * Mirrors getUsedIamges for the starred key. An absent or empty string gives a new empty
         * list, and anything else is parsed by Gson into an ArrayList of Int.
         */
        fun getStarredIamges(context: Context?): ArrayList<Int> {
            val gson = Gson()
            var egArrayList = ArrayList<Int>()
            val json: String? = getPreference(context!!).getString(
                "quote_starred_images", ""
            )

            if (!json.isNullOrEmpty()) {
                val type: Type = object : TypeToken<List<Int?>?>() {}.type
                egArrayList = gson.fromJson<Any>(json, type) as ArrayList<Int>
            }
            return egArrayList
        }

        /**
         * Reads lps_insta_saver, which is true while unset.
         */
        fun isInstaSaver(context: Context?): Boolean {
            return getPreference(context!!).getBoolean("lps_insta_saver", true)
        }

        fun setLastNewsNotiFicationCode(context: Context?, value: Int) {
            getPreferenceForEdit(context!!).putInt("LastNewsNotificationCode", value).apply()
        }

        fun getLastNewsNotiFicationCode(context: Context?): Int {
            return getPreference(context!!).getInt("LastNewsNotificationCode", 12340)
        }

        fun setCurrentWhatsApp(context: Context?, value: String?) {
            getPreferenceForEdit(context!!).putString("CurrentWhatsApp", value).apply()
        }

        fun getCurrentWhatsApp(context: Context?): String? {
            return getPreference(context!!).getString("CurrentWhatsApp", "")
        }

        fun setWAUri(context: Context?, value: String?) {
            getPreferenceForEdit(context!!).putString("WAUri", value).apply()
        }

        fun getWAUri(context: Context?): String? {
            return getPreference(context!!).getString("WAUri", "")
        }

        fun setRedirectUrl(mContext: Context, url: String) {
            getPreferenceForEdit(mContext).putString("RedirectUrl", url).apply()
        }

        /**
         * The !! holds for the same reason as in getLPSUrl: a non-null default is passed, and
         * setRedirectUrl only stores non-null strings.
         */
        fun getRedirectUrl(mContext: Context): String {
            return getPreference(mContext).getString(
                "RedirectUrl",
                "https://play.google.com/store/apps/details?id=com.example.reposter"
            )!!
        }
    }
}
