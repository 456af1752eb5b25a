package cn.com.fentara.android.browser.module.library.carviewoinstructions

/**
 * 锚点标题
 * @param txt title内容
 * @param isSelected 是否选中
 * @param id titleID
 */
data class AnchorTitle(var txt: String, var isSelected: Boolean, val id: Int)
