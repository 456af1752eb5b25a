/*
 * A singleton KProperty1 that delegates to NewPostDetailUiState::userIcon.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.reflect.KProperty1

private data object UserIconProperty : KProperty1<NewPostDetailUiState, String?> by NewPostDetailUiState::userIcon
