/*
 * Keeps a file-private reference to the form state's extraInfo property.
 */
package cn.com.fentara.android.personal.apply

private val extraInfoRef = ApplyTalentFormUiState::extraInfo
