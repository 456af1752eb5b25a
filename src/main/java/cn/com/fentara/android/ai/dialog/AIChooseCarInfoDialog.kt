/*
 * Shows a bottom dialog whose ViewPager2 pages are kept in step with two tab labels through the
 * view model's index. The view model's hasImage flag decides whether the right tab is shown and
 * rebuilds the pager adapter. Its index drives the pager position and the tab styling, and swipes
 * and tab taps write back into it. Callers go through showDialog or newInstance, which pack the
 * answer's ids and search results into a Serializable argument.
 */
package cn.com.fentara.android.ai.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentAiChooseCarInfoBinding
import cn.com.fentara.android.ai.dialog.adapter.AIChooseCarInfoAdapter
import cn.com.fentara.android.ai.dialog.model.AIChooseInfoUIState
import cn.com.fentara.android.ai.dialog.model.AIChooseInfoViewModel
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.ai.model.SearchPlusResultModel
import cn.com.fentara.android.browser.common.viewbinding.DialogFragmentViewBindingProperty
import cn.com.fentara.android.community.util.observeState
import java.io.Serializable

class AIChooseCarInfoDialog : DialogFragment(R.layout.fragment_ai_choose_car_info) {

    private val binding by DialogFragmentViewBindingProperty<FragmentAiChooseCarInfoBinding> {
        FragmentAiChooseCarInfoBinding.bind(it.requireView())
    }

    private val viewModel: AIChooseInfoViewModel by viewModels()

    private lateinit var adapter: AIChooseCarInfoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, com.aliyun.demo.R.style.BottomActionDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // Each change of hasImage shows or hides the right tab and replaces the pager adapter,
        // passing the flag on so the adapter builds its pages for that case.
        viewModel.viewState.observeState(viewLifecycleOwner, AIChooseInfoUIState::hasImage) {
            if (it) {
                binding.rightTab.visibility = View.VISIBLE
            } else {
                binding.rightTab.visibility = View.GONE
            }
            adapter = AIChooseCarInfoAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, it)
            binding.viewPager.adapter = adapter
        }
        // Every index value, whether it comes from a tab tap, a swipe or the view model's state,
        // goes through setIndex.
        viewModel.viewState.observeState(viewLifecycleOwner, AIChooseInfoUIState::index, ::setIndex)
    }

    private fun initView() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Swipes report the page back so the view model holds the index; setIndex then
                // finds the pager already on that page.
                viewModel.updateIndex(position)
            }
        })
        val dismissClick = View.OnClickListener {
            dismiss()
        }
        // Tapping outside the content on the root or tapping the close button both dismiss the
        // dialog.
        binding.root.setOnClickListener(dismissClick)
        binding.close.setOnClickListener(dismissClick)
        binding.leftTab.setOnClickListener {
            viewModel.updateIndex(0)
        }
        binding.rightTab.setOnClickListener {
            viewModel.updateIndex(1)
        }
    }

    private fun setIndex(position: Int) {
        // This guard skips setting the page the pager already shows, such as right after a swipe.
        // Setting currentItem could fire onPageSelected and call updateIndex again.
        if (binding.viewPager.currentItem != position) {
            binding.viewPager.currentItem = position
        }
        if (position == 0) {
            // The first page's indicator also depends on hasImage, read from the current state, so
            // it stays hidden when the right tab is gone. Any position other than 0 is styled as
            // the right tab.
            binding.indication1.visibility =
                if (viewModel.viewState.value.hasImage) View.VISIBLE else View.GONE
            binding.indication2.visibility = View.GONE

            binding.leftTab.textSize = 18f
            binding.rightTab.textSize = 16f

            binding.leftTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.rightTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        } else {
            binding.indication1.visibility = View.GONE
            binding.indication2.visibility = View.VISIBLE

            binding.leftTab.textSize = 16f
            binding.rightTab.textSize = 18f

            binding.leftTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.rightTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * This is carried as the dialog's argument. Serializable lets bundleOf store it.
     */
    data class AIChooseCarInfoDialogParam(
        val sgIds: List<Int>,
        val searchResult: List<SearchPlusResultModel>
    ) : Serializable


    companion object {
        const val EXTRA_PARAM = "extra_param"
        const val TAG = "AIChooseCarInfoDialog"

        @JvmStatic
        fun newInstance(model: AiSelectionAnswerModel): AIChooseCarInfoDialog {
            // Fall back to the single sgId when no id list is given
            val list = with(model) {
                // For example, an empty sgIds with sgId 7 gives [7], and an empty sgIds with a
                // null sgId gives an empty list.
                if (sgIds.isEmpty()) listOfNotNull(sgId) else sgIds
            }
            val p = AIChooseCarInfoDialogParam(list, model.searchResult)
            return AIChooseCarInfoDialog().apply {
                arguments = bundleOf(EXTRA_PARAM to p)
            }
        }

        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, model: AiSelectionAnswerModel) {
            val aiChooseCarDialog = fragmentManager
                .findFragmentByTag(TAG) as? AIChooseCarInfoDialog

            // A new dialog is shown only when none is registered under TAG or the existing one is
            // hidden. A visible dialog is left in place and this model is not shown.
            if (aiChooseCarDialog == null || aiChooseCarDialog.isHidden) {
                aiChooseCarDialog?.dismiss()
                val dialog = newInstance(model)
                dialog.show(fragmentManager, TAG)
            }
        }
    }

}
