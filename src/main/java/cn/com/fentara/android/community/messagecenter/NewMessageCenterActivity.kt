/*
 * Opens the new message center screen. start builds a bundle holding the source page and sends
 * logged-in users straight to the activity; otherwise it shows a quick login dialog with the same
 * target and bundle.
 */
package cn.com.fentara.android.community.messagecenter

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.module.BaseActivity
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.getActivity

class NewMessageCenterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_message_center)
    }

    companion object {

        /**
         * This is the key under which start stores the caller's source page.
         */
        const val EXTRA_SOURCE_PAGE = "extra_source_page"

        @JvmStatic
        fun start(context: Context, sourcePage: String) {
            val args = bundleOf(EXTRA_SOURCE_PAGE to sourcePage)
            // If getActivity yields null, start returns without opening anything.
            val activity = context.getActivity() ?: return
            if (AccountUtils.isLogin()) {
                IntentUtils.startActivity(activity, NewMessageCenterActivity::class.java, args)
            } else {
                IntentUtils.showLoginQuickDialog(activity, NewMessageCenterActivity::class.java, args, false, false, null, 81, false)
            }
        }
    }
}
