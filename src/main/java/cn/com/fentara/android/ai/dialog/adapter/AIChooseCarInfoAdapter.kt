/*
 * Backs a pager with at most two pages: an info page at position 0 and, when hasImage is true, an
 * image page at position 1. Each item id is simply the page's position.
 */
package cn.com.fentara.android.ai.dialog.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import cn.com.dalbelia.android.browser.ui.PCPagerFragmentAdapter
import cn.com.fentara.android.ai.dialog.AIChooseCarImageFragment
import cn.com.fentara.android.ai.dialog.AIChooseCarInfoFragment

class AIChooseCarInfoAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle, private val hasImage: Boolean = true
) : PCPagerFragmentAdapter(fragmentManager, lifecycle) {

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return if (hasImage) 2 else 1
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Any position other than 0 yields the image page. With hasImage false the count is 1,
            // so only position 0 is asked for.
            0 -> AIChooseCarInfoFragment.newInstance()
            else -> AIChooseCarImageFragment.newInstance()
        }
    }
}
