/*
 * Property reference that reads the nullable email from form state.
 */
package cn.com.fentara.android.personal.apply

import kotlin.reflect.KProperty1

internal val emailRef: KProperty1<ApplyTalentFormUiState, String?> = ApplyTalentFormUiState::email
