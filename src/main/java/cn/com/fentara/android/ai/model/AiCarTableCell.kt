package cn.com.fentara.android.ai.model

/**
 * Every field is non-null, unlike the nullable API cell model.
 */
data class AiCarTableCell(
    // 表格内容
    val text: String, // 文本
    val image: String, // 图片
    val backgroundColor: String, // 背景色
    val textColor: String, // 文本色
    val link: String // 跳转链接
)
