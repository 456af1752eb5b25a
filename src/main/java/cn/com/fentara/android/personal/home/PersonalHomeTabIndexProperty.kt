/*
 * Keeps a property reference to the UI state's tabIndex field.
 */
package cn.com.fentara.android.personal.home

private val personalHomeTabIndexProperty = PersonalHomeUiState::tabIndex
