/*
 * Hosts the like list screen and holds a MyLikeViewModel. start() launches it with the source page
 * name in EXTRA_SOURCE_PAGE. When a running instance receives a new intent marked as coming from a
 * notification, it stores that intent and asks the view model to refresh.
 */
package cn.com.fentara.android.community.messagecenter.like

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.BaseActivity

class MyLikeActivity : BaseActivity() {
    private val viewModel : MyLikeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_like)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent ?: return
        // Storing the intent makes later getIntent calls see the newest extras rather than the
        // launch intent.
        setIntent(intent)

        val fromNotify = intent.getBooleanExtra("extra_from_notification", false)
        if (fromNotify) {
            viewModel.refresh()
        }
    }

    companion object {
        const val EXTRA_SOURCE_PAGE = "extra_source_page"

        @JvmStatic
        fun start(context: Context, sourcePage: String?) {
            val intent = Intent(context, MyLikeActivity::class.java)
            intent.putExtra(EXTRA_SOURCE_PAGE, sourcePage)
            context.startActivity(intent)
        }
    }
}
