/*
 * Reads yearRecommendContents off a VideoBigIntroductionUiState as a property reference; get is
 * typed non-null Any and casts its receiver to that class.
 */
package cn.com.fentara.android.video.fragment

import kotlin.jvm.internal.PropertyReference1Impl

object YearRecommendContentsProperty :
  PropertyReference1Impl(
    VideoBigIntroductionUiState::class.java,
    "yearRecommendContents",
    "getYearRecommendContents()Ljava/util/List;",
    0
  ) {
  override fun get(receiver: Any?): Any =
      (receiver as VideoBigIntroductionUiState).yearRecommendContents
}
