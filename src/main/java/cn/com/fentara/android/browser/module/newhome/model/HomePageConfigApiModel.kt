package cn.com.fentara.android.browser.module.newhome.model

/**
 * 首页配置接口数据
 */
data class HomePageConfigApiModel (
    val tabList: List<TabConfigApiModel?>?
)
