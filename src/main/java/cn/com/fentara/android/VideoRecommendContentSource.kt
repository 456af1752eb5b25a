/*
 * Serves as a Paging factory: a function object that captures year, tags and serialIds and hands
 * them to a newly built VideoRecommendContentPagingSource whenever Paging asks for a source.
 */
package cn.com.fentara.android

import androidx.paging.PagingSource
import cn.com.fentara.android.video.data.VideoRecommendContent
import cn.com.fentara.android.video.data.VideoRecommendContentPagingSource

// 视频推荐内容分页数据源工厂
internal class VideoRecommendContentSource(
    private val year: String,
    private val tags: List<String>,
    private val serialIds: List<Long>
) : () -> PagingSource<Int, VideoRecommendContent> {
    override fun invoke(): PagingSource<Int, VideoRecommendContent> =
        // 每次调用都创建新的 PagingSource 实例
        VideoRecommendContentPagingSource(year, tags, serialIds)
}
