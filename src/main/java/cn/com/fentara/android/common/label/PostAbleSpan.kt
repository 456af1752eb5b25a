/*
 * Span type whose range the selection listener keeps the cursor out of. It exposes postString.
 */
package cn.com.fentara.android.common.label

/**
 * 配合[SelectionChangeEditText]使用具备[PostAbleSpan]的内容会禁用点击选区逻辑
 */
interface PostAbleSpan {

    val postString: String
}
