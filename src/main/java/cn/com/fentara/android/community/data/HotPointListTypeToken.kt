/*
 * Named TypeToken keeping the BaseResponse of a nullable HotPointApiModel list as a full runtime
 * Type.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointApiModel
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken

class HotPointListTypeToken : TypeToken<BaseResponse<List<HotPointApiModel?>?>?>()
