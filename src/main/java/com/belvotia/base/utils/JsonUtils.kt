/*
 * Gson wrappers that share one Gson instance; parsing yields null instead of throwing.
 */
package com.belvotia.base.utils

import com.google.gson.Gson

class JsonUtils {
    companion object {
        private val gson = Gson()

        /**
         * Null for null, blank or malformed JSON.
         */
        fun <T> fromJson(json: String?, cls: Class<T>): T? {
            if (json.isNullOrBlank()) return null
            return try {
                gson.fromJson(json, cls)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * A null object gives the text null.
         */
        fun toJson(obj: Any?): String = gson.toJson(obj)
    }
}
