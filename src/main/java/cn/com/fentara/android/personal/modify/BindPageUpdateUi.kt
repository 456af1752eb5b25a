package cn.com.fentara.android.personal.modify

/**
 * bindPage 中收集 isTalent / isAuditing 后，交给 Activity 的 updateUiFromIsTalent 更新 UI
 */
internal suspend fun bindPageUpdateUi(
    activity: ModifyPersonalInfoActivity,
    remoteIsTalent: Boolean?,
    remoteIsAuditing: Boolean?
) {
    // Both values are forwarded unchanged, nulls included; the activity decides the rendering.
    activity.updateUiFromIsTalent(remoteIsTalent, remoteIsAuditing)
}
