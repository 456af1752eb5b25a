package cn.com.fentara.android.video.fragment

/**
 * Switches to the next episode, if there is one; the emitted value itself is not used.
 **/
suspend fun playNextEpisode(fragment: VideoBigIntroductionFragment, state: Int) {
  // Reads the uiState value current at call time, not a captured snapshot.
  fragment.viewModel.uiState.value.nextEpisode()?.run { fragment.changeEpisode(this) }
}
