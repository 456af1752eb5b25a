/*
 * Keeps a file-private reference to the form state's hjProtocolLink property.
 */
package cn.com.fentara.android.personal.apply

private val hjProtocolLinkRef = ApplyTalentFormUiState::hjProtocolLink
