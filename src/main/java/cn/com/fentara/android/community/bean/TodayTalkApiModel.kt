/*
 * Pairs a fully nullable TodayTalk record with an extension that converts it to a TodayTalkModel,
 * replacing each null with a default.
 */
package cn.com.fentara.android.community.bean

data class TodayTalkApiModel(
    val id: Long?,
    val name: String?,
    val cover: String?,
    val coverWidth: Int?,
    val coverHeight: Int?,
    val timeBegin: String?,
    val timeEnd: String?,
    val limitTimes: Int?,
    val takePartTimes: Int?,
    val isTakePart: Boolean?,
    val isShow: Boolean?
)

/**
 * A null becomes 0, 0L, an empty string or false, so a missing isTakePart reads as not taken part,
 * and callers cannot tell an absent value from a real zero or empty one.
 */
fun TodayTalkApiModel.asTodayTalkModel(): TodayTalkModel {
    return TodayTalkModel(
        id = this.id ?: 0L,
        name = this.name ?: "",
        cover = this.cover ?: "",
        coverWidth = this.coverWidth ?: 0,
        coverHeight = this.coverHeight ?: 0,
        timeBegin = this.timeBegin ?: "",
        timeEnd = this.timeEnd ?: "",
        limitTimes = this.limitTimes ?: 0,
        takePartTimes = this.takePartTimes ?: 0,
        isTakePart = this.isTakePart ?: false,
        isShow = this.isShow ?: false
    )
}
