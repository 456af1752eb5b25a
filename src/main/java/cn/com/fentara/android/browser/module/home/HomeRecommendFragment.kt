package cn.com.fentara.android.browser.module.home

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.com.fentara.android.browser.DalbeliaBrowser
import cn.com.fentara.android.browser.module.newhome.utils.UiUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ScreenUtil

/** 内容曝光来源 */
var DALBELIA_CONTENT_EXPOSURE_SOURCE: String = "默认加载"

/** 首页是否是宽屏显示 */
val isWideScreen: Boolean get() = UiUtils.isWideScreen()

/** 获取card的宽度 */
fun getCardWidth(recyclerView: RecyclerView): Int {
    return if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
        val spanCount = (recyclerView.layoutManager as StaggeredGridLayoutManager).spanCount
        // 左右12dp的padding 外加每个item之间8dp的间隔 平分可使用的宽度
        val itemWidth =
            ((ScreenUtil.getScreenWidth(DalbeliaBrowser.context) - Res.dp2px(24f) - Res.dp2px(8f) * (spanCount - 1)).toFloat() / spanCount).toInt()
        // E.g. 1080px screen, density 3, 2 spans: (1080 - 72 - 24) / 2 = 492px; any fraction is
        // dropped.
        itemWidth
    } else {
        // Other layout managers get one full-width card minus the 12dp padding on each side.
        ScreenUtil.getScreenWidth(DalbeliaBrowser.context) - Res.dp2px(24f)
    }
}
