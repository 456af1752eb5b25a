/*
 * Converts SignInfoApiModel into SignInfoModel, turning a null tip into empty and a null flag into
 * false.
 */
@file:JvmName("SignInfoModelKt")

package cn.com.fentara.android.personal.sign.data

fun SignInfoApiModel.asSignInfoModel() =
	SignInfoModel(signTip ?: "", hadSign ?: false)
