/*
 * A second property reference to PersonalHomeUiState.levelInfo, the same property that
 * levelInfoRef names.
 */
package cn.com.fentara.android.personal.home

internal val levelInfoSourceRef = PersonalHomeUiState::levelInfo
