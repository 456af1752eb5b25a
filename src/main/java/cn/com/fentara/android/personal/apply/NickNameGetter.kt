package cn.com.fentara.android.personal.apply

/**
 * Returns the nickName field of an ApplyTalentFormUiState.
 */
private object NickNameGetter {
    fun get(state: ApplyTalentFormUiState) = state.nickName
}
