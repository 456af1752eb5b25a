/*
 * Shows a smaller centered popup with only the earned gold count, a check action and a close
 * button. onCreate binds the views and sends both clicks to onClick. It also posts a dismiss to
 * the main handler eight seconds later, so the popup closes by itself if nobody taps it. Close
 * just dismisses. Check dismisses and then dispatches the task-aggregation URI from inside the
 * dismissWith block.
 */
package cn.com.fentara.android.browser.module.dialog

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.TaskSmallPopupViewBinding
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.AppUtils

import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TaskSmallPopupView(
    context: Context,
    val goldCount: Int
) : CenterPopupView(context), View.OnClickListener {

    /**
     * Set only in onCreate, so it is null before that, and the accesses use safe calls.
     */
    private var binding: TaskSmallPopupViewBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = TaskSmallPopupViewBinding.bind(popupImplView)
        AppUtils.checkTheme4View(binding?.root)
        binding?.apply {
            // With goldCount 5, the label reads "+5金币".
            tvGlod.text = "+$goldCount" + "金币"
            tvCheck.setOnClickListener(this@TaskSmallPopupView)
            ivClose.setOnClickListener(this@TaskSmallPopupView)
        }
        // 8 秒后自动关闭
        try {
            // postDelayed takes milliseconds, so 8000 queues the dismiss eight seconds after
            // onCreate on the shared main handler.
            ContextHelper.gMainHandler.postDelayed({
                dismiss()
            }, 8000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.task_small_popup_view
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        // When popupInfo.maxWidth is 0, the popup may grow to the full app width. Otherwise the
        // given limit applies.
        return if (popupInfo.maxWidth == 0) XPopupUtils.getAppWidth(context) else popupInfo.maxWidth
    }

    override fun onClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        when (view.id) {
            R.id.ivClose -> {
                // Closing needs no follow-up work, so a plain dismiss is enough here, unlike
                // tvCheck.
                dismiss()
            }
            R.id.tvCheck -> {
                dismissWith {
                    try {
                        // The cast and the dispatch share the try, so a context that is not an
                        // Activity ends in a log line instead of an exception.
                        AppUriJumpUtils.dispatchByUrl(
                            context as Activity,
                            null,
                            "pcautobrowser://task-aggregation",
                            0
                        )
                    } catch (e: Exception) {
                        Log.e("TaskSmallPopupView", e.toString())
                    }
                }
            }
        }
    }

}
