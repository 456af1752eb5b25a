/*
 * Stores a weakly held view and a radius for shared-element launches, and starts activities with
 * an optional options bundle. Two methods have empty bodies.
 */
package cn.com.fentara.android.browser.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

object AppShareViewJumpUtils {

    /**
     * A weak reference is used so that holding the view here does not keep it or its activity
     * alive.
     */
    private var jumpSharedView: WeakReference<View>? = null
    private var round = 0f
    private var jumpCount = 0 //使用次数记录
    /**
     * 首图跳转
     * */
    fun setJumpSharedView(view: View, round: Float = 0f) {
        jumpCount = 0 //置空
        jumpSharedView = WeakReference(view)
        this.round = round
    }

    /**
     * 使用bundle启动Activity
     * */
    fun startActivityByShare(context: Context, intent: Intent, bundle: Bundle? = null) {
        // The bundle is passed straight through, and null means no launch options.
        context.startActivity(intent, bundle)
    }

    /**
     * 空实现
     * */
    fun createActivityByShare(context: FragmentActivity, root: ViewGroup) {
    }


    /**
     * 空实现
     * */
    fun endActivityByShare(root: ViewGroup) {

    }
}
