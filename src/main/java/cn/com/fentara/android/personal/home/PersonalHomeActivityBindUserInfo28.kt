package cn.com.fentara.android.personal.home

object PersonalHomeActivityBindUserInfo28 {
    /**
     * Selector for canIM; returned unchanged from the current UI state.
     */
    operator fun get(state: PersonalHomeUiState) = state.canIM
}
