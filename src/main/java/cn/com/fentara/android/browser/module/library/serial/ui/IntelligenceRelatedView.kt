/*
 * A vertical, rounded white container that passes one CommentTabModel out to its child views: a
 * title row with a comment action, the feature header, a summary and a real-info view.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewIntelligenceRelatedBinding
import cn.com.fentara.android.browser.module.library.serial.CarSerialSensorHelper
import cn.com.fentara.android.browser.module.library.serial.comment.PublishCommentActivity
import cn.com.fentara.android.browser.module.library.serial.model.CommentTabModel

class IntelligenceRelatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding =
        ViewIntelligenceRelatedBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Orientation is set in code, so the inflated children stack vertically whatever the
        // layout file says.
        orientation = VERTICAL
        setBackgroundResource(R.drawable.shape_solid_white_corners_8dp)
    }

    fun bindData(isNewPower: Boolean, commentTabModel: CommentTabModel) {
        with(binding) {
            // The title action opens the comment page for this serial, then logs the click with
            // the same label as FunctionalConfigView.
            titleView.bindData(commentTabModel.modelName ?: "", "去点评", isNewPower) {
                PublishCommentActivity.startPage("", "", commentTabModel.serialId, commentTabModel.serialName, "")
                CarSerialSensorHelper.trackDalbeLiaSeriesDetailClick(
                    commentTabModel.serialId,
                    "车主点评tab-去点评按钮"
                )
            }
            // The child views receive the model unchanged, and realInfoView is the only one bound
            // without the isNewPower flag.
            intelligenceHeaderView.bindData(isNewPower, commentTabModel)
            summaryView.bindData(isNewPower, commentTabModel)
            realInfoView.bindData(commentTabModel)
        }
    }

}
