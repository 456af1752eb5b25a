/*
 * Hosts a single fragment whose class arrives in the launching intent's "fragment" extra, with
 * arguments taken from the "extra" bundle. On a fresh start, onCreate reads the arguments and then
 * creates the fragment by reflection, adding it under the tag "page_fragment". After the activity
 * is recreated, it reuses the fragment the manager restored under that tag. A successful result
 * for CAR_BRAND_TO_MODEL is passed on to the caller and the activity finishes.
 */
package cn.com.fentara.android.browser.arch

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.com.fentara.android.browser.R

open class NavigationActivity : BaseActivity() {
    var currentFragment: Fragment? = null
    var args: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation)
        // Must run before replaceFragment, because that method hands args to the new fragment as
        // its arguments.
        intent?.getBundleExtra("extra")?.also {
            args = it
        }
        // The fragment manager restores the tagged fragment after recreation, so looking it up
        // first keeps a second copy from being added on top.
        val fragment = supportFragmentManager.findFragmentByTag("page_fragment")
        if (null == fragment) {
            replaceFragment()
        } else {
            currentFragment = fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 6 combined with RESULT_OK is forwarded; any other result leaves this
        // activity open.
        if (CAR_BRAND_TO_MODEL == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun replaceFragment() {
        // Any failure here is swallowed, such as a class without a public no-arg constructor; the
        // content area then stays empty and currentFragment stays null.
        runCatching {
            intent?.getSerializableExtra("fragment")?.also {
                // A serializable extra that is not a Class, or a class that is not a Fragment, is
                // ignored silently.
                if (it is Class<*>) {
                    val newInstance = it.newInstance()
                    if (newInstance is Fragment) {
                        newInstance.arguments = args
                        currentFragment = newInstance
                        supportFragmentManager
                                .beginTransaction()
                                .replace(R.id.layout_content, newInstance, "page_fragment")
                                .commit()
                    }
                }
            }
        }
    }

    fun getCurrentUsedFragment(): Fragment? {
        return currentFragment
    }
}
