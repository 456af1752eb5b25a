/*
 * Keeps a property reference to the UI state's hasContent field.
 */
package cn.com.fentara.android.personal.home

private val personalHomeHasContentProperty = PersonalHomeUiState::hasContent
