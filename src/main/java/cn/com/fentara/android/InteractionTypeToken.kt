/*
 * Gson type token that preserves BaseResponse<InteractionApiModel> generics so JsonUtil can fill
 * the nested data.
 */
package cn.com.fentara.android

import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.video.data.InteractionApiModel
import com.google.gson.reflect.TypeToken

class InteractionTypeToken : TypeToken<BaseResponse<InteractionApiModel>>()
