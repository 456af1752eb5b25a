/*
 * Reads userProfile from a PersonalHomeUiState through index syntax, as
 * PersonalHomeUserProfileProperty[state].
 */
package cn.com.fentara.android.personal.home

object PersonalHomeUserProfileProperty {
    operator fun get(state: PersonalHomeUiState) = state.userProfile
}
