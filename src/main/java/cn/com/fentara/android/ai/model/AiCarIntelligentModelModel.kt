package cn.com.fentara.android.ai.model

/**
 * AI智能选车 车型对比 数据模型
 */
data class AiCarIntelligentModelModel(
    // 版型ID
    val id: Int?,
    // 版名称
    val name: String?,
    // 指导价
    val price: String?,
    // 价格值
    val priceVal: Double?,
)
