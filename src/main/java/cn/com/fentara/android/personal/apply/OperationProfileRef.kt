/*
 * Property reference that reads the nullable operationProfile from form state.
 */
package cn.com.fentara.android.personal.apply

import kotlin.reflect.KProperty1

internal val operationProfileRef: KProperty1<ApplyTalentFormUiState, String?> =
    ApplyTalentFormUiState::operationProfile
