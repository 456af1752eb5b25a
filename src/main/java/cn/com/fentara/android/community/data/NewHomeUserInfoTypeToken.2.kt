package cn.com.fentara.android.community.data

import cn.com.fentara.android.browser.module.newhome.model.NewHomeSimpleUserInfoApiModel

import com.google.gson.reflect.TypeToken

/**
 * A named subclass keeps the full generic Type for JsonUtil.fromJson.
 */
internal class NewHomeUserInfoTypeToken : TypeToken<NewHomeSimpleUserInfoApiModel>()
