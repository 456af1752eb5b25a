/*
 * Wraps a Fragment; context is null while the Fragment is not attached.
 */
package cn.com.fentara.android.common.webview.util

import android.content.Context
import androidx.fragment.app.Fragment

class FragmentActionHolder(val fragment: Fragment) :
    ActionHolder<Fragment>(fragment) {
    override val context: Context?
        get() = fragment.context

}
