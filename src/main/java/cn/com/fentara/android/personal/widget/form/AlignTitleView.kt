/*
 * Contract through which AlignTitleLinearLayout reads title widths and applies a shared width and
 * spacing.
 */
package cn.com.fentara.android.personal.widget.form

/**
 * 保证表单中的标题对齐水平对齐
 * 使用限制：AlignTitleLinearLayout的Child必须实现AlignTitleView接口
 */
interface AlignTitleView {
    fun setTitleMinWidth(minWidth: Int)
    fun titleViewWidth(): Int
    fun setSpacing(spacing: Int)
}
