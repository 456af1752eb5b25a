/*
 * Loads a video list into the activity: it reports page entry to the integration view model with
 * the binding root attached weakly, then hands the list to the pager adapter.
 */
package cn.com.fentara.android.video

import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel
import cn.com.fentara.android.video.data.VideoDetail

import java.lang.ref.WeakReference

/**
 * 初始化视频列表
 *
 * @param list 视频列表
 */
internal fun NewVideoActivity.applyVideoList(list: MutableList<VideoDetail>) {
    IntegrationViewModel.onPageIn(viewModel.integrationCounterData.apply {
        rootView = WeakReference(binding.root)
    })
    pageAdapter.updateList(list)
}
