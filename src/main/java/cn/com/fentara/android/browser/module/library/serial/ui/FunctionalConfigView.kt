/*
 * A rounded white card for a commented car model, holding a sideways list of second-level category
 * items, a title row whose action opens the comment publishing page, and a summary view. The
 * constructor sets up the list once. bindData can then be called again and again to refill each
 * part from a single CommentTabModel.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewFunctionalConfigBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.module.library.serial.CarSerialSensorHelper
import cn.com.fentara.android.browser.module.library.serial.comment.PublishCommentActivity
import cn.com.fentara.android.browser.module.library.serial.model.CommentTabModel
import cn.com.fentara.android.browser.utils.Res

class FunctionalConfigView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflating with the parent attaches the layout's views straight into this card while the
     * property initialiser runs, so binding is ready before init uses it.
     */
    private val binding =
        ViewFunctionalConfigBinding.inflate(LayoutInflater.from(context), this)
    private val functionAdapter: FunctionAdapter

    init {
        setBackgroundResource(R.drawable.shape_solid_white_corners_8dp)
        // Items scroll sideways, and the decoration adds a 4dp gap that is converted to pixels
        // once here.
        binding.functionRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        functionAdapter = FunctionAdapter()
        binding.functionRv.addItemDecoration(
            LinearSpacingItemDecoration.Builder(context, Res.dp2px(4f).toFloat()).build()
        )
        binding.functionRv.adapter = functionAdapter
    }

    fun bindData(isNewPower: Boolean = false, commentTabModel: CommentTabModel) {
        val secondCategoryItems = commentTabModel.secondCategoryList ?: emptyList()
        with(binding) {
            // A null or empty category list hides the row entirely instead of leaving an empty
            // strip, but the adapter is still handed the empty list below.
            functionRv.visibility = if (secondCategoryItems.isNotEmpty()) View.VISIBLE else View.GONE
            functionAdapter.isNewPower = isNewPower
            functionAdapter.setNewData(secondCategoryItems)
            // The title action opens the comment page for this serial with the other arguments
            // left empty, then records a click event keyed by the serial id.
            titleView.bindData(commentTabModel.modelName ?: "", "去点评", isNewPower) {
                PublishCommentActivity.startPage(
                    "",
                    "",
                    commentTabModel.serialId,
                    commentTabModel.serialName,
                    ""
                )
                CarSerialSensorHelper.trackDalbeLiaSeriesDetailClick(
                    commentTabModel.serialId,
                    "车主点评tab-去点评按钮"
                )
            }
            summaryView.bindData(isNewPower, commentTabModel)
        }
    }
}
