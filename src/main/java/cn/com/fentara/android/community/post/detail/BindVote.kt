/*
 * Shows the vote view only for a non-null vote, binding it with the participation-result flag.
 */
package cn.com.fentara.android.community.post.detail

import androidx.core.view.isVisible

import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding
import cn.com.fentara.android.community.vote.HotVoteModel

internal suspend fun FragmentPostDetailBinding.bindVote(vote: HotVoteModel?) {
    voteView.isVisible = vote != null
    // A null vote hides the view but keeps its earlier bound data.
    vote?.let { model ->
        voteView.bind(model.isTakePartResult, model)
    }
}
