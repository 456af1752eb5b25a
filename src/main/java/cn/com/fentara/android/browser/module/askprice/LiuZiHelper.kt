/*
 * Validates phone numbers, opens a personal-info statement page in WebActivity, encrypts a phone
 * number through PhoneUtils, and stores the last entered phone and name. The suspend
 * getEncryptedPhone wraps the callback version. getLocalLiuZiInfo and updateLocalLiuZiInfo share
 * the "ask_price" SharedPreferences file and its "phone" and "name" keys.
 */
package cn.com.fentara.android.browser.module.askprice

import android.content.Context
import android.os.Bundle
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.PhoneUtils
import kotlin.coroutines.resume
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object LiuZiHelper {
    @JvmStatic
    fun isLegalPhoneNumber(phone: String): Boolean {
        if (phone.isBlank()) {
            return false
        }
        // The whole string must match one of four anchored alternatives; for example 13912345678
        // passes the first: a 1, then a digit from 3 to 9, then nine more digits.
        val regex =
            "^[1][3-9]\\d{9}$|^([6|9])\\d{7}$|^[0][9]\\d{8}$|^[6]([8|6])\\d{5}$".toRegex()
        return phone.matches(regex)
    }

    @JvmStatic
    fun jumpPersonInfoProtocol(context: Context) {
        // The app version goes into two query parameters, and the address is passed to WebActivity
        // under the "url" key.
        val sb =
            "https://www1.autoportal.example/zt/gz20171127/declare/app.html?hiddenToolbar=1&hiddenShareBtn=1&app_ver=${Env.versionName}&FromPCapp=DALBELIA_INFO_ANDROID_${Env.versionName}"
        val url = sb
        val bundle = Bundle()
        bundle.putString("url", url)
        IntentUtils.startActivity(context, WebActivity::class.java, bundle)
    }

    fun interface EncryptedPhoneCallback {
        fun callBack(encryptedPhone: String?)
    }

    suspend fun getEncryptedPhone(phone: String?): String? {
        return withContext(Dispatchers.IO) {
            // Runs on Dispatchers.IO and suspends until the callback version reports back; the
            // result is null for blank input or failed encryption.
            suspendCancellableCoroutine { cont ->
                getEncryptedPhone(phone, EncryptedPhoneCallback { encryptedPhone ->
                    cont.resume(encryptedPhone)
                })
            }
        }
    }

    @JvmStatic
    fun getEncryptedPhone(phone: String?, encryptedPhoneCallback: EncryptedPhoneCallback) {
        if (phone.isNullOrBlank()) {
            encryptedPhoneCallback.callBack(null)
            return
        }
        PhoneUtils.getEncryptedPhoneString(
            phone,
            Urls.ASK_PRICE_PHONE_ENCRYPT_URL,
            object : PhoneUtils.PhoneEncryptionCallback {
                override fun onSuccess(encryptedPhone: String) {
                    encryptedPhoneCallback.callBack(encryptedPhone)
                }

                // Errors become null, so callers cannot tell a failure from blank input.
                override fun onFailure(error: Exception) {
                    encryptedPhoneCallback.callBack(null)
                }
            }
        )
    }

    @JvmStatic
    fun getLocalLiuZiInfo(context: Context): LocalLiuZiInfo {
        val sharedPreferences = context.getSharedPreferences("ask_price", Context.MODE_PRIVATE)
        val phone = sharedPreferences.getString("phone", "") ?: ""
        val name = sharedPreferences.getString("name", "") ?: ""
        return LocalLiuZiInfo(phone, name)
    }

    @JvmStatic
    fun updateLocalLiuZiInfo(context: Context, phone: String?, name: String? = "") {
        val sharedPreferences = context.getSharedPreferences("ask_price", Context.MODE_PRIVATE)
        with(sharedPreferences.edit()) {
            putString("phone", phone)
            putString("name", name)
            apply()
        }
    }
}
