/*
 * Turns nullable server home-page configuration into non-null models by filling each missing field
 * with a fixed default. The page conversion walks the tab list, drops null entries and maps the
 * rest through the tab conversion. The tab conversion in turn maps the nested search bar config,
 * or substitutes a default one. A separate factory builds a tab locally from an id, a name and
 * optional styling, and leaves the other fields empty or zero.
 */
package cn.com.fentara.android.browser.module.newhome.model

/**
 * A null tab list yields an empty list, so the result is never null; for example [a, null, b]
 * becomes two tabs, kept in order.
 */
fun HomePageConfigApiModel.toHomePageConfigModel(): HomePageConfigModel {
    val tabList = mutableListOf<TabConfigModel>()
    this.tabList?.forEach {
        // Nulls are skipped rather than mapped, because the tab conversion takes a non-null
        // receiver.
        if (it != null) {
            tabList.add(it.toTabConfigModel())
        }
    }
    return HomePageConfigModel(tabList)
}

/**
 * The same conversion for callers that pass the server model as an argument.
 */
@JvmName("toHomePageConfigModelOf")
fun toHomePageConfigModel(apiModel: HomePageConfigApiModel): HomePageConfigModel = apiModel.toHomePageConfigModel()

/**
 * Only the id, title, url, icon, colors and text sizes come from arguments. Images and search bar
 * strings are empty, numeric flags are 0 and refresh title colors are white. tabIconRate is 0
 * here, while the server conversion defaults it to 1.
 */
fun getTabConfigModel(
    tabId: String,
    tabName: String,
    tabUrl: String = "",
    tabIconUrl: String = "",
    titleColor: String = "#2D313E",
    selectedTitleColor: String = "#2D313E",
    defaultTextSize: Float = 16f,
    selectedTextSize: Float = 20f,
    indicatorColors: String = "#FF6400,#19FF6400"
) = TabConfigModel(
    middleUrl = "",
    backgroundImage = "",
    backgroundImageBig = "",
    tabBarColor = "",
    tabSelectIcon = "",
    indicatorIcon = "",
    middleImage = "",
    tabIconRate = 0f,
    tabTitle = tabName,
    titleColor = titleColor,
    selectedTitleColor = selectedTitleColor,
    indicatorColors = indicatorColors,
    tabId = tabId,
    urlString = tabUrl,
    statusBarMode = 0,
    searchBarConfig = SearchBarConfigModel(
        searchIcon = "",
        searchTitleColor = "",
        searchIconBgColor = "",
        searchBgColor = "",
        searchBorderColor = "",
        searchStokeWidth = 0
    ),
    backgroundColor = "",
    tabIcon = tabIconUrl,
    defaultTextSize = defaultTextSize,
    selectedTextSize = selectedTextSize,
    showDivideLine = false,
    divideLineColor = "",
    moreBtnColor = "",
    autoFit = 0,
    refreshDarkMode = 0,
    refreshTitleColor = "#FFFFFF",
    refreshADDarkMode = 0,
    refreshADTitleColor = "#FFFFFF",
    dalbelia_content_id = "",
    dalbelia_content_name = "",
    dalbelia_content_type = ""
)

/**
 * Fields checked with isNullOrBlank also replace an empty server string, whereas fields using ?:
 * keep it. For example, an indicatorColors of "" becomes "#FF5827,#FF8619", but a tabTitle of ""
 * stays "".
 */
fun TabConfigApiModel.toTabConfigModel() = TabConfigModel(
    backgroundImage = this.backgroundImage ?: "",
    backgroundImageBig = this.backgroundImageBig ?: "",
    middleImage = this.middleImage ?: "",
    backgroundColor = this.backgroundColor ?: "",
    tabIcon = this.tabIcon ?: "",
    tabSelectIcon = this.tabSelectIcon ?: "",
    tabBarColor = this.tabBarColor ?: "#FFFFFFFF",
    tabIconRate = this.tabIconRate ?: 1f,
    tabTitle = this.tabTitle ?: "",
    titleColor = this.titleColor ?: "",
    selectedTitleColor = this.selectedTitleColor ?: "",
    indicatorIcon = this.indicatorIcon ?: "",
    indicatorColors = if (this.indicatorColors.isNullOrBlank()) "#FF5827,#FF8619" else this.indicatorColors,
    tabId = this.tabId ?: "",
    urlString = this.urlString ?: "",
    statusBarMode = this.statusBarMode ?: 0,
    searchBarConfig = this.searchBarConfig?.toSearchBarConfigModel() ?: SearchBarConfigModel(
        searchIcon = "",
        searchTitleColor = "#6A6F81",
        searchIconBgColor = "#FF9D00,#FF6400",
        searchBgColor = "#FFFFFFFF",
        searchBorderColor = "",
        searchStokeWidth = 0
    ),
    middleUrl = this.middleUrl ?: "",
    showDivideLine = this.showDivideLine ?: false,
    divideLineColor = this.divideLineColor ?: "#FFFFFF",
    moreBtnColor = if (this.moreBtnColor.isNullOrBlank()) "#FFFFFF" else this.moreBtnColor,
    autoFit = this.autoFit ?: 0,
    refreshDarkMode = this.refreshDarkMode ?: 0,
    refreshTitleColor = if (this.refreshTitleColor.isNullOrBlank()) "#FFFFFF" else this.refreshTitleColor,
    refreshADDarkMode = this.refreshADDarkMode ?: 0,
    refreshADTitleColor = if (this.refreshADTitleColor.isNullOrBlank()) "#FFFFFF" else this.refreshADTitleColor,
    dalbelia_content_id = this.dalbelia_content_id ?: "",
    dalbelia_content_name = this.dalbelia_content_name ?: "",
    dalbelia_content_type = this.dalbelia_content_type ?: ""
)

/**
 * Uses the same values as the fallback search bar in the tab conversion, so an all-null object and
 * a missing one give the same field values.
 */
fun SearchBarConfigApiModel.toSearchBarConfigModel() = SearchBarConfigModel(
    searchIcon = this.searchIcon ?: "",
    searchTitleColor = this.searchTitleColor ?: "#6A6F81",
    searchIconBgColor = this.searchIconBgColor ?: "#FF9D00,#FF6400",
    searchBgColor = this.searchBgColor ?: "#FFFFFFFF",
    searchBorderColor = this.searchBorderColor ?: "",
    searchStokeWidth = this.searchStokeWidth ?: 0
)
