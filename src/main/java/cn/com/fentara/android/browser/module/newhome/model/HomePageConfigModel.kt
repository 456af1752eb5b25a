package cn.com.fentara.android.browser.module.newhome.model

import java.io.Serializable

/**
 * 首页配置数据
 */
data class HomePageConfigModel (
    val tabList: List<TabConfigModel>
): Serializable
