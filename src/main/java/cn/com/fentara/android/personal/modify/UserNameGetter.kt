package cn.com.fentara.android.personal.modify

/** 用户名属性引用 */
internal val userNameGetter: (ModifyInfoUiState) -> String? = ModifyInfoUiState::userName
