package cn.com.fentara.android.video.fragment

import android.view.View
import cn.com.dalbelia.android.browser.databinding.FragmentVideoBigIntroductionBinding
import cn.com.fentara.android.common.widget.PageLoadingStatus

/**
 * Shows the loading status; the background and the content are only visible once loading succeeded.
 **/
suspend fun showPageStatus(binding: FragmentVideoBigIntroductionBinding, status: PageLoadingStatus) {
    binding.pageStatus.updateLoadStatus(status)

    // Background and content are GONE, not INVISIBLE, for every non-success status, so they take
    // no space while loading or failed.
    binding.ivCarBg.visibility = if (status is PageLoadingStatus.Success) View.VISIBLE else View.GONE
    binding.svContent.visibility = if (status is PageLoadingStatus.Success) View.VISIBLE else View.GONE
}
