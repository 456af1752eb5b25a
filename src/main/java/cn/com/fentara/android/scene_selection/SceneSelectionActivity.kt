/*
 * Hosts the scene-selection screen: onCreate sets the layout, configures the system bars, moves
 * the root view's bottom margin to follow the bottom window inset, then adds
 * SceneSelectionMainFragment with the URL taken from the launching intent. The companion's start
 * method builds that intent, so callers pass the URL through it rather than setting the extra
 * themselves.
 */
package cn.com.fentara.android.scene_selection

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ActivitySceneSelectionBinding
import cn.com.fentara.android.browser.arch.BaseActivity
import cn.com.fentara.android.browser.common.viewbinding.ActivityViewBindingProperty
import cn.com.fentara.android.browser.common.viewbinding.findRootView
import cn.com.fentara.android.browser.utils.SystemBarUtil
import cn.com.fentara.android.browser.utils.contextView

class SceneSelectionActivity : BaseActivity() {

    /**
     * The binding is built from the activity's root view, so it must not be read before
     * setContentView has run.
     */
    private val binding by ActivityViewBindingProperty<ComponentActivity, ActivitySceneSelectionBinding> { activity ->
        ActivitySceneSelectionBinding.bind(findRootView(activity))
    }

    /**
     * Created on first use in onCreate, which is also the only place it is read.
     */
    private val systemBarUtil by lazy { SystemBarUtil.of(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scene_selection)
        systemBarUtil
            .edgeToEdgeMode(true)
            .statusBarColor(Color.TRANSPARENT)
            .windowInset(contextView) { insets ->
                binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // Each inset update replaces the bottom margin with the new inset value
                    // instead of adding to it.
                    updateMargins(bottom = insets.bottom)
                }
            }

        // A missing intent, a missing extra or a null URL from start all become an empty string,
        // so the fragment always gets a non-null value.
        val url = intent?.getStringExtra(EXTRA_SCENE_SELECTION_URL).orEmpty()

        // The fragment goes into R.id.fragmentContainer, which must exist in the layout set above.
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.fragmentContainer, SceneSelectionMainFragment.newInstance(url)
            )
            .commit()
    }

    companion object {
        private const val EXTRA_SCENE_SELECTION_URL = "extra_scene_selection_url"

        /**
         * These annotations let Java callers use start(context) as well as start(context, url).
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, url: String? = null) {
            val intent = Intent(context, SceneSelectionActivity::class.java)
                .putExtra(EXTRA_SCENE_SELECTION_URL, url)
            context.startActivity(intent)
        }
    }
}
