/*
 * A singleton KProperty1 that hands every call to NewPostDetailUiState's levelInfo property by
 * delegation.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.dalbelia.android.browser.data.entity.model.LevelInfoModel
import kotlin.reflect.KProperty1

private data object LevelInfoProperty : KProperty1<NewPostDetailUiState, LevelInfoModel?> by NewPostDetailUiState::levelInfo
