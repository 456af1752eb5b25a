/*
 * Immutable result holding a serial group's id and name plus a nullable list of photos, each with
 * an index defaulting to 0.
 */
package cn.com.fentara.android.ai.model

data class AiSgPicResultModel(
    val serialGroupId: Int?, val serialGroupName: String?,
    val photoInfoList:List<Photo>?
){

    data class Photo(
        val bigPic: String?, val middlePic: String?, val allPic:List<String>?,
        val index: Int = 0
    )
}
