/*
 * A singleton KProperty1 that delegates to NewPostDetailUiState::title.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.reflect.KProperty1

private data object TitleProperty : KProperty1<NewPostDetailUiState, String?> by NewPostDetailUiState::title
