/*
 * Lets the user view and edit a list of works, driven by a MyWorksViewModel shared across the
 * activity. Each user action becomes a MyWorksUiIntent passed to viewModel.reduce, and the
 * fragment never changes the list itself. Each MyWorksUiState emitted is drawn in full by
 * bindData, which fills the adapter and shows or hides buttons and banners by status. A one-off
 * PostStart event opens a posting status dialog, whose ok and repost callbacks either close it or
 * run submit again. Picking images stores the target work and its index in tempWork and tempIndex
 * until the picker's callback reads them.
 */
package cn.com.fentara.android.personal.works

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.databinding.FragmentMyWorksBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.community.post.write.asWritePostMedia
import cn.com.fentara.android.community.post.write.getLocalMedias
import cn.com.fentara.android.community.util.pickImageCallback
import cn.com.fentara.android.community.util.PictureSelectorUtils
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog
import cn.com.fentara.android.personal.FormHelper
import cn.com.fentara.android.personal.works.adapter.MyWorksAdapter
import cn.com.fentara.android.personal.works.entity.Work
import com.aliyun.demo.R
import kotlinx.coroutines.flow.collectLatest
import java.util.Locale

class MyWorkFragment : Fragment(), MyWorkPostingStatusDialog.PostingStatusListener {
    private var _binding: FragmentMyWorksBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that window _binding is null and
     * the !! throws.
     */
    private val binding get() = _binding!!
    private val viewModel: MyWorksViewModel by activityViewModels()
    /**
     * One dialog instance is made per fragment and reused for every post, with this fragment as
     * its PostingStatusListener.
     */
    private var myWorkPostingStatusDialog: MyWorkPostingStatusDialog =
        MyWorkPostingStatusDialog.newInstance(this)

    /**
     * Set by addWorkImage before the picker opens and read by pickWorkSnapshots; if either one is
     * null, the picker result is dropped.
     */
    private var tempWork: Work? = null
    private var tempIndex: Int? = null

    private var deleteAlertDialog: CommunityAlertDialog? = null

    /**
     * The picked list replaces the work's whole snapshot list rather than being appended, and the
     * change goes through the view model as an UpdateWork intent.
     */
    private val pickWorkSnapshots = pickImageCallback { list ->
        val work = tempWork ?: return@pickImageCallback
        val index = tempIndex ?: return@pickImageCallback
        val newSnapshots = list.map { it.asWritePostMedia() }
        val newWork = work.copy(snapshots = newSnapshots)
        viewModel.reduce(MyWorksUiIntent.UpdateWork(index, newWork))
    }

    private val worksAdapter = MyWorksAdapter(object : MyWorksAdapter.MyWorksListener {
        override fun addWork() {
            // Caps the list at 9 works: with 9 works present the toast shows and no intent is
            // sent, while with 8 works AddWork goes through.
            if (viewModel.uiState.value.works.size >= 9) {
                ToastUtils.show(String.format(Locale.CHINA, "最多添加%d个作品", 9))
                return
            }
            viewModel.reduce(MyWorksUiIntent.AddWork)
        }

        override fun deleteWork(index: Int) {
            doDelete(index)
        }

        override fun updateWork(index: Int, work: Work) {
            viewModel.reduce(MyWorksUiIntent.UpdateWork(index, work))
        }

        override fun addWorkImage(index: Int, work: Work) {
            this@MyWorkFragment.tempWork = work
            this@MyWorkFragment.tempIndex = index
            // Allows up to 3 images and passes the work's current snapshots, converted by
            // getLocalMedias, as the already-selected media.
            PictureSelectorUtils.pickImages(
                requireContext(),
                pickWorkSnapshots,
                maxSelectNum = 3,
                hasSelectMedias = work.snapshots.getLocalMedias()
            )
        }

        override fun previewImage(medias: List<WritePostMedia>, index: Int) {
            FormHelper.toPreviewImage(requireContext(), medias, index)
        }
    })


    /**
     * Sets up the fixed click handlers on each new view. The right button switches to Editing, but
     * bindData makes it unclickable while Auditing.
     */
    private fun bindPage(binding: FragmentMyWorksBinding) {
        binding.close.setOnClickListener {
            requireActivity().finish()
        }
        binding.btnSubmit.setOnClickListener {
            submit()
        }

        binding.tvRightButton.setOnClickListener {
            viewModel.reduce(MyWorksUiIntent.ChangeWorksStatus(MyWorksStatus.Editing))
        }

    }

    /**
     * The adapter is a fragment field and outlives view recreation. Each new RecyclerView gets it
     * along with a fresh layout manager and spacing decoration.
     */
    private fun bindMyWorks(binding: FragmentMyWorksBinding) {
        binding.rvWorks.adapter = worksAdapter
        binding.rvWorks.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWorks.addItemDecoration(
            LinearSpacingItemDecoration.Builder(
                requireContext(),
                10f
            ).build()
        )
    }

    /**
     * The network check comes before the link check, and Submit is sent only if both pass. For
     * example, links "a", " " and "" give index 1, so the toast names work 2, because isBlank
     * counts whitespace as empty.
     */
    private fun submit() {
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            showToast("当前无网络,请检查网络连接")
            return
        }

        val firstErrorIndex =
            viewModel.uiState.value.works.indexOfFirst { work -> work.workLink.isBlank() }
        if (firstErrorIndex != -1) {
            showToast("请输入作品${firstErrorIndex + 1}的作品链接")
            return
        }
        viewModel.reduce(MyWorksUiIntent.Submit)
    }

    private fun doDelete(position: Int) {
        // Closes any dialog still showing before the reference is replaced, so at most one delete
        // prompt is shown.
        deleteAlertDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        deleteAlertDialog = CommunityAlertDialog.Builder(requireContext()).run {
            title("是否删除作品${position + 1}")
            okText("删除")
            cancelText("退出")
            isOkInRight(false)
            isLeftHighlight(false)
            onCommunityAlertDialogButtonListener(object :
                CommunityAlertDialog.OnCommunityAlertDialogButtonListener {
                override fun onOkClick() {
                    // Removes the index captured when this dialog was built, which is the same one
                    // shown in its title as position + 1.
                    viewModel.reduce(MyWorksUiIntent.RemoveWork(position))
                }

                override fun onCancelClick() {

                }
            })
            build()
        }?.also { it.show() }
    }

    /**
     * Redraws everything from the state on every emission, so calling it again with the same state
     * leaves the views unchanged.
     */
    private fun bindData(binding: FragmentMyWorksBinding, state: MyWorksUiState) {
        val status = state.status
        worksAdapter.updateWorks(state.works)
        // New works can be added only in Editing.
        worksAdapter.canAddWorks = status == MyWorksStatus.Editing

        // 右上角按钮
        binding.tvRightButton.isVisible = status in setOf(
            MyWorksStatus.ReadOnly,
            MyWorksStatus.Auditing
        )

        // Clickability is restored here because Auditing turns it off and the status can later
        // return to ReadOnly.
        if (status == MyWorksStatus.ReadOnly) {
            binding.tvRightButton.text = "编辑"
            // 重置状态
            binding.tvRightButton.isClickable = true
            binding.tvRightButton.setTextColor(requireContext().getColor(R.color.main_color))
        }
        if (status == MyWorksStatus.Auditing) {
            binding.tvRightButton.text = "审核中"
            // 更改状态
            binding.tvRightButton.isClickable = false
            binding.tvRightButton.setTextColor(requireContext().getColor(R.color.color_848792))
        }

        if (status == MyWorksStatus.JustWorks) {
            binding.tvRightButton.isVisible = false
        }


        // 底部提交按钮
        binding.btnSubmit.isVisible = status == MyWorksStatus.Editing
        // Even when the submit button is visible, it is disabled while the list is empty.
        binding.btnSubmit.isEnabled = state.works.isNotEmpty()

        // 即不是可编辑状态，也不是只读状态则隐藏
        binding.vWarning.isVisible =
            status in setOf(MyWorksStatus.ReadOnly, MyWorksStatus.Editing)

        // 审核通过时显示
        binding.llPassContainer.isVisible = status == MyWorksStatus.AuditPass
        // The smart cast exposes rejectReason, and the '\n' puts the reason on its own line below
        // the label.
        if (status is MyWorksStatus.AuditReject) {
            binding.clRejectContainer.isVisible = true
            binding.tvRejectReason.text ="原因：${'\n'}${status.rejectReason}"
        } else {
            binding.clRejectContainer.isVisible = false
        }
        // 页面加载状态
        if (status is MyWorksStatus.Loading) {
            // Loading takes precedence, Error shows the network exception view, and every other
            // status marks the page as loaded.
            binding.pageStatus.loading()
        } else if (status is MyWorksStatus.Error) {
            binding.pageStatus.setNetworkException()
        } else {
            binding.pageStatus.loaded()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and the root is returned for the fragment to attach.
        _binding = FragmentMyWorksBinding.inflate(inflater)
        binding.apply {
            bindPage(this)
            bindMyWorks(this)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 数据驱动视图
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.uiState.collectLatest { uiState ->
                bindData(binding, uiState)
            }
        }

        // 监听一次性事件的发射
        viewModel.uiEvents.observerEvent(viewLifecycleOwner) { event ->
            if (event is MyWorksUiUiEvent.PostStart) {
                // The tag check keeps a repeated PostStart from showing the same dialog instance
                // twice.
                if (childFragmentManager.findFragmentByTag("PostingStatusDialog") == null) {
                    myWorkPostingStatusDialog.show(
                        childFragmentManager,
                        "PostingStatusDialog"
                    )
                }
            }
        }
    }

    private fun showToast(toast: String) {
        ToastUtils.showCenter(requireContext(), toast, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, since the fragment can outlive its view.
        _binding = null
    }

    /**
     * Dialogs are closed here rather than in onDestroyView, so they persist across view recreation
     * but not past the fragment itself.
     */
    override fun onDestroy() {
        super.onDestroy()
        // dialog
        myWorkPostingStatusDialog.let {
            if (it.isVisible) {
                it.dismiss()
            }
        }
        deleteAlertDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        deleteAlertDialog = null
    }

    override fun ok() {
        // Closes the posting status dialog when its ok callback fires.
        myWorkPostingStatusDialog.dismiss()
    }

    override fun repost() {
        // Retrying runs the full submit path again, including the network and blank-link checks.
        submit()
    }

}
