/*
 * Panel showing a horizontal category list, a linkable tip, a subtitle and an error view. bindData
 * and networkException are its two display modes, and both force the panel visible. The first
 * fills the adapter and hides the error view. The second hides the list and shows a network error
 * with a reload callback. Clicks reach the caller through the callbacks given to setCallbacks.
 */
package cn.com.fentara.android.ai.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.databinding.ViewQuestionCategoryListBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.ai.model.CategoryModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.label.common.buildTextWithATag
import cn.com.fentara.android.common.widget.CustomException
import cn.com.fentara.android.helper.DrawableUtil

class QuestionCategoryListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ViewQuestionCategoryListBinding =
        ViewQuestionCategoryListBinding.inflate(LayoutInflater.from(context), this)

    fun bindData(
        categories: List<CategoryModel?>?,
    ) {
        visibility = View.VISIBLE
        // Null entries are dropped and a null list becomes empty, which hides the list while the
        // adapter still receives the empty data.
        val data = categories?.filterNotNull() ?: emptyList()
        binding.categoryRv.isVisible = data.isNotEmpty()
        categoryAdapter.setDataList(data)
        binding.exceptionView.isVisible = false
    }

    fun setTip(tip: String, subTitle1: String) {
        binding.giftTv.isVisible = tip.isNotEmpty()
        // The trailing newline is trimmed before a-tags in the tip become links opened through
        // AppUriJumpUtils.
        binding.giftTv.buildTextWithATag(tip.removeSuffix("\n")) { context, url ->
            AppUriJumpUtils.dispatchByUrl(context, url)
        }
        binding.deepSeekFl.setText(subTitle1)
    }


    /**
     * Declared before the init block, so it is already constructed when init assigns it to the
     * RecyclerView; placed after init, that assignment would see null.
     */
    private val categoryAdapter = CategoryAdapter()

    init {
        binding.categoryRv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.categoryRv.addItemDecoration(
            LinearSpacingItemDecoration.Builder(context, 8f).build()
        )
        binding.categoryRv.adapter = categoryAdapter

        binding.deepSeekFl.background = DrawableUtil.getGradientDrawable(
            Color.parseColor("#FFFFFF"),
            Res.dp2px(14f)
        )
    }

    fun networkException(reLoadListener: CustomException.LoadViewReloadListener?) {
        visibility = View.VISIBLE
        binding.categoryRv.isVisible = false
        // The error text is set only when a network connection is reported; offline, an empty
        // string is passed.
        binding.exceptionView.setNetworkException(if (NetworkUtils.isNetworkAvailable(context)) "网络异常" else "")
        binding.exceptionView.setClickReLoadListener(reLoadListener)
        binding.exceptionView.setBackgroundColor(Color.parseColor("#00FFFFFF"))
        binding.exceptionView.setExceptionLayoutBackgroundColor(Color.parseColor("#00FFFFFF"))
    }

    fun setCallbacks(callbacks: CategoryOperateCallbacks) {
        categoryAdapter.callbacks = callbacks
    }

}
