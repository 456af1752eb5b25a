/*
 * Starts an Activity of a reified type from any Context, passing extras and routing the launch
 * through AppShareViewJumpUtils.startActivityByShare.
 */
@file:JvmName("ActivityExtKt")

package cn.com.fentara.android.common.androidktx

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.utils.AppShareViewJumpUtils

/**
 * Taken from PcAcManager once, when this file's top-level properties are initialized.
 */
var currentActivity: Activity? = PcAcManager.getInstance().currentActivity

var acTaskList: MutableSet<String> = mutableSetOf()

/**
 * 极简跳转
 */
inline fun <reified T : Any> Context.jumpPage(
    flag: Int = -1,
    bundle: Array<Pair<String, Any?>>? = null
) {
    val intent = Intent(this, T::class.java)
    if (flag != -1) {
        intent.addFlags(flag)
    }
    // Starting an Activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    if (bundle != null) {
        intent.putExtras(bundle.toBundle()!!)
    }
    AppShareViewJumpUtils.startActivityByShare(this, intent)
}

/**
 * 极简跳转
 */
inline fun <reified T : Activity> Context.jumpPage(vararg pair: Pair<String, String>?) {
    val intent = Intent(this, T::class.java)
    pair.forEach {
        // A null pair throws here because of the non-null assertion.
        intent.putExtra(it!!.first, it.second)
    }
    AppShareViewJumpUtils.startActivityByShare(this, intent)
}
