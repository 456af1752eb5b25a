/*
 * Fragment activity base that applies the app theme before creation and pins the font scale to 1,
 * so the system font-size setting does not enlarge its text. getResources resets the scale on
 * every access where it differs. onConfigurationChanged reads resources first, so the reset
 * happens before super handles the new configuration.
 */
package cn.com.fentara.android.browser.arch

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.PersistableBundle
import androidx.fragment.app.FragmentActivity
import cn.com.fentara.android.browser.utils.AppUtils

open class BasePcActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AppUtils.checkTheme(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        AppUtils.checkTheme(this)
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f)//非默认值
            resources
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources { //还原字体大小
        val res = super.getResources()
        if (res.configuration.fontScale.compareTo(1f) != 0) {//非默认值
            val newConfig = res.configuration
            newConfig.fontScale = 1f
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }
}
