/*
 * Holds the PK result screen state and builds the comparison categories from the two cars. The
 * selected year and category fall back to the first entry until one is chosen. The categories are
 * rebuilt on every read.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.common.widget.PageLoadingStatus
import cn.com.fentara.android.video.data.VideoFilterCarSerial
import cn.com.fentara.android.video.data.VideoPkResultCarInfo
import cn.com.fentara.android.video.data.VideoStage

/**
 * UI 状态
 */
data class VideoDetailPkResultUiState(
    // 左侧车型
    val leftCar:VideoPkResultCarInfo? = null,
    // 右侧车型
    val rightCar:VideoPkResultCarInfo? = null,
    // 年款列表
    val years:List<VideoStage> = emptyList(),
    // 页面状态
    val pageState: PageLoadingStatus = PageLoadingStatus.IDLE,
    // 筛选数据源
    val filterCarSerial:List<VideoFilterCarSerial> = emptyList(),
    // 当前选中年款, 如果没有选中, 默认为第一个
    private val hasSelectYear:VideoStage? = null,
    // 当前选中tab, 如果没有选中, 默认为第一个
    private val hasSelectCate: VideoDetailPkResultCate? = null,
) {
    // 当前选中的年款
    val selectYear:VideoStage? get() = hasSelectYear ?: years.getOrNull(0)

    // 当前选中的分类
    val selectCate:VideoDetailPkResultCate? get() = hasSelectCate ?: categories.getOrNull(0)

    // 由左右两侧车型按下标配对生成的分类列表
    val categories:List<VideoDetailPkResultCate> get() {
        // Both cars are needed for a comparison, so if either is null the result is empty.
        if (leftCar != null && rightCar != null) {
            val list = mutableListOf<VideoDetailPkResultCate>()
            // Categories pair by index, so the right car must list at least as many categories, in
            // the same order, and the title comes from the left side.
            for (i in leftCar.categories.indices){
                val left = leftCar.categories[i]
                val right = rightCar.categories[i]
                //车系基础数据
                val title = left.cateName
                val leftScore = left.score
                val rightScore = right.score
                val measures = mutableListOf<VideoDetailPkResultMeasure>()
                // Measures also pair by index: the name of left measure j goes with the results of
                // right measure j.
                for (j in left.measureList.indices){
                    val measureName = left.measureList[j].measureName
                    val leftResults = left.measureList[j].results
                    val rightResults = right.measureList[j].results
                    measures += VideoDetailPkResultMeasure(measureName,leftResults,rightResults)
                }
                // Example: a left car with 2 categories of 3 measures each yields 2 entries with 3
                // measure rows each.
                list.add(VideoDetailPkResultCate(title,leftScore,rightScore,measures))
            }
            return list
        }
        return emptyList()
    }
}
