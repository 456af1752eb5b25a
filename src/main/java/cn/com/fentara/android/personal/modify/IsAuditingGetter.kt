package cn.com.fentara.android.personal.modify

/** isAuditing 属性引用 */
internal val isAuditingGetter: (ModifyInfoUiState) -> Boolean? = ModifyInfoUiState::isAuditing
