/*
 * Form utilities for the personal section. Media preview turns each post media into a LocalMedia
 * for PictureSelectorUtils. A status is pushed to every FormView nested under a ViewGroup. Creator
 * pages open by wrapping an environment-dependent web address in a bridge URL. Touch handling is
 * meant to receive each Activity touch event: on a press it hit-tests the screen point down the
 * window's view tree and either moves focus to a clickable view or hides the keyboard, then clears
 * focus from the focused EditText.
 */
package cn.com.fentara.android.personal

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.view.children

import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.getActivity
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.community.util.PictureSelectorUtils
import cn.com.fentara.android.personal.widget.form.FormView

import com.luck.picture.lib.entity.LocalMedia

/**
 * 表单帮助类
 */
object FormHelper {

    fun toPreviewImage(context: Context, medias: List<WritePostMedia>, index: Int = 0) {
        val list = mutableListOf<LocalMedia>()
        medias.forEach {
            // A local file is preferred; otherwise the remote image URL is wrapped as LocalMedia.
            // Items with neither are dropped.
            val localMedia = it.localMedia ?: it.imageEntity?.let { entity ->
                LocalMedia.generateHttpAsLocalMedia(entity.url)
            }
            localMedia?.let { e -> list.add(e) }
        }
        // If nothing is previewable, no preview opens. The index refers to the filtered list, so
        // for [A without media, B, C] an index of 1 shows C.
        if (list.isEmpty()) return
        PictureSelectorUtils.preview(context, index, list)
    }

    /**
     * 表单视图更新状态
     * @param status Int 参考[FormView]
     */
    fun ViewGroup.updateFormStatus(status: Int) {
        // The search covers descendants at any depth but not the receiver itself, so a receiver
        // that is a FormView is not updated.
        getAllViews(this).filterIsInstance<FormView>().forEach { view ->
            view.apply { state = status }
        }
    }

    /**
     * 简单的手机号验证
     */
    fun isValidPhone(phone: String): Boolean {
        // Only the length and the leading '1' are checked; other characters are not, so
        // "1abcdefghij" passes. An empty string fails on the length test before first() runs.
        return phone.length == 11 && phone.first() == '1'
    }

    /**
     * 获取所有的视图
     */
    private fun getAllViews(viewGroup: ViewGroup): List<View> {
        // Depth-first, with each group listed before its own descendants.
        return viewGroup.children.flatMap { child ->
            when (child) {
                is ViewGroup -> listOf(child) + getAllViews(child)
                else -> listOf(child)
            }
        }.toList()
    }

    /**
     * 处理请求结果
     */
    fun BaseResponse<*>?.handleResult(
        defaultSuccessMsg: String = "",
        defaultFailMsg: String = "",
    ): Pair<Boolean, String> {
        // A null response, or any false result from isSuccessWithDataNull, counts as failure.
        val isSuccess = this?.isSuccessWithDataNull() == true
        // Success always uses the default message. On failure the server's realMsg is used unless
        // it is null or blank, so a realMsg of "  " yields defaultFailMsg.
        val message = if (isSuccess) defaultSuccessMsg
        else this?.realMsg.takeIf { it.isNullOrBlank().not() } ?: defaultFailMsg
        return Pair(isSuccess, message)
    }

    /**
     * 跳转到创作中心首页
     */
    fun toCreatorCenter(context: Context) {
        // EnvUtil.isTest picks the QA or production host. The web address is placed inside the
        // bridge URL's uri parameter as is.
        val url =
            "pcautobrowser://common-bridge-web/?uri=${if (EnvUtil.isTest) "https://qa-wap.autoportal.example" else "https://m.autoportal.example"}/app/creator?hidden=1&needLogin=1"
        // A context with no resolvable Activity dispatches nothing.
        AppUriJumpUtils.dispatchByUrl(context.getActivity() ?: return, url)
    }

    /**
     * 跳转创作的列表
     */
    fun toCreatorApplyList(context: Context, readOnly: Boolean = false) {
        val url =
            if (EnvUtil.isTest) "https://qa-wap.autoportal.example/app/creator/apply-list/"
            else "https://m.autoportal.example/app/creator/apply-list/"
        // With readOnly, "?readonly=1" is added to the inner web address before it is wrapped.
        val urlNew = "pcautobrowser://common-bridge-web/?uri=${if (readOnly) "$url?readonly=1" else url}"
        AppUriJumpUtils.dispatchByUrl(context.getActivity() ?: return, urlNew)
    }

    // ****************************Activity触摸事件********************************//

    /**
     * 处理Activity触摸事件
     */
    fun handleEdittextFocus(context: Context, ev: MotionEvent?) {
        val activity = context.getActivity() ?: return
        // Only a press reacts; a null event or any other action does nothing.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = activity.currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                // Raw coordinates are screen positions, matching the on-screen bounds used by the
                // hit test.
                val viewTarget = findViewAtPosition(
                    activity,
                    ev.rawX.toInt(),
                    ev.rawY.toInt()
                )
                // A tap on a clickable view hands focus to it and leaves the keyboard alone.
                if (viewTarget != null && viewTarget.isClickable) {
                    viewTarget.requestFocus() // 让目标View获取焦点
                } else if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt()) && view.hasFocus()) { // 点击在EditText外且有焦点
                    val imm =
                        activity.getSystemService(InputMethodManager::class.java)
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)
                }
                // This runs after either branch, so the EditText loses focus on every press while
                // it is focused.
                view.clearFocus() // 清除焦点
            }
        }
    }

    private fun findViewAtPosition(activity: Activity, x: Int, y: Int): View? {
        val rootView = activity.window.decorView.rootView
        val location = IntArray(2)
        rootView.getLocationOnScreen(location)
        // Raw screen coordinates are kept as they are, since bounds are compared on screen.
        val rx = x
        val ry = y
        return findViewAtPosition(rootView, rx, ry)
    }

    /**
     * Returns the leaf view under the point; a ViewGroup itself is never returned. Inside a group
     * it follows only the first child, by index, whose bounds hold the point. If that subtree has
     * no hit the result is null, and later siblings are not tried.
     */
    private fun findViewAtPosition(view: View, x: Int, y: Int): View? {
        if (view is ViewGroup) {
            for (i: Int in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val childLocation = IntArray(2)
                child.getLocationOnScreen(childLocation)

                val left = childLocation[0]
                val top = childLocation[1]
                val right = left + child.width
                val bottom = top + child.height

                // Bounds are inclusive on both ends: a child at left 0 with width 100 matches x =
                // 100.
                if (x >= left && x <= right && y >= top && y <= bottom) {
                    return findViewAtPosition(child, x, y)
                }
            }
        } else {
            val location = IntArray(2)
            view.getLocationOnScreen(location)

            val left = location[0]
            val top = location[1]
            val right = left + view.width
            val bottom = top + view.height

            if (x >= left && x <= right && y >= top && y <= bottom) {
                return view
            }
        }
        return null
    }
}
