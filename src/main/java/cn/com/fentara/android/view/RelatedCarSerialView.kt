/*
 * Shows a car-series card for a VideoDetail: image, name, price, monthly payment, up to two config
 * shortcut buttons, a grid of recommended items and two action buttons. Click listeners are
 * attached once in init and read the mutable data field only at click time, so until bindData
 * runs, data is null and taps do nothing. Each bindData call replaces the shown content,
 * rebuilding configLl from scratch and handing the recommend list to focusAdapter. Every click
 * first reports the view to SensorsDataAutoTrackHelper, then dispatches a URL through
 * AppUriJumpUtils.
 */
package cn.com.fentara.android.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewRelatedCarSerialBinding
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.helper.DrawableUtil
import cn.com.fentara.android.video.data.VideoDetail
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The view for `Car Serial` module.
 */
class RelatedCarSerialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewRelatedCarSerialBinding.inflate(LayoutInflater.from(context), this)

    private val focusAdapter = FocusCarSerialAdapter()

    /**
     * Last bound detail, null until bindData. It is read only when a click happens, so taps always
     * use the most recent binding.
     */
    private var data: VideoDetail? = null

    init {
        orientation = VERTICAL
        binding.apply {
            // Recommended items are laid out three per row.
            focusRv.layoutManager = GridLayoutManager(context, 3)
            focusRv.adapter = focusAdapter

            getPriceTv.background = DrawableUtil.getGradientDrawable(
                Color.parseColor("#FFF5F1"),
                Res.dp2px(4f)
            )
            financeTv.background = DrawableUtil.getGradientDrawable(
                Color.parseColor("#F7F8FB"),
                Res.dp2px(4f)
            )

            // One listener is shared by the image, name, price and monthly payment views, so
            // tapping any of them opens the same series URL built from the current serialId.
            val onClickListener = View.OnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                data?.run {
                    AppUriJumpUtils.dispatchByUrl(it.context, "pcautobrowser://serial/$serialId")
                }
            }
            carSerialIv.setOnClickListener(onClickListener)
            carSerialNameTv.setOnClickListener(onClickListener)
            carSerialPriceTv.setOnClickListener(onClickListener)
            monthlyPaymentTv.setOnClickListener(onClickListener)

            // These two buttons open URLs taken directly from the data (jumpPageUrl and planUrl)
            // rather than building one.
            getPriceTv.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                data?.run {
                    AppUriJumpUtils.dispatchByUrl(it.context, jumpPageUrl)
                }
            }
            financeTv.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                data?.run {
                    AppUriJumpUtils.dispatchByUrl(it.context, planUrl)
                }
            }
        }
    }

    fun bindData(videoDetail: VideoDetail) {
        data = videoDetail
        binding.apply {
            // Inside binding.apply, visibility resolves to this card itself, because the binding
            // has no such property. A serialId of 0 or less hides the whole card, but all fields
            // below are still bound.
            visibility = if (videoDetail.serialId > 0) View.VISIBLE else View.GONE
            carSerialNameTv.text = videoDetail.serialName

            // load image
            GlideUtils.loadImage(videoDetail.baiPic, carSerialIv)

            carSerialPriceTv.text = videoDetail.lowestPrice
            monthlyPaymentTv.text = videoDetail.plan

            // config view
            configLl.removeAllViews()
            // configLl is emptied first so that rebinding doesn't stack duplicate buttons. Each
            // shortcut is added only when its URL is non-blank, giving zero, one or two buttons in
            // this fixed order.
            if (videoDetail.fullviewLink.isNotBlank()) {
                configLl.addView(
                    createConfigItem("看车", R.drawable.img_video_vr_360, videoDetail.fullviewLink)
                )
            }

            if (videoDetail.configUrl.isNotBlank()) {
                configLl.addView(
                    createConfigItem("参配", R.drawable.img_video_car_serial_config, videoDetail.configUrl)
                )
            }

            // The adapter receives the list even when it is empty. The header text, both side
            // lines and the grid are then shown or hidden together on that one emptiness check.
            focusAdapter.updateList(videoDetail.recommendSgList)
            val isShowFocus = videoDetail.recommendSgList.isNotEmpty()
            focusDescTv.visibility = if (isShowFocus) View.VISIBLE else View.GONE
            leftFocusDescLine.visibility = if (isShowFocus) View.VISIBLE else View.GONE
            rightFocusDescLine.visibility = if (isShowFocus) View.VISIBLE else View.GONE
            focusRv.visibility = if (isShowFocus) View.VISIBLE else View.GONE

            // Blank values make both action buttons INVISIBLE, which keeps their slots in the
            // layout. getPriceTv takes jumpPageText as its label, while financeTv keeps the text
            // from its layout.
            getPriceTv.visibility = if (videoDetail.jumpPageText.isBlank()) View.INVISIBLE else View.VISIBLE
            getPriceTv.text = videoDetail.jumpPageText
            financeTv.visibility = if (videoDetail.planUrl.isBlank()) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Builds one bordered vertical button with an icon above a small label. Its listener captures
     * jumpUrl when the button is created, so it keeps that URL rather than reading the data field
     * on click.
     */
    private fun createConfigItem(title: String, resId: Int, jumpUrl: String): LinearLayout {
        val onClickListener = View.OnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppUriJumpUtils.dispatchByUrl(it.context, jumpUrl)
        }
        return LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply { marginStart = Res.dp2px(6f) }
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setOnClickListener(onClickListener)
            // The fill color has alpha 00, so the fill is fully transparent.
            background = DrawableUtil.getGradientDrawable(
                Color.parseColor("#00FFFFFF"),
                Res.dp2px(4f),
                Res.dp2px(1f),
                Color.parseColor("#ECECEC")
            )
            // add icon
            addView(ImageView(context).apply {
                // The icon box is 20 by 20 with side margins of 7, and its CENTER_INSIDE scale
                // keeps the drawable inside that box.
                layoutParams = LinearLayout.LayoutParams(Res.dp2px(20f), Res.dp2px(20f)).apply {
                    topMargin = Res.dp2px(4f)
                    marginStart = Res.dp2px(7f)
                    marginEnd = Res.dp2px(7f)
                }
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageResource(resId)
            })
            // add text
            addView(TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = Res.dp2px(1f)
                    bottomMargin = Res.dp2px(4f)
                }
                text = title
                setTextSize(11f)
            })
        }
    }

}
