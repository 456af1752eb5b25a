/*
 * Vertical white card for the owner-review tab. It binds one CommentTabModel into three children:
 * a title with a "去点评" button that opens the comment publisher, the cost header and the summary
 * view. Whether each child is shown is up to that child; for example, the cost header hides itself
 * when the price or yearly cost is missing.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewCarExpensesBinding
import cn.com.fentara.android.browser.module.library.serial.CarSerialSensorHelper
import cn.com.fentara.android.browser.module.library.serial.comment.PublishCommentActivity
import cn.com.fentara.android.browser.module.library.serial.model.CommentTabModel

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CarExpensesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: ViewCarExpensesBinding =
        ViewCarExpensesBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The vertical orientation and rounded white background are set in code so that every use of
     * this view looks the same, whatever the layout XML does.
     */
    init {
        orientation = LinearLayout.VERTICAL
        setBackgroundResource(R.drawable.shape_solid_white_corners_8dp)
    }

    /**
     * isNewPower defaults to false, which chooses the non-new-energy colours in the child views.
     */
    fun bindData(isNewPower : Boolean = false,commentTabModel: CommentTabModel) {
        binding.titleView.bindData(commentTabModel.modelName?:"","去点评",isNewPower){
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            // Only the serial id and name are passed to the comment page; the other arguments are
            // left empty.
            PublishCommentActivity.startPage("", "", commentTabModel.serialId, commentTabModel.serialName, "")
            CarSerialSensorHelper.trackDalbeLiaSeriesDetailClick(commentTabModel.serialId,"车主点评tab-去点评按钮")
        }
        // The same flag and model are passed to the header and the summary, so both use the same
        // colour scheme.
        binding.expensesHeaderView.bindData(isNewPower,commentTabModel)

        binding.summaryView.bindData(isNewPower,commentTabModel)
    }
}
