/*
 * Maps an AI label to a fixed card display name. Each constant is a label-type prefix.
 * getCardNameFromLabelType takes the labelType of an AiTag built from the raw label and returns
 * the card name of the first prefix it starts with.
 */
package cn.com.fentara.android.ai

/**
 * @Description: AI 标签类型常量
 */
object AiLabel {

    /**
     * These texts are the prefixes matched in getCardNameFromLabelType, so editing one changes
     * which labels map to its card.
     */
    const val CAR_INFO_LABEL = "车系信息标签"
    const val CAR_GALLERY_LABEL = "综合图片标签"
    const val CAR_IMAGE_LABEL = "车系图片标签"
    const val CAR_SMALL_IMAGE_LABEL = "车系小图标签"
    //车型详细对比标签
    const val CAR_MODEL_PK_DETAIL_LABEL = "车型详细对比标签"

    //车系对比标签
    const val CAR_PK_LABEL = "车系对比标签"

    // webview安全气囊标签
    const val CAR_SAFETY_CARD_LABEL = "webview安全气囊标签"

    const val CAR_SERIAL_MORE_PK_LABEL = "多车系对比标签"
    const val CAR_SERIAL_SALES_LABEL = "车系销量标签"
    const val CAR_SERIAL_RANK_LABEL = "车系竞品销量标签"
    const val CAR_VIDEO_LABEL = "车系视频标签"
    const val CAR_MULTI_DIMENSIONAL_IMAGE_LABEL = "车系多维度图片标签"
    const val CAR_CONTENT_LABEL = "车系内容标签"
    const val CAR_BONUS_POLICY_LABEL = "优惠政策标签"
    const val CAR_VR_LABEL = "VR看车标签"
    const val CAR_PARAMS_LABEL = "车系核心参配标签"
    const val CAR_BRAND_BONUS_LABEL = "品牌yh标签"
    const val CAR_INTELLIGENT_CARD_LABEL = "智能化卡片标签"
    const val CAR_DEALER_LABEL = "经销商卡片标签"

    /**
     * Neither this nor CAR_INTELLIGENT_CARD_LABEL is tested below, so their label types map to an
     * empty card name.
     */
    const val CAR_TABLE_LABEL = "table"

    /**
     * 根据标签类型标签名称获取对应的卡片名称
     * 注意：这里跟标签名称有关联，所以返回的卡片名称是写死的
     */
    @JvmStatic
    fun getCardNameFromLabelType(label: String): String {
        // Only the labelType taken from AiTag is compared, not the raw label string.
        val labelType = AiTag(label).labelType
        // Branches run top to bottom and the first startsWith hit wins, so text after a prefix
        // still matches; for example, 车系视频标签 followed by more text gives 视频卡片. No current prefix
        // begins another, but a new prefix that does must sit below the longer one. An unmatched
        // or empty labelType returns an empty string.
        return when {
            labelType.startsWith(CAR_INFO_LABEL)
                -> "车系卡片"
            // Two label types share one card name here.
            labelType.startsWith(CAR_IMAGE_LABEL)
                || labelType.startsWith(CAR_SMALL_IMAGE_LABEL)
                -> "图片看车卡片"
            labelType.startsWith(CAR_BONUS_POLICY_LABEL)
                -> "车系优惠卡"
            labelType.startsWith(CAR_GALLERY_LABEL)
                -> "图片卡"
            labelType.startsWith(CAR_VR_LABEL)
                -> "VR卡片"
            labelType.startsWith(CAR_PARAMS_LABEL)
                -> "核心配置卡片"
            labelType.startsWith(CAR_BRAND_BONUS_LABEL)
                -> "购车试驾卡片"
            labelType.startsWith(CAR_PK_LABEL)
                -> "对比卡片"
            labelType.startsWith(CAR_CONTENT_LABEL)
                -> "内容卡片"
            labelType.startsWith(CAR_SERIAL_SALES_LABEL)
                -> "销量折线图卡片"
            labelType.startsWith(CAR_SERIAL_RANK_LABEL)
                -> "竞品排行榜卡片"
            labelType.startsWith(CAR_VIDEO_LABEL)
                -> "视频卡片"
            // PK 对比标签
            labelType.startsWith(CAR_MODEL_PK_DETAIL_LABEL) -> "两车竞品对比卡片"
            labelType.startsWith(CAR_SERIAL_MORE_PK_LABEL) -> "多车竞品对比卡片"
            // 多维度看车标签
            labelType.startsWith(CAR_MULTI_DIMENSIONAL_IMAGE_LABEL)
                -> "空间图片卡片"
            // 安全气囊标签
            labelType.startsWith(CAR_SAFETY_CARD_LABEL) -> "气囊卡片"
            // 经销商卡片标签
            labelType.startsWith(CAR_DEALER_LABEL) -> "经销商卡片"
            else -> ""
        }
    }
}
