/*
 * Shows the owner-comment ranking list, fed by a CarModelLibViewModel scoped to the activity, so
 * it shares the same home data as other fragments of that activity. onCreate must fetch the view
 * model before onViewCreated observes it. onViewCreated sets up a vertical RecyclerView with a
 * CommentPageAdapter and opens CarSerialActivity for a tapped row. It then replaces the adapter's
 * data whenever carModelHomeInfo emits a non-null cmtRank list.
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

class CommentPageFragment : BaseFragment(R.layout.fragment_ranking_page) {

    // Dialog fragments and plain fragments use different binding lifecycles
    @Suppress("UNCHECKED_CAST")
    private val binding: FragmentRankingPageBinding by (
        if ((this as Fragment) is DialogFragment) {
            DialogFragmentViewBindingProperty<DialogFragment, FragmentRankingPageBinding> { fragment ->
                FragmentRankingPageBinding.bind(fragment.requireView())
            }
        } else {
            // Both branches bind from requireView(), so binding can only be read while the
            // fragment's view exists.
            FragmentViewBindingProperty<Fragment, FragmentRankingPageBinding> { fragment ->
                FragmentRankingPageBinding.bind(fragment.requireView())
            }
        } as ViewBindingProperty<CommentPageFragment, FragmentRankingPageBinding>)
    private lateinit var viewModel: CarModelLibViewModel

    /**
     * Starts at 0, so the first click always passes the debounce check.
     */
    private var lastClickTime: Long = 0
    private lateinit var adapter: CommentPageAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(CarModelLibViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRanking.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = CommentPageAdapter()
        adapter.setOnItemClickListener { quickAdapter, _, position ->

            val currentTimeMillis = System.currentTimeMillis()
            // Clicks are measured from the last accepted one: with one accepted at t, a click at
            // t+300 is dropped and one at t+600 opens the screen.
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis
                val item = quickAdapter.getItem(position) as RankingsBean.CmtRankBean
                val bundle = Bundle()
                bundle.putString("id", item.id.toString())
                bundle.putString("carSerialTitle", item.name)
                // A fixed source tag passed to CarSerialActivity along with the id as a string and
                // the name as the title.
                bundle.putString("pageFrom", "选车_车主说榜")
                IntentUtils.startActivity(context, CarSerialActivity::class.java, bundle)
            }
        }

        binding.rvRanking.adapter = adapter
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A null value or
        // a missing cmtRank leaves the current rows in place.
        viewModel.carModelHomeInfo.observe(viewLifecycleOwner) {
            it?.rankings?.cmtRank?.let { list ->
                adapter.setNewData(list)
            }
        }
    }
}
