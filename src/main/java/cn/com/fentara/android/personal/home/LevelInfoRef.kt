/*
 * Holds a reusable property reference to PersonalHomeUiState.levelInfo for reading that field.
 */
package cn.com.fentara.android.personal.home

internal val levelInfoRef = PersonalHomeUiState::levelInfo
