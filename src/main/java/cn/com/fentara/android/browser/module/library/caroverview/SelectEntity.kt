package cn.com.fentara.android.browser.module.library.caroverview

/**
 * Description: 配置参数对比、参数对比 自定义事件实体类
 */

data class SelectEntity(
        var id: String?,
        var modelIds: List<Int>?,
        var isForm: String = "other",
        var topModelId: Int = 0
)
