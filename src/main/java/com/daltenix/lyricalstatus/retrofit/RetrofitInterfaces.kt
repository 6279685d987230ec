/*
 * Declares Retrofit endpoints resolved against the base URL chosen by RetrofitClient. Every
 * endpoint uses POST, and those marked FormUrlEncoded send their arguments as form fields named by
 * @Field. The suspend methods return Response<T>, so a non-2xx status comes back as an
 * unsuccessful Response, which is the shape ResultWrapper.setResponseListener consumes. The
 * premium methods return Call objects that the caller must execute or enqueue.
 */
package com.daltenix.lyricalstatus.retrofit

import com.daltenix.lyricalstatus.createquote.model.Model_Premium_Image_List
import com.daltenix.lyricalstatus.createquote.model.Model_Status_Category
import com.daltenix.lyricalstatus.models.ModelUpdateVersion
import com.daltenix.lyricalstatus.models.Model_Search_Video_List
import com.daltenix.lyricalstatus.models.Model_Video_List
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RetrofitInterfaces {

    /**
     * For nullable fields, Retrofit leaves a null argument out of the form body instead of sending
     * it.
     */
    @FormUrlEncoded
    @POST("get-cat-templates-pagination")
    suspend fun getTemplates(
        @Field("app_name") app_name: String?,
        @Field("video_loaded_ids") video_loaded_ids: String?,
        @Field("sort_by") sort_by: String?,
        @Field("cat_id") cat_id: String?
    ): Response<Model_Video_List>

    /**
     * Argument order differs from getTemplates because sort_by comes before video_loaded_ids, so
     * positional callers must not swap them.
     */
    @FormUrlEncoded
    @POST("get-videos-pagination")
    suspend fun getTemplates1(
        @Field("app_name") app_name: String?,
        @Field("sort_by") sort_by: String?,
        @Field("video_loaded_ids") video_loaded_ids: String?
    ): Response<Model_Video_List>


    /**
     * Unlike the template calls, search pages by a numeric page field rather than by a list of
     * loaded ids.
     */
    @FormUrlEncoded
    @POST("search")
    suspend fun getSearchVideo(
        @Field("app_name") app_name: String,
        @Field("string") string: String,
        @Field("page") page: Int
    ): Response<Model_Search_Video_List>

    // Update Version and Register Token API ------------------------------------
    @FormUrlEncoded
    @POST("update-version")
    suspend fun updateVersion(
        @Field("device_id") device_id: String,
        @Field("timezone") timezone: String,
        @Field("app_name") app_name: String,
        @Field("app_version") app_version: String
    ): Response<ModelUpdateVersion>

    /**
     * Sends the same fields as updateVersion plus fcm_id, and parses into the same
     * ModelUpdateVersion type.
     */
    @FormUrlEncoded
    @POST("register")
    suspend fun updateFCMID(
        @Field("fcm_id") fcm_id: String,
        @Field("device_id") device_id: String,
        @Field("timezone") timezone: String,
        @Field("app_name") app_name: String,
        @Field("app_version") app_version: String
    ): Response<ModelUpdateVersion>

    // Status Created Count Increment API ------------------------------------
    @FormUrlEncoded
    @POST("increment-created-count")
    suspend fun countIncrement(@Field("video_id") video_id: Int): Response<Void>


    @POST("premium-categories")
    fun getPremiumCategory(): Call<Model_Status_Category>

    @FormUrlEncoded
    @POST("premium-images")
    fun getPremiumImageList(
        @Field("device_id") device_id: String,
        @Field("premium_cat_id") premium_cat_id: Int,
        @Field("page") page: Int
    ): Call<Model_Premium_Image_List>

    /**
     * Returns the same type as getPremiumImageList but sends a starred_image_ids string in place
     * of premium_cat_id.
     */
    @FormUrlEncoded
    @POST("get-starred-premium-image")
    fun getStaredImageList(
        @Field("device_id") device_id: String,
        @Field("starred_image_ids") starred_image_ids: String,
        @Field("page") page: Int
    ): Call<Model_Premium_Image_List>

    @FormUrlEncoded
    @POST("get-used-premium-image")
    fun getUsedImageList(
        @Field("device_id") device_id: String,
        @Field("used_image_ids") used_image_ids: String,
        @Field("page") page: Int
    ): Call<Model_Premium_Image_List>
}
