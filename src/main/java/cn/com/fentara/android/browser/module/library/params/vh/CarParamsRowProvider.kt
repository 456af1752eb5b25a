/*
 * Binds one parameter-table row, a ParamsObj carried by a RecyclerItem, into the two-column layout
 * for view type 10, reading display flags and the entry source from the shared CarParamsViewModel.
 * Most rows just show a label and a value, and colour rows are formatted through ColorParser. The
 * local lowest-price row also shows a status button. Tapping that button logs analytics events,
 * then opens either the reserve-drive screen or CarModelQueryPriceActivity, depending on the
 * model's sale state.
 */
package cn.com.fentara.android.browser.module.library.params.vh

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemCarParamsTableColumn2Binding
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity
import cn.com.fentara.android.browser.module.library.model.CarModelService
import cn.com.fentara.android.browser.module.library.params.CarParamsViewModel
import cn.com.fentara.android.browser.module.library.params.ColorParser
import cn.com.fentara.android.browser.module.library.params.ParamsObj
import cn.com.fentara.android.browser.utils.CarDataUtils
import cn.com.fentara.android.common.androidktx.commonEvent
import cn.com.fentara.android.common.config.Config
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrelin.android.basic.Mofang
import com.pc.utils.json.JsonUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.json.JSONObject

/**
 * The adapter must register this provider so that rows with view type 10 use it, and the click
 * handler reads from and url from the view model.
 */
class CarParamsRowProvider @JvmOverloads constructor(val viewModel: CarParamsViewModel? = null) :
    BaseItemProvider<RecyclerItem>() {
    override val itemViewType: Int
        get() = 10
    override val layoutId: Int
        get() = R.layout.item_car_params_table_column2

    /**
     * Recycled views are rebound in place, so every visual property that any branch changes is
     * reset at the start of bindData.
     */
    override fun convert(helper: BaseViewHolder, item: RecyclerItem) {
        val itemView = helper.itemView
        bindData(item, itemView)
    }

    @SuppressLint("ResourceAsColor")
    private fun bindData(
        item: RecyclerItem,
        itemView: View
    ) {
        Log.d("新汽配页", "bindData:----> RecyclerItem ${viewModel!!.isOnlyDifferent}")
        // Each item bound here must carry a ParamsObj; any other payload fails this cast.
        val data = item.data as ParamsObj
        Log.d("新汽配页","bindData:----> data :"+JsonUtil.toJson(data))
        // The highlight is shown only in the full view, because in only-different mode every
        // visible row already differs.
        if (data.isDifferent && !viewModel!!.isOnlyDifferent) {
            itemView.setBackgroundColor(Color.parseColor("#FEF7F3"))
        } else {
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }
        val binding = ItemCarParamsTableColumn2Binding.bind(itemView)
        binding.tvParamsDiscribe.text = data.row
        // The status button stays hidden unless the lowest-price branch shows it again, so a
        // recycled view cannot keep a button from a price row.
        binding.tvStatus.visibility = View.GONE
        // The minimum height comes from the row data, which lets cells sized by the same value
        // line up.
        binding.tvContent.minimumHeight = data._minHeight
        binding.tvContent.gravity = Gravity.CENTER_VERTICAL
        // The default text colour is restored here because the price branch turns it orange.
        binding.tvContent.setTextColor(Color.parseColor("#2D313E"))
        // Body and interior colour rows are rendered through ColorParser
        if (data.row?.contains("车身颜色") == true || data.row?.contains("内饰颜色") == true) {
            binding.tvContent.text = ColorParser.getString(data.content?.toString())
        } else if (data.row?.contains("本地最低报价") == true && !TextUtils.isEmpty(item.id)) {
            binding.tvContent.setTextColor(Color.parseColor("#FF6400"))
            // Empty price content is replaced by placeholder text rather than left blank.
            binding.tvContent.text = if (TextUtils.isEmpty(data.content)) "暂无报价" else data.content
            // Without a model object, the price text is shown but the status button stays hidden.
            data.model?.let {
                binding.tvStatus.visibility = View.VISIBLE
                // The sale state picks the button label: an upcoming model offers a test drive,
                // and every other state, or an empty one, offers the lowest-price request.
                if (!TextUtils.isEmpty(it.state)) {
                    if (it.state.contains("即将上市")) {
                        binding.tvStatus.text = "预约试驾"
                        binding.tvStatus.isEnabled = true
                    } else if (it.state.contains("未上市") || TextUtils.equals(
                            it.state,
                            "停售"
                        ) || TextUtils.equals(it.state, "停产")
                    ) {
                        binding.tvStatus.text = "获取底价"
                        binding.tvStatus.isEnabled = false
                    } else {
                        binding.tvStatus.text = "获取底价"
                        binding.tvStatus.isEnabled = !TextUtils.isEmpty(data.content)
                    }
                } else {
                    binding.tvStatus.text = "获取底价"
                    binding.tvStatus.isEnabled = false
                }
                // The enabled flag set by the state branches above is replaced here by the enquiry
                // flag; only the serial-group check below can still turn it off.
                binding.tvStatus.isEnabled = it.enquiry != 0
                // When asking for a price is disabled for this serial group, the button is dimmed
                // and disabled. Otherwise the alpha is reset to 1 for recycled views.
                if (CarDataUtils.isDisableAskPrice(it.serialGorupId)) {
                    binding.tvStatus.alpha = 0.3f
                    binding.tvStatus.isEnabled = false
                } else {
                    binding.tvStatus.alpha = 1f
                }
                binding.tvStatus.setOnClickListener { view ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    // The disable check is repeated at tap time, so a tap does nothing for a
                    // blocked serial group.
                    if (CarDataUtils.isDisableAskPrice(it.serialGorupId)) return@setOnClickListener
                    // These defaults are the values for from == 1, and any unlisted from value
                    // keeps them. For example, from == 2 switches to the model-params call and
                    // source types but keeps the default page name.
                    var callType = Config.CAR_SERIAL_PARAMS_ASK_PRICE;
                    var fromType = Config.QUERY_PRICE_SUCCESS_PARAMS
                    var dalbeliaPageName = "参配页"

                        when (viewModel!!.from) {
                            1 -> {
                                callType = Config.CAR_SERIAL_PARAMS_ASK_PRICE
                                fromType = Config.QUERY_PRICE_SUCCESS_PARAMS
                            }
                            2 -> {
                                callType = Config.CAR_MODEL_PARAMS_ASK_PRICE
                                fromType = Config.QUERY_PRICE_SUCCESS_CAR_MODEL_PARAMS
                            }
                            3 -> {
                                callType = Config.CAR_SERIAL_COMPARE_ASK_PRICE
                                fromType = Config.QUERY_PRICE_SUCCESS_COMPARE
                                dalbeliaPageName = "对比页-车型对比"
                            }
                        }



                    // The ask-price event fires on every tap that passes the check, before the
                    // flow splits.
                    Mofang.onExtEvent(
                        itemView.context,
                        callType,
                        "event",
                        "",
                        0,
                        null,
                        null,
                        null
                    )
                    // The click branch tests the same upcoming-state text as the label logic, so
                    // the test-drive flow matches the test-drive label.
                    if (it.state?.contains("即将上市") == true) {
                        Mofang.onExtEvent(
                            itemView.context,
                            Config.CAR_PARAMS_TEST_DRIVE,
                            "event",
                            "",
                            0,
                            null,
                            null,
                            null,
                        )
                        val cat=DogCat
                        val tag=(binding.tvStatus)
                        val other= JSONObject()
                        other.put("dalbelia_page_name", dalbeliaPageName)
                        other.put("dalbelia_source", "本地最低价-预约试驾")
                        other.put("dalbelia_model_id", it.modelId)
                        other.put("dalbelia_series_id", it.serialGorupId.toString())
                        other.put("dalbelia_dealer_id", "-1")
                        // The tracking payload uses -1 as the dealer id because this row is not
                        // tied to any dealer.
                        cat.trackClick(tag,"DalbeLiaBookTestDriveClick",other)
                        val params = CarModelService.CarModelParams()
                        // The builder returns the same params object, so the chained setters fill
                        // the serial, model, title and photo and ask for a city to be chosen.
                        params.setCarSerialId(it.serialGorupId.toString()).setCarModelId(it.modelId).setCarModelTitle(it.modelName).setCarModelPhoto(it.modelImg).setNeedChooseCity(true)
                        // This cast assumes the row is hosted directly in an Activity context.
                        CarModelService.toCarModelReserveDriveActivity(itemView.context as Activity,params)
                        // Other observers of commonEvent are told that a test-drive booking screen
                        // was opened.
                        commonEvent.postValue("go_to_driving_car")
                    } else {
                        val bundle = Bundle()
                        bundle.putString("modelId", it.modelId)
                        bundle.putString("modelName", it.modelName)
                        bundle.putString("url", it.modelImg)
                        bundle.putString("dalbelia_page_name", dalbeliaPageName)
                        bundle.putString("dalbelia_source", "本地最低价-获取底价")
                        bundle.putString("serialId", it.serialGorupId.toString())
                        // The entry source chosen from viewModel.from travels with the intent, so
                        // the price screen can report where the request came from.
                        bundle.putInt(Config.KEY_FROM_WHERE, fromType)
                        val cat=DogCat
                        val tag=(binding.tvStatus)
                        val other= JSONObject()
                        other.put("dalbelia_page_name", dalbeliaPageName)
                        other.put("dalbelia_source", "本地最低价-获取底价")
                        other.put("dalbelia_model_id", it.modelId)
                        other.put("dalbelia_series_id", it.serialGorupId.toString())
                        other.put("dalbelia_dealer_id", "-1")
                        cat.trackClick(tag,"DalbeLiaGetlowPriceClick",other)
                        Mofang.onExtEvent(
                            itemView.context,
                            Config.CAR_PARAMS_QUREPRICE,
                            "event",
                            "",
                            0,
                            null,
                            null,
                            null
                        )
                        val intent =
                            Intent(itemView.context, CarModelQueryPriceActivity::class.java)
                        // The view model's url is passed on only when it is non-empty.
                        if (!TextUtils.isEmpty(viewModel.url)) {
                            intent.putExtra(Config.KEY_URL, viewModel.url)
                        }
                        // SINGLE_TOP reuses the price activity if it is already on top instead of
                        // stacking a second copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.putExtras(bundle)
                        itemView.context.startActivity(intent)
                    }
                }
            }
        } else {
            // Empty content shows a dash, unless the row is flagged empty, in which case the cell
            // stays blank.
            binding.tvContent.text =
                if (TextUtils.isEmpty(data.content)) if (data.isEmpty) "" else "-" else data.content
        }
    }
}
