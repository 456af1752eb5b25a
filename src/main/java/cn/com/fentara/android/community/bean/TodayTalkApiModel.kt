package cn.com.fentara.android.community.bean

/**
 * Every field is nullable, and timeBegin and timeEnd stay unparsed strings.
 */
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
