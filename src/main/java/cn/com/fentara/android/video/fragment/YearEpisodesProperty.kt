/*
 * Reads the yearEpisodes list off a VideoBigIntroductionUiState as a property reference; get
 * throws ClassCastException for other receivers.
 */
package cn.com.fentara.android.video.fragment

import kotlin.jvm.internal.PropertyReference1Impl

object YearEpisodesProperty :
  PropertyReference1Impl(
    VideoBigIntroductionUiState::class.java,
    "yearEpisodes",
    "getYearEpisodes()Ljava/util/List;",
    0
  ) {
  override fun get(receiver: Any?): Any =
      (receiver as VideoBigIntroductionUiState).yearEpisodes
}
