/*
 * Named TypeToken exposing the BaseResponse of LiveInitInfo generic type for JsonUtil parsing.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken
import com.pc.livelibrary.models.LiveInitInfo

class LiveAccountInfoTypeToken : TypeToken<BaseResponse<LiveInitInfo?>?>()
