/*
 * Shows the ranking block of the search discovery page: a horizontal row of rank tabs above a
 * vertical list of entries for the chosen tab. setData fills both lists, a header tap swaps the
 * entry list's data, and the more button opens the full rank page for whichever tab is selected
 * when it is tapped.
 */
package cn.com.fentara.android.browser.module.search.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.databinding.ViewSearchRankBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.dalbelia.android.browser.ui.view.CenterLayoutManager
import cn.com.fentara.android.browser.module.search.SearchSensorHelper
import cn.com.fentara.android.browser.module.search.adapter.SearchRankAdapter
import cn.com.fentara.android.browser.module.search.adapter.SearchRankHeaderAdapter
import cn.com.fentara.android.browser.module.search.adapter.SearchRankHeaderCallbacks
import cn.com.fentara.android.browser.module.search.model.SearchRankListModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils

/**
 * 搜索发现页的榜单
 */
class SearchRankView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {


    private val binding = ViewSearchRankBinding.inflate(LayoutInflater.from(context), this)

    private val adapter = SearchRankAdapter()

    /**
     * The header selection drives the entry list. The chosen model replaces the entry adapter's
     * data, and the tracking label is the model's type followed by "tab".
     */
    private val headerAdapter = SearchRankHeaderAdapter(object : SearchRankHeaderCallbacks {
        override fun onItemSelected(model: SearchRankListModel) {
            adapter.setData(model)
            //埋点
            SearchSensorHelper.searchStartPageClick(model.type + "tab")
        }
    })

    init {
        binding.rankHeaderRv.layoutManager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rankHeaderRv.adapter = headerAdapter
        binding.rankHeaderRv.addItemDecoration(LinearSpacingItemDecoration.Builder(context, 6f).build())

        binding.rankRv.layoutManager = LinearLayoutManager(context)
        binding.rankRv.adapter = adapter
        binding.rankRv.addItemDecoration(LinearSpacingItemDecoration.Builder(context, 6f).build())
    }

    /**
     * Exposure tracking is run by the entry adapter against the current entry list view.
     */
    fun doExposure() {
        adapter.trackExposure(binding.rankRv)
    }

    /**
     * The entry list always starts from the first model, so an empty list makes the index access
     * throw.
     */
    fun setData(dataList: List<SearchRankListModel>) {
        headerAdapter.setData(dataList)

        adapter.setData(dataList[0])

        // This listener is replaced on every setData call. The selection is read only when the
        // button is tapped, so it follows later header taps, and a tap with no selection does
        // nothing.
        binding.moreTv.setOnClickListener {
            val selectModel = headerAdapter.getSelectModel()
            if (selectModel != null) {
                var params = "";
                // A rankType of 3 gives the query "?rankType=3". A null or negative rankType opens
                // the page without a query.
                if ((selectModel.rankType != null && selectModel.rankType.toInt() >= 0)) {
                    params = "?rankType=" + selectModel.rankType;
                }
               // `it.context as? Activity` passes null when the view's context is not an Activity.
               AppUriJumpUtils.dispatchByUrl(
                    it.context as? Activity,
                    null,
                    "pcautobrowser://findCar-hot-sell/$params"
                )
                //埋点
                SearchSensorHelper.searchStartPageClick("更多榜单")
            }


        }
    }

}
