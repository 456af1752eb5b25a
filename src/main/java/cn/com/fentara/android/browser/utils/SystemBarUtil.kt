/*
 * Wraps one Window and its compat insets controller in a fluent API: each setter returns the same
 * instance, so edge-to-edge, bar icon shade, bar colors, immersive hiding and inset listeners can
 * be chained after one of the of factories. The controller is looked up once at construction from
 * the window's decor view. Each call that goes through the controller does nothing when it is
 * null. Calls act on the window at once, so later calls override earlier ones; for example,
 * normalScreen after fullScreen shows the bars again.
 */
package cn.com.fentara.android.browser.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.InsetsType
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

class SystemBarUtil private constructor(private val window: Window) {
    /**
     * Declared nullable, so the icon, full-screen and normal-screen calls reach it through ?. and
     * skip their work instead of failing.
     */
    private val windowInsetsController: WindowInsetsControllerCompat? =
        WindowCompat.getInsetsController(window, window.decorView)

    constructor(activity: Activity) : this(activity.window)

    /**
     * 边到边模式，内容将延伸到系统栏下方
     */
    fun edgeToEdgeMode(enable: Boolean): SystemBarUtil {
        // Passing false to setDecorFitsSystemWindows lets content draw under the bars, so
        // enable=true maps to false. Views then need insets, for example from windowInset or
        // marginNav, to avoid being covered.
        WindowCompat.setDecorFitsSystemWindows(window, !enable)
        return this
    }

    /**
     * 设置状态栏图标颜色
     */
    fun statusBarIconIsDark(isDark: Boolean): SystemBarUtil {
        windowInsetsController?.apply {
            if (isAppearanceLightStatusBars != isDark) {
                // A light status-bar appearance draws dark icons, so isDark is written straight
                // through. The comparison skips a redundant write.
                isAppearanceLightStatusBars = isDark
            }
        }
        return this
    }

    /**
     * 设置导航栏图标颜色
     */
    fun navigationBarIconIsDark(isDark: Boolean): SystemBarUtil {
        windowInsetsController?.apply {
            if (isAppearanceLightNavigationBars != isDark) {
                isAppearanceLightNavigationBars = isDark
            }
        }
        return this
    }

    fun statusBarColor(@ColorInt color: Int): SystemBarUtil {
        // Comparing first means that repeated calls with the same color neither rewrite the color
        // nor touch the contrast flag.
        if (window.statusBarColor != color) {
            window.statusBarColor = color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //去除状态栏背景色透明时主动给背景色添加半透明背景色
                //注意：Android 10 以上才有此方法
                window.isStatusBarContrastEnforced = false
            }
        }
        return this
    }

    fun navigationBarColor(@ColorInt color: Int): SystemBarUtil {
        if (window.navigationBarColor != color) {
            window.navigationBarColor = color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //去除导航栏背景色透明时主动给背景色添加半透明背景色
                //注意：Android 10 以上才有此方法
                window.isNavigationBarContrastEnforced = false
            }
        }
        return this
    }

    /**
     * 全屏沉浸式体验（状态栏加导航栏全被隐藏）
     * @param type 全屏范围
     * @param systemBarsBehavior 系统栏滑动行为,默认边缘滑动可临时显示系统栏，显示后自动消失
     * @see WindowInsetsCompat.Type.InsetsType
     * @see WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_TOUCH（任意触摸即显示系统栏）
     * @see WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE（边缘滑动可显示系统栏，系统栏不自动消失）
     * @see WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE（边缘滑动可临时显示系统栏，系统栏显示三秒后自动消失）
     */
    fun fullScreen(
        @InsetsType type: Int = WindowInsetsCompat.Type.systemBars(),
        systemBarsBehavior: Int = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    ): SystemBarUtil {
        windowInsetsController?.apply {
            // Hides only the requested inset types. The behavior set next decides how a swipe or
            // touch brings them back.
            hide(type)
            this.systemBarsBehavior = systemBarsBehavior
        }
        return this
    }

    /**
     * 退出全屏，显示状态栏和导航栏
     */
    fun normalScreen(): SystemBarUtil {
        windowInsetsController?.apply {
            // Always shows the full systemBars set, whatever type mask fullScreen hid.
            show(WindowInsetsCompat.Type.systemBars())
        }
        return this
    }

    /**
     * 获取类型类的窗口大小边距
     *
     * @param view               视图
     * @param windowInsetsListener    边距变化
     * @param typeMask           窗口类型
     * @param isConsume 是否消费windowInsets的后续分发
     * @see WindowInsetsCompat.Type.InsetsType
     */
    @JvmOverloads
    fun windowInset(
        view: View, @InsetsType typeMask: Int = WindowInsetsCompat.Type.systemBars(),
        isConsume: Boolean = false,
        windowInsetsListener: OnWindowInsetsListener
    ): SystemBarUtil {
        // Replaces any listener already on the view. Example: with the default mask and a 48px
        // navigation bar, the callback gets bottom=48. Returning CONSUMED stops the view's
        // descendants from receiving these insets.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            windowInsetsListener.insetChange(insets.getInsets(typeMask))
            if (isConsume) {
                WindowInsetsCompat.CONSUMED
            } else {
                insets
            }
        }
        return this
    }

    fun marginNav(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { view, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The view's layout params must be FrameLayout.LayoutParams, otherwise this cast
            // throws ClassCastException.
            val layoutParams = view.layoutParams as FrameLayout.LayoutParams
            // The bottom margin equals the system-bar bottom inset, so a 48px bar gives
            // bottomMargin 48. Reassigning layoutParams requests a new layout, and the insets are
            // passed on unconsumed.
            layoutParams.bottomMargin = inset.bottom
            view.layoutParams = layoutParams
            insets
        }
    }

    companion object {
        @JvmStatic
        fun of(fragment: Fragment): SystemBarUtil {
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // call this only once it has an activity.
            return SystemBarUtil(fragment.requireActivity())
        }

        @JvmStatic
        fun of(activity: Activity): SystemBarUtil {
            return SystemBarUtil(activity)
        }

        @JvmStatic
        fun of(window: Window): SystemBarUtil {
            return SystemBarUtil(window)
        }
    }
}
