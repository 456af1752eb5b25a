/*
 * Keeps a property reference to the UI state's status field.
 */
package cn.com.fentara.android.personal.home

private val personalHomeStatusProperty = PersonalHomeUiState::status
