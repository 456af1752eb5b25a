/*
 * Holds the state of a dealer-selection screen for a price inquiry or test-drive booking, and runs
 * its network calls. initBundle must run first to load the vehicle, area, contact fields and
 * preselected dealer ids. requestAgentInfo then loads a default dealer list and, on success,
 * chains a second request with coordinates that fills latelyList, marks preselected dealers in
 * both lists and toggles requestState so observers redraw. selectAgent edits whichever list type
 * points at, keeping one to five picks. isCompleteFilling validates the contact fields, records an
 * analytics event, then either requests a verification code or posts the form, publishing replies
 * through codeInfo and uploadForm.
 */
package cn.com.fentara.android.browser.module.askprice

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.module.askprice.model.AskPriceDataSource
import cn.com.fentara.android.browser.module.askprice.model.CodeInfo
import cn.com.fentara.android.browser.module.askprice.model.DealerInfo
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.location.LocationHelper
import java.text.DecimalFormat
import kotlinx.coroutines.launch

/**
 * Sets the inherited mStatus to 10 when loading starts, 11 once both dealer lists are loaded, 20
 * when a request reports failure and 0 when a request throws.
 */
class DealerViewModel : BaseViewModel() {

    // 初始化时的经销商
    var agentList: ArrayList<Int> = ArrayList()
    /**
     * Dealer ids from the bundle as first opened. trackDalbeLiaInquirySubmit compares the final
     * selection against them to report whether the dealers changed.
     */
    var agentListFirst: ArrayList<Int> = ArrayList()
    /**
     * "0" routes submit tracking to the inquiry event; any other value, null included, routes it
     * to the test-drive event.
     */
    var askType: String? = null
    /**
     * When "1", isCompleteFilling requests a code instead of uploading, and the value is also sent
     * to uploadForm as the verify status.
     */
    var needVerify: String? = null // 1 需要短信验证码
    var serialId: String? = null
    var modelId: String? = null
    var areaId: String? = null
    /**
     * Compared with modelId, and startCityId with areaId, when tracking submits, to report whether
     * the user changed model or city.
     */
    var startModelId: String = ""//用来记录车型是否改变
    var startCityId: String = ""
    /**
     * Sent only with the second dealer request; a non-empty mapX also turns each returned distance
     * into display text.
     */
    var mapX:String = ""
    var mapY:String = ""

    //选中探界面使用 0 默认 1 近期
    var type: Int = 0

    /**
     * Despite the name, these hold the selected dealer ids of defaultList and latelyList, kept in
     * step with each item's choose flag.
     */
    var defaultSelectCount: ArrayList<Int> = arrayListOf()
    var latelySelectCount: ArrayList<Int> = arrayListOf()

    var name: String? = null
    var phone: String? = null
    var code: String? = null

    var dealerId: String = ""

    var startTime: Long = 0
    var gfPrice: String? = null
    var needConsent: Boolean? = null
    var entryid: String? = null
    /**
     * Shared by both limit toasts in selectAgent, so at most one such toast appears per 500 ms.
     */
    private var lastClickTime = 0L

    val dataSource = AskPriceDataSource()

    val defaultList = ArrayList<DealerInfo>()
    val latelyList = ArrayList<DealerInfo>()
    /**
     * Its value only flips on each successful second load, so observers must react to the change,
     * not to true or false.
     */
    var requestState = MutableLiveData<Boolean>()//刷新列表
    private val _codeInfo = MutableLiveData<CodeInfo>()
    val codeInfo: LiveData<CodeInfo>
        get() = _codeInfo

    private val _uploadForm = MutableLiveData<CodeInfo>()
    val uploadForm: LiveData<CodeInfo>
        get() = _uploadForm

    /**
     * Absent list keys leave agentList and agentListFirst as they were; a missing StartTime reads
     * as 0 and a missing NeedConsent reads as false, which later blocks submission with the
     * consent toast.
     */
    fun initBundle(bundle: Bundle) {
        bundle.getIntegerArrayList("AgentList")?.apply {
            agentList = this
        }
        askType = bundle.getString("AskType")
        serialId = bundle.getString("SerialId")
        modelId = bundle.getString("ModelId")
        name = bundle.getString("Name")
        phone = bundle.getString("Phone")
        code = bundle.getString("Code")
        areaId = bundle.getString("AreaId")
        needVerify = bundle.getString("needVerify")
        startTime = bundle.getLong("StartTime")
        startModelId = bundle.getString("StartModelId").toString()
        startCityId = bundle.getString("StartCityId").toString()
        gfPrice = bundle.getString("GfPrice").toString()
        needConsent = bundle.getBoolean("NeedConsent")
        entryid = bundle.getString("EntryId").toString()
        // Defaults to an empty string, so dealerId is never null when sent with the requests.
        dealerId = bundle.getString("dealerId", "")
        // Seeded with false so the later toggle has a value to negate; with null,
        // requestState.value?.not() would stay null and observers would never be notified.
        requestState.value = false

        bundle.getIntegerArrayList("AgentListFirst")?.apply {
            agentListFirst = this
        }

        log("FFB-->", "解析传递过来的参数")
    }

    /**
     * First load, sent with empty coordinates; it marks dealers found in agentList as chosen and
     * rebuilds defaultSelectCount from them.
     */
    fun requestAgentInfo() {
        viewModelScope.launch {
            try {
                Log.e(
                    "FFB--->开始网络请求", "经销商信息 " + " &serialId=" + serialId + "&areaId=" + areaId
                        + "&mapX=&mapY="
                )
                mStatus.value = 10
                dataSource.fetchAgentInfo(serialId.orEmpty(), areaId.orEmpty(), dealerId.orEmpty(), "", "", {
                    // Cleared before refilling so that a reload does not duplicate ids.
                    defaultSelectCount.clear()
                    for (agentInfo in it) {
                        if (agentList.contains(agentInfo.dealerId)) {
                            defaultSelectCount.add(agentInfo.dealerId)
                            agentInfo.choose = true
                        } else {
                            agentInfo.choose = false
                        }
                    }
                    // The second request starts only after this one succeeds, so status 11 means
                    // both lists are loaded; a failure here leaves latelyList as it was.
                    defaultList.clear()
                    defaultList.addAll(it)
                    Log.e(
                        "FFB--->网络请求成功",
                        "经销商信息 defaultSelectCount.size:" + defaultSelectCount.size
                    )
                    //请求近期的经销商
                    requestAgentInfo1()
                }, {
                    mStatus.value = 20
                    log("FFB--->网络请求失败", "经销商信息$it")
                })
            } catch (e: Exception) {
                // Only an exception thrown by the call reaches this handler; a reported failure
                // goes to the error callback above.
                mStatus.value = 0
                log("FFB--->经销商信息异常处理", Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Second load with the current coordinates; it fills latelyList and latelySelectCount in the
     * same way as the first load.
     */
    private fun requestAgentInfo1() {
        viewModelScope.launch {
            try {
                log(
                    "FFB--->开始网络请求",
                    "经销商信息 serialId=" + serialId + "&areaId=" + areaId + "&mapX=" + mapX + "&mapY=" + mapY
                )
                // This exact coordinate text is treated as a failed location fix, so both
                // coordinates are blanked and the request goes out without a position.
                if (TextUtils.equals(mapX, "4.9E-324")) {
                    mapX = ""
                    mapY = ""
                    log("FFB-->定位失败", "使用空值")
                }

                dataSource.fetchAgentInfo(serialId.orEmpty(), areaId.orEmpty(), dealerId.orEmpty(), mapX, mapY, {
                    latelySelectCount.clear()
                    for (agentInfo in it) {
                        // Raw distances are rewritten only when coordinates were sent, because
                        // only then does the reply carry a usable distance.
                        if (mapX.isNotEmpty()) {
                            val distance = agentInfo.distance
                            agentInfo.distance = calculateDistance(distance)
                        }
                        if (agentList.contains(agentInfo.dealerId)) {
                            latelySelectCount.add(agentInfo.dealerId)
                            agentInfo.choose = true
                        } else {
                            agentInfo.choose = false
                        }
                    }
                    latelyList.clear()
                    latelyList.addAll(it)
                    // Flips true to false or false to true to signal that both lists have changed.
                    requestState.value = requestState.value?.not()
                    mStatus.value = 11
                    log(
                        "FFB--->网络请求成功",
                        "经销商信息1 latelySelectCount.size:" + latelySelectCount.size
                    )
                }, {
                    mStatus.value = 20
                    log("FFB--->网络请求失败", "经销商信息1$it")
                })
            } catch (e: Exception) {
                mStatus.value = 0
                log("FFB--->经销商信息1异常处理", Log.getStackTraceString(e))
            }
        }
    }

    /**
     * The phone is encrypted first; a blank result shows a toast and sends nothing, while a reply
     * lands in codeInfo and failures are only logged.
     */
    fun requestCode(context: Context) {
        LiuZiHelper.getEncryptedPhone(phone) { encryptedPhone ->
            if (encryptedPhone.isNullOrBlank()) {
                showToast(context, "获取验证码失败")
            } else {
                viewModelScope.launch {
                    try {
                        log(
                            "FFB--->开始网络请求",
                            "获取验证码 phone:" + phone + "  encryptedPhone:" + encryptedPhone + "  code:" + (if (code.isNullOrEmpty()) "" else "****") + "  action:" + "verify"
                        )
                        dataSource.fetchCodeInfo(encryptedPhone, code.orEmpty(), "verify", {
                            _codeInfo.value = it
                            log("FFB--->网络请求成功", "获取验证码")
                        }, {
                            log("FFB--->网络请求失败", "获取验证码$it")
                        })
                    } catch (e: Exception) {
                        log("FFB--->获取验证码", Log.getStackTraceString(e))
                    }
                }
            }
        }
    }

    fun uploadForm(context: Context) {

        // Built from the active selection with a comma after every id, e.g. [12, 34] gives
        // "12,34," and an empty selection gives "". It is read before encryption, so selection
        // changes made after this call are not sent.
        var dIds = ""
        if (type == 0) {
            for (item in defaultSelectCount) {
                dIds += "$item,"
            }
        } else {
            for (item in latelySelectCount) {
                dIds += "$item,"
            }
        }
        // Same encryption gate as requestCode; the reply is published through uploadForm and
        // failures are only logged.
        LiuZiHelper.getEncryptedPhone(phone) { encryptedPhone ->
            if (encryptedPhone.isNullOrBlank()) {
                showToast(context, "提交询价信息失败")
            } else {
                viewModelScope.launch {
                    try {
                        Log.e(
                            "FFB--->开始网络请求",
                            "uploadForm onSuccess 上传表单 dIds：" + dIds + "   modelId：" + modelId + "  name：" + name
                                + "  phone：" + phone + " encryptedPhone: " + encryptedPhone + "  areaId： " + areaId + "  serialId：" + serialId + "  verifyStatus：" + needVerify + "&entryid=" + entryid
                        )
                        dataSource.uploadForm(
                            dIds,
                            modelId.orEmpty(),
                            name.orEmpty(),
                            encryptedPhone,
                            areaId.orEmpty(),
                            serialId.orEmpty(),
                            needVerify.orEmpty(),
                            "4",
                            entryid.orEmpty(),
                            {
                                _uploadForm.value = it
                                log("FFB--->网络请求成功", "上传表单")
                            },
                            {
                                log("FFB--->网络请求失败", "上传表单$it")
                            })
                    } catch (e: Exception) {
                        log("FFB--->上传表单", Log.getStackTraceString(e))
                    }
                }
            }
        }
    }

    /** 校验填写信息，不通过则提示并关闭页面，通过则提交 */
    fun isCompleteFilling(context: Context) {
        // Checks run in order and the first failure wins; by the legality check phone is known to
        // be non-null and at least 11 characters long.
        when {
            name.isNullOrEmpty() -> {
                showToast(context, "请输入姓名")
                (context as DealerActivity).finish()
            }
            // Numbers longer than 11 characters pass this check and are left to the legality
            // check.
            phone.isNullOrEmpty() || phone!!.length < 11 -> {
                showToast(context, "请输入11位手机号")
                (context as DealerActivity).finish()
            }
            !(LiuZiHelper.isLegalPhoneNumber(phone!!)) -> {
                showToast(context, "请输入有效手机号码")
                (context as DealerActivity).finish()
            }
            TextUtils.equals("1", needVerify) && code.isNullOrEmpty() -> {
                showToast(context, "请输入验证码")
                (context as DealerActivity).finish()
            }
            // With verification on, a consented submit requests a code instead of uploading the
            // form.
            TextUtils.equals("1", needVerify) -> {
                // Only an explicit false blocks here; a null needConsent is treated as consent.
                if (needConsent == false) {
                    showToast(context, "请勾选《个人信息保护声明》")
                    (context as DealerActivity).finish()
                } else {
                    trackByAskType()
                    requestCode(context)
                }
            }
            else -> {
                if (needConsent == false) {
                    showToast(context, "请勾选《个人信息保护声明》")
                    (context as DealerActivity).finish()
                } else {
                    trackByAskType()
                    uploadForm(context)
                }
            }
        }
    }

    private fun trackByAskType() {
        if (TextUtils.equals(askType, "0")) {
            trackDalbeLiaInquirySubmit()
        } else {
            trackDalbeLiaBookTestDriveSubmit()
        }
    }

    /**
     * Toggles the dealer at position in the active list, refusing to drop below one pick or exceed
     * five and showing a throttled toast instead; position must be a valid index of that list.
     */
    fun selectAgent(position: Int, context: Context) {
        if (type == 0) {
            if (defaultList[position].choose) {
                if (defaultSelectCount.size == 1) {
                    val thisClickTime = System.currentTimeMillis()
                    // Repeated taps within 500 ms of the last toast do nothing.
                    if (thisClickTime - lastClickTime > 500) {
                        lastClickTime = thisClickTime
                        showToast(
                            context, "至少选择一个经销商"
                        )
                    }
                } else {
                    defaultList[position].choose = false
                    // Removes the dealer id by value, not by index.
                    defaultSelectCount.remove(defaultList[position].dealerId)
                }
            } else {
                if (defaultSelectCount.size == 5) {
                    val thisClickTime = System.currentTimeMillis()
                    if (thisClickTime - lastClickTime > 500) {
                        lastClickTime = thisClickTime
                        showToast(context, "最多选择5个经销商")
                    }
                } else {
                    defaultSelectCount.add(defaultList[position].dealerId)
                    defaultList[position].choose = true
                }
            }
            log("FFB-->选择经销商", "defaultSelectCount.size" + defaultSelectCount.size)
        } else {
            if (latelyList[position].choose) {
                if (latelySelectCount.size == 1) {
                    val thisClickTime = System.currentTimeMillis()
                    if (thisClickTime - lastClickTime > 500) {
                        lastClickTime = thisClickTime
                        showToast(
                            context, "至少选择一个经销商"
                        )
                    }
                } else {
                    latelyList[position].choose = false
                    latelySelectCount.remove(latelyList[position].dealerId)
                }
            } else {
                if (latelySelectCount.size == 5) {
                    val thisClickTime = System.currentTimeMillis()
                    if (thisClickTime - lastClickTime > 500) {
                        lastClickTime = thisClickTime
                        showToast(context, "最多选择5个经销商")
                    }
                } else {
                    latelySelectCount.add(latelyList[position].dealerId)
                    latelyList[position].choose = true
                }
            }
            log("FFB-->选择经销商", "latelySelectCount.size" + latelySelectCount.size)
        }
    }

    /**
     * Treats distance as kilometres. E.g. "0.3456" gives 345.6, truncated to "345m"; "12.34" gives
     * 12340, so "12.3km"; "1500" and "999" both give ">999km", since the bound is strict. Text
     * that is not a number throws.
     */
    private fun calculateDistance(distance: String): String {
        val dist = StringBuilder()
        val dis = distance.toDouble()
        val d = dis * 1000
        if (d < 1000) {
            dist.append(d.toInt())
            dist.append("m")
        } else {
            val d1 = d / 1000
            dist.append(if (d1 >= 1 && d1 < 999) DecimalFormat("##0.0").format(d1) + "km" else ">999km")
        }
        return dist.toString()
    }

    /**
     * Empty text is ignored; context must be a DealerActivity, as the inflater is taken from it,
     * and the toast is centred and shifted 20 px down.
     */
    fun showToast(context: Context, text: CharSequence) {
        if (TextUtils.isEmpty(text)) return
        val inflate = (context as DealerActivity).layoutInflater.inflate(
            cn.com.dalbelia.android.browser.R.layout.view_toast_ask_price,
            null
        )
        val tvContent = inflate.findViewById<TextView>(cn.com.fentara.android.browser.R.id.tv_content)
        tvContent.text = text
        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER, 0, 20)
        toast.duration = Toast.LENGTH_SHORT//设置时间可以自定义
        toast.view = inflate
        toast.show()
    }

    /**
     * Dealers count as changed unless the selection is the same size as agentListFirst and holds
     * every one of its ids, e.g. first [1, 2] against [2, 1] is unchanged, against [1, 3] changed.
     */
    private fun trackDalbeLiaInquirySubmit() {
        val agents =  if (type == 0) {
            defaultSelectCount
        } else {
            latelySelectCount
        }

        var isChangeAgents = false
        if (agents.size == agentListFirst.size){
            for (item in agentListFirst) {
                if (!agents.contains(item)){
                    isChangeAgents = true
                }
            }
        } else {
            isChangeAgents = true
        }
        log("FFB-->是否改变经销商", isChangeAgents.toString())
        // The elapsed time is measured from the bundle's StartTime, and the two flags report
        // whether the model or the city differs from its starting value.
        SensorsUtil.trackDalbeLiaInquirySubmit(
            serialId,
            modelId,
            agents,
            LocationHelper.getSelectedCityName(),
            phone,
            System.currentTimeMillis() - startTime,
            !TextUtils.equals(modelId, startModelId),
            !TextUtils.equals(areaId, startCityId),
            isChangeAgents
        )
    }

    private fun trackDalbeLiaBookTestDriveSubmit() {
        val agents = if (type == 0) {
            defaultSelectCount
        } else {
            latelySelectCount
        }
        // Same time and change flags as the inquiry event, plus the name and the number of
        // selected dealers, but no dealer-change check.
        SensorsUtil.trackDalbeLiaBookTestDriveSubmit(
            serialId,
            modelId,
            LocationHelper.getSelectedCityName(),
            name,
            phone,
            agents,
            agents.size,
            System.currentTimeMillis() - startTime,
            !TextUtils.equals(modelId, startModelId),
            !TextUtils.equals(areaId, startCityId)
        )
    }

    /**
     * Public, so the caller reports the inquiry outcome once the upload reply is known, together
     * with the active selection.
     */
    fun trackDalbeLiaInquiryResult(isSuccess: Boolean, failReason: String) {
        val agents =
            if (type == 0) {
                defaultSelectCount
            } else {
                latelySelectCount
            }
        SensorsUtil.trackDalbeLiaInquiryResult(
            serialId,
            modelId,
            agents,
            LocationHelper.getSelectedCityName(),
            phone,
            name,
            isSuccess,
            failReason
        )
    }

    /**
     * Test-drive counterpart of trackDalbeLiaInquiryResult, which also sends the count of selected
     * dealers.
     */
    fun trackDalbeLiaBookTestDrive(isSuccess: Boolean, failReason: String) {
        val agents =
            if (type == 0) {
                defaultSelectCount
            } else {
                latelySelectCount
            }
        SensorsUtil.trackDalbeLiaBookTestDrive(
            serialId,
            modelId,
            agents,
            LocationHelper.getSelectedCityName(),
            phone,
            name,
            agents.size,
            isSuccess,
            failReason
        )
    }
}
