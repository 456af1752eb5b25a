package cn.com.fentara.android.personal.modify

/** 个性签名属性引用 */
internal val profileGetter: (ModifyInfoUiState) -> String? = ModifyInfoUiState::profile
