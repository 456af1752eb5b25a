/*
 * Writes the disable flag into BottomSheetBehavior's private mSkipCollapsed field through
 * reflection.
 */
package cn.com.fentara.android.video.behavior

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

fun <T : View> BottomSheetBehavior<T>.disableAnim(disable: Boolean) {
    try {
        val mSkipCollapsed = BottomSheetBehavior::class.java.getDeclaredField("mSkipCollapsed")
        mSkipCollapsed.isAccessible = true
        mSkipCollapsed.setBoolean(this, disable)
    } catch (e: Exception) {
        // If the field is absent or cannot be set, the error is only printed and the sheet keeps
        // its setting.
        e.printStackTrace()
    }
}
