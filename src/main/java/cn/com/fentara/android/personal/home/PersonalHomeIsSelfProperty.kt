/*
 * Reads isSelf from a PersonalHomeUiState through index syntax, as
 * PersonalHomeIsSelfProperty[state].
 */
package cn.com.fentara.android.personal.home

object PersonalHomeIsSelfProperty {
    operator fun get(state: PersonalHomeUiState) = state.isSelf
}
