/*
 * Reducer that replaces the state's todayTalkModel with the given value, so passing null clears
 * it.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.fentara.android.community.bean.TodayTalkModel

class TodayTalkUpdate(private val newTalkModel: TodayTalkModel?) :
    (NewPostDetailUiState) -> NewPostDetailUiState {
    override fun invoke(pre: NewPostDetailUiState): NewPostDetailUiState {
        return pre.copy(todayTalkModel = newTalkModel)
    }
}
