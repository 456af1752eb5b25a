package cn.com.fentara.android.ai.model

/**
 * AI智能选车 配置对比 或 版本对比 数据模型
 */
data class AiCarIntelligentConfigModel(
    // 版名称
    val name: String?,
    // 配置总数
    val configTotal: Int?,
    // 拥有配置总数
    val possessConfigNum: Int?,
    // 拥有配置
    val possessConfig: List<String>?,
    // 拥有配置ID
    val equipIds: List<Int>?,
    // 未到配置
    val unPossessedConfig: List<String>?,
    // 未到配置ID
    val unPossessedEquipIds: List<Int>?,
    // 版型卡片名称
    val cardName: String?,
)
