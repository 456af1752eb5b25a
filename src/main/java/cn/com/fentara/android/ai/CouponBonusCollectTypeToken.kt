/*
 * Captures BaseResponse<Coupon.BonusCollect> as a runtime generic type so that Gson can parse the
 * nested fields.
 */
package cn.com.fentara.android.ai

import cn.com.dalbelia.android.browser.data.entity.model.Coupon
import cn.com.fentara.android.community.bean.BaseResponse

import com.google.gson.reflect.TypeToken

class CouponBonusCollectTypeToken : TypeToken<BaseResponse<Coupon.BonusCollect>>() {
}
