/*
 * Wraps one private SharedPreferences file in static getters and setters, and keeps lists of
 * strings under fixed keys by round-tripping them through JsonUtils. init must run before any
 * other member, since each access goes through the application context it stores.
 */
package com.belvotia.base.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * App-wide settings in the SharedPreferences file "ledi". Lists are stored as JSON arrays.
 */
object PreferenceUtils {
    private const val KEY_FOLLOWING_MEDIAS = "key_following_medias"
    private const val KEY_KEYWORDS = "key_subscribe_keyword_list"

    /**
     * Reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context
    private val prefs: SharedPreferences
        get() = appContext.getSharedPreferences("ledi", Context.MODE_PRIVATE)

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun getAppContext(): Context = appContext

    @JvmStatic
    val isDebug: Boolean
        get() = getBoolean("key_debug", false)

    /**
     * Logged in means only that the key exists; its stored value is not read.
     */
    @JvmStatic
    val isLoggedIn: Boolean
        get() = prefs.contains("key_wx_user_info")

    @JvmStatic
    fun getString(key: String): String? = prefs.getString(key, null)

    @JvmStatic
    fun putString(key: String, value: String?) {
        // apply writes to disk in the background, while reads see the new value right away.
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * A String is stored as is, any other object as JSON; null removes the key.
     */
    @JvmStatic
    fun put(key: String, value: Any?) {
        // For example, a list of a and b is stored as the JSON text ["a","b"], which getList reads
        // back.
        when (value) {
            null -> remove(key)
            is String -> putString(key, value)
            else -> putString(key, JsonUtils.toJson(value))
        }
    }

    @JvmStatic
    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /**
     * A missing, blank or malformed value gives an empty list; the list is a fresh copy, so edits
     * persist only through the matching save call.
     */
    private fun getList(key: String): MutableList<String> =
        JsonUtils.fromJson(getString(key), Array<String>::class.java)?.toMutableList() ?: mutableListOf()

    /** The ids of the followed media. */
    @JvmStatic
    val followingMedias: MutableList<String>
        get() = getList(KEY_FOLLOWING_MEDIAS)

    @JvmStatic
    fun saveMedias(list: List<String>) = put(KEY_FOLLOWING_MEDIAS, list)

    @JvmStatic
    fun clearMedias() = remove(KEY_FOLLOWING_MEDIAS)

    @JvmStatic
    fun getKeywords(): MutableList<String> = getList(KEY_KEYWORDS)

    @JvmStatic
    fun saveKeywords(list: List<String>) = put(KEY_KEYWORDS, list)

    @JvmStatic
    fun clearKeywords() = remove(KEY_KEYWORDS)

    @JvmStatic
    fun isSubscribed(keyword: String?): Boolean = getKeywords().contains(keyword)

    @JvmStatic
    fun removeSubscribe(keyword: String?) {
        val keywords = getKeywords()
        // Saves only when the keyword was present, so removing an unknown keyword writes nothing.
        if (keywords.remove(keyword)) saveKeywords(keywords)
    }
}
