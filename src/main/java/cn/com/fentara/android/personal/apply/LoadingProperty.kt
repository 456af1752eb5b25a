/*
 * Property reference selecting isLoading; pageLoadingProperty references the same property.
 */
package cn.com.fentara.android.personal.apply

internal val loadingProperty = ApplyTalentFormUiState::isLoading
