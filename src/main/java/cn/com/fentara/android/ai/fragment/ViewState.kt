package cn.com.fentara.android.ai.fragment

/**
 * 聊天页底部输入栏的输入方式（与 AiSelectionChatUiState.bottomBarMode 取值一致）。
 */
object ViewState {
    object InputMode {
        /** 文字输入 */
        const val TEXT = 1

        /** 按住说话 */
        const val VOICE = 2
    }
}
