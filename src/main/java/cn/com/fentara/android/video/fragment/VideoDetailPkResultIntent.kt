/*
 * Actions the PK result screen sends to change its state: replace the left or right car by id, or
 * select a model year or category tab.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoStage

sealed interface VideoDetailPkResultIntent {
    data class UpdateLeftCar(val carId:Long):VideoDetailPkResultIntent
    data class UpdateRightCar(val carId:Long):VideoDetailPkResultIntent
    data class UpdateSelectYear(val year: VideoStage):VideoDetailPkResultIntent
    data class UpdateSelectCate(val cate: VideoDetailPkResultCate):VideoDetailPkResultIntent
}
