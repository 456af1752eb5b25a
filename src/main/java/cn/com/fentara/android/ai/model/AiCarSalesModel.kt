/*
 * Holds a car series' monthly sales figure and rank, with nested lists of the same type for
 * half-year and one-year history.
 */
package cn.com.fentara.android.ai.model

/**
 * Only year has a default, 0, so callers may omit it.
 */
data class AiCarSalesModel(
        val salesVolume: Int?, // 指当前月的销量
        val month: Int?, //      指当前月分
        val halfYearStatistics: List<AiCarSalesModel>?, // 指近半年的销量信息(和salesVolume,month是一个结构)
        val oneYearStatistics: List<AiCarSalesModel>?, // 指近一年的销量信息(和salesVolume,month是一个结构)
        val label: List<String>?,
        val rank: Int?, // 指当前月的排名
        val total: Int?, // 指当前月的总数
        val cheliangjibie: String?, // 指当前车系的车辆级别
        val year: Int = 0, // 年份
        val serialGroupId: Long? // 车系Id
)
