package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiParamsModel
import cn.com.fentara.android.community.bean.BaseResponse

import com.google.gson.reflect.TypeToken

/**
 * description ：AI 知道 页面参数
 */
class AiParamsTypeToken : TypeToken<BaseResponse<AiParamsModel>>(){

}
