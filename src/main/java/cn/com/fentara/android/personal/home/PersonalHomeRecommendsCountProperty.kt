/*
 * Keeps a property reference to the UI state's recommendsCount field.
 */
package cn.com.fentara.android.personal.home

private val personalHomeRecommendsCountProperty = PersonalHomeUiState::recommendsCount
