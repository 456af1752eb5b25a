/*
 * Card that shows the user influence ranking: a vertical list backed by UserInfluenceRankAdapter,
 * an update note and, for logged-in users, their own influence value. bindData fills all of it
 * from a UserInfluenceRankResultBean and wires the clicks: the rank image and arrow open the
 * bean's link, and a row opens that user's page and reports the click. changeBottomLayout can be
 * called on its own to attach or detach the content area's bottom from the card.
 */
package cn.com.fentara.android.community.square.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewUserInfluenceRankBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.community.square.bean.UserInfluenceRankBean
import cn.com.fentara.android.community.square.bean.UserInfluenceRankResultBean
import cn.com.fentara.android.community.util.CommunityContentUtils
import cn.com.fentara.android.community.util.CommunitySensorHelper

class UserInfluenceRankView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflating with this card as parent adds the layout's views directly to it at construction
     * time.
     */
    private val binding: ViewUserInfluenceRankBinding = ViewUserInfluenceRankBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = UserInfluenceRankAdapter()

    /**
     * Two spacings: the 10F one for the logged-out state and the 6F one for the logged-in state;
     * init starts with the 10F one.
     */
    private val itemDecoration = LinearSpacingItemDecoration.Builder(context, 10F).build()
    private val itemDecoration2 = LinearSpacingItemDecoration.Builder(context, 6F).build()

    init {
        setBackgroundResource(R.drawable.shape_user_influence_rank_bg)
        binding.userInfluenceRankRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.userInfluenceRankRv.adapter = adapter
        binding.userInfluenceRankRv.addItemDecoration(itemDecoration)
    }

    fun changeBottomLayout(remove: Boolean) {
        val constraintSet = ConstraintSet()
        // Cloning copies the current constraints, so applyTo changes only the content area's
        // height and bottom.
        constraintSet.clone(this)
        // Height 0 means match-constraint, so with the bottom connected the content stretches down
        // to the card's bottom; with it cleared it loses that bottom anchor.
        constraintSet.constrainHeight(R.id.user_influence_rank_content_cl, 0)
        if (remove) {
            constraintSet.clear(R.id.user_influence_rank_content_cl, ConstraintSet.BOTTOM)
        } else {
            constraintSet.connect(R.id.user_influence_rank_content_cl, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(this)
    }

    fun bindData(bean: UserInfluenceRankResultBean?) {
        // A null bean leaves everything already shown unchanged.
        if (bean == null) return
        val list = bean.list ?: emptyList<UserInfluenceRankBean>()
        val isLogin = AccountUtils.isLogin()
        binding.myInfluenceRankTv.visibility = if (isLogin) View.VISIBLE else View.GONE
        // Both decorations are removed before one is added, so repeated calls never stack spacing.
        binding.userInfluenceRankRv.removeItemDecoration(itemDecoration)
        binding.userInfluenceRankRv.removeItemDecoration(itemDecoration2)
        if (isLogin) {
            binding.userInfluenceRankRv.addItemDecoration(itemDecoration2)
        } else {
            binding.userInfluenceRankRv.addItemDecoration(itemDecoration)
        }
        (binding.userInfluenceRankRv.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Reassigning layoutParams makes the changed margin take effect: 5dp when logged in,
            // 10dp when logged out.
            topMargin = Res.dp2px(if (isLogin) 5F else 10F).toInt()
            binding.userInfluenceRankRv.layoutParams = this
        }
        binding.myInfluenceRankTv.text = "我的影响值：${bean.point}"
        binding.userInfluenceUpdateTv.text = bean.updateText
        adapter.setNewData(list)

        // The listener captures this bean, so each bindData call replaces it with one built from
        // the new link and a fixed source label.
        val listener = View.OnClickListener {
            val url = UrlBuilder.url(bean.link)
                    .param("source", "广场页排行榜")
                    .build()
            AppUriJumpUtils.dispatchByUrl(it.context as Activity, null, url, 0, "广场页排行榜")
        }
        binding.userInfluenceRankIv.setOnClickListener(listener)
        binding.userInfluenceRankArrowIv.setOnClickListener(listener)
        adapter.setOnItemClickListener { _, view, position ->
            if (position in 0 until adapter.data.size) {
                val userBean = adapter.data[position]
                CommunityContentUtils.toPersonPage(view.context, userBean.accountId.toString())
                CommunitySensorHelper.squareElementClick(
                        "用户",
                        userBean.id.toString(),
                        position + 1,
                        "用户影响力榜单-用户"
                )
            }
        }
    }
}
