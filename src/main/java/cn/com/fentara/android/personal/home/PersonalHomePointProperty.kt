/*
 * Reads point from a PersonalHomeUiState through index syntax, as
 * PersonalHomePointProperty[state].
 */
package cn.com.fentara.android.personal.home

object PersonalHomePointProperty {
    operator fun get(state: PersonalHomeUiState) = state.point
}
