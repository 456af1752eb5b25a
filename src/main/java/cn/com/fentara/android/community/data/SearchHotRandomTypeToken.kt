/*
 * Named TypeToken for a BaseResponse wrapping a nullable list of SearchHotRandomModel, kept whole
 * at runtime.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.browser.module.search.model.SearchHotRandomModel
import cn.com.fentara.android.community.bean.BaseResponse
import com.google.gson.reflect.TypeToken

class SearchHotRandomTypeToken : TypeToken<BaseResponse<List<SearchHotRandomModel?>?>?>()
