package cn.com.fentara.android.personal.apply

/**
 * Returns the wxProtocolLink field of an ApplyTalentFormUiState.
 */
private object WxProtocolLinkGetter {
    fun get(state: ApplyTalentFormUiState) = state.wxProtocolLink
}
