/*
 * A singleton KProperty1 that delegates to NewPostDetailUiState::showTime.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.reflect.KProperty1

private data object ShowTimeProperty : KProperty1<NewPostDetailUiState, String?> by NewPostDetailUiState::showTime
