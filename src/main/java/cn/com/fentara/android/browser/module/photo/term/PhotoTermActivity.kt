/*
 * Hosts a single PhotoTermFragment full screen, passing it the bundle found under the intent extra
 * "extra" as its arguments. When the activity is recreated, the fragment already registered under
 * the tag "page_fragment" is reused instead of adding a new one. Configuration changes are
 * forwarded to the fragment's switchScreen, and finishing uses a fade transition.
 */
package cn.com.fentara.android.browser.module.photo.term

import android.content.res.Configuration
import android.os.Bundle
import android.view.Window
import cn.com.dalbelia.android.browser.databinding.ActivityPhotoTermBinding
import cn.com.fentara.android.browser.R
import cn.com.fentara.android.browser.arch.BaseActivity
import com.gyf.immersionbar.ImmersionBar

class PhotoTermActivity : BaseActivity() {
    var args: Bundle? = null
    lateinit var fragment: PhotoTermFragment
    var mCurrentOrientation: Int? = null
    lateinit var binding: ActivityPhotoTermBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature has to be requested before the content view is set, so this runs
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoTermBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fullScreen(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.black)
            .transparentNavigationBar()
            .init()
        // Without the extra, args stays null and the fragment is created with no arguments.
        intent.getBundleExtra("extra")?.let {
            args = it
        }

        //横竖屏切换的时候不重置布局
        if (supportFragmentManager.findFragmentByTag("page_fragment") == null) {
            replaceFragment()
        } else {
            (supportFragmentManager.findFragmentByTag("page_fragment") as? PhotoTermFragment)?.let { fragment = it }
        }
        mCurrentOrientation = resources.configuration.orientation
    }

    private fun replaceFragment() {
        // Any failure while creating or committing the fragment is swallowed here.
        kotlin.runCatching {
            fragment = PhotoTermFragment().apply {
                arguments = args
            }
            supportFragmentManager.beginTransaction()
                .replace(com.aliyun.demo.R.id.layout_content, fragment, "page_fragment")
                .commit()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The recorded orientation is kept in step with every configuration change.
        mCurrentOrientation = resources.configuration.orientation
        // When replaceFragment failed, this field was never set, so switchScreen is
        // skipped.
        if (this::fragment.isInitialized) fragment.switchScreen(newConfig)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the fade replaces the default exit transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

}
