/*
 * Holds the data for one comment tab of a car series: its links, series and model identity,
 * advantage and disadvantage headings, intelligent-configuration items, and editor and cost
 * figures. Most figures come as a value plus a separate key field for its display label, and some
 * also carry a rank.
 */
package cn.com.fentara.android.browser.module.library.serial.model

/**
 * No parameter has a default, so every argument must be passed. Only type, enduranceRank and
 * sameLevelEnduranceRank are non-null, and the remaining ranks are nullable strings. The generated
 * equals and copy cover every property.
 */
data class CommentTabModel(
    var buyPriceAppUrl: String?,
    var modelAppUrl: String?,
    var pageSource: String?,
    var serialId: String?,
    //全系
    var serialName: String?,
    val type: Int,
    val appUrl: String?,

    //车辆优势的标题
    var advantage: Advantage?,
    //车主劣势的标题
    var disadvantage: Advantage?,

    //版本：高配、低配、按高配
    var modelName: String?,
    var secondCategoryList: MutableList<SecondCategory>?,

    //智能配置
    //辅助驾驶
    var assistedDriving: IntelligentItem?,
    //智能座舱
    var intelligentCockpit: IntelligentItem?,

    //编辑-评价参数1
    var carDataFirst: String?,
    //编辑-评价参数1的key
    var carDataFirstName: String?,
    //编辑-评价参数2
    var carDataSecond: String?,
    //编辑-评价参数2的key
    var carDataSecondName: String?,

    //用车成本1
    var batteryConsumption: String?,
    //用车成本1的key
    var batteryConsumptionName: String?,
    //用车成本2
    var endurance: String?,
    //用车成本2的key
    var enduranceName: String?,
    //用车成本3
    var sameLevelEndurance: String?,
    //用车成本3的key
    var sameLevelEnduranceName: String?,
    //用车成本4排名
    var enduranceRank: Int,
    //用车成本5排名
    var sameLevelEnduranceRank: Int,

    //购车成本1
    var buyPrice: String?,
    //购车成本1的key
    var buyPriceName: String?,
    //购车成本2
    var energyConsumption: String?,
    //购车成本2的key
    var energyConsumptionName: String?,
    var energyConsumptionRank: String?,
    var everyYearCost: String?,
    var everyYearCostName: String?,
    //购车成本3~7
    var insurance: String?,
    //购车成本3~7的key
    var insuranceName: String?,
    //购车成本3~7的排名
    var insuranceRank: String?,
    var maintenance: String?,
    var maintenanceName: String?,
    var maintenanceRank: String?,
)
