/*
 * Hosts the system message screen and sets its layout. When the activity is reused with a new
 * intent, it refreshes the view model only if that intent carries the notification flag. start
 * puts the source page under EXTRA_SOURCE_PAGE, the same key the view model reads from its saved
 * state.
 */
package cn.com.fentara.android.community.messagecenter.systemmessage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.BaseActivity

class NewSystemMessageActivity : BaseActivity() {
    private val viewModel by viewModels<NewSystemMessageViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_system_message)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent == null) return
        // This makes later getIntent calls return the new intent instead of the one that launched
        // the activity.
        setIntent(intent)
        if (intent.getBooleanExtra("extra_from_notification", false)) {
            // 从系统消息通知进入时，主动刷新一次。
            viewModel.refresh()
        }
    }

    companion object {
        const val EXTRA_SOURCE_PAGE = "extra_source_page"

        @JvmStatic
        fun start(context: Context, sourcePage: String?) {
            val intent = Intent(context, NewSystemMessageActivity::class.java)
            intent.putExtra(EXTRA_SOURCE_PAGE, sourcePage)
            context.startActivity(intent)
        }
    }
}
