/*
 * Holds an immutable snapshot of the AI selection chat screen. The constructor fields are plain
 * state. The members in the body derive visibility flags, the gift entry state and the bottom bar
 * state from those fields. Because this is a data class, copy() runs the constructor again, so the
 * initialized title and tip properties are recomputed from the new config each time.
 */
package cn.com.fentara.android.ai

import cn.com.fentara.android.ai.model.AiConfigModel
import cn.com.fentara.android.ai.model.AiRedEnvelopeListModel
import cn.com.fentara.android.ai.model.AiRedEnvelopeModel
import cn.com.fentara.android.ai.model.AiSelectionAnswerModel
import cn.com.fentara.android.ai.model.AiSelectionMessageModel
import cn.com.fentara.android.ai.model.CategoryModel
import cn.com.fentara.android.ai.model.UseSceneModel
import cn.com.fentara.android.ai.widget.AiAskGiftState
import cn.com.fentara.android.ai.widget.AiChatBottomBar

data class AiSelectionChatUiState(
    val chatId: String = "",
    val isAsking: Boolean = false,
    val showScroll2Bottom: Boolean = false,
    val categoryQuestionList: List<CategoryModel>? = null,
    val requestQuestionListError: Throwable? = null,
    val sceneList: List<UseSceneModel>? = null,
    val isKeyBoardShow: Boolean = false,
    val models: List<AiSelectionMessageModel> = emptyList(),
    val currentShareInfo: AiSelectionAnswerModel? = null,
    val config: AiConfigModel? = null,
    val redEnvelopeModel: AiRedEnvelopeModel? = null,
    val redPackListModel: AiRedEnvelopeListModel? = null,
    val fullH5Url: String = "",
    val hasResponse: Boolean = false,
    val redPocketProgress: Float = 0f,
    val showLoading: Boolean = false,
    /**是深度思考开关*/
    val thinkingEnabled: Boolean = true,
    /**是联网搜索开关*/
    val searchEnabled: Boolean = true,
    /**底部导航栏模式*/
    val bottomBarMode: Int = 1,
    /**语音识别状态*/
    val isRecognizing: Boolean = false,
    /**一次性提示文字，显示后由页面清空*/
    val toastMsg: String? = null,
    /**语音提问翻倍奖励次数*/
    val doubleVoiceCount: Int = 0,
) {

    /**
     * chatId is non-null, so isNullOrBlank behaves like isBlank here; an empty or whitespace
     * chatId means the page is not in a chat.
     */
    val isInChat: Boolean
        get() = !chatId.isNullOrBlank()

    /**
     * Categories appear only on a fresh page with no chatId and no messages, and only once at
     * least one category has loaded.
     */
    val showCategoryQuestionList: Boolean
        get() = chatId.isNullOrBlank() && models.isEmpty() && !categoryQuestionList.isNullOrEmpty()

    /**
     * The scene list also hides while the keyboard is up or a config tip exists. For example, with
     * chatId "", no models, one scene, the keyboard hidden and tips2 "x", configTip is "x", so
     * this returns false.
     */
    val showSceneList: Boolean
        get() = chatId.isNullOrBlank() && models.isEmpty() && sceneList.isNullOrEmpty()
            .not() && isKeyBoardShow.not() && configTip.isNotBlank().not()

    /**
     * The error view needs both an empty category list and a recorded error; a loaded category
     * list hides the error even if requestQuestionListError is still set.
     */
    val showQuestionListError: Boolean
        get() = chatId.isNullOrBlank() && models.isEmpty() && categoryQuestionList.isNullOrEmpty()
            && requestQuestionListError != null

    /**加载tip，配置接口tip、chatId为空并不在键盘弹出情况*/
    val configTip: String
        get() {
            // A blank tips2 is turned into "" by takeIf plus orEmpty, so callers only need to
            // check for empty.
            return if (chatId.isNullOrBlank() && isKeyBoardShow.not()) config?.tips2?.takeIf { it.isNotBlank() }.orEmpty()
            else ""
        }

    /**
     * This is computed once per instance; the default is used when config is null or subTitle is
     * null or blank.
     */
    val subTitle: String =
        config?.subTitle.takeIf { it.isNullOrBlank().not() } ?: "DeepSeek-R1满血版"


    val subtitle1: String =
        config?.subTitle1.takeIf { it.isNullOrBlank().not() } ?: "- DeepSeek-R1满血版 -"

    val inputTip: String =
        config?.inputTips.takeIf { it.isNullOrBlank().not() } ?: "请输入问题"

    /**
     * This returns "" when config or tips1 is null, but unlike the titles a blank value is kept as
     * it is.
     */
    val deepSeekTip: String =
        config?.tips1.orEmpty()

    /**红包领取按钮状态*/
    val isActivitySwitchEnable: Boolean
        get() {
            // Only the exact value 1 enables the switch; null config or any other value disables
            // it.
            return config?.activitySwitch == 1
        }


    /**可以显示红包领取次数*/
    val canShowAiAskGiftNumView: Boolean
        get() {
            // The gift count view shows only outside a chat, with the keyboard hidden and before
            // any response arrives.
            if (redPackListModel == null) return false
            if (isInChat) return false
            if (isKeyBoardShow) return false
            if (hasResponse) return false
            // Either a positive giftGetSize or a non-blank floatWindowIcon is enough to keep the
            // view.
            if (redPackListModel.giftGetSize <= 0 && redPackListModel.floatWindowIcon.isNullOrBlank()) return false
            return true
        }

    /**可以显示红包领取入口*/
    val canShowAiGiftView: Boolean
        get() {
            // The gift entry shows only inside a chat; because aiAskGiftState must not be NONE, it
            // also needs a response and a loaded redPackListModel.
            if (isActivitySwitchEnable.not()) return false
            if (!isInChat) return false
            if (isKeyBoardShow) return false
            if (aiAskGiftState == AiAskGiftState.NONE) return false
            return true
        }

    val aiAskGiftState: AiAskGiftState
        get() {
            // The local copy shadows the property so the later field reads compile without null
            // checks.
            val redPackListModel = redPackListModel ?: return AiAskGiftState.NONE
            if (hasResponse.not())
                return AiAskGiftState.NONE
            // The order of checks matters. With no asks left, INVITE wins even while asking. With
            // hasResponse true, leftAskNum 2, isAsking true and progress 0.4, the result is
            // TIMER(0.4).
            if (redPackListModel.leftAskNum == 0)
                return AiAskGiftState.INVITE
            if (isAsking.not())
                return AiAskGiftState.ASK
            return AiAskGiftState.TIMER(redPocketProgress)
        }

    /**是否需展示全屏h5*/
    val isShowFullScreenH5: Boolean
        get() {
            return fullH5Url.isNotBlank()
        }

    /**
     * Touches are intercepted for the whole time an answer is being requested.
     */
    val touchEventIntercept: Boolean
        get() = isAsking

    /**
     * 底部输入栏渲染状态（由 UI State 的业务字段派生）。
     */
    val bottomBarState: AiChatBottomBar.AiCharBottomBarUiState
        get() = AiChatBottomBar.AiCharBottomBarUiState(
            thinkingEnabled = thinkingEnabled,
            searchEnabled = searchEnabled,
            inputTip = inputTip,
            isAsking = isAsking,
            isInChat = isInChat,
            callTip = "和车仔聊一聊",
            isRecognizing = isRecognizing,
            mode = bottomBarMode,
        )

    /** 以下为聊天页按名称观察的派生状态 */
    val bottomState: AiChatBottomBar.AiCharBottomBarUiState
        get() = bottomBarState

    /**
     * This and the following getters return existing fields or derived values unchanged, under the
     * names the chat page observes.
     */
    val useSceneList: List<UseSceneModel>?
        get() = sceneList

    val categoryList: List<CategoryModel>?
        get() = categoryQuestionList

    val isLoading: Boolean
        get() = showLoading

    val keyBoardShow: Boolean
        get() = isKeyBoardShow

    val redEnvelope: AiRedEnvelopeListModel?
        get() = redPackListModel

    val showRedEnvelope: Boolean
        get() = canShowAiAskGiftNumView

    val showAskGift: Boolean
        get() = canShowAiGiftView

    val askGiftState: AiAskGiftState
        get() = aiAskGiftState

    val askGiftData: AiRedEnvelopeListModel?
        get() = redPackListModel

    val fullScreenH5Url: String
        get() = fullH5Url

    /** 输入方式，取值见 [cn.com.fentara.android.ai.fragment.ViewState.InputMode] */
    val inputMode: Int
        get() = bottomBarMode
}
