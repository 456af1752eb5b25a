package cn.com.fentara.android.personal.home

object PersonalHomeActivityBindUserInfo32 {
    /**
     * Selector for isFocus; the state's value is returned without change.
     */
    operator fun get(state: PersonalHomeUiState) = state.isFocus
}
