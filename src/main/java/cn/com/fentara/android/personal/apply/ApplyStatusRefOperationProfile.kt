/*
 * Holds a KProperty1 that, given an ApplyTalentFormUiState, yields its nullable applyStatus value.
 */
package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.personal.apply.data.ApplyStatus
import kotlin.reflect.KProperty1

internal val applyStatusRefOperationProfile: KProperty1<ApplyTalentFormUiState, ApplyStatus?> =
    ApplyTalentFormUiState::applyStatus
