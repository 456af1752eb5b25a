/*
 * Maps a nullable honor API model to a PersonalHonor, or returns null when the model or its tag id
 * is missing.
 */
@file:JvmName("PersonalHonorKt")

package cn.com.fentara.android.personal.home.entity

import cn.com.fentara.android.personal.home.data.UserInfoApiModel

/**
 * [荣誉]转换为实体类
 */
fun UserInfoApiModel.HonorApiModel?.asPersonalHonor(): PersonalHonor? {
    if (this == null) return null
    // Missing URLs fall back to empty strings, but a null honorTagId exits with null.
    return PersonalHonor(
        honorTagId = this.honorTagId ?: return null,
        imgUrl = this.imgUrl ?: "",
        redirectUrl = this.redirectUrl ?: "",
    )
}
