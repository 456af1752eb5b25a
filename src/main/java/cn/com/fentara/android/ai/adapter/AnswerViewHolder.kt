package cn.com.fentara.android.ai.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemAiSelectionChatAnswerBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.OperateCallbacks
import cn.com.fentara.android.ai.markwon.AiCardBlock
import cn.com.fentara.android.ai.markwon.CardData
import cn.com.fentara.android.ai.markwon.MarkwonHelper
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.browser.utils.Res
import com.google.android.flexbox.FlexboxLayout
import io.noties.markwon.recycler.MarkwonAdapter
import org.commonmark.node.Node

/**
 * AI 回答的一行：头部状态（思考 / 搜索中）、思考过程、联网搜索摘要、正文（Markdown 与卡片，
 * 由 answerRv 按块展示）、失败提示、推荐追问和底部操作栏。
 */
class AnswerViewHolder(
    val binding: ItemAiSelectionChatAnswerBinding,
    val callbacks: OperateCallbacks,
) : RecyclerView.ViewHolder(binding.root) {

    private val markwon = MarkwonHelper.getMarkwon(itemView.context)
    private val markwonAdapter: MarkwonAdapter = MarkwonHelper.getMarkwonAdapter(callbacks)
    private var nodes: List<Node> = emptyList()
    private var model: AiSelectionAnswerModel? = null

    init {
        binding.answerRv.layoutManager = LinearLayoutManager(itemView.context)
        binding.answerRv.adapter = markwonAdapter
        binding.answerRv.itemAnimator = null
        binding.answerRv.isNestedScrollingEnabled = false
        binding.thinkingView.callbacks = callbacks
        binding.answerBottomView.callbacks = callbacks
        binding.errorTipFl.setOnClickListener {
            val current = model ?: return@setOnClickListener
            if (current.hasError) {
                callbacks.onReloadWhenFailedClick(current)
            }
        }
    }

    fun bind(model: AiSelectionAnswerModel) {
        this.model = model

        binding.answerHeaderView.bindData(model.thinkingEnabled, model.searchEnabled, model.done, model.loadingText)

        val showThinking = model.thinkingText.isNotBlank() || model.thinkingSummary.isNotBlank()
        binding.thinkingView.visibility = if (showThinking) View.VISIBLE else View.GONE
        if (showThinking) {
            binding.thinkingView.bindData(model)
        }

        binding.searchSummaryTv.text = model.searchSummary
        binding.searchSummaryTv.visibility = if (model.searchSummary.isNotBlank()) View.VISIBLE else View.GONE

        bindContent(model)

        val tip = model.answerStatus.text()
        binding.errorTipTv.text = tip
        binding.errorTipFl.visibility = if (tip.isNotBlank()) View.VISIBLE else View.GONE

        bindRecommendQuestions(model)

        binding.answerBottomView.visibility = if (model.done) View.VISIBLE else View.GONE
        if (model.done) {
            binding.answerBottomView.bindData(model)
        }
    }

    /** 正文解析成块；卡片块按标签填入已取回的卡片数据 */
    private fun bindContent(model: AiSelectionAnswerModel) {
        val content = model.content
        val newNodes: List<Node> = if (content.isBlank()) {
            emptyList()
        } else {
            MarkwonHelper.aiMarkwonReducer.reduce(markwon.parse(content))
        }
        newNodes.forEach { node ->
            if (node is AiCardBlock<*>) {
                @Suppress("UNCHECKED_CAST")
                (node as AiCardBlock<CardData>).data = cardDataFor(model, node.label.toString())
            }
        }
        val oldNodes = nodes
        nodes = newNodes
        markwonAdapter.setParsedMarkdown(markwon, newNodes)
        DiffUtil.calculateDiff(NodeCallback(oldNodes, newNodes)).dispatchUpdatesTo(markwonAdapter)
        binding.answerContentLl.visibility = if (newNodes.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun cardDataFor(model: AiSelectionAnswerModel, label: String): CardData? {
        model.cardDataMap[label]?.let { return it }
        val marker = AiHelper.cardPattern.find(label)?.value ?: return null
        return model.cardDataMap[marker]
    }

    /** 回答完成后展示推荐追问，点击即提问 */
    private fun bindRecommendQuestions(model: AiSelectionAnswerModel) {
        val flex: FlexboxLayout = binding.questionFlexLayout
        flex.removeAllViews()
        val questions = if (model.done) model.recommendQuestions.filter { it.isNotBlank() } else emptyList()
        flex.visibility = if (questions.isEmpty()) View.GONE else View.VISIBLE
        questions.forEach { question ->
            val tv = TextView(itemView.context).apply {
                text = question
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setTextColor(Color.parseColor("#2D313E"))
                setBackgroundResource(R.drawable.bg_ai_recommend_question)
                val h = Res.dp2px(12f)
                val v = Res.dp2px(6f)
                setPadding(h, v, h, v)
                setOnClickListener { callbacks.askQuestion(question) }
            }
            val lp = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, Res.dp2px(8f), Res.dp2px(8f), 0)
            }
            flex.addView(tv, lp)
        }
    }
}
