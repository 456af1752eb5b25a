/*
 * Screen for received comments; the list comes from activity_my_comment. start opens it with an
 * optional source-page extra. When an intent with extra_from_notification set to true reaches the
 * running activity, the view model refreshes the list instead of the screen being recreated.
 */
package cn.com.fentara.android.community.messagecenter.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.BaseActivity

/**
 * 我收到的评论
 */
class MyCommentActivity : BaseActivity() {
    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes.
     */
    private val viewModel: MyCommentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_comment)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if(intent == null) return
        // Replaces the stored intent so later getIntent calls see the new extras.
        setIntent(intent)
        if(intent.getBooleanExtra("extra_from_notification", false)) {
            viewModel.refresh()
        }
    }

    companion object {
        const val EXTRA_SOURCE_PAGE = "extra_source_page"
        @JvmStatic
        fun start(context: Context, sourcePage: String?) {
            val intent = Intent(context, MyCommentActivity::class.java)
                .putExtra(EXTRA_SOURCE_PAGE, sourcePage)
            context.startActivity(intent)
        }
    }
}
