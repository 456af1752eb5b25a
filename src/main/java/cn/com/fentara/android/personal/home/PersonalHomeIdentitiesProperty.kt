/*
 * Reads identities from a PersonalHomeUiState through index syntax, as
 * PersonalHomeIdentitiesProperty[state].
 */
package cn.com.fentara.android.personal.home

object PersonalHomeIdentitiesProperty {
    operator fun get(state: PersonalHomeUiState) = state.identities
}
