/*
 * Named TypeToken holding the BaseResponse of NewUserGetPointModel generic type for runtime JSON
 * parsing.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.browser.module.main.NewUserGetPointModel
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken

class NewUserCreatePointTypeToken : TypeToken<BaseResponse<NewUserGetPointModel?>?>()
