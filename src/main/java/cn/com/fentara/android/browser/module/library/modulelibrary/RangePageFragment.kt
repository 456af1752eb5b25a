/*
 * Shows the electric range ranking as a vertical list and opens a car series screen when a row is
 * tapped. The view model is fetched from the activity in onCreate, and it must exist before
 * onViewCreated observes it. onViewCreated builds a new RangePageAdapter and wires the click
 * handler. It then feeds rangeRank from each carModelElectInfo emission into the adapter through
 * setNewData.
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
import cn.com.dalbelia.android.browser.databinding.FragmentRankingPageBinding
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.ViewBindingProperty
import cn.com.fentara.android.browser.module.library.modulelibrary.model.RankingsBean
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.utils.IntentUtils

class RangePageFragment : BaseFragment(R.layout.fragment_ranking_page) {
    // Binds to the already inflated fragment view; dialog fragments use their own property type
    @Suppress("UNCHECKED_CAST")
    private val binding: FragmentRankingPageBinding by (
        if ((this as Fragment) is DialogFragment)
            DialogFragmentViewBindingProperty { fragment: DialogFragment -> FragmentRankingPageBinding.bind(fragment.requireView()) }
        else
            FragmentViewBindingProperty { fragment: Fragment -> FragmentRankingPageBinding.bind(fragment.requireView()) }
        ) as ViewBindingProperty<RangePageFragment, FragmentRankingPageBinding>

    private lateinit var viewModel: CarModelLibViewModel
    private lateinit var adapter: RangePageAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity rather than the fragment, so its data outlives
        // this fragment's views and is shared with others in the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(CarModelLibViewModel::class.java)

    }
    /**
     * This time is shared by all rows, so taps less than 500 ms apart are dropped even on
     * different items. With a last tap at 1000 ms, a tap at 1400 ms is ignored and one at 1600 ms
     * goes through. Starting at 0 lets the first tap pass.
     */
    private var lastClickTime = 0L
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvRanking.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // A new adapter is built on each view creation, and the observer below refills it from the
        // view model.
        adapter = RangePageAdapter()
        adapter.setOnItemClickListener { baseQuickAdapter, _, position ->
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 500){
                lastClickTime = currentTime
                // The cast holds because this adapter is typed to RangeBean items. The numeric id
                // travels to the next screen as a string.
                val rankBean = baseQuickAdapter.getItem(position) as RankingsBean.RangeBean
                val bundle = Bundle()
                bundle.putString("id", rankBean.id.toString())
                bundle.putString("carSerialTitle", rankBean.name)
                // A fixed label telling the series screen which list the tap came from.
                bundle.putString("pageFrom", "选车_新能源_续航榜")
                IntentUtils.startActivity(context, CarSerialActivity::class.java, bundle)
            }
        }
        binding.rvRanking.adapter = adapter
        // The view is the lifecycle owner here, not the activity. Null data or a missing rangeRank
        // leaves the current list as it is.
        viewModel.carModelElectInfo.observe(viewLifecycleOwner) {
            it?.rankings?.rangeRank?.let { it1 -> adapter.setNewData(it1) }
        }
    }

}
