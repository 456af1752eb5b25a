/*
 * One measure row within a category, pairing the left and right cars' results under a shared
 * measure name.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoPkResultMeasureResultItem

data class VideoDetailPkResultMeasure(
    val measureName:String,
    val leftResults:List<VideoPkResultMeasureResultItem>,
    val rightResults:List<VideoPkResultMeasureResultItem>
)
