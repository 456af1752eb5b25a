/*
 * Sets isSpeeching from an UpdateIsSpeeching intent, and any other intent type fails the cast. It
 * also derives isMicEnable: on an independent speak page it keeps the ViewModel's current value,
 * read from _viewState rather than the given state; otherwise the mic is on when not speaking or
 * when muted. Example: speaking while unmuted turns the mic off.
 */
package cn.com.fentara.android.ai

/**
 * 更新说话状态状态更新
 * 用于更新正在说话状态
 *
 * @param intent 意图对象，表示当前是否正在说话
 * @param viewModel ViewModel实例，用于访问当前状态
 */
private class UpdateSpeechingStateUpdate(
    private val intent: AiSelectionCallIntent,
    private val viewModel: AiSelectionCallViewModel,
) : (AiSelectionCallState) -> AiSelectionCallState {

    /**
     * 执行状态更新
     * - 更新说话状态，将 isSpeeching 设置为新的值
     * - 独立朗读页面时保持当前的 isMicEnable 不变
     * - 其他情况下，未在说话或处于静音时开启麦克风
     */
    override fun invoke(state: AiSelectionCallState): AiSelectionCallState {
        return state.copy(
            isSpeeching = (intent as AiSelectionCallIntent.UpdateIsSpeeching).isSpeeching,
            isMicEnable = if (viewModel._viewState.value.isIndependentSpeakPage){
                viewModel._viewState.value.isMicEnable
            }else{
                !intent.isSpeeching || state.isMute
            }
        )
    }
}
