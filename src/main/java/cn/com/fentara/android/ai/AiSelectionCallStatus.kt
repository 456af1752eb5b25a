/*
 * Call phases; AiSelectionCallState.realCallStatus chooses which one is shown.
 */
package cn.com.fentara.android.ai

// 通话状态: 未开启麦克风权限，没有打开麦克风，正在收听，正在思考，正在回复，正在说话
enum class AiSelectionCallStatus {
    NoMicPermission,
    CloseMic,
    Listening,
    Thinking,
    Answering,
    Speeching
}
