/*
 * The screen shows a pager of achievements with a horizontal strip of nodes below it, and
 * everything drawn comes from AchieveViewModel state. Page swipes, arrow taps, node taps and the
 * receive button go to the view model. The observeState callbacks then redraw the adapters,
 * arrows, step counter and node details from the new AchieveUiState. One-off view events show
 * either a toast or a reward popup. Sharing renders sharePostView to a bitmap and gives it to
 * ShareModule.
 */
package cn.com.fentara.android.personal.sign

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.com.dalbelia.android.browser.databinding.ActivityAchieveBinding
import cn.com.dalbelia.android.browser.ui.PostHelper
import cn.com.fentara.android.browser.arch.BaseActivity
import cn.com.fentara.android.browser.utils.SystemBarUtil
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.getContextView
import cn.com.fentara.android.common.label.TagAndSpanHelper
import cn.com.fentara.android.common.label.common.DalbeLiaATag
import cn.com.fentara.android.community.share.ShareModule
import cn.com.fentara.android.community.share.bean.ShareBean
import cn.com.fentara.android.community.share.bean.ShareListFinal
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.personal.sign.adapter.AchieveAdapter
import cn.com.fentara.android.personal.sign.adapter.AchieveNodeAdapter
import cn.com.fentara.android.personal.sign.data.AchieveNodeModel
import cn.com.fentara.android.personal.sign.data.ReceiveAchieveModel
import cn.com.fentara.android.personal.sign.viewmodel.AchieveUiSUiEvent
import cn.com.fentara.android.personal.sign.viewmodel.AchieveUiState
import cn.com.fentara.android.personal.sign.viewmodel.AchieveViewModel
import cn.com.fentara.android.personal.sign.widget.dialog.AchieveDialog
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch

class AchieveActivity : BaseActivity() {

    private lateinit var binding: ActivityAchieveBinding
    private val viewModel: AchieveViewModel by viewModels()
    /**
     * A tapped node goes to updateNodeSelect; the lazy viewModels() delegate is only resolved on
     * that first tap, after the activity is attached.
     */
    private val nodeAdapter = AchieveNodeAdapter {
        viewModel.updateNodeSelect(it)
    }
    private val achieveAdapter = AchieveAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Under edge-to-edge mode the inset callback moves the gTop and gBottom guidelines by the
        // system bar insets, so the content stays clear of the bars.
        SystemBarUtil.of(this).edgeToEdgeMode(true).statusBarColor(0).statusBarIconIsDark(false)
            .navigationBarIconIsDark(false).navigationBarColor(0).windowInset(
                getContextView(this)
            ) {
                binding.gTop.setGuidelineBegin(it.top)
                binding.gBottom.setGuidelineEnd(it.bottom)
            }
        binding = ActivityAchieveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bind(binding)
        observerData(binding, this)
    }

    private fun observerData(binding: ActivityAchieveBinding, lifecycleOwner: LifecycleOwner) {
        observerEvent(viewModel.viewEvents, lifecycleOwner) {
            when (it) {
                is AchieveUiSUiEvent.ShowRewardDialog -> showRewardDialog(it.model)
                is AchieveUiSUiEvent.ShowToast -> {
                    ToastUtils.show(it.toast)
                }
            }
        }
        // While a receive request is in flight the button ignores taps, so buttonRequest is not
        // sent twice.
        observeState(viewModel.viewState, lifecycleOwner, AchieveUiState::receiving) {
            binding.receiveTv.isClickable = !it
        }
        observeState(
            viewModel.viewState,
            lifecycleOwner,
            AchieveUiState::selectAchieve,
            AchieveUiState::selectAchieveIndex,
            AchieveUiState::achieveList
        ) { model, index, list ->
            model ?: return@observeState
            achieveAdapter.submitList(list)
            nodeAdapter.submitList(model.showAchieveNodes)
            binding.ivShare.isVisible = model.isShowShareIcon
            // Swipes come back through onPageSelected into updateSelectAchieveIndex, so the pager
            // position and the state index follow each other both ways.
            binding.achieveIvViewPager.currentItem = index
            // The counter is one-based; index 0 in a list of 5 reads "1/5".
            binding.achieveStepTv.text = "${index + 1}/${list.size}"
            setSelectAchieveNodeData(model.selectAchieveNode)
            // isInvisible keeps the arrows' layout space. With a single item both arrows hide,
            // because 0 <= 0 and 0 >= lastIndex 0.
            binding.leftArrowIv.isInvisible = index <= 0
            binding.rightArrowIv.isInvisible = index >= list.lastIndex
        }
        // 0: loading, 1: network error, 2: loaded
        observeState(viewModel.viewState, lifecycleOwner, AchieveUiState::loadStatus) {
            when(it){
                0->{
                    binding.pageStatusView.loading()
                    // While loading, the back icon and title are dark; once loaded they switch to
                    // white. A network error leaves whatever colours were set before.
                    binding.backIv.setImageResource(cn.com.fentara.video.R.drawable.ic_back)
                    binding.titleTv.setTextColor(Color.parseColor("#2D313E"))
                }
                1->{
                    binding.pageStatusView.setNetworkException("网络异常")
                }
                2->{
                    binding.pageStatusView.loaded()
                    binding.backIv.setImageResource(cn.com.dalbelia.android.browser.R.drawable.ic_back_white)
                    binding.titleTv.setTextColor(Color.WHITE)
                }
            }
        }
    }

    private fun bind(binding: ActivityAchieveBinding) {
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.ivShare.setOnClickListener {
            share(it.context)
        }
        binding.achieveIvViewPager.adapter = achieveAdapter
        binding.achieveIvViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.updateSelectAchieveIndex(position)
            }
        })
        (binding.achieveIvViewPager.getChildAt(0) as RecyclerView?)?.let {
            it.itemAnimator = null
            it.overScrollMode = View.OVER_SCROLL_NEVER
        }

        binding.achieveNodeRv.adapter = nodeAdapter
        binding.achieveNodeRv.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // With no item animator, the list does not animate when a node selection changes.
        binding.achieveNodeRv.itemAnimator = null
        binding.leftArrowIv.setOnClickListener {
            viewModel.loadLeft()
        }
        binding.rightArrowIv.setOnClickListener {
            viewModel.loadRight()
        }
        binding.receiveTv.setOnClickListener {
            viewModel.buttonRequest()
        }
    }

    private fun share(context: Context) {
        lifecycleScope.launch {
            // If the view cannot be rendered to a bitmap, sharing stops without any message.
            val bitmap = PostHelper.createBitmapFromView(binding.sharePostView) ?: return@launch
            val shareDialog = ShareModule(context)
            shareDialog.showShareView(
                1,
                ShareBean(),
                ShareListFinal.TopPostPicShareList,
                ArrayList()
            ) {

            }
            // The bitmap is handed over after the share view has been shown.
            shareDialog.setBitmap(bitmap)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The intent carries no extras; the view model loads all the data itself.
            val intent = Intent(context, AchieveActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun setSelectAchieveNodeData(node: AchieveNodeModel?) {
        node ?: return
        binding.rewardTv.text = node.nodeReward
        // Invisible rather than gone, so the layout keeps its height when a node has no button.
        binding.receiveTv.isInvisible = !node.isShowButton
        binding.receiveTv.text = node.buttonText
        binding.achieveNameTv.text = node.showName
        // showRemark is parsed with the DalbeLiaATag custom tag to give styled text.
        val contentWithCustomTag = TagAndSpanHelper.getContentWithCustomTag(
            node.showRemark, listOf(DalbeLiaATag())
        )
        binding.achieveTimeTv.text = node.nodeReachTime
        binding.achieveDetailTv.text = contentWithCustomTag
        // With no shareModel, sharePostView keeps the data of the node bound before it.
        node.shareModel?.let {
            binding.sharePostView.bindData(it)
        }
    }

    fun showRewardDialog(receiveAchieveModel: ReceiveAchieveModel?) {
        receiveAchieveModel ?: return
        val span = SpannableStringBuilder()
        span.append("已领取奖励：")
        val span2 = ForegroundColorSpan(Color.parseColor("#FFA100"))
        // The orange span starts right after the label. For point 10 and experience 5 the text is
        // "已领取奖励：积分+10，经验+5", and only the part from 积分 to the end is coloured.
        val start = span.length
        span.append("积分+${receiveAchieveModel.point}，经验+${receiveAchieveModel.experience}")
        span.setSpan(span2, start, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // SpannedString makes a fixed copy of the builder to pass to the dialog.
        val spannedString = SpannedString(span)

        // A new AchieveDialog is built on every call, even though the popup is kept on dismiss.
        val popupView = XPopup.Builder(this)
            .hasShadowBg(true)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(true)
            .autoFocusEditText(false)
            .asCustom(AchieveDialog(this,spannedString))
        popupView.show()
    }
}
