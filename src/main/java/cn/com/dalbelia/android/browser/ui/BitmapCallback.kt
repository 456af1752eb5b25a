package cn.com.dalbelia.android.browser.ui

import android.graphics.Bitmap

/**
 * Single-method callback that hands over the Bitmap, or null when none could be made.
 */
interface BitmapCallback {
    fun callback(bitmap: Bitmap?)
}
