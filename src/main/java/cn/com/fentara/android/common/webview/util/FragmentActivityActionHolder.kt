/*
 * Wraps a FragmentActivity, which is itself a Context, so context is never null here.
 */
package cn.com.fentara.android.common.webview.util

import android.content.Context
import androidx.fragment.app.FragmentActivity

class FragmentActivityActionHolder(val fragmentActivity: FragmentActivity) :
    ActionHolder<FragmentActivity>(fragmentActivity) {
    override val context: Context
        get() = fragmentActivity
}
