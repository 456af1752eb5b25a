/*
 * Draws a vote card from a HotVoteModel, either as a two-sided PK layout or as a list of
 * selectable option rows. A tap in a child view goes to the view's own internalCallbacks. That
 * object checks login and shows a confirm dialog, then calls requestVote, which sends the selected
 * option ids. The server reply is passed back through bind and then on to the host's
 * VoteCallbacks. The view keeps some state between calls: the last bound model, the isVoting
 * guard, the collapse flag for long result lists, and the source model set by bindCallbacks, so
 * bindCallbacks should run before a vote is sent.
 */
package cn.com.fentara.android.community.vote.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewCommunityVoteBinding
import cn.com.fentara.android.browser.module.information.ImageShowActivity
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.util.CommunityContentUtils
import cn.com.fentara.android.community.util.CommunitySensorHelper
import cn.com.fentara.android.community.vote.HotVoteModel
import cn.com.fentara.android.community.vote.VoteOption
import cn.com.fentara.android.community.vote.VoteSourceModel
import cn.com.fentara.android.community.vote.asHotVoteModel
import cn.com.fentara.android.community.widget.dialog.VoteDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CommunityVoteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Host listener set by bindCallbacks. While it is null, vote success, say and login events are
     * dropped.
     */
    private var callbacks: VoteCallbacks? = null
    /**
     * True from the moment a request is sent until its reply arrives, so taps in between send no
     * second request.
     */
    private var isVoting = false
    /**
     * Model from the most recent bind call; changeSelectStatusWithSingleType and checkVoteButton
     * read its options.
     */
    private var voteModel: HotVoteModel? = null
    /**
     * Sent along with each vote request; when it is null, an empty source string and a content id
     * of 0 are sent.
     */
    private var voteSourceModel: VoteSourceModel? = null

    /**
     * Inflated with this view as parent, so the layout's views become direct children of this
     * ConstraintLayout.
     */
    private val binding = ViewCommunityVoteBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Called from onSizeChanged with the bound vote's id, which is null if bind has not run yet.
     */
    var sizeChangedCallback: OnSizeChangedCallback? = null

    /**
     * While true, a result list with more than five options shows only its first five rows. The
     * expand bar toggles it, and the value is kept across bind calls.
     */
    private var collapse = true // 展开或折叠

    /**
     * Receives events from the option rows and the PK view, and decides whether to handle them
     * here or pass them to the host.
     */
    private val internalCallbacks = object : Callbacks {
        // Users who are not logged in are sent to the host's login step and see no dialog. The
        // vote is only sent after the user confirms, because the dialog states that a submitted
        // choice cannot be changed.
        override fun onToVote(voteModel: HotVoteModel) {
            if (!AccountUtils.isLogin()) {
                callbacks?.onToLogin()
                return
            }

            VoteDialog.Builder(context).run {
                title("提交支持观点后不可变更，\n是否确认提交？")
                cancelText("考虑一下")
                okText("确认")
                topPicRes(R.drawable.img_vote_dialog_bg_1)
                onDialogButtonListener(object : VoteDialog.OnDialogButtonListener{
                    override fun onOkClick() {
                        super.onOkClick()
                        this@CommunityVoteView.requestVote(voteModel)
                    }
                })
            }.build().show()
        }

        override fun onToSay(voteModel: HotVoteModel) {
            callbacks?.onToSay(voteModel)
        }

        override fun onToLogin() {
            callbacks?.onToLogin()
        }

        // Opens the image viewer with every image url and the index of the tapped one.
        override fun onViewPicture(position: Int, urls: List<String>) {
            IntentUtils.startActivity(
                context, ImageShowActivity::class.java,
                bundleOf("images" to urls, "pos" to position)
            )
        }
    }

    init {
        setBackgroundResource(R.drawable.shape_f7f8fb_corner_8dp)
    }


    /**
     * Collects the id of every selected option and sends them in one request. An optionId that
     * does not parse as a number is sent as 0. For example, ids "3", "x" and "7" with the first
     * two selected give [3, 0].
     */
    fun requestVote(voteModel: HotVoteModel) {
        if (isVoting) return
        isVoting = true
        val voteId = voteModel.id
        val optionIds = ArrayList<Long>().apply {
            voteModel.options.forEachIndexed { index, option ->
                if (option.isSelected) {
                    add(kotlin.runCatching { option.optionId.toLong() }.getOrDefault(0L))
                }
            }
        }
        CommonRepository.vote(
            voteId, optionIds,
            voteSourceModel?.voteSource.orEmpty(), voteSourceModel?.sourceContentId ?: 0L
        ) {
            // Cleared before the result is checked, so a failed request also frees the guard and
            // the user can vote again.
            isVoting = false
            // Any code other than 200, or a reply with no data, counts as failure. The server
            // message is shown if it is not blank, otherwise a fixed text.
            if (it.code != 200 || it.data == null) {
                ToastUtils.show(it.message.takeIf { message -> !message.isNullOrBlank() } ?: "投票失败")
            } else {
                // Rebinds with the server's model, which is marked as a result, so the card
                // switches to its result layout. The analytics type is still taken from the model
                // that was sent.
                val vote = it.data!!.asHotVoteModel(true)
                bind(vote.isTakePartResult, vote)
                callbacks?.onVoteSuccess(vote)
                val type = if (CommunityContentUtils.isPkType(voteModel.voteType)) "PK" else "投票"
                CommunitySensorHelper.communityVoteSuccess(
                    voteId.toString(), voteModel.voteName, type
                )
            }
        }
    }

    /**
     * Rebuilds the whole card on each call: the option container is emptied and refilled, and all
     * listeners are set again so they capture this voteModel. The card is hidden when there are
     * fewer than two options. isTakePartResult marks a model that has just come back from
     * requestVote; it turns on the result text, the jump link and the collapsible list.
     */
    fun bind(isTakePartResult: Boolean = false, voteModel: HotVoteModel) {
        visibility = if (voteModel.options.size >= 2) View.VISIBLE else View.GONE
        this.voteModel = voteModel
        val isExpired = voteModel.expired // 是否已过期
        val isTakePart = voteModel.isTakePart // 是否参与过
        val isSingleOptionVote = CommunityContentUtils.isSingleOptionType(voteModel.optionalType) // 是单选
        // ---- 顶部信息
        binding.voteTimeTv.text = voteModel.deadlineTimeShow
        binding.voteTimeTv.visibility = if (voteModel.deadlineTimeShow.isNotBlank()) View.VISIBLE else View.GONE
        binding.voteTitleTv.text = voteModel.voteName
        binding.joinNumTv.text = voteModel.userCountStr
        binding.joinNumTv.visibility = if (voteModel.userCountStr.isNotBlank()) View.VISIBLE else View.GONE

        // The jump link is shown only in result mode and only when appUrl is not blank.
        binding.toVoteTv.visibility = if (isTakePartResult && voteModel.appUrl.isNotBlank()) View.VISIBLE else View.GONE
        // ---- 底部信息状态
        binding.optionsLl.removeAllViews()

        binding.sayLl.setOnClickListener {
            internalCallbacks.onToSay(voteModel)
        }
        binding.toVoteTv.setOnClickListener {
            // Casts context to Activity, so this click needs a view that was created with an
            // Activity context.
            AppUriJumpUtils.dispatchByUrl(context as Activity,null,voteModel.appUrl)
        }
        // PK layout: one two-sided option view, and a progress bar once the vote has closed or the
        // user has taken part.
        if (CommunityContentUtils.isPkType(voteModel.voteType)) { // pk 样式
            binding.voteTypeIv.setImageResource(R.drawable.img_pk_tag)
            (binding.voteTypeIv.layoutParams as LayoutParams).dimensionRatio = "31:18"

            if (voteModel.options.size < 2) return

            val pkOptionView = CommunityPKOptionView(context)
            val optionLp = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            optionLp.topMargin = Res.dp2px(12f)

            // The PK options can be tapped only while the vote is open, not yet joined, and not
            // being shown as a result.
            pkOptionView.bind(!isExpired && !isTakePart && !isTakePartResult,voteModel, internalCallbacks)
            binding.optionsLl.addView(pkOptionView, optionLp)

            if (isExpired || isTakePart) {
                val progressView = CommunityPKProgressView(context)
                val progressLp = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                progressLp.topMargin = Res.dp2px(12f)
                progressView.bind(voteModel, false)
                binding.optionsLl.addView(progressView, progressLp)
            }

            // PK cards have no vote button; choices arrive through pkOptionView and
            // internalCallbacks.onToVote.
            binding.voteTv.visibility = View.GONE
            binding.sayLl.visibility =
                if (isTakePart && !isTakePartResult) View.VISIBLE else View.GONE
            binding.isTakePartResultTv.visibility =
                if (isTakePartResult && !isTakePart) View.VISIBLE else View.GONE
            binding.expandOrCollapseFl.visibility = View.GONE
            // Shows which side was picked: the first option if it is selected, otherwise the
            // second. Each side has its own text colour.
            if (isTakePartResult && !isTakePart) {
                val option1 = voteModel.options[0]
                val option2 = voteModel.options[1]
                val isOption1Selected = option1.isSelected
                val text = "已选择：" + if (isOption1Selected) option1.name else option2.name
                binding.isTakePartResultTv.text = text
                binding.isTakePartResultTv.setTextColor(
                    Color.parseColor(
                        if (isOption1Selected) "#F23E3E" else "#007EF1"
                    )
                )
            }
            // The bottom row shows only if the say entry or the result text is visible.
            binding.operateFl.visibility =
                if (binding.sayLl.visibility == View.VISIBLE || binding.isTakePartResultTv.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        } else {
            binding.voteTypeIv.setImageResource(R.drawable.img_vote_tag)
            (binding.voteTypeIv.layoutParams as LayoutParams).dimensionRatio = "46:18"
            // In result mode while collapsed, at most five rows are built; for example, 8 options
            // give 5 rows, and expanding gives 8. Outside result mode every option gets a row.
            val optionSize =
                if (isTakePartResult && collapse) kotlin.math.min(5, voteModel.options.size) else voteModel.options.size
            for (i in 0 until optionSize) {
                val option = voteModel.options[i]
                val optionView = SquareVoteOptionView(context)

                val lp = LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                lp.topMargin = Res.dp2px(8f)
                binding.optionsLl.addView(optionView, lp)

                optionView.bindData(isExpired, isTakePart, isTakePartResult, option, false)
                optionView.bindCallbacks(object : SquareVoteOptionView.Callbacks {
                    // In a single-choice vote, selecting one option clears all the others. After
                    // any change, the vote button's selected state shows whether at least one
                    // option is chosen.
                    override fun onOptionSelectStatus(option: VoteOption) {
                        if (AccountUtils.isLogin()) {
                            if (isSingleOptionVote && option.isSelected) {
                                this@CommunityVoteView.changeSelectStatusWithSingleType(
                                    option
                                )
                            }
                            binding.voteTv.isSelected = this@CommunityVoteView.checkVoteButton()
                        } else {
                            internalCallbacks.onToLogin()
                        }
                    }

                    override fun onViewPicture(url: String?) {
                        // i is the tapped row's index. The list holds the imgUrl of every option,
                        // including rows hidden while collapsed, so the index lines up with the
                        // options.
                        internalCallbacks.onViewPicture(i, ArrayList<String>().apply {
                            for (p in 0 until voteModel.options.size) {
                                add(voteModel.options[p].imgUrl)
                            }
                        })
                    }
                })

            }
            // The bar is only needed when the collapsed view can hide rows, that is, in result
            // mode with more than five options.
            val showExpandOrCollapseBar = isTakePartResult && voteModel.options.size > 5
            // The vote button shows only for an open vote the user has not joined, outside result
            // mode.
            binding.voteTv.visibility =
                if (isTakePart || isExpired || isTakePartResult) View.GONE else View.VISIBLE
            binding.sayLl.visibility =
                if (isTakePart && !isTakePartResult) View.VISIBLE else View.GONE
            binding.isTakePartResultTv.visibility = View.GONE
            binding.operateFl.visibility =
                if (binding.voteTv.visibility == View.VISIBLE || binding.sayLl.visibility == View.VISIBLE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.expandOrCollapseFl.visibility =
                if (showExpandOrCollapseBar) View.VISIBLE else View.GONE
            if (showExpandOrCollapseBar) {
                binding.expandOrCollapseTv.text = if (collapse) "展开" else "收起"
                binding.expandOrCollapseTv.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    if (collapse) R.drawable.img_down_arrow else R.drawable.img_top_arrow,
                    0
                )
                // Flips the flag and rebinds with the same arguments, which rebuilds the rows at
                // either five or the full count.
                binding.expandOrCollapseFl.setOnClickListener {
                    collapse = !collapse
                    bind(isTakePartResult, voteModel)
                }
            }

            if (!isTakePart && !isExpired) {
                binding.voteTv.isSelected = checkVoteButton()
            }
            // The button's isSelected doubles as "at least one option chosen"; checkVoteButton
            // sets it. Without a choice, a toast is shown instead of the dialog.
            binding.voteTv.setOnClickListener {
                if (!AccountUtils.isLogin()) {
                    internalCallbacks.onToLogin()
                } else {
                    if (it.isSelected) {
                        internalCallbacks.onToVote(voteModel)
                    } else {
                        ToastUtils.show("请先点选选项")
                    }
                }
            }

        }
    }


    /**
     * Sets isSelected to false on every option except the chosen one and redraws its row as not a
     * result. The i-th child of optionsLl is paired with the i-th option, which matches how bind
     * adds one row per option in order from 0. runCatching stops any exception from leaving this
     * method.
     */
    fun changeSelectStatusWithSingleType(selectedOption: VoteOption) {
        kotlin.runCatching {
            if (voteModel != null) {
                for (i in 0 until binding.optionsLl.childCount) {
                    val childAt = binding.optionsLl.getChildAt(i)
                    val option = voteModel?.options?.get(i)
                    if (childAt is SquareVoteOptionView && !TextUtils.equals(
                            option?.optionId, selectedOption.optionId
                        ) && voteModel != null && option != null
                    ) {
                        option.isSelected = false
                        childAt.bindData(
                            voteModel!!.expired,
                            voteModel!!.isTakePart,
                            false,
                            option,
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * Counts the selected options in the bound model and returns true if there is at least one. It
     * returns false when no model is bound.
     */
    fun checkVoteButton(): Boolean {
        var selectCount = 0
        if (voteModel != null) {
            for (option in voteModel!!.options) {
                if (option.isSelected) {
                    selectCount++
                }
            }
        }
        return selectCount > 0
    }


    // MARK: 类
    interface Callbacks {
        fun onToVote(voteModel: HotVoteModel)
        fun onToSay(voteModel: HotVoteModel)
        fun onToLogin()
        fun onViewPicture(position: Int, urls: List<String>)
    }

    /**
     * Host-side events: the vote succeeded, the user wants to comment, or a login is needed.
     */
    interface VoteCallbacks {
        fun onVoteSuccess(voteModel: HotVoteModel)
        fun onToSay(voteModel: HotVoteModel)
        fun onToLogin()
    }

    /**
     * Same size arguments as View.onSizeChanged, plus the bound vote id, which is null before
     * bind.
     */
    interface OnSizeChangedCallback {
        fun onSizeChanged(voteId: Long?, w: Int, h: Int, oldw: Int, oldh: Int)
    }

    /**
     * With no voteSourceModel, requestVote sends an empty source and a content id of 0.
     */
    fun bindCallbacks(callbacks: VoteCallbacks, voteSourceModel: VoteSourceModel? = null) {
        this.callbacks = callbacks
        this.voteSourceModel = voteSourceModel
    }

    /**
     * Keeps the width spec but passes the offered height with UNSPECIFIED mode. The card then
     * measures to its content's full height even when the parent offered AT_MOST or EXACTLY. The
     * log shows the mode that was offered.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val mode = when (heightMode) {
            MeasureSpec.AT_MOST -> {
                "AT_MOST"
            }
            MeasureSpec.EXACTLY -> {
                "EXACTLY"
            }
            else -> {
                "UNSPECIFIED"
            }
        }
        Log.d(
            TAG,
            "onMeasure ... voteId = ${voteModel?.id}, heightMode = $mode ,heightSize = $heightSize ,widthMode = $widthMode ,widthSize = $widthSize"
        )
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.UNSPECIFIED)
        )
    }

    /**
     * Passes every size change, after super, to sizeChangedCallback.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.d(
            TAG,
            "onSizeChanged ... voteId = ${voteModel?.id} h = $h ,oldh = $oldh"
        )
        sizeChangedCallback?.onSizeChanged(voteModel?.id, w, h, oldw, oldh)
    }


    companion object {
        val TAG: String = CommunityVoteView::class.java.simpleName
        @JvmStatic
        fun showVoteSuccessDialog(context: Context?, voteModel: HotVoteModel, block: () -> Unit) {
            // With a null context no dialog is shown and block never runs.
            context ?: return
            var maxVote = 0
            for (o in voteModel.options) {
                if (o.isSelected && o.votesNum > maxVote) {
                    maxVote = o.votesNum
                }
            }
            // 去掉自己这一票
            val num = maxVote - 1
            val msg = if (num > 0) {
                SpannableStringBuilder("有").append(num.toString(),
                    ForegroundColorSpan(Color.parseColor("#FF6400")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE, )
                    .append("人和你选择相同，\n说说选择理由吧。")
            } else SpannableStringBuilder("你的观点独树一帜，\n说说选择理由吧。")

            VoteDialog.Builder(context).run {
                title(msg)
                cancelText("再想想")
                okText("说说看")

                onDialogButtonListener(object : VoteDialog.OnDialogButtonListener{
                    override fun onOkClick() {
                        super.onOkClick()
                        block.invoke()
                    }
                })
            }.build().show()
        }
    }

}
