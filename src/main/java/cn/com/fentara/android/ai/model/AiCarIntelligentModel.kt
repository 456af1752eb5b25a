package cn.com.fentara.android.ai.model

/**
 * AI智能选车 数据模型
 */
data class AiCarIntelligentModel(
    // 配置总数
    val configNum: Int?,
    // 在售车型总数
    val modelNum: Int?,
    // 车型名称
    val modelName: String?,
    // 配置对比 数据
    val configs: List<AiCarIntelligentConfigModel>?,
    // 车型对比 数据
    val modelList: List<AiCarIntelligentModelModel>?,
    // 主题色 颜色16进制
    val themeColor: String? = null,
    // 车系组ID
    val serialGroupId: Long?
)
