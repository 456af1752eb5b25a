/*
 * Converts nullable API user info to the non-null model; JvmName sets the class name Java callers
 * use.
 */
@file:JvmName("NewHomeSimpleUserInfoModelKt")

package cn.com.fentara.android.browser.module.newhome.model

/**
 * Each null becomes 0, an empty string or false, so a null userId gives 0.
 */
fun NewHomeSimpleUserInfoApiModel.toNewHomeSimpleUserInfoModel() =
    NewHomeSimpleUserInfoModel(
        userId = this.userId ?: 0,
        name = this.name ?: "",
        image = this.image ?: "",
        isSign = this.isSign ?: false,
        linkUrl = this.linkUrl ?: "",
        levelText = this.levelText ?: ""
    )
