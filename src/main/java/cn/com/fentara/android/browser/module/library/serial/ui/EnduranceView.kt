/*
 * A vertical card that stacks a title row, the endurance header, a summary and a real-info
 * section, all fed from one CommentTabModel. bindData forwards the model, and isNewPower where
 * accepted, to each child's own bindData. The title's action opens PublishCommentActivity for the
 * series and records two analytics events.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewEnduranceBinding
import cn.com.fentara.android.browser.module.library.serial.CarSerialSensorHelper
import cn.com.fentara.android.browser.module.library.serial.comment.PublishCommentActivity
import cn.com.fentara.android.browser.module.library.serial.model.CommentTabModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 续航view
 */
class EnduranceView: LinearLayout {
    private val binding: ViewEnduranceBinding
    constructor(context: Context): this(context, null)
    constructor(context: Context, set: AttributeSet?): this(context, set, 0)
    constructor(context: Context, set: AttributeSet?, int: Int): this(context, set, int, 0)
    /**
     * Orientation and background are set in code after inflation, so the inflated children stack
     * vertically over the given drawable.
     */
    constructor(context: Context, set: AttributeSet?, int: Int, inInt: Int): super(context, set, int, inInt) {
        binding = ViewEnduranceBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        setBackgroundResource(R.drawable.shape_solid_white_corners_8dp)
    }

    /**
     * commentTabModel is non-null here, so the header child always receives a model and stays
     * visible. realInfoView is the only child not given isNewPower.
     */
    fun bindData(isNewPower: Boolean = false, commentTabModel: CommentTabModel) = binding.run {
        titleView.bindData(commentTabModel.modelName?:"","去点评",isNewPower) {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            // Only serialId and serialName come from the model; the other three arguments are
            // empty strings.
            PublishCommentActivity.startPage("","",commentTabModel.serialId,commentTabModel.serialName,"")
            CarSerialSensorHelper.trackDalbeLiaSeriesDetailClick(commentTabModel.serialId,"车主点评tab-去点评按钮")
        }
        enduranceHeaderView.bindData(isNewPower,commentTabModel)
        summaryView.bindData(isNewPower,commentTabModel)
        realInfoView.bindData(commentTabModel)
    }
}
