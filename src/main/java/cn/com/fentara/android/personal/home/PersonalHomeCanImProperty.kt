/*
 * Reads canIM from a PersonalHomeUiState through index syntax, as
 * PersonalHomeCanImProperty[state].
 */
package cn.com.fentara.android.personal.home

object PersonalHomeCanImProperty {
    operator fun get(state: PersonalHomeUiState) = state.canIM
}
