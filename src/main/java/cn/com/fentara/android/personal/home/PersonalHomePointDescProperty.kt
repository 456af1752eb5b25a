/*
 * Reads pointDesc from a PersonalHomeUiState through index syntax, as
 * PersonalHomePointDescProperty[state].
 */
package cn.com.fentara.android.personal.home

object PersonalHomePointDescProperty {
    operator fun get(state: PersonalHomeUiState) = state.pointDesc
}
