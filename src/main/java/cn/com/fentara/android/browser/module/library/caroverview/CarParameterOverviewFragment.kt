/*
 * Shows a car's parameter overview as a RecyclerView list with a price bar under it, filled from
 * the shared commonEvent stream. When the activity is created the fragment observes commonEvent. A
 * CarParameterOverEntity is turned into list items by the view model and given to the adapter. Its
 * payment part then sets the price text, the down-payment text and how both bar buttons look and
 * respond. An Exception shows the empty view only while the list has no data. Lifecycle overrides
 * forward to FragmentTrackHelper for analytics.
 */
package cn.com.fentara.android.browser.module.library.caroverview

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.databinding.FragmentCarParamterOverviewBinding
import cn.com.fentara.android.browser.R
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.utils.CarDataUtils
import cn.com.fentara.android.browser.utils.DrawableHelper
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.androidktx.commonEvent
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.toDp
import cn.com.fentara.android.common.androidktx.visible
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CarParameterOverviewFragment : Fragment() {
    private lateinit var binding: FragmentCarParamterOverviewBinding
    /**
     * NewInstanceFactory builds the view model with its no-argument constructor, scoped to this
     * fragment.
     */
    private val viewModel by viewModels<CarParameterOverViewModel> { ViewModelProvider.NewInstanceFactory() }
    private val _adapter = CarParameterOverViewAdapter()

    companion object {
        @JvmStatic
        fun newInstance() = CarParameterOverviewFragment().apply { }

        private const val ID = "id"
    }

    /**
     * Set again for each payment in showOrHidePriceLayout before handlePriceBtnStatus reads it, so
     * both buttons honour it.
     */
    private var isDisableAskPrice = false

    init {
        // The owner is the fragment itself, set at construction, not the view lifecycle owner.
        _adapter.lifecycleOwner = this
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentCarParamterOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.recy.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = _adapter
        }
        //初始化价格设置
        binding.carpriceLayout.driveLayout.setOnClickListener { view -> SensorsDataAutoTrackHelper.trackViewOnClick(view) }
        binding.carpriceLayout.driveLayout.setOnClickListener { view -> SensorsDataAutoTrackHelper.trackViewOnClick(view) }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(binding) {
            // Observing with viewLifecycleOwner drops the observer when the view is destroyed;
            // binding is already set because onViewCreated runs first.
            commonEvent.observe(viewLifecycleOwner) {
                when (it) {
                    is Exception -> if (_adapter.data.isNullOrEmpty()) {
                        acex.visibility = View.GONE
                        binding.emptyView.visible()
                        binding.recy.gone()
                        binding.carpriceLayout
                            .root.gone()
                    }
                    is CarParameterOverEntity -> {
                        isZN = it.isZn
                        appendList(viewModel.transformData(it))
                        // isEmpty is read only after transformData has run for this entity.
                        if (viewModel.isEmpty) {
                            binding.emptyView.visible()
                            binding.recy.gone()
                            binding.carpriceLayout.root.gone()
                        } else {
                            binding.recy.visible()
                            showOrHidePriceLayout(it)
                            binding.emptyView.gone()
                        }
                    }
                }
            }
        }

    }




    private fun showOrHidePriceLayout(it: CarParameterOverEntity) {
        // A null payment hides the whole price bar (the elvis branch at the end).
        it.payment?.let { payment ->
            isDisableAskPrice = CarDataUtils.isDisableAskPrice(payment.serialId)
            binding.carpriceLayout.root.visible()
            // The instalment button is enabled only when planInfo is present, and the disable
            // check below runs last so it wins.
            if (payment.planInfo != null) {
                driverBtnStatus(true)
            } else {
                binding.carpriceLayout.tvPayDesc.text = "暂不支持分期"
                driverBtnStatus(false)
            }
            if (isDisableAskPrice) {
                driverBtnStatus(false)
            }
            //价格
            payment.price?.let {
                // Null, empty or "0" show the no-quote text; for example "12.98" becomes
                // "12.98万起".
                if (it == "0" || TextUtils.isEmpty(it)) {
                    binding.carpriceLayout.tvShowPrice.text = "暂无报价"
                } else {
                    binding.carpriceLayout.tvShowPrice.text = "${it}万起"
                }
            } ?: let {
                binding.carpriceLayout.tvShowPrice.text = "暂无报价"
            }
            //首付
            payment.firstPay?.let { firstPay ->
                val amount = firstPay.toDoubleOrNull()
                // For example firstPay "3.5" with a non-empty planInfo gives "首付3.5万元提车"; "0",
                // text that is not a number or an empty planInfo give the no-instalment text. This
                // overwrites the text set above but leaves the button state alone.
                if (amount != null && amount > 0 && !TextUtils.isEmpty(payment.planInfo)) {
                    binding.carpriceLayout.tvPayDesc.text = String.format("首付%s万元提车", firstPay)
                } else {
                    binding.carpriceLayout.tvPayDesc.text = "暂不支持分期"
                }
            }

            // Must follow the isDisableAskPrice assignment, which it reads.
            handlePriceBtnStatus(payment)

            //去询价、预约试驾、购车不能点击，背景反灰
            if (binding.carpriceLayout.priceLayout.isClickable) {
                binding.carpriceLayout.priceLayout.setOnClickListener { view ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    askPrice(payment)
                }
            }
            if (binding.carpriceLayout.driveLayout.isClickable)
                binding.carpriceLayout.driveLayout.setOnClickListener { view ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    PriceOrDriveUtils.fenqiCarEntry(payment, "参配概述页")
                }
        } ?: let {
            binding.carpriceLayout.root.gone()
        }
    }

    /**
     * 询价预约试驾按钮状态处理
     */
    private fun handlePriceBtnStatus(it: CarParameterOverEntity.Payment) {
        // Status 1 or 3 gives "询底价" in orange, 4 gives "预约试驾" in orange, and any other status
        // greys out "询底价"; askPrice uses the same mapping.
        val isPrice = it.sellStatus == 1 || it.sellStatus == 3
        if (isPrice) {
            binding.carpriceLayout.priceLayout.text = "询底价"
            gusBtnStatus(true,"#FF6400")
        } else {
            when (it.sellStatus) {
                4 -> {
                    binding.carpriceLayout.priceLayout.text = "预约试驾"
                    gusBtnStatus(true,"#FF6400")
                }
                else -> {
                    binding.carpriceLayout.priceLayout.text = "询底价"
                    gusBtnStatus(false,"#D5D5D8")
                }
            }
        }
        // Applied after the status mapping so a serial with asking disabled is always greyed out.
        if (isDisableAskPrice) {
            gusBtnStatus(false,"#D5D5D8")
        }
    }

    private fun gusBtnStatus(status: Boolean,normalColor:String) {
        // A disabled button is left unclickable but keeps its text and any listener it already
        // has.
        binding.carpriceLayout.priceLayout.isClickable = status
        if (status) {
            Log.d("询底价按钮", "gusBtnStatus: 正常")
            // Enabled means a 4f rounded drawable filled with normalColor at full opacity.
            binding.carpriceLayout.priceLayout.background = DrawableHelper.createDrawable(4f, normalColor, normalColor, 0.toDp())
            binding.carpriceLayout.priceLayout.alpha = 1f
        } else {
            Log.d("询底价按钮", "gusBtnStatus: 拦截:${binding.carpriceLayout.priceLayout.text}")
            // When disabled, normalColor is ignored: the background becomes main_color at 30%
            // opacity.
            binding.carpriceLayout.priceLayout.setBackgroundColor(Res.getColor(R.color.main_color))
            binding.carpriceLayout.priceLayout.alpha = 0.3f
        }
    }

    private fun driverBtnStatus(status: Boolean) {
        // Enabled uses a dark rounded fill, disabled a light grey one; opacity is not changed.
        binding.carpriceLayout.driveLayout.isClickable = status
        if (status) {
            binding.carpriceLayout.driveLayout.background = DrawableHelper.createDrawable(4f, "#2D313E", "#2D313E", 0.toDp())
        } else {
            binding.carpriceLayout.driveLayout.background = DrawableHelper.createDrawable(4f, "#D5D5D8", "#D5D5D8", 0.toDp())
        }
    }


    private fun appendList(list: List<RecyclerItem>) {
        // submitList replaces the adapter's whole list, so each entity fully redraws the items.
        _adapter.submitList(list)
    }


    private fun askPrice(item: CarParameterOverEntity.Payment) {
        // Reports the click to analytics and then opens the price query for 1 or 3 or the
        // test-drive booking for 4. Any other status does nothing, and the button is made
        // unclickable for those statuses anyway.
        when (item.sellStatus) {
            1, 3 -> {
                PriceOrDriveUtils.sensorData("参配概述页", true)
                PriceOrDriveUtils.queryPrice(item)
            }
            4 -> {
                PriceOrDriveUtils.sensorData("参配概述页", false)
                PriceOrDriveUtils.reserveDriveActivity(item)
            }
            else -> {
            }
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Analytics hooks are called after super here, whereas onViewCreated reports before super.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }
}
