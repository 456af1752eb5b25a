/*
 * Sets callStatus to the given value, which may be null, leaving every other field unchanged; a
 * null status is stored as is.
 */
package cn.com.fentara.android.ai

/**
 * 更新通话状态状态更新
 * 用于更新通话状态
 *
 * @param status 新的通话状态
 */
private class UpdateCallStatusStateUpdate(
    private val status: AiSelectionCallStatus?,
) : (AiSelectionCallState) -> AiSelectionCallState {

    /**
     * 执行状态更新
     * 更新通话状态
     */
    override fun invoke(state: AiSelectionCallState): AiSelectionCallState {
        return state.copy(callStatus = status)
    }
}
