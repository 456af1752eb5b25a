package cn.com.fentara.android.personal.home

object PersonalHomeActivityBindUserInfo24 {
    /**
     * Selector for identities; returns the state's list without any change.
     */
    operator fun get(state: PersonalHomeUiState) = state.identities
}
