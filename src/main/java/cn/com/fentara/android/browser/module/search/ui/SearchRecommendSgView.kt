/*
 * Shows one recommended car series on the search discovery page, as its name with an optional tag
 * image.
 */
package cn.com.fentara.android.browser.module.search.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.ViewSearchRecommendSgBinding
import cn.com.fentara.android.browser.module.search.model.SearchRecommendSgModel
import cn.com.fentara.android.personal.loadImage

/**
 * 搜索发现页的车系
 */
class SearchRecommendSgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {


    private val binding = ViewSearchRecommendSgBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The children of the inflated layout are laid out in a single row.
        orientation = HORIZONTAL
    }

    fun setData(data: SearchRecommendSgModel) {
        binding.run {
            sgNameTv.text = data.serialGroupName
            // The tag view is hidden whenever tagPic is null or blank.
            tagIv.isVisible = !data.tagPic.isNullOrBlank()
            tagIv.loadImage(data.tagPic)
        }
    }

}
