package cn.com.fentara.android.personal.modify

/** 昵称属性引用 */
internal val nickNameGetter: (ModifyInfoUiState) -> String? = ModifyInfoUiState::nickName
