package cn.com.fentara.android.personal.apply

/**
 * Returns the applyStatus field of an ApplyTalentFormUiState.
 */
private object WechatApplyStatusGetter {
    fun get(state: ApplyTalentFormUiState) = state.applyStatus
}
