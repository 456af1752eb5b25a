@file:JvmName("SensorsSourceKt")

package cn.com.fentara.android.browser

/**
 * Kotlin callers set the tracking sources of SensorsHelper.kt through these functions (Java
 * callers use the property setters SensorsHelperKt.setPostsDalbeliaSource and
 * SensorsHelperKt.setVideoShareContentSource); both write the same properties.
 */
fun setPostsDalbeliaSource(source: String) {
    postsDalbeliaSource = source
}

fun setVideoShareContentSource(source: String) {
    videoShareContentSource = source
}
