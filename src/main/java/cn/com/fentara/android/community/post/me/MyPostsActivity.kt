/*
 * Screen for one account's posts; start puts the account id under "extra_user_id", the same key
 * MyPostsViewModel reads from its SavedStateHandle. onCreate only inflates and shows the layout.
 */
package cn.com.fentara.android.community.post.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.com.dalbelia.android.browser.databinding.ActivityMyPostsBinding
import cn.com.fentara.android.browser.arch.BaseActivity

class MyPostsActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, accountId: String) {
            context.startActivity(
                Intent(context, MyPostsActivity::class.java)
                    .putExtra("extra_user_id", accountId)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityMyPostsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
