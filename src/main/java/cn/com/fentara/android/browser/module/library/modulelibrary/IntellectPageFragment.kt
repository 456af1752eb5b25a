/*
 * Shows one ranking list of car series in a vertical RecyclerView and opens the series page when a
 * row is tapped. The TYPE argument read in onCreate decides two things: which LiveData of the
 * activity-scoped CarModelLibViewModel feeds the list, and which pageFrom label the tap passes on.
 * onViewCreated relies on the type and view model that onCreate sets first.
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
import cn.com.fentara.android.browser.module.library.modulelibrary.model.IntellectBean
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.utils.IntentUtils

class IntellectPageFragment : BaseFragment(R.layout.fragment_ranking_page) {

    /**
     * Created in onViewCreated before the observers are registered, because each LiveData update
     * calls setNewData on it.
     */
    private lateinit var adapter: IntellectPageAdapter
    /**
     * Stays 0 when no arguments are given, which sends onViewCreated down the carModelElectInfo
     * branch.
     */
    private var type = 0
    // Dialog fragments bind through the dialog-aware property, plain fragments through the fragment one
    private val binding: FragmentRankingPageBinding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<Fragment, FragmentRankingPageBinding> { fragment: Fragment -> FragmentRankingPageBinding.bind(fragment.requireView()) }
    } else {
        FragmentViewBindingProperty<Fragment, FragmentRankingPageBinding> { fragment: Fragment -> FragmentRankingPageBinding.bind(fragment.requireView()) }
    }
    /**
     * Time in ms of the last accepted click; starting at 0 lets the first tap pass.
     */
    private var lastClickTime: Long = 0
    private lateinit var viewModel: CarModelLibViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so fragments of the same activity that fetch it this way share
        // its LiveData.
        viewModel = ViewModelProvider(requireActivity()).get(CarModelLibViewModel::class.java)
        arguments?.let {
            type = it.getInt("TYPE")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRanking.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = IntellectPageAdapter()
        adapter.setOnItemClickListener { adapter1, _, position ->
            val pageFrom: String?
            val currentClickTime = System.currentTimeMillis()
            // ignore clicks that come within 500 ms of the previous one
            if (currentClickTime - lastClickTime > 500) {
                lastClickTime = currentClickTime
                val item = adapter1.getItem(position) as IntellectBean
                val bundle = Bundle()
                bundle.putString("id", item.serialId.toString())
                // Only TYPE 2 and 6 map to a label; for any other type, no pageFrom key is put in
                // the bundle.
                pageFrom = when (type) {
                    2 -> "选车_智能汽车榜"
                    6 -> "选车_新能源_智能汽车榜"
                    else -> null
                }
                if (pageFrom != null) {
                    bundle.putString("pageFrom", pageFrom)
                }
                bundle.putString("carSerialTitle", item.serialName)
                IntentUtils.startActivity(context,CarSerialActivity::class.java, bundle)
            }
        }
        binding.rvRanking.adapter = adapter
        // Any type other than 2, including 6 and the default 0, takes its list from
        // carModelElectInfo.
        if (type == 2) {
            // The view is the lifecycle owner, so updates stop arriving when this view is
            // destroyed.
            viewModel.carModelHomeInfo.observe(viewLifecycleOwner) {
                // A null value, rankings or znRank leaves the list as it already is.
                it?.rankings?.znRank?.let { it1 -> adapter.setNewData(it1) }
            }
        } else {
            viewModel.carModelElectInfo.observe(viewLifecycleOwner) {
                it?.rankings?.znRank?.let { it1 -> adapter.setNewData(it1) }
            }
        }
    }
}
