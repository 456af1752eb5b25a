/*
 * Captures BaseResponse<out SubmitChekLowestResult> as a TypeToken so the parameterized type
 * survives erasure at runtime.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.browser.module.askprice.SubmitChekLowestResult
import cn.com.fentara.android.community.bean.BaseResponse

import com.google.gson.reflect.TypeToken

internal class SubmitCheckLowestPriceTypeToken: TypeToken<BaseResponse<out SubmitChekLowestResult>>()
