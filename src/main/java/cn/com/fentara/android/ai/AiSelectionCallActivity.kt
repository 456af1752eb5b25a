/*
 * Hosts AiSelectionCallFragment in an empty container layout. start puts the question and source
 * page into the Intent. onCreate reads them back under the same keys to build the fragment.
 */
package cn.com.fentara.android.ai

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.com.fentara.android.ai.fragment.AiSelectionCallFragment
import cn.com.fentara.android.browser.module.BaseActivity
import cn.com.fentara.android.browser.utils.SystemBarUtil
import cn.com.fentara.video.R

class AiSelectionCallActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        SystemBarUtil.of(this).edgeToEdgeMode(true)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_empty_fragment_container)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the fragment already added, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // A null intent or a missing extra becomes an empty string.
            val question = intent?.getStringExtra(EXTRA_QUESTION) ?: ""
            val sourcePage = intent?.getStringExtra(EXTRA_SOURCE_PAGE) ?: ""
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, AiSelectionCallFragment.newInstance(question, sourcePage))
                .commit()
        }
    }

    companion object {
        const val EXTRA_SOURCE_PAGE = "dalbeliaSource"
        const val EXTRA_QUESTION = "question"

        /**
         * JvmOverloads lets Java callers omit trailing arguments, which default to empty strings.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, pageSource: String = "", question: String = "") {
            val intent = Intent(context, AiSelectionCallActivity::class.java)
            intent.putExtra(EXTRA_QUESTION, question)
            intent.putExtra(EXTRA_SOURCE_PAGE, pageSource)
            context.startActivity(intent)
        }
    }

}
