/*
 * Property reference that reads the nullable realName from form state.
 */
package cn.com.fentara.android.personal.apply

import kotlin.reflect.KProperty1

internal val realNameRef: KProperty1<ApplyTalentFormUiState, String?> =
    ApplyTalentFormUiState::realName
