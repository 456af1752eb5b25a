/*
 * Keeps a property reference to the UI state's tabs field.
 */
package cn.com.fentara.android.personal.home

private val personalHomeTabsProperty = PersonalHomeUiState::tabs
