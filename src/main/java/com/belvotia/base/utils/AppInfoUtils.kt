/*
 * Small app-wide helpers that take the application context from PreferenceUtils, so its init must
 * have run first: the version name, a URL check, file size text, error logging and saving an image
 * to the media store.
 */
package com.belvotia.base.utils

import android.content.Context
import android.provider.MediaStore
import android.text.format.Formatter
import android.webkit.URLUtil
import android.util.Patterns
import com.belvotia.base.R
import java.io.File

object AppInfoUtils {
    @JvmStatic
    fun getVersionName(): String {
        val context = PreferenceUtils.getAppContext()
        // A package without a version name yields an empty string rather than null.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /**
     * Only http(s) addresses count as valid.
     */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean =
        URLUtil.isNetworkUrl(url) && Patterns.WEB_URL.matcher(url!!).matches()

    @JvmStatic
    fun formatFileSize(size: Long): String = Formatter.formatFileSize(PreferenceUtils.getAppContext(), size)

    /**
     * Server errors are logged; the callers decide whether the user sees them.
     */
    @JvmStatic
    fun reportError(errno: Int, error: String?) {
        LogUtils.warn("ledi-warn", "server error $errno: $error")
    }

    @JvmStatic
    fun saveToGallery(context: Context, file: File, name: String) {
        // Both an exception from insertImage, such as a missing file, and a null result end in the
        // failure toast.
        val uri = try {
            MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, name, null)
        } catch (e: Exception) {
            null
        }
        ToastUtils.show(if (uri != null) R.string.base_save_success else R.string.save_img_failed)
    }
}
