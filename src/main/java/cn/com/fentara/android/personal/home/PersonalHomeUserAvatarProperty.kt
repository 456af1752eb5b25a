/*
 * Reads userAvatar from a PersonalHomeUiState through index syntax, as
 * PersonalHomeUserAvatarProperty[state].
 */
package cn.com.fentara.android.personal.home

object PersonalHomeUserAvatarProperty {
    operator fun get(state: PersonalHomeUiState) = state.userAvatar
}
