/*
 * Forwards to PersonalHomeActivity with an author id and closes itself at once.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.ui

import android.os.Bundle

import cn.com.fentara.android.browser.arch.BaseActivity
import cn.com.fentara.android.personal.home.PersonalHomeActivity

class ExpertSubjectNewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A deep-link authorId query parameter wins; otherwise the int extra expertId is used
        // unless it is the -1 default; failing both, the id is empty.
        val expertId = intent.data?.getQueryParameter("authorId")
            ?: intent.getIntExtra("expertId", -1).takeIf {
                it != -1
            }?.toString() ?: ""
        PersonalHomeActivity.start(this, expertId)
        finish()
    }

}
