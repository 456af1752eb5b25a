/*
 * Full-screen host for a single CombineH5Fragment, drawn edge to edge behind a transparent status
 * bar with dark icons and a white navigation bar.
 */
package cn.com.fentara.android.common.webview.combine

import android.graphics.Color
import android.os.Bundle
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ActivityCombineH5Binding
import cn.com.fentara.android.browser.module.BaseFragmentActivity
import cn.com.fentara.android.browser.utils.SystemBarUtil

class CombineH5Activity : BaseFragmentActivity() {


    private lateinit var binding: ActivityCombineH5Binding
    private val systemBarUtil by lazy {
        SystemBarUtil.of(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the system bar setup below, because marginNav receives its
        // root view.
        binding = ActivityCombineH5Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // This first access creates the lazy SystemBarUtil for this activity; each chained call
        // configures it before marginNav is given the root.
        systemBarUtil
            .edgeToEdgeMode(true)
            .statusBarColor(Color.TRANSPARENT)
            .statusBarIconIsDark(true)
            .navigationBarColor(Color.WHITE)
            .navigationBarIconIsDark(true)
            .marginNav(binding.root)
        // A missing or non-CombineH5Config "config" extra passes null to create. On recreation
        // this is skipped and the restored fragment is kept.
        if (savedInstanceState == null) {
            // replace, not add, so the container only ever holds this one fragment.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.h5FragmentContainer,
                    CombineH5Fragment.create(intent.getSerializableExtra("config") as? CombineH5Config)
                )
                .commit()
        }
    }
}
