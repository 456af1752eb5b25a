/*
 * Renders one row of a car parameter table in a RecyclerView, showing a parameter name and its
 * value from the ParamsObj in the item's data. CarParamsListRowAdapter creates only
 * TableColumnViewHolder and passes it the shared CarParamsViewModel, whose from and url values
 * decide what a click does. Rows whose name mentions body or interior colour are formatted through
 * ColorParser. Local-lowest-price rows that have a non-empty item id get a status button.
 * Depending on the model's sale state and enquiry value, that button opens a test-drive booking or
 * the price query screen, and it logs events to Mofang and DogCat first.
 */
package cn.com.fentara.android.browser.module.library.params

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemCarParamsTableColumnBinding
import cn.com.fentara.android.browser.arch.items.BaseAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity
import cn.com.fentara.android.browser.module.library.model.CarModelService
import cn.com.fentara.android.common.androidktx.commonEvent
import cn.com.fentara.android.common.config.Config

import com.velrelin.android.basic.Mofang
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import org.json.JSONObject

/**
 * The view model is optional; when it is null, clicks fall back to the serial-params tracking ids
 * and no URL is passed on.
 */
class CarParamsListRowAdapter(private val viewModel: CarParamsViewModel? = null) : BaseAdapter() {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int, itemView: View): BaseViewHolder? {
        return when (viewType) {
            // Only the table-column layout id is recognised and any other view type yields null;
            // the view is built again with createItemView instead of using the passed itemView.
            TableColumnViewHolder.type -> TableColumnViewHolder(createItemView(parent, viewType),viewModel)
            else -> null
        }
    }

    class TableColumnViewHolder(itemView: View,private val viewModel: CarParamsViewModel? = null) : BaseViewHolder(itemView) {
        companion object {
            @JvmField
            val type = R.layout.item_car_params_table_column
        }

        private val binding = ItemCarParamsTableColumnBinding.bind(itemView)

        override fun onBind(item: RecyclerItem, position: Int) {
            // The cast assumes every item of this type carries a ParamsObj; any other data throws
            // ClassCastException here.
            val data = item.data as ParamsObj
            binding.root.setBackgroundColor(data.bgColor)
            binding.tvParamsDiscribe.setText(data.row)
            // The status button is hidden on every bind so a recycled holder does not keep the
            // button from an earlier price row; only the price branch with a non-null model shows
            // it again.
            binding.tvStatus.visibility = View.GONE
            // Values flagged as different get the highlight colour and all others the title
            // colour; the price branch below overrides this with the highlight colour in every
            // case.
            binding.tvContent.setTextColor(if (data.isDifferent) Color.parseColor("#F05339") else ContextCompat.getColor(context, R.color.textcolor_title))

            // Row names are matched by substring, so any name containing the body-colour or
            // interior-colour text is formatted by ColorParser from the content's string form.
            if (data.row?.contains("车身颜色") == true || data.row?.contains("内饰颜色") == true ) {
                binding.tvContent.setText(ColorParser.getString(data.content?.toString()))
            } else if (data.row?.contains("本地最低价") == true && !TextUtils.isEmpty(item.id)) {
                binding.tvContent.setTextColor(Color.parseColor("#F05339"))
                // An empty price shows the no-quote text instead of a blank.
                binding.tvContent.setText(if (TextUtils.isEmpty(data.content)) "暂无报价" else data.content)
                data.model?.let { model ->
                    binding.tvStatus.visibility = View.VISIBLE
                    // The state rules are as follows. An upcoming-launch state shows the
                    // test-drive label, enabled. Not yet launched, sales stopped or production
                    // stopped shows the price label, disabled. Any other state shows the price
                    // label, enabled only when a price exists. An empty state shows the price
                    // label, disabled.
                    if (!TextUtils.isEmpty(model.state)) {
                        if (model.state.contains("即将上市")) {
                            binding.tvStatus.text = "预约试驾"
                            binding.tvStatus.isEnabled = true
                        } else if (model.state.contains("未上市") || TextUtils.equals(model.state,"停售") || TextUtils.equals(model.state,"停产")) {
                            binding.tvStatus.text = "获取底价"
                            binding.tvStatus.isEnabled = false
                        } else {
                            binding.tvStatus.text = "获取底价"
                            binding.tvStatus.isEnabled =  !TextUtils.isEmpty(data.content)  }
                    } else {
                        binding.tvStatus.text = "获取底价"
                        binding.tvStatus.isEnabled = false
                    }
                    // Whatever the state, an enquiry value of 0 disables the button; for example,
                    // a model on sale with a price but enquiry 0 ends up disabled.
                    binding.tvStatus.isEnabled = binding.tvStatus.isEnabled && model.enquiry != 0
                    binding.tvStatus.setOnClickListener {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        // These defaults match from 1, so a null view model or an unlisted from
                        // value keeps the serial-params ids and the generic page name.
                        var mofangId = Config.CAR_SERIAL_PARAMS_ASK_PRICE
                        var prosourceId = Config.QUERY_PRICE_SUCCESS_PARAMS
                        var pageName = "参配页"
                        // from: 1 serial params, 2 model params, 3 model compare
                        when (viewModel?.from) {
                            3 -> {
                                pageName = "对比页-车型对比"
                                mofangId = Config.CAR_SERIAL_COMPARE_ASK_PRICE
                                prosourceId = Config.QUERY_PRICE_SUCCESS_COMPARE
                            }
                            2 -> {
                                mofangId = Config.CAR_MODEL_PARAMS_ASK_PRICE
                                prosourceId = Config.QUERY_PRICE_SUCCESS_CAR_MODEL_PARAMS
                            }
                            1 -> {
                                mofangId = Config.CAR_SERIAL_PARAMS_ASK_PRICE
                                prosourceId = Config.QUERY_PRICE_SUCCESS_PARAMS
                            }
                        }

                        Mofang.onExtEvent(itemView.context, mofangId, "event", "", 0, null, null, null)
                        // The branch is picked again at click time using the same upcoming-launch
                        // check that chose the test-drive label.
                        if (model.state?.contains("即将上市") == true) {
                            Mofang.onExtEvent(context, Config.CAR_PARAMS_TEST_DRIVE, "event", "", 0, null, null, null)
                            DogCat.trackClick(binding.tvStatus, "DalbeLiaBookTestDriveClick", JSONObject().apply {
                                put("dalbelia_page_name", pageName)
                                put("dalbelia_source", "本地最低价-预约试驾")
                                put("dalbelia_model_id", model.modelId)
                                put("dalbelia_series_id", model.serialGorupId.toString())
                                put("dalbelia_dealer_id", "-1")
                            })
                            // Opens the reservation screen with city choice enabled, then posts
                            // go_to_driving_car on the shared commonEvent so observers of it can
                            // react.
                            CarModelService.toCarModelReserveDriveActivity(context as Activity,
                                    CarModelService.CarModelParams().setCarSerialId(model.serialGorupId.toString())
                                            .setCarModelId(model.modelId)
                                            .setCarModelTitle(model.modelName)
                                            .setCarModelPhoto(model.modelImg)
                                            .setNeedChooseCity(true));
                            commonEvent.postValue("go_to_driving_car")
                        } else {
                            // The bundle carries the model and series data, plus the tracking
                            // source id chosen above under KEY_FROM_WHERE.
                            val param = Bundle()
                            param.putString("modelId", model.modelId)
                            param.putString("modelName", model.modelName)
                            param.putString("url", model.modelImg)
                            param.putString("dalbelia_page_name", pageName)
                            param.putString("dalbelia_source", "本地最低价-获取底价")
                            param.putString("serialId", model.serialGorupId.toString())
                            param.putInt(Config.KEY_FROM_WHERE, prosourceId)
                            DogCat.trackClick(binding.tvStatus, "DalbeLiaGetlowPriceClick", JSONObject().apply {
                                put("dalbelia_page_name", pageName)
                                put("dalbelia_source", "本地最低价-获取底价")
                                put("dalbelia_model_id", model.modelId)
                                put("dalbelia_series_id", model.serialGorupId.toString())
                                put("dalbelia_dealer_id", "-1")
                            })
                            Mofang.onExtEvent(context, Config.CAR_PARAMS_QUREPRICE, "event", "", 0, null, null, null)
                            val intent = Intent(context, CarModelQueryPriceActivity::class.java)
                            // The view model URL is forwarded only when it is non-empty.
                            if (!TextUtils.isEmpty(viewModel?.url)) {
                                intent.putExtra(Config.KEY_URL, viewModel?.url)
                            }
                            // SINGLE_TOP reuses a query price screen already on top of the task
                            // instead of stacking a second one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            intent.putExtras(param)
                            context.startActivity(intent)
                        }
                    }
                }
            } else {
                // An empty value shows nothing when the object is flagged empty, and a dash
                // placeholder otherwise.
                binding.tvContent.setText(if (TextUtils.isEmpty(data.content)) if (data.isEmpty) "" else "-" else data.content)
            }

        }
    }

}
