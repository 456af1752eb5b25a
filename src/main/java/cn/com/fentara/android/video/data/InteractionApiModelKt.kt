/*
 * Converts InteractionApiModel to InteractionModel, defaulting a null videoId to 0L and every
 * other null count or flag to 0.
 */
@file:JvmName("InteractionApiModelKt")

package cn.com.fentara.android.video.data

fun InteractionApiModel.asInteractionModel() = InteractionModel(
        videoId = videoId ?: 0L,
        collected = collected ?: 0,
        isPraised = isPraised ?: 0,
        isfocus = isfocus ?: 0,
        commentCount = commentCount ?: 0,
        likeNum = likeNum ?: 0
)
