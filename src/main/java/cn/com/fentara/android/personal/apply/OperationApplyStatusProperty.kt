/*
 * Property reference selecting applyStatus; the page and pictures properties reference the same
 * one.
 */
package cn.com.fentara.android.personal.apply

internal val operationApplyStatusProperty = ApplyTalentFormUiState::applyStatus
