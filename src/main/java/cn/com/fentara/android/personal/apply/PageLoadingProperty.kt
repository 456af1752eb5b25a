/*
 * Property reference selecting isLoading, the same property as loadingProperty.
 */
package cn.com.fentara.android.personal.apply

internal val pageLoadingProperty = ApplyTalentFormUiState::isLoading
