/*
 * Reads pageStatus from a VideoBigIntroductionUiState through a property reference; get casts its
 * receiver, so any other type throws ClassCastException.
 */
package cn.com.fentara.android.video.fragment

import kotlin.jvm.internal.PropertyReference1Impl

object PageStatusProperty :
  PropertyReference1Impl(
    VideoBigIntroductionUiState::class.java,
    "pageStatus",
    
    "getPageStatus()Lcn/com/fentara/android/common/widget/PageLoadingStatus;",
    0
  ) {
  override fun get(receiver: Any?): Any =
      (receiver as VideoBigIntroductionUiState).pageStatus
}
