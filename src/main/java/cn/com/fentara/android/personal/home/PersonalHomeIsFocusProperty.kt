/*
 * Reads isFocus from a PersonalHomeUiState through index syntax, as
 * PersonalHomeIsFocusProperty[state].
 */
package cn.com.fentara.android.personal.home

object PersonalHomeIsFocusProperty {
    operator fun get(state: PersonalHomeUiState) = state.isFocus
}
