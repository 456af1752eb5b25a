/*
 * A LinearLayout chat input bar that switches between a text-input panel and a press-to-talk voice
 * panel, and forwards every user action to an AiChatBottomBarListener. Callers push state in
 * through updateState. Setters on the mode, asking, chat, keyboard, recognizing and input-text
 * properties refresh only the views they affect, so the right button icon is recomputed whenever
 * any of its inputs changes. Mode is private, so changeMode requests only switch panels once the
 * caller sends the new mode back through updateState. IME insets drive keyboard visibility, and
 * numeric gesture codes from LongPressSpeckTouchListener drive recording and its tip and animation
 * views.
 */
package cn.com.fentara.android.ai.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.LayoutAiChatBottomTextInputBinding
import cn.com.dalbelia.android.browser.databinding.LayoutAiChatBottomVoiceInputBinding
import cn.com.dalbelia.android.browser.databinding.ViewAiChatBottomBarBinding
import cn.com.fentara.android.browser.utils.SoftInputUtils

class AiChatBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val binding = ViewAiChatBottomBarBinding.inflate(LayoutInflater.from(context), this)
    private val longPressTouchListener = LongPressSpeckTouchListener()
    var bottomBarListener: AiChatBottomBarListener? = null
    /**
     * Starts at Int.MIN_VALUE, which matches neither mode constant, so the first updateState
     * always differs and runs updateModeUI. The setter passes the new value in before the field is
     * assigned.
     */
    private var mode: Int = Int.MIN_VALUE
        set(value) {
            if (field != value) {
                updateModeUI(value)
            }
            field = value
        }
    private var isAsking: Boolean = false
        set(value) {
            field = value
            updateRightIconUI()
        }
    private var isInChat: Boolean = false
        set(value) {
            field = value
            updateRightIconUI()
        }
    /**
     * Public so the host can also set it, and every assignment recomputes the right icon.
     */
    var isKeyboardShow: Boolean = false
        set(value) {
            field = value
            updateRightIconUI()
        }
    private var isRecognizing: Boolean = false
        set(value) {
            field = value
            updateRecognizeUI(value)
        }
    private val voiceInputBinding: LayoutAiChatBottomVoiceInputBinding
    private val textInputBinding: LayoutAiChatBottomTextInputBinding
    /**
     * Fed from afterTextChanged. isNotBlank means whitespace-only text hides the delete icon and
     * counts as empty for the send icon.
     */
    private var inputText: String = ""
        set(value) {
            field = value
            val isNotEmpty = value.isNotBlank()
            textInputBinding.inputDeleteIv.isVisible = isNotEmpty
            updateRightIconUI()
        }

    init {
        orientation = VERTICAL
        // ColorDrawable(0) is a fully transparent color, which gives the bar a clear background.
        background = ColorDrawable(0)
        voiceInputBinding = LayoutAiChatBottomVoiceInputBinding.bind(binding.voiceContainer)
        init(voiceInputBinding)
        textInputBinding = LayoutAiChatBottomTextInputBinding.bind(binding.inputContainer)
        init(textInputBinding)
        binding.thinkingSwitchTv.setOnClickListener {
            bottomBarListener?.onDeepThinkClick(context)
        }
        binding.searchSwitchTv.setOnClickListener {
            bottomBarListener?.onNetworkSearchClick(context)
        }
        binding.callContainer.setOnClickListener {
            bottomBarListener?.onCallClick(context)
        }
        // A bottom IME inset above zero is read as the keyboard being shown. The listener hands
        // back the same insets object it received.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val newKeyboardShow = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom > 0
            isKeyboardShow = newKeyboardShow
            // 输入模式下输入框焦点跟随键盘显隐
            if (mode == MODE_INPUT) {
                // requestFocus and clearFocus fire the edit field's focus listener, which opens or
                // closes the soft input and refreshes the icon.
                if (isKeyboardShow) {
                    textInputBinding.inputEdt.requestFocus()
                } else {
                    textInputBinding.inputEdt.clearFocus()
                }
            }
            bottomBarListener?.onKeyBoardVisibleChange(isKeyboardShow)
            insets
        }
    }

    /**
     * Wires the voice panel. The stop button reuses onSendClick with the current inputText, so the
     * listener must tell stopping apart from sending.
     */
    private fun init(binding: LayoutAiChatBottomVoiceInputBinding) {
        binding.voiceStopBtn.setOnClickListener {
            bottomBarListener?.onSendClick(context, inputText)
        }
        binding.inputMode.setOnClickListener {
            bottomBarListener?.changeMode(MODE_INPUT)
        }
        // Gesture codes: 0 shows the tip and animation and calls startRecord. Codes 1 and 4 hide
        // them and call stopRecord with false and true as isCancel. Code 2 restores the normal
        // tip, unselects the animation container and plays the animation. Code 3 shows the cancel
        // tip, selects the container and pauses the animation.
        longPressTouchListener.listener = LongPressSpeckTouchListener.OnLongPressListener {
            when (it) {
                0 -> {
                    this.binding.voiceTips.isVisible = true
                    this.binding.voiceTips.text = "松手发送/上滑取消"
                    bottomBarListener?.apply {
                        startRecord()
                    }
                    binding.animContainer.isVisible = true
                }

                1 -> {
                    // INVISIBLE rather than GONE keeps the tip's space, so the layout does not
                    // jump between gestures.
                    this.binding.voiceTips.visibility = View.INVISIBLE
                    binding.animContainer.isVisible = false
                    bottomBarListener?.apply {
                        stopRecord(false)
                    }
                }

                2 -> {
                    this.binding.voiceTips.isVisible = true
                    this.binding.voiceTips.text = "松手发送/上滑取消"
                    binding.animContainer.isSelected = false
                    binding.anim.playAnimation()
                }

                3 -> {
                    this.binding.voiceTips.isVisible = true
                    this.binding.voiceTips.text = "松手取消"
                    binding.animContainer.isSelected = true
                    binding.anim.pauseAnimation()
                }

                4 -> {
                    this.binding.voiceTips.visibility = View.INVISIBLE
                    bottomBarListener?.apply {
                        stopRecord(true)
                    }
                    binding.animContainer.isVisible = false
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init(binding: LayoutAiChatBottomTextInputBinding) {
        binding.inputDeleteIv.setOnClickListener {
            cleanInput()
        }

        binding.inputEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                inputText = s.toString()
            }

        })
        // onInputTouch fires only on ACTION_DOWN, once per gesture. Returning false lets the
        // EditText still handle the touch for caret and focus.
        binding.inputEdt.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                bottomBarListener?.onInputTouch()
            }
            // 需要继续向下流转
            false
        }
        binding.inputEdt.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                SoftInputUtils.openSoftInput(v)
            } else {
                SoftInputUtils.closedSoftInput(v)
            }
            updateRightIconUI()
        }

        // When isShowAskCar holds, the button opens the choose-car dialog. Otherwise it calls
        // onSendClick even for blank text or while asking, and leaves those checks to the
        // listener.
        binding.rightBtn.setOnClickListener {
            if (isShowAskCar()) {
                bottomBarListener?.showAIChooseCarAskDialog(context)
            } else {
                bottomBarListener?.onSendClick(context, inputText)
            }
        }
        binding.voiceMode.setOnClickListener {
            bottomBarListener?.changeMode(MODE_VOICE)
        }
    }

    /**
     * Example: isInChat false, keyboard hidden and inputText of two spaces gives true. Typing any
     * non-blank character or showing the keyboard gives false.
     */
    private fun isShowAskCar(): Boolean {
        return !isInChat && !isKeyboardShow && inputText.isBlank()
    }

    private fun updateRightIconUI() {
        // The branches are checked in order. isAsking wins over everything; with isAsking false,
        // isInChat true and empty text, the result is the disabled send icon.
        val rightIcon = when {
            isAsking -> R.drawable.ic_ai_selection_sending
            isShowAskCar() -> R.drawable.ic_ai_chat_ask_car
            inputText.isBlank() -> R.drawable.ic_ai_selection_send_disable
            else -> R.drawable.ic_ai_selection_send
        }
        textInputBinding.rightBtn.setImageResource(rightIcon)
    }

    /**
     * isAsking is assigned before the stop button reads it. isInChat is set before mode, so the
     * focus change triggered by updateModeUI refreshes the icon with the new chat flag.
     * isRecognizing is reassigned on each call, which re-attaches or removes the speak touch
     * listener every time.
     */
    fun updateState(state: AiCharBottomBarUiState) {
        binding.thinkingSwitchTv.isSelected = state.thinkingEnabled
        binding.searchSwitchTv.isSelected = state.searchEnabled
        textInputBinding.inputEdt.hint = state.inputTip
        isAsking = state.isAsking
        isInChat = state.isInChat
        binding.call.text = state.callTip
        mode = state.mode
        voiceInputBinding.voiceStopBtn.isVisible = isAsking
        isRecognizing = state.isRecognizing
    }

    /**
     * setText("") goes through afterTextChanged, which resets inputText, hides the delete icon and
     * refreshes the right button.
     */
    fun cleanInput() {
        textInputBinding.inputEdt.setText("")
    }

    /**
     * A mode other than the two constants hides both containers. Entering input mode requests
     * focus, and the focus listener then opens the keyboard.
     */
    private fun updateModeUI(newMode: Int) {
        binding.inputContainer.isVisible = newMode == MODE_INPUT
        binding.voiceContainer.isVisible = newMode == MODE_VOICE
        if (newMode == MODE_INPUT) {
            textInputBinding.inputEdt.requestFocus()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun updateRecognizeUI(isRecognizing: Boolean) {
        voiceInputBinding.speak.text = if (isRecognizing) "识别中..." else "长按说话"
        // While recognizing, the touch listener is removed, so presses on the speak view start no
        // recording.
        voiceInputBinding.speak.setOnTouchListener(if (isRecognizing) null else longPressTouchListener)
    }

    companion object {
        /**
         * updateState compares the mode against these values, and changeMode requests send them
         * back to the listener.
         */
        const val MODE_INPUT = 0x01
        const val MODE_VOICE = 0x02
    }

    /**
     * A full snapshot of the bar's inputs, applied as a whole by updateState.
     */
    data class AiCharBottomBarUiState(
        val thinkingEnabled: Boolean,
        val searchEnabled: Boolean,
        val inputTip: String,
        val isAsking: Boolean,
        val isInChat: Boolean,
        val callTip: String,
        val isRecognizing: Boolean,
        val mode: Int
    )

    /**
     * Each callback is invoked through a safe call, so with no listener set the bar still updates
     * its own views but user actions go nowhere.
     */
    interface AiChatBottomBarListener {
        fun onDeepThinkClick(context: Context)

        fun onNetworkSearchClick(context: Context)

        fun onSendClick(context: Context, text: String)

        fun onCallClick(context: Context)

        fun stopRecord(isCancel: Boolean)

        fun startRecord()

        fun showAIChooseCarAskDialog(context: Context)

        fun onInputTouch()

        fun onKeyBoardVisibleChange(isKeyBoardShow: Boolean)

        fun changeMode(mode: Int)
    }
}
