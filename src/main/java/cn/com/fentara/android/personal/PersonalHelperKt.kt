/*
 * Extension helpers. ImageView loading goes through Glide with optional placeholder and error
 * drawables, and its shorter overloads pass nulls down. A nullable Result becomes a success flag,
 * message and numeric code. A null Result counts as failure, and a failure that is not an
 * ApiException gives an empty message and a null code, as does a non-numeric code. URL encode and
 * decode both check for a marker prefix, so neither runs on a string already in its target form.
 */
@file:JvmName("PersonalHelperKt")

package cn.com.fentara.android.personal

import android.widget.ImageView

import androidx.annotation.DrawableRes

import cn.com.fentara.android.browser.arch.ApiException
import cn.com.fentara.android.browser.utils.DecryptionAlgorithmUtil
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil

import com.bumptech.glide.Glide

/**
 * Marks a string as already encoded. encodePCUrl skips strings that start with it, and decodePCUrl
 * only decodes those.
 */
private const val PC_ENCRYPTION_TAB = "pc-d-"

/**
 * 加载图片
 */
fun ImageView.loadImage(
    url: String?,
    @DrawableRes placeHolder: Int? = null,
    @DrawableRes error: Int? = null
) {
    // A null or blank URL starts no Glide request and leaves the current image in place.
    if (url.isNullOrBlank()) return
    // Each option keeps the builder that Glide returns, so the final into() call carries every
    // option that was set.
    var builder = Glide.with(this).load(url)
    placeHolder?.let {
        builder = builder.placeholder(it)
    }
    error?.let {
        builder = builder.error(it)
    }
    builder.into(this)
}

/**
 * 返回请求结果
 */
val Result<*>?.resultPair: Triple<Boolean, String, Int?>
    get() = Triple(
        this?.isSuccess ?: false,
        (this?.exceptionOrNull() as? ApiException)?.message ?: "",
        (this?.exceptionOrNull() as? ApiException)?.code?.toIntOrNull(),
    )

/**
 * 加密Url
 */
fun String.encodePCUrl(): String = if (startsWith(PC_ENCRYPTION_TAB)) this
else EncryptionAlgorithmUtil.encode(this)

/**
 * 解密Url
 */
fun String.decodePCUrl(): String = if (startsWith(PC_ENCRYPTION_TAB)) {
    // Only prefixed strings are decoded; any other string is returned unchanged.
    DecryptionAlgorithmUtil.decode(this)
} else this

/**
 * 加载图片
 */
fun ImageView.loadImage(url: String?) {
    // Passes a null placeholder, and the error drawable stays at its null default.
    loadImage(url = url, null)
}

/**
 * 加载图片
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int?) {
    // The error drawable is passed as null, so only the placeholder is applied.
    loadImage(url = url, placeholder, null)
}
