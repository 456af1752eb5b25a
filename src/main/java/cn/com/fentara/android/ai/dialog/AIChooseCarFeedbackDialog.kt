/*
 * Shows a full-screen feedback dialog where the user picks one or more reasons from a fixed list
 * and submits them to a callback. initView runs from onCreateView: it makes the window fill the
 * screen, wires the close, backdrop, back-key and submit handlers, and builds one row per reason.
 * The is_in flag is set before each call to anim and picks the direction. Entering fades the
 * backdrop in and slides the panel up; leaving reverses both and dismisses once the slide ends.
 * selectedItems is the state shared between the row clicks and the submit button.
 */
package cn.com.fentara.android.ai.dialog

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentAiChooseCarFeedbackBinding
import cn.com.dalbelia.android.browser.databinding.ViewAiChooseCarFeedbackBinding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Callers attach a listener through addCallback, which returns the dialog so it can be chained
 * before showing.
 */
class AIChooseCarFeedbackDialog : DialogFragment() {

    private var callback: AIChooseCarFeedbackCallback? = null

    private lateinit var binding: FragmentAiChooseCarFeedbackBinding

    /**
     * Each label is also the value stored in selectedItems, so two equal labels would share one
     * selection entry.
     */
    private val items = listOf(
        "推荐车不符合我的需求",
        "参数错误",
        "回答不完善",
        "答案与回答不相关",
        "回答太长，不想看"
    )

    private val selectedItems = mutableSetOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs here, after the dialog and its window exist, so the dialog?.window calls
        // below have a window to change.
        binding = FragmentAiChooseCarFeedbackBinding.inflate(inflater)
        initView()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for it to take effect.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    private fun initView() {
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        dialog?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        // With cancelling off, outside touches and the framework's back handling no longer close
        // the dialog, so every exit goes through anim.
        isCancelable = false
        // Back key plays the exit animation instead of closing the dialog at once
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // The listener returns true for both key down and key up, which consumes the whole
                // back press, but only the down event starts the exit.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    is_in = false
                    anim()

                }
                // Returning true here keeps the default back behaviour from running on either
                // event.
                true
            } else {
                false
            }
        }
        is_in = true
        anim()

        val cancelListener = View.OnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            is_in = false
            anim()
        }
        binding.cancelBg.setOnClickListener(cancelListener)
        binding.close.setOnClickListener(cancelListener)

        // A low alpha marks the button as inactive. Clicks with nothing selected are ignored, so
        // submit works only after a row is chosen.
        binding.submit.alpha = 0.1f
        binding.submit.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            if (selectedItems.isNotEmpty()) {
                callback?.onFeedback(selectedItems)
                // Submitting closes the dialog at once, without the exit animation. If no callback
                // was added, it just closes.
                dismiss()
            }
        }

        for (item in items) {
            val itemBinding = ViewAiChooseCarFeedbackBinding.inflate(layoutInflater, binding.list, false)
            itemBinding.title.text = item
            binding.list.addView(itemBinding.root)
            itemBinding.root.setOnClickListener { view ->
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                // The row's selected state and selectedItems are flipped together so they stay in
                // step. For example, selecting two rows and then unselecting one leaves one item,
                // and the button stays at alpha 1.
                itemBinding.root.isSelected = !itemBinding.root.isSelected
                if (itemBinding.root.isSelected) {
                    selectedItems.add(item)
                } else {
                    selectedItems.remove(item)
                }
                binding.submit.alpha = if (selectedItems.isNotEmpty()) 1f else 0.1f
            }
        }
    }

    /**
     * true means the next anim call plays the entry animation, and false means it plays the exit.
     */
    private var is_in = true;


    fun addCallback(callback: AIChooseCarFeedbackCallback): AIChooseCarFeedbackDialog {
        this.callback = callback
        return this
    }

    private fun anim() {
        val color1 = Color.parseColor("#00000000")
        val color2 = Color.parseColor("#88000000")
        // Entering animates from the first color to the second, and leaving runs the same two
        // colors in reverse.
        val background = ValueAnimator.ofObject(ArgbEvaluator(), if (is_in) color1 else color2, if (is_in) color2 else color1)
        background.duration = 300
        background.addUpdateListener {
            binding.bg.visibility = View.VISIBLE
            binding.bg.setBackgroundColor(background.animatedValue as Int)
        }
        background.start()
        // start_y is the target position, end_y the position the panel starts from
        val start_y = if (is_in) 0f else getScreenHeight(requireContext()).toFloat()
        val end_y = if (is_in) getScreenHeight(requireContext()).toFloat() else 0f
        // The panel first jumps to its starting offset. With a screen height of 2000, entering
        // places it at 2000 and slides it to 0 over 300 ms, while leaving places it at 0 and
        // slides it to 2000.
        binding.container.translationY = end_y
        val translationY = ObjectAnimator.ofFloat(binding.container, "translationY", start_y)
        translationY.duration = 300
        translationY.addUpdateListener {
            binding.container.visibility = View.VISIBLE
        }
        translationY.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // The dialog is dismissed only after an exit slide, because entry ends with is_in
            // still true.
            override fun onAnimationEnd(animation: Animator) {
                if (!is_in)
                    dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        translationY.start()
    }

    override fun dismiss() {
        super.dismiss()
    }

    private fun getScreenHeight(context: Context): Int {
        val outMetrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(outMetrics)
        // The height comes from the default display's metrics in pixels, so one full height moves
        // the panel just off the bottom edge.
        return outMetrics.heightPixels
    }

    /**
     * This and the lifecycle overrides below pass each event on to the Sensors analytics helper
     * after the normal framework handling.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
