/*
 * Shows a centered popup over a CarSerialActivity that lists recommended serials taken from the
 * view model and lets the user ask for a low price on the current serial or on a listed one.
 * onCreate binds the layout, registers with EventBus, observes viewModel.uploadFormStatue with the
 * activity as lifecycle owner, and reads recommendSerialsInfo once. Both price buttons pass
 * tracking JSON to DogCat.track and then call askPrice. askPrice uploads the form through the view
 * model when a phone number is known, and otherwise opens AskPriceActivity. The upload result
 * comes back through the observer, PhoneEncryptFailedEvent text arrives over EventBus as a custom
 * toast, and onDestroy undoes both subscriptions.
 */
package cn.com.fentara.android.browser.module.library.serial.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.CollectSuccessPopupViewBinding
import cn.com.dalbelia.android.browser.databinding.CollectSuccessPopupViewItemBinding
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.module.askprice.AskPriceActivity
import cn.com.fentara.android.browser.module.askprice.LiuZiHelper
import cn.com.fentara.android.browser.module.askprice.PhoneEncryptFailedEvent
import cn.com.fentara.android.browser.module.library.modulelibrary.model.RecommendSerialsBean
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.module.library.serial.CarSerialViewModel
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * onCreate casts the context to CarSerialActivity, so the popup must be built with that activity
 * as its context.
 */
class CollectSuccessPopupView(context: Context, val viewModel: CarSerialViewModel) : CenterPopupView(context) {

    /**
     * Assigned only when recommendation data exists, so it is never touched on the early-dismiss
     * path.
     */
    private lateinit var carAdapter: CarAdapter
    var binding: CollectSuccessPopupViewBinding? = null
    private var data: RecommendSerialsBean? = null
    /**
     * name and phone are filled by getInfo right before askPrice passes them to uploadForm.
     */
    private var name = ""
    private var phone = ""
    /**
     * Kept so onDestroy can remove this exact observer instance.
     */
    private var uploadObserver: Observer<String?>? = null
    override fun getImplLayoutId(): Int {
        return R.layout.collect_success_popup_view
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        binding = CollectSuccessPopupViewBinding.bind(popupImplView)

        AppUtils.checkTheme4View(binding?.root)
        // Paired with the unregister in onDestroy, and onEvent receives events only between the
        // two calls.
        EventBus.getDefault().register(this)
        (context as CarSerialActivity).let { activity ->
            val observer = Observer<String?> {
                // This observer is bound to the activity's lifecycle and removed in onDestroy. "success"
                // closes the popup, "error" shows a toast and leaves it open, and any other value
                // is ignored.
                when (it) {
                    "success" -> {
                        dismiss()
                    }
                    "error" -> {
                        ToastUtils.show("询价失败")
                    }
                }
            }
            uploadObserver = observer
            viewModel.uploadFormStatue.observe(activity, observer)
        }
        // The heading follows the "recommend" flag under "setting_menu_state", which defaults to
        // true when unset.
        binding?.tvGuessLike?.text = if (PreferencesUtils.getPreference(context, "setting_menu_state", "recommend", true)) "猜你喜欢" else "热门车系"
        data = viewModel.recommendSerialsInfo.value

        // With no recommendation data the popup closes at once, and the adapter and click
        // listeners are never set up.
        if (data == null) {
            dismiss()
        } else {
            binding?.ivClose?.setOnClickListener {
                dismiss()
            }
            val tvPrice = binding?.tvPrice
            // A null or empty showDiscount falls back to the fixed placeholder text.
            if (data != null && !TextUtils.isEmpty(data?.showDiscount)) {
                tvPrice?.text = data?.showDiscount
            } else {
                tvPrice?.text = "暂无优惠"
            }
            binding?.rvCar?.layoutManager = LinearLayoutManager(context)
            carAdapter = CarAdapter()
            // Fires for the tv_ask_price view registered in convert, and position indexes
            // carAdapter.data.
            carAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
                val nowTime = System.currentTimeMillis()
                // ignore repeated taps within 500 ms
                if (nowTime - lastClickTime > 500) {
                    lastClickTime = nowTime
                    val item = carAdapter.data[position]
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("dalbelia_page_name", "车系详情页")
                        jsonObject.put("dalbelia_source", "收藏-猜你喜欢-询底价")
                        DogCat.track("DalbeLiaGetlowPriceClick", jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // List items send their own sgId with entry id "1923", while the top button
                    // sends the page's serial with "1922".
                    askPrice(item.sgId.toString(), "1923")
                }
            }
            binding?.rvCar?.adapter = carAdapter
            carAdapter.setNewData(data?.data)
            binding?.tvGetDiscount?.setOnClickListener {
                // The tap does nothing when there is no data or when serialId is null.
                data?.let { data ->
                    data.serialId?.let { serialId ->
                        val jsonObject = JSONObject()
                        try {
                            jsonObject.put("dalbelia_page_name", "车系详情页")
                            jsonObject.put("dalbelia_source", "收藏-获取优惠")
                            DogCat.track("DalbeLiaGetlowPriceClick", jsonObject)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        askPrice(serialId, "1922")
                    }
                }
            }
        }
    }

    /**
     * Starts at 0, so the first item tap always passes the 500 ms check. Only item taps read or
     * update it.
     */
    private var lastClickTime: Long = 0

    /**
     * 询底价
     */
    private fun askPrice(serialId: String, entryId: String) {
        // getInfo also stores name and phone in the fields that are passed here.
        if (getInfo()) {
            viewModel.uploadForm("", "", name, phone, serialId, entryId)
        } else {
            // Without a phone number, AskPriceActivity gets Type 0, ModelId "0" and the same
            // serial and entry id.
            val b = Bundle()
            b.putInt("Type", 0)
            b.putString("ModelId", "0")
            b.putString("SerialId", serialId)
            b.putString("EntryId", entryId)
            IntentUtils.startActivity(context, AskPriceActivity::class.java, b)
        }
    }

    /**
     * Tries the locally saved info first and falls back to the logged-in account's bound phone. It
     * returns true only when a phone number results. For example, an empty local phone with no
     * login returns false.
     */
    private fun getInfo(): Boolean {
        val localLiuZiInfo = LiuZiHelper.getLocalLiuZiInfo(context)
        name = localLiuZiInfo.name
        phone = localLiuZiInfo.phone
        if (phone.isEmpty() && AccountUtils.isLogin(context)) {
            val loginAccount = AccountUtils.getLoginAccount(context)
            phone = loginAccount.bindPhoneNum
        }
        return !(phone.isEmpty())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(failedEvent: PhoneEncryptFailedEvent) {
        // Empty messages are skipped, so no blank toast is shown.
        if (!TextUtils.isEmpty(failedEvent.text) && context != null) {
            showToast(context, failedEvent.text)
        }
    }

    /**
     * Shows nothing unless the context is a CarSerialActivity, whose inflater supplies the toast
     * layout.
     */
    fun showToast(context: Context, text: CharSequence) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        if (context is CarSerialActivity) {
            val view = context.layoutInflater.inflate(R.layout.view_toast_ask_price, null)
            val tvContent = view.findViewById<TextView>(cn.com.fentara.android.browser.R.id.tv_content)
            tvContent.text = text
            val newToast = Toast(context)
            // Centered, with a y offset of 20.
            newToast.setGravity(Gravity.CENTER, 0, 20)
            newToast.duration = Toast.LENGTH_SHORT
            newToast.view = view
            newToast.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The observer is tied to the activity's lifecycle, not the popup's. Without this removal
        // it would stay active until the activity ends and could still react to later results.
        uploadObserver?.let { viewModel.uploadFormStatue.removeObserver(it) }
        uploadObserver = null
    }

    /**
     * Binds each RecommendSerialsBean.DataBean into collect_success_popup_view_item.
     */
    inner class CarAdapter : BaseQuickAdapter<RecommendSerialsBean.DataBean, BaseViewHolder>(R.layout.collect_success_popup_view_item) {
        override fun convert(helper: BaseViewHolder, item: RecommendSerialsBean.DataBean) {
            // This registration is what routes ask-price taps to onItemChildClickListener in
            // onCreate.
            helper.addOnClickListener(R.id.tv_ask_price)
            CollectSuccessPopupViewItemBinding.bind(helper.itemView).apply {
                val bai = item.sgBaiPic
                // The image loads only for a non-empty sgBaiPic. Load exceptions are printed, and
                // the row still gets its name and price.
                if (bai.isNotEmpty()) {
                    try {
                        Glide.with(ivPic).load(item.sgBaiPic).into(ivPic)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                tvName.text = item.sgName
                val minPrice = item.minPrice
                // Both prices must be present. For example, minPrice "10.5" and maxPrice "15" show
                // "10.5-15万", and if either is null or empty the placeholder is shown.
                if (minPrice.isNullOrEmpty() || item.maxPrice.isNullOrEmpty()) {
                    tvPrice.text = "暂无报价"
                } else {
                    tvPrice.text = "${item.minPrice}-${item.maxPrice}万"
                }
            }

        }
    }
}
