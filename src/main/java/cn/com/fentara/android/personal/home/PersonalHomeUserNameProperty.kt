/*
 * Reads userName from a PersonalHomeUiState through index syntax, as
 * PersonalHomeUserNameProperty[state].
 */
package cn.com.fentara.android.personal.home

object PersonalHomeUserNameProperty {
    operator fun get(state: PersonalHomeUiState) = state.userName
}
