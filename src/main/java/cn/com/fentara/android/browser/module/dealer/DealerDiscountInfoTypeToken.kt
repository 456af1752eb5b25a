package cn.com.fentara.android.browser.module.dealer

import cn.com.fentara.android.browser.module.library.serial.model.DealerDiscountInfoResp

import com.google.gson.reflect.TypeToken

/**
 * 经销商优惠信息接口模型的 Gson 类型
 */
class DealerDiscountInfoTypeToken : TypeToken<DealerDiscountInfoResp>() {
}
