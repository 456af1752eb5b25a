/*
 * Maps the network model to UserMiddleInfo, turning each null field into an empty string.
 */
@file:JvmName("UserMiddleInfoApiModelKt")

package cn.com.dalbelia.android.browser.data.entity.model

fun UserMiddleInfoApiModel.asUserMiddleInfo(): UserMiddleInfo {
    return UserMiddleInfo(key ?: "", value ?: "", url ?: "")
}
