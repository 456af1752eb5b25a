/*
 * Shows a centered popup with the gold-coin reward for a finished task. onCreate binds the views
 * that the library inflated from getImplLayoutId, fills in the amount and message, and makes this
 * class the click listener for the close, check and exchange views. onClick dismisses the popup
 * first. For tasks 195 and 196, the block passed to dismissWith then tracks the tap. The check
 * view then dispatches the task-aggregation URI, and the exchange view opens CreditActivity.
 */
package cn.com.fentara.android.browser.module.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.TaskPopupViewBinding
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.inforCenter.CreditActivity
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.AppUtils
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.browser.utils.SensorsUtil

import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TaskPopupView(
    context: Context,
    val goldCount: Int,
    val message: String,
    val taskId: Int
) : CenterPopupView(context), View.OnClickListener {

    /**
     * Null until onCreate binds it, so each access uses a safe call.
     */
    private var binding: TaskPopupViewBinding? = null

    override fun onCreate() {
        super.onCreate()
        // 登录成功任务（195/196）的曝光埋点
        if (taskId == 196 || taskId == 195) {
            log("登陆成功任务曝光,登陆成功任务")
            SensorsUtil.trackDalbeLiaHomePopUpExposure("", "登陆成功任务")
        }
        // popupImplView already holds the layout from getImplLayoutId, so bind only attaches to
        // those views and does not inflate a new copy.
        binding = TaskPopupViewBinding.bind(popupImplView)
        AppUtils.checkTheme4View(binding?.root)
        binding?.apply {
            // With goldCount 20, the label reads "+20金币".
            tvGlod.text = "+$goldCount" + "金币"
            tvMessage.text = message
            tvCheck.setOnClickListener(this@TaskPopupView)
            tvExchange.setOnClickListener(this@TaskPopupView)
            ivClose.setOnClickListener(this@TaskPopupView)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.task_popup_view
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        // A maxWidth of 0 in popupInfo falls back to the app's width, for example 1080 on a
        // 1080-pixel-wide app. Any other value is used as it is.
        return if (popupInfo.maxWidth == 0) XPopupUtils.getAppWidth(context) else popupInfo.maxWidth
    }

    override fun onClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        when (view.id) {
            R.id.ivClose -> {
                // The tracking call sits inside the dismissWith block, so it runs after the popup
                // is dismissed, not before.
                dismissWith {
                    if (taskId == 196 || taskId == 195) {
                        SensorsUtil.trackDalbeLiaHomePopUpClick("", "登陆成功任务","点击关闭")
                    }
                }
            }
            R.id.tvCheck -> {
                dismissWith {
                    if (taskId == 196 || taskId == 195) {
                        log("登陆成功任务,去查看")
                        SensorsUtil.trackDalbeLiaHomePopUpClick("", "登陆成功任务","去查看")
                    }
                    try {
                        // The Activity cast is inside the try, so a context that is not an
                        // Activity gets logged instead of crashing.
                        AppUriJumpUtils.dispatchByUrl(this.context as Activity, null, "pcautobrowser://task-aggregation", 0)
                    } catch (e: Exception) {
                        Log.e("SignPopupView", e.toString())
                    }
                }
            }
            R.id.tvExchange -> {
                dismissWith {
                    if (taskId == 196 || taskId == 195) {
                        log("登陆成功任务,去兑换")
                        SensorsUtil.trackDalbeLiaHomePopUpClick("", "登陆成功任务","去兑换")
                    }
                    // Uses the popup's own context and passes the market URL and the title to
                    // CreditActivity as extras.
                    val intent = Intent(context, CreditActivity::class.java)
                    intent.putExtra("url", Urls.GOLDEN_COIN_MARKET_MAIN_URL)
                    intent.putExtra("title", "金币商城")
                    context.startActivity(intent)
                }
            }
        }
    }

}
