package cn.com.fentara.android.community.data

import cn.com.fentara.android.browser.module.newhome.model.NewHomeSimpleUserInfoApiModel
import com.google.gson.reflect.TypeToken

/**
 * This payload is parsed directly, without the BaseResponse envelope used elsewhere.
 *
 * A named subclass keeps the full generic Type for JsonUtil.fromJson.
 */
class NewHomeUserInfoTypeToken : TypeToken<NewHomeSimpleUserInfoApiModel?>()
