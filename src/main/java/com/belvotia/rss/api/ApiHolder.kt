package com.belvotia.rss.api

import android.os.Handler
import android.os.Looper
import com.belvotia.base.net.AuthenticationInterceptor
import com.belvotia.base.net.BaseHttpBody
import com.belvotia.base.net.HeaderInterceptor
import com.belvotia.base.utils.PreferenceUtils
import com.belvotia.rss.R
import com.belvotia.rss.model.ArticleDetail
import com.belvotia.rss.model.FeedPage
import com.belvotia.rss.model.GroupArticlePage
import com.belvotia.rss.model.GroupCard
import com.belvotia.rss.model.GroupInfo
import com.belvotia.rss.model.MediaInfo
import com.belvotia.rss.model.RssNewsDetail
import com.belvotia.rss.model.WeixinToken
import com.belvotia.rss.model.WxUserInfo
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's API. Every call answers the envelope {errno, error, data}.
 */
interface ApiHolder {

    /** The cloud config (media, keyword, avatar, updatedAt) of a user, by union id. */
    @GET("user/info")
    fun getUserInfo(@Query("unionid") unionid: String?): Call<BaseHttpBody<WxUserInfo>>

    /** News of the given media ids and keywords (comma lists; both null = all news), paged by token. */
    @GET("feeds")
    fun fetchFeeds(
        @Query("media") media: String?,
        @Query("keyword") keyword: String?,
        @Query("next") nextPageToken: String?,
        @Query("count") count: Int? = null
    ): Call<BaseHttpBody<FeedPage>>

    /** News whose titles hold the keyword, paged by token. */
    @GET("search")
    fun searchGroup(
        @Query("keyword") keyword: String?,
        @Query("next") nextPageToken: String?,
        @Query("count") count: Int
    ): Call<BaseHttpBody<FeedPage>>

    @GET("news/detail")
    fun getNewsDetail(@Query("id") id: String?): Call<BaseHttpBody<RssNewsDetail>>

    /** Every media; status is 1 for those the caller follows. */
    @GET("medias")
    fun getFollowingMedias(): Call<BaseHttpBody<List<MediaInfo>>>

    /** Stores the user's media ids (comma list) in the cloud config. */
    @FormUrlEncoded
    @POST("user/config")
    fun uploadMedias(@Field("unionid") unionid: String?, @Field("media") medias: String?): Call<BaseHttpBody<Void>>

    /** Stores the user's keywords (comma list) in the cloud config. */
    @FormUrlEncoded
    @POST("user/config")
    fun uploadKeywords(@Field("unionid") unionid: String?, @Field("keyword") keywords: String?): Call<BaseHttpBody<Void>>

    @GET("article/detail")
    fun detail(@Query("id") id: String?): Call<BaseHttpBody<ArticleDetail>>

    /** The articles of a group, newest first, paged by token. */
    @GET("group/articles")
    fun getGroupArticles(@Query("id") groupId: String?, @Query("next") nextPageToken: String?): Call<BaseHttpBody<GroupArticlePage>>

    @FormUrlEncoded
    @POST("article/vote")
    fun vote(@Field("id") id: String?, @Field("type") type: String?): Call<BaseHttpBody<ArticleDetail>>

    @FormUrlEncoded
    @POST("article/cancel_vote")
    fun cancelVote(@Field("id") id: String?, @Field("type") type: String?): Call<BaseHttpBody<ArticleDetail>>

    @GET("group/info")
    fun getGroupInfo(@Query("id") id: String?): Call<BaseHttpBody<GroupInfo>>

    @FormUrlEncoded
    @POST("group/join")
    fun joinGroup(@Field("id") id: String?): Call<BaseHttpBody<GroupInfo>>

    @FormUrlEncoded
    @POST("group/quit")
    fun quitGroup(@Field("id") id: String?): Call<BaseHttpBody<GroupInfo>>

    /** The user's card in the group; data is null when the user has none. */
    @GET("group/card")
    fun getGroupCard(@Query("id") id: String?, @Query("uid") uid: String?): Call<BaseHttpBody<GroupCard>>

    /** Exchanges a WeChat auth code for the token reply (openid, unionid, access_token). */
    @GET("sns/oauth2/access_token")
    fun getWeixinToken(@Query("code") code: String?): Call<BaseHttpBody<WeixinToken>>

    companion object {
        private var instance: ApiHolder? = null

        @JvmStatic
        fun getInstance(): ApiHolder {
            return instance ?: create().also { instance = it }
        }

        /** Drops the instance, so the next getInstance() rebuilds it with the current base URL. */
        @JvmStatic
        fun reset() {
            instance = null
        }

        private fun create(): ApiHolder {
            val client = OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(AuthenticationInterceptor())
                .build()
            val mainHandler = Handler(Looper.getMainLooper())
            return Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                // answers reach the callers on the main thread, whatever VM runs the app
                .callbackExecutor { mainHandler.post(it) }
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiHolder::class.java)
        }

        private fun baseUrl(): String {
            val url = System.getProperty("ledi.api.url") ?: run {
                val res = if (PreferenceUtils.getBoolean("key_use_debug_host", false)) {
                    R.string.api_test_base_url
                } else {
                    R.string.api_base_url
                }
                PreferenceUtils.getAppContext().getString(res)
            }
            return if (url.endsWith("/")) url else "$url/"
        }
    }
}
