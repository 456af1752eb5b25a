/*
 * A singleton KProperty1 that delegates each call to NewPostDetailUiState's vote property.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.fentara.android.community.vote.HotVoteModel
import kotlin.reflect.KProperty1

private data object VoteProperty : KProperty1<NewPostDetailUiState, HotVoteModel?> by NewPostDetailUiState::vote
