package cn.com.fentara.android.community.bean

/**
 * Maps the nullable API fields to the model; each missing field becomes 0, an empty string or
 * false.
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
