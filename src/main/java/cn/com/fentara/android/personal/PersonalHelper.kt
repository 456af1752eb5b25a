/*
 * Builds display strings and opens an image viewer for the personal section. The address text
 * drops missing or "null" parts. Image preview starts ImageShowActivity with the list and start
 * position in a bundle, and a two-argument overload exists for callers that cannot use the default
 * index.
 */
package cn.com.fentara.android.personal

import android.content.Context

import androidx.core.os.bundleOf

import cn.com.fentara.android.browser.module.information.ImageShowActivity
import cn.com.fentara.android.browser.utils.IntentUtils

object PersonalHelper {

    /**
     *  获取显示的地址
     * */
    @JvmStatic
    fun getShowAddress(province: String?, city: String?): String {
        // A blank value, or the text "null" in any letter case, becomes an empty string.
        val provinceNew =
            province?.takeIf { it.isNotBlank() }?.takeIf { it.lowercase() != "null" }.orEmpty()
        val cityNew =
            city?.takeIf { it.isNotBlank() }?.takeIf { it.lowercase() != "null" }.orEmpty()
        // ("Beijing", "Beijing") gives "Beijing". (null, "Guangzhou") gives " Guangzhou" with a
        // leading space, and two empty parts give "".
        return if (provinceNew == cityNew) cityNew else "$provinceNew $cityNew"
    }

    @JvmStatic
    fun toImagePreview(context: Context, images: List<String>, index: Int = 0) {
        // An empty list starts no Activity.
        if (images.isEmpty()) return
        IntentUtils.startActivity(
            context,
            ImageShowActivity::class.java, bundleOf("images" to images, "pos" to index)
        )
    }

    @JvmStatic
    fun toImagePreview(context: Context, images: List<String>) {
        toImagePreview(context, images, 0)
    }
}
