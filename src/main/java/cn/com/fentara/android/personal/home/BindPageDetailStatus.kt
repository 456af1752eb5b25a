/*
 * Maps a detail status onto which views are shown: the main page, the background image, or the
 * exception view.
 */
package cn.com.fentara.android.personal.home

import android.view.View
import cn.com.dalbelia.android.browser.databinding.ActivityPersonalHomeBinding

private fun bindPageDetailStatus(
    binding: ActivityPersonalHomeBinding,
    status: PersonalHomeUiState.DetailStatus?
) {
    // A null status, or any status not listed below, leaves every view as it is.
    status ?: return
    when (status) {
        PersonalHomeUiState.DetailStatus.DetailLoading -> {
            binding.mainContainer.visibility = View.GONE
            binding.imgBg.visibility = View.GONE
            binding.pageException.visibility = View.VISIBLE
            binding.pageExceptionBack.visibility = View.VISIBLE
            // Loading and error both show the exception view with its back button, but only
            // loading starts the loading display.
            binding.pageException.loading()
        }
        PersonalHomeUiState.DetailStatus.DetailLoaded -> {
            binding.mainContainer.visibility = View.VISIBLE
            binding.imgBg.visibility = View.VISIBLE
            binding.pageException.visibility = View.GONE
            binding.pageExceptionBack.visibility = View.GONE
        }
        PersonalHomeUiState.DetailStatus.DetailError -> {
            binding.pageException.visibility = View.VISIBLE
            binding.pageExceptionBack.visibility = View.VISIBLE
            binding.mainContainer.visibility = View.GONE
            binding.imgBg.visibility = View.GONE
            // Error hides the main content and background and shows a retry message on the
            // exception view.
            binding.pageException.setNetworkException("加载失败，请点击重试")
        }
        else -> Unit
    }
}
