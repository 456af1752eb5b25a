/*
 * Pushes values from the chat UI state into the views of the selection chat screen, with one
 * extension function per area: the category and scene lists, the loading view and the bottom tip
 * banner. Each function takes the binding plus values already picked out of the state. The list
 * functions instead read their list data from viewModel.viewState.value at the moment they are
 * called.
 */
package cn.com.fentara.android.ai.fragment

import android.content.Context
import android.graphics.Color
import android.view.View

import cn.com.dalbelia.android.browser.databinding.FragmentAiSelectionChatBinding
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.label.common.buildTextWithATag
import cn.com.fentara.android.helper.DrawableUtil

internal fun AiSelectionChatFragment.updateCategoryAndScene(
    binding: FragmentAiSelectionChatBinding,
    showCategoryList: Boolean,
    showUseSceneList: Boolean,
    showQuestionListError: Boolean,
) {
    // The category-list flag takes precedence over the error flag, and the list is hidden only
    // when neither is set.
    if (showCategoryList) {
        binding.categoryListView.bindData(viewModel.viewState.value.categoryQuestionList)
    } else if (showQuestionListError) {
        // The retry action handed to the error view reloads the question list through the view
        // model.
        binding.categoryListView.networkException {
            viewModel.getQuestionList()
        }
    } else {
        binding.categoryListView.visibility = View.GONE
    }
    binding.useSceneListView.visibility = if (showUseSceneList) View.VISIBLE else View.GONE
    // Data is bound only while the list is shown, so a hidden scene list keeps whatever items it
    // had before.
    if (showUseSceneList) {
        binding.useSceneListView.bindData(viewModel.viewState.value.sceneList)
    }
}

internal fun AiSelectionChatFragment.updateLoading(
    binding: FragmentAiSelectionChatBinding,
    loading: Boolean
) {
    if (loading) {
        binding.loadingView.loading(true)
    } else {
        binding.loadingView.loaded()
    }
}

internal fun AiSelectionChatFragment.updateBottomTip(
    binding: FragmentAiSelectionChatBinding,
    deepSeekTip: String,
    configTip: String,
    subtitle1: String
) {
    binding.categoryListView.setTip(deepSeekTip, subtitle1)
    val isAskGiftReceive = binding.aiAskGiftNumView.visibility == View.VISIBLE
    // This is read before the visibility is changed below, so it holds the previous state; a tip
    // that was already showing and receives new text reports no second exposure.
    val isBottomTipShowing = binding.configTipTv.visibility == View.VISIBLE
    // Report exposure only when the tip goes from hidden to shown
    if (!isBottomTipShowing && configTip.isNotBlank()) {
        AiSensorHelper.trackDalbeLiaAIElementExposure("AI页面内邀请入口-底部横幅")
    }
    // A blank or whitespace-only tip hides the banner and skips all the styling and link setup
    // below.
    binding.configTipTv.visibility =
        if (configTip.isNotBlank()) View.VISIBLE
        else View.GONE
    if (binding.configTipTv.visibility == View.VISIBLE) {
        binding.configTipTv
            .background = DrawableUtil.getGradientDrawable(
                Color.parseColor("#FFF1E4"),
                Res.dp2px(8f)
            )
        // With a transparent highlight, selection disabled and no action-mode callback, tapping
        // the banner text neither selects it nor shows a highlight colour.
        binding.configTipTv.highlightColor = Color.TRANSPARENT
        binding.configTipTv.setTextIsSelectable(false)
        binding.configTipTv.customSelectionActionModeCallback = null
        // Each link tap opens the URL first and then reports the click under the same element name
        // used for the exposure.
        val urlConsumer: (Context, String) -> Unit = { context, url ->
            AppUriJumpUtils.dispatchByUrl(context, url)
            AiSensorHelper.trackDalbeLiaAIElementClick("AI页面内邀请入口-底部横幅")
        }
        binding.configTipTv.buildTextWithATag(configTip, urlConsumer)
    }
}
