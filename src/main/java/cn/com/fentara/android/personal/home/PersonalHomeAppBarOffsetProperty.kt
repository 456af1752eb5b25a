/*
 * Keeps a property reference to the UI state's appBarOffset field.
 */
package cn.com.fentara.android.personal.home

private val personalHomeAppBarOffsetProperty = PersonalHomeUiState::appBarOffset
