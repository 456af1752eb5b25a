/*
 * Holds a reusable property reference to PersonalHomeUiState.honors for reading that field.
 */
package cn.com.fentara.android.personal.home

internal val honorsRef = PersonalHomeUiState::honors
