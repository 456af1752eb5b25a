/*
 * Shows a horizontal strip of brand cards and a four-column grid of quick car choices, both fed
 * from one SearchChooseResultModel through setData. A tap on a brand opens a link built from its
 * id, and a tap on a choice opens the link in its value. Each tap is then reported through
 * SearchSensorHelper.
 */
package cn.com.fentara.android.browser.module.search.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.databinding.ViewSearchChooseBinding
import cn.com.fentara.android.browser.module.search.SearchSensorHelper
import cn.com.fentara.android.browser.module.search.adapter.SearchBrandAdapter
import cn.com.fentara.android.browser.module.search.adapter.SearchChooseAdapter
import cn.com.fentara.android.browser.module.search.model.SearchBrandModel
import cn.com.fentara.android.browser.module.search.model.SearchChooseModel
import cn.com.fentara.android.browser.module.search.model.SearchChooseResultModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils

/**
 * 搜索起始页的选车区：品牌卡片 + 快捷选车条件。A brand opens its series list, a choice opens
 * its own link (value).
 */
class SearchChooseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Declared before init, which reads it, because Kotlin runs property initialisers and init
     * blocks in order. Inflating with this view as the parent attaches the layout to it.
     */
    private val binding = ViewSearchChooseBinding.inflate(LayoutInflater.from(context), this)

    private val brandAdapter = SearchBrandAdapter(object : SearchBrandAdapter.Callbacks {
        override fun onItemClick(data: SearchBrandModel) {
            // A blank id does nothing and sends no tracking event. The context is passed as an
            // Activity only when it is one, and as null otherwise.
            if (data.id.isNullOrBlank()) return
            AppUriJumpUtils.dispatchByUrl(context as? Activity, null, "pcautobrowser://nbrand/${data.id}")
            SearchSensorHelper.searchStartPageClick("品牌卡片", data.id)
        }
    })

    private val chooseAdapter = SearchChooseAdapter(object : SearchChooseAdapter.Callbacks {
        override fun onItemClick(data: SearchChooseModel) {
            if (data.value.isNullOrBlank()) return
            AppUriJumpUtils.dispatchByUrl(context as? Activity, null, data.value)
            // Tracking uses trackName, then title, then an empty string.
            SearchSensorHelper.searchStartPageClick(data.trackName ?: data.title.orEmpty())
        }
    })

    init {
        binding.brandRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.brandRv.adapter = brandAdapter
        binding.chooseRv.layoutManager = GridLayoutManager(context, 4)
        binding.chooseRv.adapter = chooseAdapter
    }

    fun setData(model: SearchChooseResultModel) {
        brandAdapter.setData(model.brandList)
        // The brand strip hides when its list is null or empty. The choice header and grid share
        // one flag, so the header never shows above an empty grid.
        binding.brandRv.visibility = if (model.brandList.isNullOrEmpty()) View.GONE else View.VISIBLE
        chooseAdapter.setData(model.carChooseList)
        val hasChoose = !model.carChooseList.isNullOrEmpty()
        binding.chooseHeaderTv.visibility = if (hasChoose) View.VISIBLE else View.GONE
        binding.chooseRv.visibility = if (hasChoose) View.VISIBLE else View.GONE
    }
}
