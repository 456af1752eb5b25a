/*
 * Hosts the car model page: it reads a model id from its arguments, binds a view model scoped to
 * the activity, and loads data keyed by model id and city id. If the argument id is empty, it
 * finishes the host activity instead of loading. EventBus model selections and setCity calls
 * reload only when the model or the city actually changes. CarEvent types 70 and 90 call
 * updateVsNum. Event registration runs from onAttach to onDetach, and onDetach also cancels the
 * requests made through this fragment.
 */
package cn.com.fentara.android.browser.module.library.model

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import cn.com.dalbelia.android.browser.databinding.FragmentCarModelBinding
import cn.com.fentara.android.browser.module.BaseFragment
import cn.com.fentara.android.browser.module.library.model.event.CarModelPageEvent
import cn.com.fentara.android.browser.module.library.vs.event.CarEvent
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.common.config.Config
import cn.com.fentara.android.common.location.LocationHelper

import com.pc.utils.http.IOkHttps
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * desc   : 车型页面 fragment
 */
class NewCarModelFragment : BaseFragment(), View.OnClickListener {

    /**
     * Fetched from the activity's ViewModelStore, so fragments in the same activity share one
     * instance, and it outlives this fragment.
     */
    private var mViewModel: NewCarModelFragmentViewModel? = null
    private var mBinding: FragmentCarModelBinding? = null
    /**
     * Stays empty until transferData reads the argument; CarModelPageEvent selections can replace
     * it later.
     */
    private var carModelId: String = ""
    private var cityId: String
    private var cityName: String

    /**
     * Seeded from LocationHelper when the fragment is constructed, with 63 passed to
     * getSelectedCityId; setCity overwrites both values.
     */
    init {
        cityId = LocationHelper.getSelectedCityId(63)
        cityName = LocationHelper.getSelectedCityName()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unregister in onDetach, so events reach this fragment only while it is
        // attached.
        EventBus.getDefault().register(this)
    }

    private fun transferData() {
        if (arguments != null) {
            // Bundle.getString returns the default when the key is missing or holds null. A null
            // id passed to newInstance therefore becomes "", and onViewCreated treats that as
            // invalid.
            carModelId = requireArguments().getString(Config.KEY_CAR_MODEL_ID, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        transferData()
        mBinding = FragmentCarModelBinding.inflate(layoutInflater)

        mViewModel = ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(NewCarModelFragmentViewModel::class.java)

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty id ends the page before initView or loadData runs.
        if (TextUtils.isEmpty(carModelId)) {
            ToastUtils.show("车型数据异常!")
            activity?.finish()
            return
        }

        // Created with this fragment, the same object that onDetach later passes to
        // IOkHttps.cancel.
        val ohttps = IOkHttps.getNewIns(this)
        // initView runs before loadData, and both are skipped if the binding is null.
        mBinding?.let { binding ->
            mViewModel?.initView(carModelId, binding, ohttps, requireActivity() as Activity)
            mViewModel?.loadData(carModelId, cityId)
        }
    }

    /**
     * 车型选车
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CarModelPageEvent) {
        Log.d("车型选车", "CarModelPageEvent-onEvent: " + event.carModelId)
        // Selecting the current model again is ignored, so no duplicate request is sent. A null id
        // passes this check.
        if (event.carModelId != null && event.carModelId!! == carModelId) {
            Log.d("车型选车", "CarModelPageEvent-onEvent:  车型重复")
            return
        }
        carModelId = event.carModelId
        mViewModel?.loadData(event.carModelId, cityId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CarEvent) {
        Log.d("参配更新", "车型onEvent: " + event.type)
        // Only types 70 and 90 trigger updateVsNum; every other CarEvent type is only logged.
        if (event.type == 70 || 90 == event.type) {
            mViewModel?.updateVsNum()
        }
    }

    override fun onDetach() {
        super.onDetach()
        IOkHttps.cancel(this)
        EventBus.getDefault().unregister(this)
    }

    fun setCity(cityId: String, cityName: String) {
        // The reload is skipped only when both id and name match. A new name with the same id
        // still reloads.
        if (this.cityId == cityId && this.cityName == cityName) {
            Log.d("车型城市", "城市相同")
            return
        }
        this.cityId = cityId
        this.cityName = cityName
        Log.d("车型城市", "setCity: ----> cityName: $cityName  cityId:$cityId")
        // Uses the current carModelId, which is still empty if setCity is called before
        // onCreateView.
        mViewModel?.loadData(carModelId, cityId)
    }

    fun share() {
        mViewModel?.share()
    }

    override fun onClick(v: View?) {
        // Clicks are only reported to the analytics helper; no other handling is done.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    companion object {
        private const val CAR_MODEL_NAME = "carModelName"
        private const val CAR_IMAGE_URL = "carImageUrl"

        /**
         * Packs the five values into the arguments bundle. Within this class, transferData reads
         * back only KEY_CAR_MODEL_ID.
         */
        @JvmStatic
        fun newInstance(carModelId: String?, carSerialId: String?, carSerialName: String?, carModelName: String?, carImgUrl: String?): NewCarModelFragment {
            val fragment = NewCarModelFragment()
            val bundle = Bundle()
            bundle.putString(Config.KEY_CAR_MODEL_ID, carModelId)
            bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId)
            bundle.putString("carSerialName", carSerialName)
            bundle.putString(CAR_MODEL_NAME, carModelName)
            bundle.putString(CAR_IMAGE_URL, carImgUrl)
            fragment.arguments = bundle
            return fragment
        }
    }
}
