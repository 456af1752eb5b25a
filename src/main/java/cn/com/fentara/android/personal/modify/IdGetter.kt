package cn.com.fentara.android.personal.modify

/** ID 属性引用 */
internal val idGetter: (ModifyInfoUiState) -> String? = ModifyInfoUiState::id
