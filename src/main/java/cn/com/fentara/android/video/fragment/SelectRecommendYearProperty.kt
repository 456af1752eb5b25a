/*
 * Reads selectRecommendYear off a VideoBigIntroductionUiState as a property reference whose get,
 * typed Any?, casts its receiver and throws ClassCastException for any other type.
 */
package cn.com.fentara.android.video.fragment

import kotlin.jvm.internal.PropertyReference1Impl

object SelectRecommendYearProperty :
  PropertyReference1Impl(
    VideoBigIntroductionUiState::class.java,
    "selectRecommendYear",
    
    "getSelectRecommendYear()Lcn/com/fentara/android/video/data/VideoYearRecommendContent;",
    0
  ) {
  override fun get(receiver: Any?): Any? =
      (receiver as VideoBigIntroductionUiState).selectRecommendYear
}
