/*
 * Exposes the introduce field of VideoBigIntroductionUiState as a one-receiver property reference,
 * named by its JVM getter signature.
 */
package cn.com.fentara.android.video.fragment

import kotlin.jvm.internal.PropertyReference1Impl

object IntroduceProperty :
  PropertyReference1Impl(
    VideoBigIntroductionUiState::class.java,
    "introduce",
    "getIntroduce()Lcn/com/fentara/android/video/data/VideoBigIntroduce;",
    0
  ) {
  override fun get(receiver: Any?): Any? =
      (receiver as VideoBigIntroductionUiState).introduce
}
