package cn.com.fentara.android.personal.modify

/** isTalent 属性引用 */
internal val isTalentGetter: (ModifyInfoUiState) -> Boolean? = ModifyInfoUiState::isTalent
