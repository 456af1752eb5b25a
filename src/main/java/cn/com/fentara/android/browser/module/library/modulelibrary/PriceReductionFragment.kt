/*
 * Shows the price-reduction ranking in a vertical list and opens the car series page when a row is
 * tapped. It reads TYPE in onCreate. In onViewCreated it then observes both LiveData fields of the
 * activity-scoped CarModelLibViewModel and lets TYPE choose which one fills the adapter. Both
 * observers call setNewData on the same adapter, so the check on type is what keeps the two
 * sources from overwriting each other.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentPriceReductionBinding
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.module.library.modulelibrary.model.RankingsBean
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.utils.IntentUtils

class PriceReductionFragment : BaseFragment(R.layout.fragment_price_reduction) {
    private lateinit var adapter: PriceReductionAdapter
    /**
     * 0 when no TYPE argument is given. 0 selects carModelHomeInfo and 1 selects
     * carModelElectInfo; any other value leaves the list empty.
     */
    private var type = 0
    // Dialog fragments bind through the dialog-aware property, plain fragments through the fragment one
    private val binding: FragmentPriceReductionBinding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<Fragment, FragmentPriceReductionBinding> { fragment: Fragment -> FragmentPriceReductionBinding.bind(fragment.requireView()) }
    } else {
        FragmentViewBindingProperty<Fragment, FragmentPriceReductionBinding> { fragment: Fragment -> FragmentPriceReductionBinding.bind(fragment.requireView()) }
    }

    private lateinit var viewModel: CarModelLibViewModel
    /**
     * Starts at 0, so the first tap passes the 500 ms check.
     */
    private var lastClickTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity scope means this fragment reads the same view model instance as other fragments
        // in the activity that fetch it this way.
        viewModel = ViewModelProvider(requireActivity()).get(CarModelLibViewModel::class.java)
        arguments?.let {
            type = it.getInt("TYPE")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRanking.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = PriceReductionAdapter()
        adapter.setOnItemClickListener { adapter1, _, position ->
            val currentClickTime = System.currentTimeMillis()
            // ignore clicks that come within 500 ms of the previous one
            if (currentClickTime - lastClickTime > 500) {
                lastClickTime = currentClickTime
                val item = adapter1.getItem(position) as RankingsBean.DiscountBean
                val bundle = Bundle()
                // The id comes from serialGroupId, and the pageFrom label is the same for every
                // type.
                bundle.putString("id", item.serialGroupId.toString())
                bundle.putString("carSerialTitle", item.name)
                bundle.putString("pageFrom", "选车_降价榜")
                IntentUtils.startActivity(context, CarSerialActivity::class.java, bundle)
            }
        }
        binding.rvRanking.adapter = adapter
        // Both observers are registered for every type, and each checks type itself. A null value,
        // rankings or discountRank leaves the list as it is.
        viewModel.carModelHomeInfo.observe(viewLifecycleOwner) {
            if (type == 0) {
                it?.rankings?.discountRank?.let { it1 -> adapter.setNewData(it1) }
            }
        }
        viewModel.carModelElectInfo.observe(viewLifecycleOwner) {
            if (type == 1) {
                it?.rankings?.discountRank?.let { it1 -> adapter.setNewData(it1) }
            }
        }
    }
}
