/*
 * A stateless singleton that flips isMicEnable on the state it is given, leaving every other field
 * as it was.
 */
package cn.com.fentara.android.ai

/**
 * 切换麦克风状态状态更新
 * 用于切换麦克风开启/关闭状态
 */
private object ToggleMicEnableStateUpdate : (AiSelectionCallState) -> AiSelectionCallState {

    /**
     * 执行状态更新
     * 将麦克风开启状态取反
     */
    override fun invoke(state: AiSelectionCallState): AiSelectionCallState {
        return state.copy(isMicEnable = !state.isMicEnable)
    }
}
