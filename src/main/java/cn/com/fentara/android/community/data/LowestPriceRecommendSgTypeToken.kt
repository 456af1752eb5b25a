/*
 * Named TypeToken preserving the BaseResponse of AskPriceAndSubsidiesRetApiModel generic type so
 * JsonUtil can parse it at runtime.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.browser.module.askprice.model.AskPriceAndSubsidiesRetApiModel
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken

class LowestPriceRecommendSgTypeToken : TypeToken<BaseResponse<AskPriceAndSubsidiesRetApiModel?>?>()
