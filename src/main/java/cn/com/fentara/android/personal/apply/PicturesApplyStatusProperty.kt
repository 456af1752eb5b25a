/*
 * Property reference selecting applyStatus, the same property as pageApplyStatusProperty.
 */
package cn.com.fentara.android.personal.apply

internal val picturesApplyStatusProperty = ApplyTalentFormUiState::applyStatus
