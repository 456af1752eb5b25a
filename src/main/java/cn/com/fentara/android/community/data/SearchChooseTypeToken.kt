/*
 * Named TypeToken giving JsonUtil the full BaseResponse of SearchChooseResultModel type despite
 * generic erasure.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.browser.module.search.model.SearchChooseResultModel
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken

class SearchChooseTypeToken : TypeToken<BaseResponse<SearchChooseResultModel?>?>()
