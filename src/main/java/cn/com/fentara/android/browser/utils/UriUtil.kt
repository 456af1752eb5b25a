/*
 * Sorts strings into scheme-bearing URIs and plain file paths, then opens or probes them. A value
 * with a non-empty scheme goes through the content resolver, and anything else is treated as a
 * filesystem path.
 */
package cn.com.fentara.android.browser.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class UriUtil {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun isUriValid(context: Context, uri: String): Boolean {
            return isUriValid(context, Uri.parse(uri))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun isUriValid(context: Context, uri: Uri): Boolean {
            try {
                val inputStream: InputStream? = if (isUri(uri)) {
                    context.contentResolver.openInputStream(uri)
                } else {
                    FileInputStream(File(uri.toString()))
                }
                // The stream is closed at once, since opening it is the whole test. A null stream
                // or a FileNotFoundException yields false, while other IOExceptions propagate to
                // the caller.
                inputStream?.let {
                    it.close()
                    return true
                }
            } catch (ignore: FileNotFoundException) {
            }
            return false
        }

        @JvmStatic
        fun isUri(uri: String): Boolean {
            val it = Uri.parse(uri)
            return isUri(it)
        }

        @JvmStatic
        fun isUri(uri: Uri): Boolean {
            return !TextUtils.isEmpty(uri.scheme)
        }

        @Throws(FileNotFoundException::class)
        fun getUriInputSteam(context: Context, uri: String): InputStream? {
            val it = Uri.parse(uri)
            return getUriInputStream(context, it)
        }

        @Throws(FileNotFoundException::class)
        fun getUriInputStream(context: Context, uri: Uri): InputStream? {
            // Unlike isUriValid, a path without a scheme gets no file fallback here and returns
            // null.
            return if (isUri(uri)) {
                context.contentResolver.openInputStream(uri)
            } else {
                null
            }
        }
    }
}
