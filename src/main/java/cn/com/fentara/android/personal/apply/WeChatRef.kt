/*
 * Property reference that reads the nullable weChat from form state.
 */
package cn.com.fentara.android.personal.apply

import kotlin.reflect.KProperty1

internal val weChatRef: KProperty1<ApplyTalentFormUiState, String?> = ApplyTalentFormUiState::weChat
