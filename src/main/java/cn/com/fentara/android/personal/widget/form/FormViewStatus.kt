/*
 * Integer state codes for form widgets; FormOptionView treats READ_ONLY_TITLE and DISABLE alike,
 * as not enabled with a disabled-look title.
 */
package cn.com.fentara.android.personal.widget.form

object FormViewStatus {
    /**
     * 正常状态，可以编辑
     */
    const val ENABLE = 0
    /**
     * 只可读模式
     */
    const val READ_ONLY = 1
    /**
     * 只可读模式，可以调用点击事件
     */
    const val READ_ONLY_INTERACT = 2
    /**
     * 只可读模式，标题为灰色
     */
    const val READ_ONLY_TITLE = 3
    /**
     * 禁用模式
     */
    const val DISABLE = 4
}
