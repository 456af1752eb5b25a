/*
 * Treats two tabs as the same when their tabType values are equal and ignores every other field.
 */
package cn.com.fentara.android.video.fragment

import cn.com.fentara.android.video.data.VideoDetailTab

internal object TabTypeComparator : (VideoDetailTab, VideoDetailTab) -> Boolean {
    override fun invoke(old: VideoDetailTab, new: VideoDetailTab) = (old.tabType == new.tabType)
}
