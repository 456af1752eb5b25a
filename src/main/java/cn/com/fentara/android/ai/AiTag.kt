package cn.com.fentara.android.ai

/**
 * AI 回答里的卡片标签，形如 `名称|参数`（也接受带 `:::` 包裹的整段标记，见 [AiHelper.cardPattern]）。
 * labelType 为 `|` 之前的名称，argument 为之后的参数（没有参数时为空串）。
 */
class AiTag(val label: String) {

    private val body: String = label.trim().removePrefix(":::").removeSuffix(":::").trim()

    val labelType: String = body.substringBefore('|').trim()

    val argument: String = if (body.contains('|')) body.substringAfter('|').trim() else ""

    override fun toString(): String = label
}
