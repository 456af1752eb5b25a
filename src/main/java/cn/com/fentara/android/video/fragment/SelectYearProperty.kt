/*
 * Reads the selectYear string from a VideoBigIntroductionUiState as a property reference; get
 * throws ClassCastException for another receiver type.
 */
package cn.com.fentara.android.video.fragment

import kotlin.jvm.internal.PropertyReference1Impl

object SelectYearProperty :
  PropertyReference1Impl(
    VideoBigIntroductionUiState::class.java,
    "selectYear",
    "getSelectYear()Ljava/lang/String;",
    0
  ) {
  override fun get(receiver: Any?): Any? =
      (receiver as VideoBigIntroductionUiState).selectYear
}
