package cn.com.fentara.android.community.bean

/**
 * 今日话题数据
 */
data class TodayTalkModel(
    val id: Long = 0,
    val name: String = "",
    val cover: String,
    val coverWidth: Int,
    val coverHeight: Int,
    val timeBegin: String,
    val timeEnd: String,
    val limitTimes: Int,
    val takePartTimes: Int,
    val isTakePart: Boolean,
    val isShow: Boolean
)
