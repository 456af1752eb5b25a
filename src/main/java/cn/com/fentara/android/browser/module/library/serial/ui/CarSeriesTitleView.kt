/*
 * Builds the header of a car series detail page from one NewCarSerialApiModel: title, brand, kind
 * and fuel label, price or sale status, a countdown to presale or launch, and a horizontal rank
 * list. setData stores the host Activity and the model, then runs setTitle, setPriceAndStatus,
 * setNotification and setRankList in that order; setNotification can hide the deal-price button
 * that setPriceAndStatus has just shown. Tapping the countdown box adds a calendar event through
 * sellRemind, which asks for calendar permissions through a dialog when they are missing. The host
 * must forward permission results to onRequestPermissionsResult. The countdown timer is cancelled
 * on reset and on detach.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.model.NewCarSerialApiModel

import org.json.JSONException
import org.json.JSONObject
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewCarSeriesTitleBinding
import cn.com.fentara.android.browser.arch.navigate
import cn.com.fentara.android.browser.module.brand.BrandListFragment
import cn.com.fentara.android.browser.module.library.serial.CarSerialDealerActivity
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.SerializeUtils
import cn.com.fentara.android.browser.utils.TimeUtils
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.calendar.CalendarUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pc.livelibrary.dialog.LiveCommonDialog
import com.pc.utils.permission.Permissions

/**
 * Sends one click event carrying the page name, the series id (an empty string when null) and
 * elementName, which defaults to empty.
 */
fun NewCarSerialApiModel.trackDetailClick(
    elementName: String = ""
) {
    val properties = JSONObject()
    try {
        properties.put("dalbelia_page_name", "车系详情页")
        properties.put("dalbelia_series_id", serialGroupId ?: "")
        properties.put("dalbelia_element_name", elementName)
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    // The event is sent only if at least one property was stored before any JSONException.
    if (properties.length() > 0) {
        DogCat.trackClick("DalbeLiaSeriesDetailClick", properties)
    }
}

class CarSeriesTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Set in setData and needed by the dialogs and by URL dispatch, so those paths require setData
     * to have run first.
     */
    private lateinit var activity: Activity

    val binding = ViewCarSeriesTitleBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var model: NewCarSerialApiModel? = null
    /**
     * Holds the running countdown so that it can be cancelled when data is set again or the view
     * is detached.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the ticks from updating a view that is no longer attached.
        countDownTimer?.cancel()
    }

    fun setData(activity: Activity, model: NewCarSerialApiModel?) {
        this.activity = activity

        this.model = model
        // A null model, or a model without serialGroupName, hides the inflated root and skips
        // every setter.
        if (model?.serialGroupName == null) {
            binding.root.isVisible = false
        } else {
            binding.root.isVisible = true
            setTitle()
            setPriceAndStatus()
            setNotification()
            setRankList()
        }
    }

    private fun setTitle() {
        model?.run {
            // 标题
            binding.title.text = serialGroupName
            // 图标
            val iconUrl = logo52x52 ?: logo96x96 ?: logo200x200 ?: logo
            binding.brandIcon.isVisible = iconUrl?.isNotEmpty() == true
            Glide.with(context)
                .load(iconUrl)
                .into(binding.brandIcon)
            // 品牌
            binding.brandLayout.isVisible = brandName?.isNotEmpty() == true
            binding.brandTitle.text = brandName
            // 车系/能源类型
            val divider = if (kindName.isNullOrEmpty() or fuelLabel.isNullOrEmpty()) {
                ""
            } else {
                "/"
            }
            // The slash appears only when both parts are non-empty. For example, kindName "SUV"
            // with fuelLabel null gives "SUV", and with fuelLabel "EV" gives "SUV/EV".
            binding.kindName.text = "${kindName?: ""}$divider${fuelLabel ?: ""}"

            // 单行+（品牌图标+品牌）换行显示 start
            // OneShotPreDrawListener: Callback to listen for the next time the view draws directly before any actual drawing occurs
            // 视图绘制时的回调函数（第一次绘制time）
            OneShotPreDrawListener.add(binding.kindName) {
                // The line counts as single when there is no layout yet or when the laid-out text
                // equals the view's text; a mismatch on either the kind name or the brand title
                // switches the header to two rows.
                setDoubleLine(
                    this@CarSeriesTitleView,
                    binding.kindName.layout == null || binding.kindName.layout.text == binding.kindName.text
                )
            }

            OneShotPreDrawListener.add(binding.brandTitle) {
                setDoubleLine(
                    this@CarSeriesTitleView,
                    binding.brandTitle.layout == null || binding.brandTitle.layout.text == binding.brandTitle.text
                )
            }
            // end

            // 进入品牌
            binding.brandLayout.setOnClickListener {
                // A null brandId is sent as an empty string, and a null brandName as empty.
                val bid = brandId?.toString()?: ""
                navigate(
                    BrandListFragment::class.java,
                    bundleOf("bid" to bid, "name" to brandName.orEmpty())
                )
                this@CarSeriesTitleView.model?.let { it.trackDetailClick("品牌入口") }
            }
        }
    }

    // 单行+（品牌图标+品牌）换行显示
    private fun setDoubleLine(view :CarSeriesTitleView, isSingleLine: Boolean) {
        // 超出一行，第一行是title，第二行是（品牌图标+品牌）
        if (!isSingleLine) {
            // The code only switches to two rows; nothing resets the margins or the orientation,
            // so the header stays vertical once it has switched.
            view.binding.brandLayout.apply {
                // The cast requires the parent of brandLayout to be a LinearLayout.
                val brandLayoutParams = this.layoutParams as LinearLayout.LayoutParams
                //代码直接设置距离，效果类似android:layout_marginStart="0dp"
                brandLayoutParams.marginStart = 0
                brandLayoutParams.topMargin = Res.dp2px(6.0f)
                this.layoutParams = brandLayoutParams
            }

            // 改变排列方向，效果类似android:orientation="vertical"
            view.binding.titleLayout.orientation = LinearLayout.VERTICAL
        }
    }

    private fun setPriceAndStatus() {
        model?.run {
            // 查成交价
            binding.oilMoney.isVisible = false

            // The deal-price button shows only when nameLabel has a non-empty url and sellStatus
            // is 3 or 4, or is 2 with a non-empty productYear or presellTime. For example, status
            // 2 with both dates null keeps it hidden.
            if (nameLabel?.url?.isNotEmpty() == true && (sellStatus == 3 || sellStatus == 4
                            || (sellStatus == 2 && (productYear?.isNotEmpty() == true || presellTime?.isNotEmpty() == true )))) {
                binding.oilMoney.isVisible = true
                binding.oilMoney.setOnClickListener {
                    var url = nameLabel?.url ?: ""
                    // 地址中没有modelList且dealPriceModels不为空时，附带dealPriceModels
                    if (!url.contains("modelList") && !dealPriceModels.isNullOrEmpty()) {
                        url += "&modelList=${Gson().toJson(dealPriceModels)}"
                    }
                    // Dispatch uses the activity stored by setData and passes the button as the
                    // source view.
                    AppUriJumpUtils.dispatchByUrl(activity, binding.oilMoney, url, 0)
                    this@CarSeriesTitleView.model?.let { it.trackDetailClick("查成交价") }
                }

                binding.oilMoney
                    .setImageResource(
                        if(isNewPower == false){
                            R.drawable.ic_car_series_oil_price
                        }else{
                            R.drawable.ic_car_series_electric_price
                        }

                    )
            }

            // 报价
            val clickListener = View.OnClickListener {
                // Both price views open the dealer screen with the series id and name; a null id
                // is passed as null.
                val bundle = Bundle()
                bundle.putString("id", serialGroupId?.toString())
                bundle.putString("carSerialTitle", serialGroupName)
                IntentUtils.startActivity(context, CarSerialDealerActivity::class.java, bundle)
                this@CarSeriesTitleView.model?.let { it.trackDetailClick("头部经销商报价") }
            }

            binding.moneyRange0.setOnClickListener(clickListener)
            binding.moneyRange1.setOnClickListener(clickListener)

            // A status code other than 1 to 4 leaves the tags and the price group as they were.
            when(sellStatus) {
                1 -> {
                    binding.apply {
                        tagTime0.isVisible = true
                        tagTime1.isVisible = false
                        tagTime2.isVisible = true
                        groupMoneyRange.isVisible = false
                        tagTime0.text = "停售"
                        // A null or empty sgPriceStr leaves tagTime2 with its previous text.
                        sgPriceStr?.let {
                            if (it.isNotEmpty()) tagTime2.text = "指导价:$it"
                        }
                    }
                }
                2 -> {
                    binding.apply {
                        tagTime0.isVisible = true
                        tagTime1.isVisible = upcomingTime?.isNotEmpty() == true
                        groupMoneyRange.isVisible = false
                        tagTime0.text = "未上市"
                        tagTime1.text = upcomingTime
                    }
                }
                3 -> {
                    binding.apply {
                        tagTime0.isVisible = false
                        tagTime1.isVisible = false
                        // moneyRange2 starts as upcomingTime and is replaced by the guide price
                        // when sgPriceStr is non-empty. moneyRange1 keeps its previous text unless
                        // dealerPrice is non-empty.
                        moneyRange2.text = upcomingTime.orEmpty()
                        groupMoneyRange.isVisible = true

                        dealerPrice?.let {
                            if (it.isNotEmpty()) moneyRange1.text = dealerPrice
                        }
                        
                        sgPriceStr?.let {
                            if (it.isNotEmpty()) moneyRange2.text = "指导价:$sgPriceStr"
                        }
                    }
                }
                4 -> {
                    binding.apply {
                        tagTime0.isVisible = true
                        tagTime1.isVisible = true
                        groupMoneyRange.isVisible = true

                       (dealerPrice ?: sgPriceStr)?. let {
                            // dealerPrice wins whenever it is non-null, even if it is empty. For
                            // example, dealerPrice "" with sgPriceStr "10" shows the placeholder,
                            // not "10". When both are null, neither price text changes.
                            moneyRange1.text = it.ifEmpty { "待公布" }
                            moneyRange0.text = "预售价:"
                       }


                        tagTime0.text = "即将上市"
                        // A null or empty upcomingTime shows the not-yet-announced text.
                        tagTime1.text = if(upcomingTime.isNullOrEmpty()) "暂未公布上市时间" else upcomingTime
                    }
                }
            }
        }
    }

    private fun setNotification() {
        // Any earlier countdown is cancelled first, so a repeated setData does not leave two
        // timers writing to noticeTime.
        countDownTimer?.cancel()

        model?.run {
            //isEmpty(): str is null or zero length, 等同于 ==null || .length = 0
            // 仅预售或预售/上市时间在有效期内会对预售倒计时和上市时间提醒
            if (TextUtils.isEmpty(productYear) && TextUtils.isEmpty(presellTime) || (sellStatus != 4 && sellStatus != 2)) {
                // Because && binds tighter than ||, the box hides when both dates are empty or
                // when sellStatus is neither 2 nor 4.
                binding.noticeLayout.isVisible = false
                return
            }

            var dateStr: String? = ""
            var tip = "预售"
            var isEffective = false // 有效时间
            // presellTime is tried first, so it wins when both dates are within 30 days and not
            // yet passed. When neither matches, isEffective stays false and the box stays hidden.
            when {
                //dateStr prioritise presellTime if both are not null
                TimeUtils.isDateLeft30Days(presellTime) && !TimeUtils.isDatePassedIncludingThatDay(presellTime) -> {
                    isEffective = true
                    dateStr = presellTime
                    tip = "预售"
                }

                TimeUtils.isDateLeft30Days(productYear) && !TimeUtils.isDatePassedIncludingThatDay(productYear)-> {
                    isEffective = true
                    dateStr = productYear
                    tip = "上市"
                }
            }
            // A live countdown is used when either date is within one day; otherwise the box shows
            // whole days left.
            val shouldCountDownTimer = (TimeUtils.isDateLeftOneDay(presellTime)
                    || TimeUtils.isDateLeftOneDay(productYear))

            // The box is hidden by default, so an expired date leaves no box from an earlier
            // setData.
            binding.noticeLayout.isVisible = false

            if (isEffective) {
                // Hiding oilMoney here overrides setPriceAndStatus, which runs just before this
                // method.
                binding.oilMoney.isVisible = false
                binding.noticeLayout.isVisible = true
                binding.noticeTitle.text = "${tip}倒计时"
                binding.noticeTitle2.text = "${tip}提醒"

                if (shouldCountDownTimer) {
                    // leftTime is in milliseconds, and the timer ticks once per second. For
                    // example, 90,000 ms gives about 90 updates before onFinish hides the box.
                    val leftTime = TimeUtils.getLeftTime(dateStr)
                    //构造一个[millisInFuture]毫秒的倒计时
                    countDownTimer = object : CountDownTimer(leftTime, 1000) {

                        //param, millisUntilFinished 剩余时间
                        // 每跳动一次回调一次接口
                        override fun onTick(millisUntilFinished: Long) {
                            binding.noticeTime.text = TimeUtils.getTimeFromStampWithHourMinuteGMT(millisUntilFinished)
                        }

                        override fun onFinish() {
                            binding.noticeLayout.gone()
                        }
                    }.also { it.start() }

                } else {
                    // Outside the one-day window, the text is the day count from getLeftDays
                    // placed into the string resource.
                    binding.noticeTime.text = Res.getString(
                        R.string.car_serial_count_down_days_string,
                        TimeUtils.getLeftDays(dateStr).toString()
                    )
                }

                binding.noticeLayout.setOnClickListener {
                    // Tapping the box starts the calendar reminder flow.
                    sellRemind()
                }

            }
        }
    }

    private fun setRankList() {
        // Here only an explicit true picks the electric icon and null picks the regular one, the
        // reverse of the price icon's null handling.
        binding.icRank.setImageResource(
            if(model?.isNewPower == true){
                R.drawable.ic_car_series_electric_rank
            } else {
                R.drawable.ic_car_series_rank
            }
        )
        val rankList = model?.rankList

        // A null model or an empty list hides the rank group.
        if (rankList.isNullOrEmpty()) {
            binding.groupRank.isVisible = false
            return
        }

        binding.groupRank.isVisible = true
        // The !! holds because a non-empty rankList can only come from a non-null model.
        val adapter = RankListAdapter(model!!, rankList)
        binding.rankList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rankList.adapter = adapter
    }

    private fun sellRemind() {
        // Nothing happens without a model.
        model ?: return

        // A non-null presellTime marks presell. Either request code leads to the same hasPermissionAndRemind call.
        val isPreSell = model!!.presellTime != null
        // Both the read and the write calendar permissions are needed; if either is missing, the
        // explanation dialog is shown instead.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) ==
            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) ==
            PackageManager.PERMISSION_GRANTED) {
            hasPermissionAndRemind()
        } else {
            showCreateReminderDialog(isPreSell)
        }
    }

    private fun showCreateReminderDialog(isPreSell: Boolean) {
        // Both request codes end in the same hasPermissionAndRemind call, so isPreSell changes
        // only which code is chosen.
        val requestCode = if (isPreSell) 1011 else 1012
        LiveCommonDialog.showCommonDialog(activity, "开启日历提醒", "该功能需要开启手机日历权限，请前往开启", "取消", "去开启")
            .setListener(object : LiveCommonDialog.DialogClickListener {
                override fun onClickLeftBtn(v: View, dialog: LiveCommonDialog) {
                    dialog.dismiss()
                }
                override fun onClickRightBtn(v: View, dialog: LiveCommonDialog) {
                    // The two permission checks are chained, and the reminder is attempted from
                    // the inner callback; both callbacks ignore their arguments.
                    Permissions.checkPermissionAndRequest(context, 6) { _, _->
                        Permissions.checkPermissionAndRequest(context, 5) { _, _->
                            when(requestCode) {
                                1011 -> {
                                    hasPermissionAndRemind()
                                }
                                1012 -> {
                                    hasPermissionAndRemind()
                                }
                            }
                        }
                    }
                }
            }
        ).show()
    }

    private fun hasPermissionAndRemind() {
        model ?: return

        // productYear is the default date and launch is the default label. For example, a null
        // presellTime with a set productYear gives a launch reminder on that date.
        var dateStr = model!!.productYear
        var tip = "上市"
        // A non-empty presellTime wins. Unlike setNotification, no date window is
        // checked here.
        if (!model!!.presellTime.isNullOrEmpty()) {
            dateStr = model!!.presellTime
            tip = "预售"
        }
        // The event title joins the series name, the formatted sell date and the label; the start
        // and end times come from the same date string.
        val result = CalendarUtils.addCalender(
            context,
            "${model!!.serialGroupName} 今日（${TimeUtils.getSellDate(dateStr)}）${tip}，快打开太平洋汽车查看",
            TimeUtils.getCalendarStartTime(dateStr),
            TimeUtils.getCalendarEndTime(dateStr)
        )

        // A non-empty result from addCalender counts as success. Only then are the success dialog
        // shown and a flag cached under pre_sell_remind_ followed by the series id.
        if (!TextUtils.isEmpty(result)) {
            showReminderSuccessDialog(model!!.serialGroupName ?:  "")
            SerializeUtils.cacheTempBoolean("pre_sell_remind_${model!!.serialGroupId}", true)
            DogCat.trackSettingOnOff(
                "车系详情页",
                model!!.serialGroupId?.toString(),
                "${tip}提醒",
                "开启",
                true,
                ""
            )
        } else {
            // A failure is tracked with the same labels, a false flag and a reason text.
            DogCat.trackSettingOnOff(
                "车系详情页",
                model!!.serialGroupId?.toString(),
                "${tip}提醒",
                "开启",
                false,
                "创建系统日历失败"
            )
        }
    }
    private fun showReminderSuccessDialog(carSerialName: String){
        // The car name is styled bold and gray from offset 0 to its length.
        val ssb = SpannableString("${carSerialName}已成功设置提醒，将于当夜21:00提醒您关注新车信息，请留意！")
        ssb.setSpan(StyleSpan(Typeface.BOLD), 0, carSerialName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(
            ForegroundColorSpan(this.resources.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_primary_gray_2D313E, null)),
            0,
            carSerialName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This colour span starts 12 characters after the name and is 5 characters long, which
        // covers the 21:00 time in the fixed text. For a 3-character name that is offsets 15 to
        // 20.
        ssb.setSpan(
            ForegroundColorSpan(this.resources.getColor(R.color.history_bg, null)),
            carSerialName.length + 12,
            carSerialName.length + 12 + 5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The dialog is created with plain text from toString, which drops the spans, so the
        // styled text is put into contentView after show.
        val dialog =
            LiveCommonDialog.showCommonDialog(activity, "提醒设置成功!", ssb.toString(), "", "好的")
                .setListener(object : LiveCommonDialog.DialogClickListener {
                    override fun onClickRightBtn(v: View, dialog: LiveCommonDialog) {
                        dialog.dismiss()
                    }

                    override fun onClickLeftBtn(v: View, dialog: LiveCommonDialog) {
                    }
                })
        dialog.show()
        dialog.contentView.text = ssb
        // Hiding the left button leaves only the confirm button.
        dialog.leftBtn?.gone()

    }

    /**
     * The host must call this from its own permission callback. The reminder runs only when
     * exactly two permissions come back, write calendar then read calendar, and both are granted;
     * any other request code is ignored.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (!(permissions.size == 2 && permissions[0] == Manifest.permission.WRITE_CALENDAR &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED &&  //允许写
                    permissions[1] == Manifest.permission.READ_CALENDAR &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) ) //允许读权限
            return

        when(requestCode) {
            1011 -> {
                hasPermissionAndRemind()
            }
            1012 -> {
                hasPermissionAndRemind()
            }
        }
    }

}
