/*
 * Shows a centered yes/no popup for the board id fid. Tapping tvNo only dismisses it. Tapping
 * tvYes posts a BBSEvent with code 207 and a BBSJoinedModel carrying fid and an empty string, so
 * any further handling is left to EventBus subscribers.
 */
package cn.com.fentara.android.browser.module.home.bbs

import android.content.Context
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.module.home.bbs.event.BBSEvent
import cn.com.fentara.android.browser.module.home.bbs.model.BBSJoinedModel
import cn.com.fentara.android.browser.utils.AppUtils

import com.lxj.xpopup.core.CenterPopupView

import org.greenrobot.eventbus.EventBus

//取消加入版块
class SignOutBBSPopupView(context: Context, var fid: Int) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.sign_out_bbs_popup_view
    }

    override fun onCreate() {
        super.onCreate()
        AppUtils.checkTheme4View(rootView)
        findViewById<View>(R.id.tvNo).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tvYes).setOnClickListener {
            // Posting inside dismissWith holds the event back until the popup has finished
            // closing.
            dismissWith {
                EventBus.getDefault().post(BBSEvent(207, BBSJoinedModel(fid, "")))
            }
        }

    }
}
