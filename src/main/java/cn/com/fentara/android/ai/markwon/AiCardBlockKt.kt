/*
 * Chooses which card block a label line becomes. The choice uses the labelType that AiTag derives
 * from the label text, not the raw label. Each branch tests a prefix in order from top to bottom,
 * and the first match wins, so a labelType with extra trailing text still maps to its card. The
 * label is passed into every card block unchanged.
 */
@file:JvmName("AiCardBlockKt")

package cn.com.fentara.android.ai.markwon

import cn.com.fentara.android.ai.AiTag

import org.commonmark.node.CustomBlock

/** The card block for a line holding a card marker. */
val CharSequence.aiCardBlock: CustomBlock
    /**
     * Java callers see this getter as aiCardBlockOf; each read builds a new block.
     */
    @JvmName("aiCardBlockOf") get() = getAiCardBlock(this)

fun getAiCardBlock(label: CharSequence): CustomBlock {
    val content = AiTag(label.toString()).labelType

    return when {
        content.startsWith("车系信息标签") -> {
            CarSerialInfoCardBlock(label)
        }
        content.startsWith("VR看车标签") -> {
            CarSerialVrCardBlock(label)
        }
        content.startsWith("车系核心参配标签") -> {
            CarSerialParamsBlock(label)
        }
        content.startsWith("多车系对比标签") -> {
            CarSerialMorePkCardBlock(label)
        }
        content.startsWith("车系对比标签") -> {
            CarSerialPkCardBlock(label)
        }
        // All three image label kinds share one block type.
        content.startsWith("车系图片标签") || content.startsWith("车系小图标签") || content.startsWith("车系多维度图片标签") -> {
            CarSerialImagesBlock(label)
        }
        content.startsWith("车系内容标签") -> {
            CarSerialContentCardBlock(label)
        }
        content.startsWith("优惠政策标签") -> {
            CarBonusPolicyCardBlock(label)
        }
        content.startsWith("品牌yh标签") -> {
            CarBrandBonusCardBlock(label)
        }
        content.startsWith("综合图片标签") -> {
            CarSerialGalleryCardBlock(label)
        }
        content.startsWith("车系视频标签") -> {
            CarVideoRowCardBlock(label)
        }
        content.startsWith("table") -> {
            CarTableCardBlock(label)
        }
        content.startsWith("经销商卡片标签") -> {
            CarDealerCardBlock(label)
        }
        content.startsWith("车系销量标签") -> {
            CarSerialSalesCardBlock(label)
        }
        content.startsWith("车系竞品销量标签") -> {
            CarSerialRankCardBlock(label)
        }
        content.startsWith("智能化卡片标签") -> {
            CarIntelligentCardBlock(label)
        }
        content.startsWith("车型详细对比标签") -> {
            CarModelPkCardBlock(label)
        }
        content.startsWith("webview安全气囊标签") -> {
            CarSafetyCardBlock(label)
        }
        else -> {
            // An unknown labelType yields a plain CustomBlock, which is not an AiCardBlock and so
            // carries no label or data.
            object : CustomBlock() {}
        }
    }
}
