/*
 * Named TypeToken subclass that keeps the BaseResponse of HotPointApiModel generic type available
 * for JSON parsing.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointApiModel
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken

class HotPointDetailTypeToken : TypeToken<BaseResponse<HotPointApiModel?>?>()
