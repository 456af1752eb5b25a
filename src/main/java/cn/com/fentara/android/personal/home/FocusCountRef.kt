/*
 * Holds a reusable property reference to PersonalHomeUiState.focusCount for reading that field.
 */
package cn.com.fentara.android.personal.home

internal val focusCountRef = PersonalHomeUiState::focusCount
