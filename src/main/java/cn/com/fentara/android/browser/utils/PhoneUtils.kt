/*
 * Asks the user to confirm before dialling a phone number, and asks a server for an encrypted form
 * of a phone number. justCallPhone shows a toast for blank input. Otherwise it shows a
 * confirm/cancel dialog whose confirm button normalizes the number and passes it to
 * AppUriJumpUtils.callPhone. getEncryptedPhoneString encodes the number locally and wraps it in a
 * one-element PhoneList. It posts that as JSON to the given url and reports the outcome through
 * PhoneEncryptionCallback.
 */
package cn.com.fentara.android.browser.utils

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import cn.com.pc.framwork.module.http.HttpManager
import cn.com.fentara.android.browser.http.PCHttpManager
import com.pc.utils.json.JsonUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.io.Serializable
import org.json.JSONObject

object PhoneUtils {

    /**
     * Its phones property is what JsonUtil serializes as the request body.
     */
    class PhoneList : Serializable {
        var phones: List<String>? = null
    }


    @JvmStatic
    fun justCallPhone(context: Context, phoneNumber: String?) {
        // Null, empty or whitespace-only numbers never reach the dialog.
        if (phoneNumber.isNullOrBlank()) {
            Toast.makeText(context, "无法获取电话", Toast.LENGTH_SHORT).show()
            return
        }
        AlertDialog.Builder(context)
            .setTitle("确认")
            .setMessage("确认拨打:$phoneNumber?")
            .setPositiveButton("确认") { dialog, i ->
                val normalizedPhone = toNormalizedPhoneNumber(phoneNumber)
                // Normalization happens only on confirm, so the dialog message still shows the
                // number as given.
                AppUriJumpUtils.callPhone(context, normalizedPhone)
            }
            .setNegativeButton("取消") { dialog, i ->
                dialog.cancel()
            }.show()
    }

    /**
     * Every 转 becomes a comma, e.g. "4001234567转88" turns into "4001234567,88"; all other
     * characters are kept.
     */
    @JvmStatic
    fun toNormalizedPhoneNumber(phoneNumber: String): String {
        //汉子转，调用电话不兼容
        return phoneNumber.replace("转", ",")
    }

    /**
     * 获取密文手机号 方法
     * @param phone String 明文手机号
     * @param url String 请求地址
     * @param callBack PhoneEncryptionCallback? 回调接口
     */
    fun getEncryptedPhoneString(
        phone: String?,
        url: String?,
        callBack: PhoneEncryptionCallback?
    ) {
        val phoneList = PhoneList()
        val phoneArray = ArrayList<String>()
        val encodedPhone = EncryptionAlgorithmUtil.encode(phone)
        phoneArray.add(encodedPhone)
        phoneList.phones = phoneArray

        val serializableJson = JsonUtil.toJson(phoneList)

        PCHttpManager.getInstance().asyncRequestWithContent(
            "application/json; charset=utf-8",
            serializableJson, url, null, null, null,
            object : HttpManager.RequestCallBack {
                override fun onReceiveFailure(ex: Exception?) {
                    // A null exception produces no callback at all.
                    ex?.let {
                        Log.d("FFB--->开始网络请求", "onReceiveFailure $it")
                        callBack?.onFailure(it)
                    }
                }

                override fun onReceiveResponse(result: HttpManager.PCResponse?) {
                    if (result != null) {
                        try {
                            // Expects a body like {"msg":[{"encrypt":"..."}]} and reads only the
                            // first element; a non-JSON body, a missing msg or an empty array
                            // throws into the catch below.
                            val cryptograph = JSONObject(result.response).getJSONArray("msg")
                                .getJSONObject(0)
                                .optString("encrypt")
                            // optString gives an empty string when encrypt is absent, and that is
                            // reported as a failure.
                            if (!TextUtils.isEmpty(cryptograph)) {
                                callBack?.onSuccess(cryptograph)
                            } else {
                                callBack?.onFailure(RuntimeException("返回数据错误"))
                            }
                        } catch (e: Exception) {
                            callBack?.onFailure(e)
                        }
                    } else {
                        callBack?.onFailure(RuntimeException("返回数据为空"))
                    }
                }
            }
        )
    }

    interface PhoneEncryptionCallback {
        fun onSuccess(encryptedPhone: String)
        fun onFailure(e: Exception)
    }
}
