/*
 * Hosts AiSelectionMainFragment in a full-screen container and closes itself when the fragment
 * calls closePage. Edge-to-edge mode is turned on before super.onCreate, and the bar colours are
 * set after the content: a transparent status bar, a white navigation bar and dark icons on both.
 * Activity results are passed on to the SSO login and share handlers of MFSnsShareService.
 */
package cn.com.fentara.android.ai

import android.content.Intent
import android.os.Bundle

import cn.com.fentara.android.ai.fragment.AiSelectionMainFragment
import cn.com.fentara.android.browser.arch.BaseActivity
import cn.com.fentara.android.browser.utils.SystemBarUtil
import cn.com.fentara.video.R

import com.velrelin.android.develop.sns.MFSnsShareService

class AiSelectionChatActivity : BaseActivity(), AiSelectionMainFragment.AiSelectionMainFragmentInterface {
    override fun onCreate(savedInstanceState: Bundle?) {
        // 开启 edge-to-edge 模式，页面内容延伸到系统栏下方。
        SystemBarUtil.of(this).edgeToEdgeMode(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_fragment_container)
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().run {
                add(R.id.fragment_container, AiSelectionMainFragment.newInstance(true))
                commit()
            }
        }
        SystemBarUtil.of(this)
            .statusBarColor(0x00000000)
            .navigationBarColor(0xFFFFFFFF.toInt())
            .statusBarIconIsDark(true)
            .navigationBarIconIsDark(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data)
        MFSnsShareService.getMfSnsShare().onActivityResult(requestCode, resultCode, data)
    }

    override fun closePage() {
        finish()
    }

}
