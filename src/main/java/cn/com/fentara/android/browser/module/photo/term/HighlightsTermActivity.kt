/*
 * Hosts a full-screen highlights page in a single fragment tagged "page_fragment", passing it the
 * "extra" bundle from the launch intent. onCreate sets up the window and then creates or reclaims
 * the fragment. onConfigurationChanged records the new orientation and tells the fragment to
 * switch layout.
 */
package cn.com.fentara.android.browser.module.photo.term

import android.content.res.Configuration
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import cn.com.dalbelia.android.browser.databinding.ActivityPhotoTermBinding
import cn.com.fentara.android.browser.R
import cn.com.fentara.android.browser.arch.BaseActivity
import com.gyf.immersionbar.ImmersionBar

class HighlightsTermActivity : BaseActivity() {

    var mCurrentOrientation: Int? = null
    lateinit var binding: ActivityPhotoTermBinding
    lateinit var fragment: HighlightsTermFragment
    var args: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature is requested before super.onCreate and setContentView, since window
        // features must be set before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivityPhotoTermBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).fullScreen(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.black)
            .transparentNavigationBar()
            .init()
        // args stays null when the intent carries no "extra" bundle, and the fragment then gets
        // null arguments.
        intent.getBundleExtra("extra")?.let {
            args = it
        }

        // After recreation the manager restores the tagged fragment, so a new one is only added on
        // first creation. Otherwise the restored fragment is assigned to the field, and
        // onConfigurationChanged checks isInitialized in case it is not set.
        val findF =
            supportFragmentManager.findFragmentByTag("page_fragment")
        if (findF == null) {
            replaceFragment()
        } else if (findF is HighlightsTermFragment) {
            fragment = findF
        }

        mCurrentOrientation = resources.configuration.orientation
    }


    private fun replaceFragment() {
        // If creating or committing the fragment throws, the error is dropped; because fragment is
        // assigned before the commit, it may still be initialized.
        runCatching {
            fragment = HighlightsTermFragment()
            fragment.arguments = args
            supportFragmentManager
                .beginTransaction()
                .replace(com.aliyun.demo.R.id.layout_content, fragment, "page_fragment")
                .commit()
        }
    }

    /**
     * Runs when the activity handles a configuration change itself instead of being recreated; the
     * isInitialized check avoids an exception when no fragment was ever assigned.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mCurrentOrientation = resources.configuration.orientation
        if (::fragment.isInitialized) {
            fragment.switchScreen()
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that the closing transition uses the fade animations.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
