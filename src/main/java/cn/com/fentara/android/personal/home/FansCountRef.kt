/*
 * Holds a reusable property reference to PersonalHomeUiState.fansCount for reading that field.
 */
package cn.com.fentara.android.personal.home

internal val fansCountRef = PersonalHomeUiState::fansCount
