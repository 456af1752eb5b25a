package cn.com.fentara.android.browser.module.dealer

import cn.com.fentara.android.browser.module.library.serial.model.DealerDiscountVerifyResp

import com.google.gson.reflect.TypeToken

/**
 * 经销商优惠校验接口模型的 Gson 类型
 */
class DealerDiscountVerifyTypeToken : TypeToken<DealerDiscountVerifyResp>() {
}
