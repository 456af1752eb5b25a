package cn.com.fentara.android.browser.module.newhome.model

/**
 * Every field is nullable with no default, so each value may be null and every reader needs its
 * own fallback. Colors stay unparsed strings here. Equality and copy() cover all 29 properties,
 * including searchBarConfig.
 */
data class TabConfigApiModel(//Tab配置
    val backgroundImage: String?,//Tab背景图片
    val backgroundImageBig: String?,//Tab背景大图
    val middleImage: String?,//Tab中间图片
    val backgroundColor: String?,//Tab背景颜色值
    val tabIcon: String?,//Tab图标
    val tabSelectIcon: String?,//Tab选中图标
    val tabBarColor: String?,//Tab容器颜色值
    val tabIconRate: Float?,//图标比例
    val tabTitle: String?,//标题
    val titleColor: String?,//标题颜色值
    val selectedTitleColor: String?,//选中标题颜色值
    val indicatorIcon: String?,//指示器图标
    val indicatorColors: String?,//指示器颜色值
    val tabId: String?,//Tab ID
    val urlString: String?,//Tab URL
    val middleUrl: String?,//Tab中间按钮URL
    val statusBarMode: Int?,//系统状态栏模式
    val searchBarConfig: SearchBarConfigApiModel?,//搜索框样式
    val showDivideLine: Boolean?,//分割线显示或隐藏
    val divideLineColor: String?,//分割线颜色值
    val moreBtnColor: String?,//更多按钮色值
    val autoFit: Int?,//自动适配
    val refreshDarkMode: Int?,//下拉刷新深色模式
    val refreshTitleColor: String?,//下拉刷新字体颜色
    val refreshADDarkMode: Int?,//广告下拉刷新深色模式
    val refreshADTitleColor: String?,//广告下拉刷新字体颜色
    val dalbelia_content_id: String?,//埋点内容字段
    val dalbelia_content_name: String?,
    val dalbelia_content_type: String?
)
