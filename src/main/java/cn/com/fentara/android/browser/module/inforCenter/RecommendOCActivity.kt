/*
 * Settings screen with one switch that turns recommendations on or off. On open, it reads the
 * saved state from the "setting_menu_state" preference under the "recommend" key and shows it in
 * the switch; a missing value counts as on. Each toggle writes the new state back under the same
 * names and posts a RecommendStatusEvent on the default EventBus, so other components can react.
 */
package cn.com.fentara.android.browser.module.inforCenter

import android.os.Bundle
import android.view.View
import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.dalbelia.android.browser.databinding.ActivityRecommendOcactivityBinding
import cn.com.fentara.android.browser.eventbus.RecommendStatusEvent
import cn.com.fentara.android.browser.module.BaseFragmentActivity
import cn.com.fentara.android.browser.utils.PreferencesUtil
import com.aliyun.svideo.common.utils.StatusBarUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus

class RecommendOCActivity : BaseFragmentActivity() {
    private lateinit var binding: ActivityRecommendOcactivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is made transparent before super.onCreate runs.
        StatusBarUtils.setStatusBarTransparent(this)
        super.onCreate(savedInstanceState)
        binding = ActivityRecommendOcactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.appTopBannerLeftText.setOnClickListener(View.OnClickListener { view: View? ->
            SensorsDataAutoTrackHelper.trackViewOnClick(
                view
            )
            finish()
        })
        binding.recommendImg.run {
            // The default of true means recommendations count as on until the user changes the
            // switch.
            var isRecommendOpen = PreferencesUtils.getPreference(
                this@RecommendOCActivity,
                "setting_menu_state",
                "recommend",
                true
            )
            // The stored state is applied before the listener is attached, so showing it triggers
            // neither a write nor an event.
            isChecked = isRecommendOpen
            setOnCheckedChangeListener { button, isChecked ->
                SensorsDataAutoTrackHelper.trackViewOnClick(button)
                isRecommendOpen = isChecked
                PreferencesUtil.setPreferences(
                    this@RecommendOCActivity,
                    "setting_menu_state",
                    "recommend",
                    isChecked
                )
                // The event carries the new checked state, so subscribers do not need to re-read
                // the preference.
                EventBus.getDefault().post(RecommendStatusEvent(isChecked))
            }
        }
    }
}
