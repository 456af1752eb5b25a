package cn.com.fentara.android.personal.apply

/**
 * Returns the showWechatLink field of an ApplyTalentFormUiState.
 */
private object ShowWechatLinkGetter {
    fun get(state: ApplyTalentFormUiState) = state.showWechatLink
}
