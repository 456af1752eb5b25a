/*
 * Clips views to rounded outlines given in dp, widens a view's touch area through its parent's
 * TouchDelegate, and raises the soft keyboard for a view. Each corner helper calls clipRound with
 * a multiplier for each edge, and the Int and extension overloads forward to the Float versions.
 */
package cn.com.fentara.android.community.util

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import cn.com.fentara.android.browser.utils.Res

/**
 * 视图外观小工具：按 dp 给视图裁圆角（全部 / 上 / 下 / 左 / 右），扩大点击区域，弹出软键盘。
 */
object UiUtils {

    /** 四角圆角，radius 单位 dp。 */
    @JvmStatic
    fun allCorner(view: View, radius: Float) {
        // With all multipliers 0, the outline is exactly the view's bounds, so all four corners
        // are rounded.
        clipRound(view, radius, 0, 0, 0, 0)
    }

    @JvmStatic
    fun allCorner(view: View, radius: Int) = allCorner(view, radius.toFloat())

    @JvmName("allCornerExt")
    fun View.allCorner(radius: Float) = allCorner(this, radius)

    /** 只有上面两个角是圆角。 */
    @JvmStatic
    fun topCorner(view: View, radius: Float) {
        // Multiplier 1 on the bottom pushes that edge radius px below the view. For example, with
        // a 100×50 px view and radius 10 px, the outline is (0,0,100,60); the bottom corners fall
        // under y=50 and are clipped away, leaving only the top corners rounded.
        clipRound(view, radius, 0, 0, 0, 1)
    }

    @JvmStatic
    fun topCorner(view: View, radius: Int) = topCorner(view, radius.toFloat())

    /** 只有下面两个角是圆角。 */
    @JvmStatic
    fun bottomCorner(view: View, radius: Float) {
        // Multiplier -1 on the top moves that edge radius px above the view, so only the bottom
        // corners stay visible and rounded.
        clipRound(view, radius, 0, -1, 0, 0)
    }

    @JvmStatic
    fun bottomCorner(view: View, radius: Int) = bottomCorner(view, radius.toFloat())

    /** 只有左边两个角是圆角。 */
    @JvmStatic
    fun leftCorner(view: View, radius: Float) {
        // Multiplier 1 on the right pushes that edge out, so only the left corners show as
        // rounded.
        clipRound(view, radius, 0, 0, 1, 0)
    }

    @JvmStatic
    fun leftCorner(view: View, radius: Int) = leftCorner(view, radius.toFloat())

    /** 只有右边两个角是圆角。 */
    @JvmStatic
    fun rightCorner(view: View, radius: Float) {
        // Multiplier -1 on the left pulls that edge out past the view's left side, so only the
        // right corners show as rounded.
        clipRound(view, radius, -1, 0, 0, 0)
    }

    @JvmStatic
    fun rightCorner(view: View, radius: Int) = rightCorner(view, radius.toFloat())

    /**
     * 按轮廓裁剪。不需要圆的那一边把圆角矩形向外推出 radius，
     * 这样那一侧的两个角落在视图外面，只剩另一侧是圆的。
     */
    private fun clipRound(view: View, radiusDp: Float, left: Int, top: Int, right: Int, bottom: Int) {
        // A radius of zero or less becomes 0 px, which also turns clipping off below.
        val radius = if (radiusDp <= 0f) 0 else Res.dp2px(radiusDp)
        // The provider reads v.width and v.height on each query, so the shape follows later size
        // changes without being set again.
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(
                    left * radius,
                    top * radius,
                    v.width + right * radius,
                    v.height + bottom * radius,
                    radius.toFloat()
                )
            }
        }
        view.clipToOutline = radius > 0
        // The outline is recomputed now instead of waiting for the next size change.
        view.invalidateOutline()
    }

    /** 把点击区域在水平、竖直方向各向外扩 horizontal / vertical dp（交给父视图的 TouchDelegate）。 */
    @JvmStatic
    fun expand(view: View, horizontal: Float, vertical: Float) {
        // A view with no View parent, for example one not yet attached, is left unchanged.
        val parent = view.parent as? View ?: return
        val dx = Res.dp2px(horizontal)
        val dy = Res.dp2px(vertical)
        // Posting waits until the parent has been laid out, so getHitRect gives real bounds. Those
        // bounds are in the parent's coordinates, which TouchDelegate expects.
        parent.post {
            val rect = Rect()
            view.getHitRect(rect)
            rect.left -= dx
            rect.top -= dy
            rect.right += dx
            rect.bottom += dy
            // A parent holds only one touchDelegate, so expanding a second child of the same
            // parent replaces the first child's enlarged area.
            parent.touchDelegate = TouchDelegate(rect, view)
        }
    }

    @JvmStatic
    fun expand(view: View, horizontal: Int, vertical: Int) =
        expand(view, horizontal.toFloat(), vertical.toFloat())

    @JvmName("expandExt")
    fun View.expand(horizontal: Int, vertical: Int) = expand(this, horizontal, vertical)

    @JvmName("expandExt")
    fun View.expand(horizontal: Float, vertical: Float) = expand(this, horizontal, vertical)

    /** 让输入框获得焦点并弹出软键盘。 */
    @JvmStatic
    fun showSoftKeyboard(view: View) {
        // The view must be focusable in touch mode, or requestFocus fails while the user is
        // touching the screen.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        if (view is EditText) {
            // The caret moves to the end of the existing text; null text puts it at 0.
            view.setSelection(view.text?.length ?: 0)
        }
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // If the input method service is not an InputMethodManager, nothing is shown.
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
