package cn.com.dalbelia.android.browser.ui

import android.graphics.Bitmap

/**
 * Single-method callback that hands over a non-null Bitmap.
 */
interface BitmapCallback {
    fun callback(bitmap: Bitmap)
}
