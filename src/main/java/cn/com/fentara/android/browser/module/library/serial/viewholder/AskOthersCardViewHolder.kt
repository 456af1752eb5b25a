/*
 * Binds a card of questions and answers for a car series from a CarSerialWenDaGroup. setData shows
 * either an empty-state block, or up to two topics, up to three user avatars and a post count.
 * Fixed click handlers are wired once in init and forward to the WenDaClickListener, while the
 * handlers for each topic row are replaced on every bind. Each question row gets its horizontal
 * answer list and adapter in init, so bindData can later find a WenDaAnswerAdapter there and
 * submit that row's answers.
 */
package cn.com.fentara.android.browser.module.library.serial.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemCarSerialAskOtherQuestionBinding
import cn.com.dalbelia.android.browser.databinding.ViewCarSerialAskOtherBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.model.AskOtherAnswer
import cn.com.fentara.android.browser.model.AskOtherTopic
import cn.com.fentara.android.browser.model.WenDaModel
import cn.com.fentara.android.browser.module.library.serial.data.CarSerialWenDaGroup
import cn.com.fentara.android.browser.module.library.serial.wenda.WenDaClickListener
import cn.com.fentara.android.browser.module.library.serial.wenda.adapter.WenDaAnswerAdapter
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.personal.loadImage

class AskOthersCardViewHolder(
    private val binding: ViewCarSerialAskOtherBinding,
    private val listener: WenDaClickListener
) : ViewHolder(binding.root) {
    /**
     * Holds the last bound model so the shared club-detail handler reads current data. It is null
     * before setData or when the data is not a CarSerialWenDaGroup, and then that handler does
     * nothing.
     */
    private var model: WenDaModel? = null

    // Placeholder answer shown when a topic has no answers
    private val defaultAnswer by lazy {
        // Built lazily on first use and then reused for every topic that has no answers.
        AskOtherAnswer("快来分享一下你的想法吧！", null, null, null, Int.MIN_VALUE)
    }

    /**
     * The three avatars and the count text share this handler. A missing club id or url is passed
     * on as an empty string.
     */
    private val toBrandClubDetailListener = View.OnClickListener {
        model?.let { m ->
            listener.toBrandClubDetail(it.context, m.clubId.orEmpty(), m.clubUrl.orEmpty())
        }
    }

    init {
        UiUtils.allCorner(binding.root, 8)
        binding.noQuestion.toAskOther.setOnClickListener {
            listener.askQuestion(it.context)
        }
        binding.toAsk.setOnClickListener {
            listener.askQuestion(it.context)
        }
        binding.toViewComment.setOnClickListener {
            listener.visitComments(it.context)
        }
        binding.avatar1.setOnClickListener(toBrandClubDetailListener)
        binding.avatar2.setOnClickListener(toBrandClubDetailListener)
        binding.avatar3.setOnClickListener(toBrandClubDetailListener)
        binding.tvCount.setOnClickListener(toBrandClubDetailListener)

        // Done once here rather than in bindData, so repeated binds don't stack another item
        // decoration on the same list.
        initView(binding.question1)
        initView(binding.question2)
    }

    override fun setData(data: Any?) {
        val group = data as? CarSerialWenDaGroup
        model = group?.wenDaModel

        // Null topics are dropped first, so a list holding only nulls counts as empty and shows
        // the empty state.
        val topicList = model?.topics.orEmpty().filterNotNull()
        val title = model?.postUserNum.orEmpty()
        // A null or blank postUserNum falls back to the default title.
        binding.tvTitle.text = title.ifBlank { "问大家" }

        if (topicList.isEmpty()) {
            binding.buttonActions.visibility = View.GONE
            binding.noQuestion.root.visibility = View.VISIBLE
        } else {
            binding.noQuestion.root.visibility = View.GONE
            binding.buttonActions.visibility = View.VISIBLE

            val askTotal = model?.askTotal.orEmpty()
            binding.toViewComment.setText(askTotal.ifBlank { "查看评论" })

            // first() cannot throw here because the empty case is handled in the branch above.
            val topic1 = topicList.first()
            binding.question1.root.visibility = View.VISIBLE
            bindData(binding.question1, topic1, 0)

            val topic2 = topicList.getOrNull(1)
            // With only one topic the second row is hidden and not rebound, so it keeps its
            // earlier content out of sight.
            binding.question2.root.visibility = if (topic2 != null) View.VISIBLE else View.GONE
            topic2?.let {
                bindData(binding.question2, it, 2)
            }

            // Nulls are dropped before the first three are taken, so icons [null, a, b] fill
            // avatar1 and avatar2 and hide avatar3.
            val userList = model?.userIcons.orEmpty().filterNotNull()
            val user1 = userList.getOrNull(0)
            val user2 = userList.getOrNull(1)
            val user3 = userList.getOrNull(2)
            binding.avatar1.visibility = if (user1 != null) View.VISIBLE else View.GONE
            binding.avatar2.visibility = if (user2 != null) View.VISIBLE else View.GONE
            binding.avatar3.visibility = if (user3 != null) View.VISIBLE else View.GONE
            user1?.let { binding.avatar1.loadImage(it) }
            user2?.let { binding.avatar2.loadImage(it) }
            user3?.let { binding.avatar3.loadImage(it) }

            val brandPostNum = model?.brandPostNum.orEmpty()
            binding.tvCount.text = brandPostNum
            // Hiding a blank count also removes it as a click target for club details.
            binding.tvCount.visibility = if (brandPostNum.isBlank()) View.GONE else View.VISIBLE
        }

    }

    private fun initView(binding: ItemCarSerialAskOtherQuestionBinding) {
        binding.rvComments.layoutManager = LinearLayoutManager(binding.rvComments.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvComments.adapter = WenDaAnswerAdapter()
        binding.rvComments.addItemDecoration(LinearSpacingItemDecoration.Builder(binding.rvComments.context, 8f).build())
    }

    /**
     * Fills one question row: photo with a default thumbnail, title, answers and the row's click
     * targets.
     */
    private fun bindData(binding: ItemCarSerialAskOtherQuestionBinding, data: AskOtherTopic, index: Int) {
        binding.carImage.loadImage(data.photo, null, R.drawable.app_thumb_default_80_60)

        binding.questionTitle.text = data.content
        binding.questionTitle.isSelected = true

        // The adapter was installed by initView, so this cast finds it on both question rows.
        val adapter = binding.rvComments.adapter as? WenDaAnswerAdapter
        adapter?.let { a ->
            val answers = data.answers.orEmpty().filterNotNull()
            if (answers.isEmpty()) {
                // An empty or all-null answer list shows the single placeholder answer instead.
                a.submitList(listOf(defaultAnswer))
            } else {
                a.submitList(answers)
            }
        }

        // Replaced on every bind, so a click reports the topic and index currently shown in this
        // row.
        binding.toComment.setOnClickListener {
            listener.followComment(it.context, data, index)
        }

        // The follow-comment button shows only when the topic status is 1.
        binding.toComment.visibility = if (data.status == 1) View.VISIBLE else View.GONE

        binding.root.setOnClickListener {
            listener.toQuestionDetail(it.context, data)
        }

    }
}
