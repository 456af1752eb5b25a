/*
 * Captures the full generic type so that Gson builds list elements as VideoDetailPkCarApiModel.
 */
package cn.com.fentara.android

import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.video.data.VideoDetailPkCarApiModel
import com.google.gson.reflect.TypeToken

class VideoDetailPkCarsTypeToken: TypeToken<BaseResponse<List<VideoDetailPkCarApiModel>>?>() {}
