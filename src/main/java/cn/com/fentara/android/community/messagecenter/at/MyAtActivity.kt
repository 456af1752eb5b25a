/*
 * Hosts the screen listing @ mentions, inflating its layout and relying on MyAtViewModel for data.
 * start() is the entry point and passes an optional source page as an intent extra. When the
 * activity receives a new intent, the default view model factory exposes that extra through
 * SavedStateHandle. onNewIntent replaces the stored intent and triggers a refresh only when the
 * intent is flagged as coming from a notification.
 */
package cn.com.fentara.android.community.messagecenter.at

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.BaseActivity
import kotlin.jvm.JvmStatic

class MyAtActivity : BaseActivity() {

    private val viewModel: MyAtViewModel by viewModels()

    companion object {
        // The view model reads this key as a literal string, so both spellings must stay
        // identical.
        const val EXTRA_SOURCE_PAGE = "extra_source_page"

        @JvmStatic
        fun start(context: Context, sourcePage: String?) {
            val intent = Intent(context, MyAtActivity::class.java).apply {
                // A null sourcePage is still stored, and the view model then falls back to "其他".
                putExtra(EXTRA_SOURCE_PAGE, sourcePage)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_at)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent ?: return
        // Without setIntent, getIntent would keep returning the first intent the activity was
        // started with.
        setIntent(intent)
        // 从系统通知进入时刷新
        if (intent.getBooleanExtra("extra_from_notification", false)) {
            viewModel.refresh()
        }
    }
}
