/*
 * Shows one recommended icon on the home screen: bindData loads its picture, shows a text badge
 * only for the 排行榜 entry, reports an exposure and sets a click handler. The badge and the click
 * path both depend on CarDataUtils, which decides whether the badge shows and has its state
 * changed when 排行榜 is tapped. Each bindData call works out the badge again and replaces the click
 * listener, so a view can be rebound to another position.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewRecommendIconBinding
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.module.home.recommend.channels.ChangeHomeTabEvent
import cn.com.fentara.android.browser.module.home.recommend.icon.RecommendIcons
import cn.com.fentara.android.browser.module.inforCenter.CreditActivity
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.CarDataUtils
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.browser.utils.log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * @description: icon
 **/
class RecommendIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflates the layout straight into this ConstraintLayout, so the bound views are children of
     * this view.
     */
    private val binding: ViewRecommendIconBinding =
        ViewRecommendIconBinding.inflate(LayoutInflater.from(context), this)

    @SuppressLint("SetTextI18n", "WrongConstant")
    fun bindData(data: RecommendIcons.RecommendIconBean, position: Int) {
        // Any exception here is swallowed and the later steps are skipped; exceptions thrown later
        // inside the click listener are not caught by this block.
        runCatching {
            Glide.with(context)
                .load(data.pic)
                .apply(
                    RequestOptions()
                        .error(R.drawable.home_recommend_item_skeleton_bg)
                        .placeholder(R.drawable.home_recommend_item_skeleton_bg)
                )
                .into(binding.recommendIconIv)
            binding.recommendIconTip.run {
                // The badge shows only when the title is exactly 排行榜 and CarDataUtils.isShowTip()
                // is true; in every other case it is set to GONE, so a rebound view does not keep
                // an old badge.
                if (TextUtils.equals(data.title,"排行榜") && CarDataUtils.isShowTip()) {
                    runCatching {
                        visibility = View.VISIBLE
                        val tipName = CarDataUtils.getTipName()
                        // tip width follows the text, at least 22dp
                        val textWidth = paint.measureText(tipName) + 5.dp
                        // Example: a name 12dp wide plus 5dp gives 17dp, which is raised to the
                        // 22dp floor; a name 30dp wide gives 35dp, which is kept.
                        val width = textWidth.roundToInt().let {
                            if (it <= 22.dp) 22.dp else it
                        }
                        layoutParams.run {
                            this.width = width
                        }
                        // Assigning the params back makes the view request a new layout, so the
                        // changed width takes effect.
                        layoutParams = layoutParams
                        text = tipName
                    }
                } else {
                    visibility = View.GONE
                }
            }
            val sensorsJson=JSONObject()
            sensorsJson.put("dalbelia_position_number",position)
            sensorsJson.put("icon_name",data.title)
            // The exposure key carries the position; for example, position 3 gives
            // recommend_top_icon3.
            DogCat.trackExposure(this,"DalbeLiaHomeIconExposure", "recommend_top_icon" + position, sensorsJson)
            setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                //数据埋点
                if ("排行榜" == data.title) {
                    //点击tip后，修改model
                    CarDataUtils.changeTipModel()
                }
                SensorsUtil.trackDalbeliaFirstageIconOperationPositionClick(
                    data.title,
                    position
                )
                data.run {
                    // Destinations are tried in order: type geeknev posts a tab-switch event, a
                    // url with the store-click scheme prefix opens the credit mall behind a login
                    // check, and any other non-empty url goes to the generic dispatcher. An empty
                    // url with any other type only records the click.
                    if (!TextUtils.isEmpty(data.type) && "geeknev" == data.type) {
                        //切换机友tab
                        EventBus.getDefault().post(ChangeHomeTabEvent("1901"))
                    } else if (!TextUtils.isEmpty(data.url) && data.url.startsWith("pcautobrowser://store-click/")) {
                        //积分商城与任务
                        CreditActivity.gotoGoldCoinMallWithLoginCheck(data.url)
                    } else if (!TextUtils.isEmpty(data.url)) {
                        log("首页金刚区url" + data.url)
                        AppUriJumpUtils.dispatchByUrl(
                            PcAcManager.getInstance().currentActivity,
                            null,
                            data.url,
                            0,
                            "首页_中部icon入口"
                        )
                    }
                }
            }
        }
    }
}
