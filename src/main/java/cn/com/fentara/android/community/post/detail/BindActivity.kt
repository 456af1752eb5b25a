/*
 * Hides the activity block unless the talk model is present and its isShow flag is true.
 */
package cn.com.fentara.android.community.post.detail

import androidx.core.view.isVisible

import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding
import cn.com.fentara.android.community.bean.TodayTalkModel

internal suspend fun FragmentPostDetailBinding.bindActivity(todayTalkModel: TodayTalkModel?) {
    actCl.isVisible = todayTalkModel?.isShow == true
    // Text reads as name then taken-part/limit counts, e.g. Talk（2/5）. A null model leaves the old
    // text in place.
    todayTalkModel?.let { talkModel ->
        actDescTv.text =
            "${talkModel.name}（${talkModel.takePartTimes}/${talkModel.limitTimes}）"
    }
}
