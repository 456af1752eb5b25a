package cn.com.fentara.android.personal.widget.tablayout

/**
 * DalbeLiaTabLayout 的一个 Tab：标题 + 二级文案（可空）。
 */
open class DalbeLiaTab(
    open val name: String,
    open val subText: String?
)
