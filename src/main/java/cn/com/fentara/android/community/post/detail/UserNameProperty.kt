/*
 * A singleton KProperty1 that delegates to NewPostDetailUiState::userName.
 */
package cn.com.fentara.android.community.post.detail

import kotlin.reflect.KProperty1

private data object UserNameProperty : KProperty1<NewPostDetailUiState, String?> by NewPostDetailUiState::userName
