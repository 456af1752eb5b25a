/*
 * Shows the video comment tip once, after the comment view has been laid out and has a position
 * and size.
 */
package cn.com.fentara.android.video.fragment

import android.view.View
import android.view.ViewTreeObserver
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.model.integration.data.IntegrationCmtTipData
import cn.com.fentara.android.browser.model.integration.data.IntegrationCmtType
import cn.com.fentara.android.browser.module.inforCenter.integration.view.IntegrationCmtTipView
import cn.com.fentara.android.browser.utils.Res
import java.lang.ref.WeakReference

/**
 * 显示评论提示
 */
class CmtTipLayoutListener(private val cmtView: View, private val fragment: VideoDetailPlayFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first so the check runs once, although global layout fires repeatedly.
        cmtView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        IntegrationCmtTipView.check(IntegrationCmtTipData().also {
            it.rootView = WeakReference(fragment.binding.viewPager)
            it.arrowRightMargin =
                (Env.screenWidth - cmtView.left - cmtView.measuredWidth / 2 - Res.dp2px(21F))
            it.bottomMargin = Res.dp2px(65F)
            it.type = IntegrationCmtType.VIDEO
        })
    }
}
