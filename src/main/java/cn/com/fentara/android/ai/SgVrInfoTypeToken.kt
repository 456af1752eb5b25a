/*
 * Subclass of TypeToken that captures the full generic type BaseResponse<SgVrInfoModel> for Gson
 * deserialization.
 */
package cn.com.fentara.android.ai

import cn.com.dalbelia.android.browser.data.entity.model.SgVrInfoModel
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken

class SgVrInfoTypeToken : TypeToken<BaseResponse<SgVrInfoModel>>()
