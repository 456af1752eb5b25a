/*
 * Calls the personal gateway service to submit a real-name authentication request and to fetch
 * stored authentication info, turning responses into simple results.
 */
package cn.com.fentara.android.personal.realname

import cn.com.fentara.android.browser.net.gateway
import cn.com.fentara.android.personal.PersonalService
import cn.com.fentara.android.personal.encodePCUrl
import cn.com.fentara.android.personal.realname.data.RealNameInfo
import cn.com.fentara.android.personal.realname.data.asRealNameInfo
import cn.com.fentara.android.personal.realname.request.RealNameAuthRequestBody
import kotlin.coroutines.cancellation.CancellationException

object RealNameRepository {
  /**
   * 实名认证
   */
  suspend fun realNameAuth(realName: String, idCard: String): Pair<Boolean, String> {
    // The ID card goes through encodePCUrl before sending, and the platform field is always "pc".
    val body = RealNameAuthRequestBody(
      realName,
      idCard.encodePCUrl(),
      "pc"
    )
    // A thrown request error counts as failure with a network error message; cancellation is passed on.
    val result = runCatching {
      gateway(PersonalService::class.java).realNameAuth(body)
    }
    result.exceptionOrNull()?.let {
      if (it is CancellationException) throw it
      return false to "网络异常，请稍后重试。"
    }
    val response = result.getOrNull()
    // Success needs a response that passes isSuccessWithDataNull and carries data whose result is
    // 1; a null response, null data or any other result gives false.
    val isSuccess = response?.takeIf {
      it.isSuccessWithDataNull()
    }?.data
      ?.takeIf {
        it.result == 1
      }
      ?.let { true } ?: false

    val toast = if (isSuccess) {
      "恭喜你，已经完成实名认证。"
    } else {
      // On failure the server's realMsg is shown when it is not blank, otherwise a fixed failure
      // message.
      response?.realMsg?.takeIf {
        it.isNotBlank()
      } ?: "很遗憾，实名认证未获得通过。"
    }
    return isSuccess to toast
  }

  suspend fun getRealNameAuthInfo(): RealNameInfo? {
    // Unlike realNameAuth, every thrown error here, cancellation included, becomes a null result
    // rather than propagating.
    val response = runCatching {
      gateway(PersonalService::class.java).getRealNameAuthInfo()
    }.getOrNull()
    return response?.data?.asRealNameInfo()
  }
}
