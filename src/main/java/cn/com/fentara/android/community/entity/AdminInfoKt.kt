/*
 * Converts a nullable AdminInfoApiModel into AdminInfo and turns each nullable option list into a
 * non-null list of complete options.
 */
@file:JvmName("AdminInfoKt")

package cn.com.fentara.android.community.entity

import cn.com.fentara.android.community.bean.AdminInfoApiModel

/**
 * Returns null only when the receiver is null; role passes through as is and may still be null.
 */
fun AdminInfoApiModel?.asAdminInfo(): AdminInfo? = this?.run {
    AdminInfo(
        role,
        postQualityOptions.toOptions(),
        postOperateReasonOptions.toOptions(),
        postDelReasonOptions.toOptions(),
        commentStopReasonOptions.toOptions()
    )
}

/**
 * A null list gives an empty list. Null entries are dropped, a null type or name becomes empty,
 * and entries whose type or name is blank are removed, so ("1", " ") is discarded.
 */
private fun List<AdminInfoApiModel.AdminOptionApiModel?>?.toOptions(): List<AdminInfo.AdminOption> =
    this?.filterNotNull()?.map { AdminInfo.AdminOption(it.type.orEmpty(), it.name.orEmpty()) }
        ?.filter { it.type.isNotBlank() && it.name.isNotBlank() } ?: listOf()
