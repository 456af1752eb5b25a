/*
 * Shows the post-writing screen: onCreate inflates the layout, makes the status and navigation
 * bars white in edge-to-edge mode, pads the root by the system insets, and then shows a writing
 * guide that onDestroy pairs with. The companion's start packs an optional community, topic,
 * content id, forward card and vote into a Bundle under the EXTRA_ keys. It then opens the screen
 * directly when logged in, or through a quick-login dialog otherwise. The startFrom overloads only
 * supply a source-page label, fixed or given, and pass one or two of those pieces on to start.
 */
package cn.com.fentara.android.community.post.write

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import cn.com.dalbelia.android.browser.databinding.ActivityWritePostBinding
import cn.com.fentara.android.browser.arch.BaseActivity
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.SystemBarUtil
import cn.com.fentara.android.browser.utils.activity
import cn.com.fentara.android.browser.utils.contextView
import cn.com.fentara.android.community.entity.Community
import cn.com.fentara.android.community.entity.ForwardCard
import cn.com.fentara.android.community.entity.Topic
import cn.com.fentara.android.community.util.CommunityWritePostGuideHelper
import cn.com.fentara.android.community.vote.HotVoteModel

/**
 * 编写帖子
 */
class WritePostActivity : BaseActivity() {
    private lateinit var binding: ActivityWritePostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWritePostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SystemBarUtil.of(this).edgeToEdgeMode(true).statusBarColor(Color.WHITE)
                .navigationBarColor(Color.WHITE).statusBarIconIsDark(true).navigationBarIconIsDark(true)
                .windowInset(contextView) {
            // Edge-to-edge lets content draw under the system bars, so only the top and bottom
            // insets become padding; the horizontal padding is forced to zero.
            binding.root.setPadding(0, it.top, 0, it.bottom)
        }
        // The guide is posted on the root view 150 ms later instead of being shown inside
        // onCreate, so it appears after the content view has been set.
        binding.root.postDelayed({
            CommunityWritePostGuideHelper.getInstance().showGuide(this)
        }, 150)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guide helper is a shared instance, so destroy is called here to match the showGuide
        // call made in onCreate.
        CommunityWritePostGuideHelper.getInstance().destroy()
    }

    companion object {
        const val EXTRA_COMMUNITY_ID = "extra_community_id"
        const val EXTRA_COMMUNITY_NAME = "extra_community_name"
        const val EXTRA_COMMUNITY_ICON_URL = "extra_community_icon_url"
        const val EXTRA_TOPIC_ID = "extra_topic_id"
        const val EXTRA_TOPIC_NAME = "extra_topic_name"
        const val EXTRA_SOURCE_PAGE = "extra_source_page"
        const val EXTRA_FORWARD_CARD = "extra_forward_card"
        const val EXTRA_CONTENT_ID = "extra_content_id"
        const val EXTRA_VOTE = "extra_vote"

        /**
         * JvmOverloads gives Java callers overloads for the trailing defaults. A null community,
         * topic or contentId leaves its keys out of the Bundle, while the forward-card and vote
         * keys are always written, even with a null value.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, sourcePage: String, topic: Topic? = null,
                  community: Community? = null,
                  forwardCard: ForwardCard? = null,
                  contentId: Long? = null,
                  voteModel: HotVoteModel? = null) {
            val bundle = Bundle()
            community?.let {
                bundle.putLong(EXTRA_COMMUNITY_ID, it.id)
                bundle.putString(EXTRA_COMMUNITY_NAME, it.name)
                bundle.putString(EXTRA_COMMUNITY_ICON_URL, it.iconUrl)
            }
            topic?.let {
                bundle.putLong(EXTRA_TOPIC_ID, it.id)
                bundle.putString(EXTRA_TOPIC_NAME, it.name)
            }
            contentId?.let {
                bundle.putLong(EXTRA_CONTENT_ID, it)
            }
            bundle.putString(EXTRA_SOURCE_PAGE, sourcePage)
            bundle.putSerializable(EXTRA_FORWARD_CARD, forwardCard)
            // The vote stored is a copy with fromWritePost set to true, not the model the caller
            // passed in.
            bundle.putSerializable(EXTRA_VOTE, voteModel?.copy(fromWritePost = true))
            val activity = context.activity
            // When the context does not resolve to an activity, start returns without opening
            // anything or reporting it.
            if (activity != null) {
                if (AccountUtils.isLogin()) {
                    IntentUtils.startActivity(activity, WritePostActivity::class.java, bundle)
                } else {
                    // Without a login, the same target class and Bundle go to the quick-login
                    // dialog instead of being started directly.
                    IntentUtils.showLoginQuickDialog(activity, WritePostActivity::class.java, bundle,
                            false, false, null, 81, false)
                }
            }
        }

        @JvmStatic
        fun startFromCommunity(context: Context, community: Community?) {
           // Uses a fixed source-page label for the community detail page's publish button.
           start(context,"社区详情页-发布按钮",community = community)
        }

        @JvmStatic
        fun startFromCommunity(context: Context, community: Community?, sourcePage: String) {
            start(context,sourcePage,community = community)
        }

        @JvmStatic
        fun startFromForwardCard(context: Context, forwardCard: ForwardCard) {
            // Forward card is passed by name because topic and community come before it in start.
            start(context,"转发按钮",forwardCard = forwardCard)
        }

        @JvmStatic
        fun startFromForwardCard(context: Context, forwardCard: ForwardCard, sourcePage: String) {
            start(context,sourcePage,forwardCard = forwardCard)
        }

        @JvmStatic
        fun startFromTopic(context: Context, topic: Topic?) {
            // Topic is passed by position as start's third parameter, after sourcePage.
            start(context,"话题详情页-发布按钮",topic)
        }

        @JvmStatic
        fun startFromTopic(context: Context, topic: Topic?, sourcePage: String) {
            start(context,sourcePage,topic)
        }

        @JvmStatic
        fun startFromTopic(context: Context, topic: Topic?, sourcePage: String, community: Community?) {
            start(context,sourcePage,topic,community)
        }

        @JvmStatic
        fun startFromTopic(context: Context, topic: Topic?, sourcePage: String, community: Community?, voteModel: HotVoteModel?) {
            // voteModel is named because forwardCard and contentId sit between community and it in
            // start's parameters.
            start(context,sourcePage,topic,community,voteModel = voteModel)
        }

    }
}
