/*
 * Keeps a file-private reference to the form state's phone property.
 */
package cn.com.fentara.android.personal.apply

private val phoneRef = ApplyTalentFormUiState::phone
