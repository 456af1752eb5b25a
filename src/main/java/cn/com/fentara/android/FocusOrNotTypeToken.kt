/*
 * Gson type token carrying BaseResponse<Any> for FocusOrNotCallback's JsonUtil parsing.
 */
package cn.com.fentara.android

import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken

class FocusOrNotTypeToken : TypeToken<BaseResponse<Any>>()
