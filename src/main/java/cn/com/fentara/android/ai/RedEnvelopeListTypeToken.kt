/*
 * Keeps the full generic type BaseResponse<AiRedEnvelopeListModel> at runtime for Gson's fromJson
 * parsing.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiRedEnvelopeListModel
import cn.com.fentara.android.community.bean.BaseResponse

import com.google.gson.reflect.TypeToken

class RedEnvelopeListTypeToken : TypeToken<BaseResponse<AiRedEnvelopeListModel>>() {

}
