/*
 * A property reference that reads the nullable applyStatus from an ApplyTalentFormUiState.
 */
package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.personal.apply.data.ApplyStatus
import kotlin.reflect.KProperty1

internal val applyStatusRef: KProperty1<ApplyTalentFormUiState, ApplyStatus?> =
    ApplyTalentFormUiState::applyStatus
