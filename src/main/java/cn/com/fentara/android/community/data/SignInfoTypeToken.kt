/*
 * Named TypeToken capturing the BaseResponse of SignInfoApiModel generic type for runtime JSON
 * parsing.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.personal.sign.data.SignInfoApiModel
import com.google.gson.reflect.TypeToken

class SignInfoTypeToken : TypeToken<BaseResponse<SignInfoApiModel?>?>()
