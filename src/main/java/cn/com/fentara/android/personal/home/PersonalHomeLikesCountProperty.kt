/*
 * Keeps a property reference to the UI state's likesCount field.
 */
package cn.com.fentara.android.personal.home

private val personalHomeLikesCountProperty = PersonalHomeUiState::likesCount
