package cn.com.fentara.android.video.fragment

import androidx.paging.PagingData
import cn.com.fentara.android.video.data.VideoRecommendContent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each emitted page of recommended content to the fragment's adapter.
 **/
fun recommendContentCollector(fragment: VideoBigIntroductionFragment) =
  FlowCollector<PagingData<VideoRecommendContent>> { fragment.recommendContentAdapter.submitData(it) }
