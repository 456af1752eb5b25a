/*
 * A singleton KProperty1 that delegates to NewPostDetailUiState::todayTalkModel. Being a data
 * object, its toString is its own name.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.fentara.android.community.bean.TodayTalkModel
import kotlin.reflect.KProperty1

private data object TodayTalkModelProperty :
    KProperty1<NewPostDetailUiState, TodayTalkModel?> by NewPostDetailUiState::todayTalkModel
