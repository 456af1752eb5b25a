package cn.com.fentara.android.browser.module.library.carviewoinstructions

/**
 * 锚点类型
 * @param typeName 类型名称
 * @param id id
 * @param select 是否选中
 */
data class AnchorType(val typeName: String, val id: Int, var select: Boolean)
