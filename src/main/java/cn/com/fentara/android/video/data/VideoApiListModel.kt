/*
 * One page of video results, in which every field may be null.
 */
package cn.com.fentara.android.video.data

import java.util.ArrayList

data class VideoApiListModel(
    val pageNo:Int?,
    val pageSize:Int?,
    val videoList:ArrayList<VideoApiModel>?
)
