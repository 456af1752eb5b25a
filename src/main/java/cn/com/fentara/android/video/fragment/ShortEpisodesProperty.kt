/*
 * Reads the shortEpisodes list off a VideoBigIntroductionUiState as a property reference whose get
 * casts its receiver.
 */
package cn.com.fentara.android.video.fragment

import kotlin.jvm.internal.PropertyReference1Impl

object ShortEpisodesProperty :
  PropertyReference1Impl(
    VideoBigIntroductionUiState::class.java,
    "shortEpisodes",
    "getShortEpisodes()Ljava/util/List;",
    0
  ) {
  override fun get(receiver: Any?): Any =
      (receiver as VideoBigIntroductionUiState).shortEpisodes
}
