/*
 * Property reference selecting applyStatus, the same property as operationApplyStatusProperty.
 */
package cn.com.fentara.android.personal.apply

internal val pageApplyStatusProperty = ApplyTalentFormUiState::applyStatus
