/*
 * Shows the user's car-series browsing history as a horizontal list, or an empty-state text when
 * there is none. onCreate observes the view model's data with the fragment as lifecycle owner, and
 * onViewCreated builds the adapter that the observer fills. LiveData only delivers values once the
 * fragment is started, which is after onViewCreated, so the lateinit adapter is set before the
 * first update. onResume reloads on every resume, so the list refreshes after the user returns
 * from a series page.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentOtherPageBinding
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.common.viewbinding.viewBindingFragment
import cn.com.fentara.android.browser.module.library.brand.DisplayHistoryLike
import cn.com.fentara.android.browser.module.library.brand.HistoryLikeVm
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.SensorsUtil

/**
 * 浏览历史
 */
class HistoryPageFragment : BaseFragment(R.layout.fragment_other_page) {

    private val binding by viewBindingFragment(FragmentOtherPageBinding::bind)
    private val viewModel by viewModels<HistoryLikeVm>()
    /**
     * Time of the last accepted tap. A tap must come more than 500 ms later to count: after a tap
     * at 1000, a tap at 1500 is ignored and one at 1501 opens the page.
     */
    private var lastClickTime: Long = 0
    private lateinit var hisAdapter: HistoryPageAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.data.observe(this) {
            // On a null or empty list the adapter keeps its old items, but they stay hidden behind
            // the empty text.
            if (it.isNullOrEmpty()) {
                binding.rvOther.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
            } else {
                hisAdapter.setNewData(it)
                binding.rvOther.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvOther.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        hisAdapter = HistoryPageAdapter()
        hisAdapter.setOnItemClickListener { adapter, view, position ->
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis
                // The cast assumes every adapter item is a SerialsBean. Tracking gets a 1-based
                // position, so the first card reports 1.
                val data = adapter.getItem(position) as DisplayHistoryLike.SerialsBean
                SensorsUtil.trackSerialHistory(position + 1, data.id, "车系区域")
                // The extras pass the series id as a string, the title and a fixed source label
                // for the series page.
                val bundle = Bundle().also {
                    it.putString("id", data.id.toString())
                    it.putString("carSerialTitle", data.name)
                    it.putString("pageFrom", "选车_浏览历史")
                }
                IntentUtils.startActivity(context, CarSerialActivity::class.java, bundle)
            }
        }
        binding.rvOther.adapter = hisAdapter

    }

    override fun onResume() {
        super.onResume()
        viewModel.load()
    }

}
