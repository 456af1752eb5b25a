/*
 * Reads userIcon from a PersonalHomeUiState through index syntax, as
 * PersonalHomeUserIconProperty[state].
 */
package cn.com.fentara.android.personal.home

object PersonalHomeUserIconProperty {
    operator fun get(state: PersonalHomeUiState) = state.userIcon
}
