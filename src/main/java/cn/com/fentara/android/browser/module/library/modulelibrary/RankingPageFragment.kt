/*
 * Shows one ranking list of car series and opens the series detail page when a row is tapped.
 * onCreate reads the list kind from the "TYPE" argument. onViewCreated then builds the adapter
 * with that kind and subscribes to two LiveData streams of a view model scoped to the activity.
 * Only the stream that matches the kind feeds its hot or sales ranking into the adapter. Taps pass
 * through a 500 ms guard kept in lastClickTime.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentRankingPageBinding
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.FragmentViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.ViewBindingProperty
import cn.com.fentara.android.browser.module.library.modulelibrary.model.CarModelElectInfo
import cn.com.fentara.android.browser.module.library.modulelibrary.model.CarModelHomeInfo
import cn.com.fentara.android.browser.module.library.modulelibrary.model.RankingsBean
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.utils.IntentUtils

class RankingPageFragment : BaseFragment(R.layout.fragment_ranking_page) {
    // Dialog fragments and plain fragments need different binding lifecycles
    @Suppress("UNCHECKED_CAST")
    private val binding: FragmentRankingPageBinding by (if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<DialogFragment, FragmentRankingPageBinding> { fragment: Fragment ->
            FragmentRankingPageBinding.bind(fragment.requireView())
        }
    } else {
        FragmentViewBindingProperty<Fragment, FragmentRankingPageBinding> { fragment: Fragment ->
            FragmentRankingPageBinding.bind(fragment.requireView())
        }
    } as ViewBindingProperty<RankingPageFragment, FragmentRankingPageBinding>)
    /**
     * Ranking kind: 0 and 1 take data from carModelHomeInfo, and 4 and 5 from carModelElectInfo.
     * Any other value gets no list data and no pageFrom extra.
     */
    private var type: Int = 0
    private lateinit var adapter: RankingPageAdapter
    private lateinit var viewModel: CarModelLibViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so every fragment in that activity that asks
        // for CarModelLibViewModel gets the same instance and sees the same loaded data.
        viewModel = ViewModelProvider(requireActivity()).get(CarModelLibViewModel::class.java)
        // With no arguments, type stays 0, the hot ranking.
        arguments?.let { bundle ->
            type = bundle.getInt("TYPE")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRanking.layoutManager = LinearLayoutManager(context)
        adapter = RankingPageAdapter(type)
        adapter.setOnItemClickListener { adapter, view, position ->
            val firstClickTime = System.currentTimeMillis()
            // More than 500 ms must pass since the last accepted tap. With an accepted tap at 1000
            // ms, a tap at 1300 ms is dropped and lastClickTime stays 1000, so the next tap counts
            // only after 1500 ms.
            if (firstClickTime - lastClickTime > 500) {
                lastClickTime = firstClickTime
                // The cast throws if the row is not a RankingsBean.RankBean.
                val item = adapter.getItem(position) as RankingsBean.RankBean
                val bundle = Bundle()
                // The series id goes out as a string under "id", and the series name is passed
                // under "carSerialTitle".
                bundle.putString("id", item.id.toString())
                bundle.putString("carSerialTitle", item.name)
                when (type) {
                    0 -> //热度榜
                        bundle.putString("pageFrom", "选车_热度榜")
                    1 -> //销量榜
                        bundle.putString("pageFrom", "选车_销量榜")
                    4 -> //新能源热度榜
                        bundle.putString("pageFrom", "选车_新能源_热度榜")
                    5 -> //新能源销量榜
                        bundle.putString("pageFrom", "选车_新能源_销量榜")
                }
                IntentUtils.startActivity(context, CarSerialActivity::class.java, bundle)
            }
        }
        binding.rvRanking.adapter = adapter
        // The observer is tied to viewLifecycleOwner, so it goes away with the view. A null value
        // or a null ranking list leaves the current rows untouched.
        viewModel.carModelHomeInfo.observe(viewLifecycleOwner) { it: CarModelHomeInfo? ->
            when (type) {
                0 -> {
                    if (it?.rankings?.hotRank != null) {
                        adapter.setNewData(it.rankings.hotRank)
                    }
                }
                1 -> {
                    if (it?.rankings?.salesRank != null) {
                        adapter.setNewData(it.rankings.salesRank)
                    }
                }
            }
        }
        // Types 0 and 1 ignore this stream and 4 and 5 ignore the other one, so each of those
        // pages follows a single source.
        viewModel.carModelElectInfo.observe(viewLifecycleOwner) { it: CarModelElectInfo? ->
            when (type) {
                4 -> {
                    if (it?.rankings?.hotRank != null) {
                        adapter.setNewData(it.rankings.hotRank)
                    }
                }
                5 -> {
                    if (it?.rankings?.salesRank != null) {
                        adapter.setNewData(it.rankings.salesRank)
                    }
                }
            }
        }
    }

    /**
     * Starts at zero, so the first tap always passes the guard. It is kept per fragment instance
     * and shared by all rows.
     */
    private var lastClickTime: Long = 0
}
