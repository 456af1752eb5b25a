/*
 * Shows a one-time, full-screen feedback dialog. The user picks one of five faces, can type
 * optional text, and submits both as a tracking event. The companion decides when the dialog
 * appears: a home-page scroll past a threshold calls checkShow, which stores a shown flag in
 * preferences before creating the dialog. In onCreate, tapping a face toggles a single selection,
 * and that selection also shows or hides the input, the counter and the submit button. A
 * KeyboardListener reports keyboard changes, and the card's bottom margin is animated to sit above
 * the keyboard and drop back when it closes.
 */
package cn.com.fentara.android.common.dialog

import android.app.Dialog
import android.content.Context
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.DalbeliaBrowser
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.model.GreyDataModel
import cn.com.fentara.android.browser.utils.PreferencesUtil
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.common.toJSONObject

class HomeIndexFeedbackDialog(context: Context) : Dialog(context, R.style.Theme_TransparentDialog) {

    private lateinit var et: EditText
    private lateinit var commit: TextView
    private lateinit var inputTip: TextView
    /**
     * Position in faceList of the selected face, or -1 when none is selected; commit() and the
     * visibility of the input controls depend on it being 0 or more.
     */
    private var faceIndex = -1
    private var faceList: MutableList<View> = mutableListOf()
    private var animator: ValueAnimator? = null
    private var keyboardHeight = 0
    private var keyboardVisible = false
    private var keyboardVisibleTime = 0L
    /**
     * Latest keyboard-driven margin animation, kept so the next keyboard event can cancel it
     * before starting another one.
     */
    private var keyboardAnimator: ValueAnimator? = null
    private var keyboardMargin = 0

    companion object {
        /**
         * Lives in the companion, so the scroll check runs at most once per process, even if the
         * dialog class is used again.
         */
        private var hasCheck = false
        fun homeOnScrolled(context: Context, scrollY: Int) {
            // The threshold scales with screen height: for example, a factor of 2 on a 1000 px
            // screen needs scrollY above 2000 before checkShow is called.
            if (!hasCheck && scrollY > GreyDataModel.updateFeedbackConfig * Env.screenHeight) {
                hasCheck = true
                checkShow(context)
            }
        }

        fun checkShow(context: Context) {
            val hasShow = PreferencesUtil.getPreference(
                DalbeliaBrowser.context,
                "HomeIndexFeedbackDialog",
                "hasShow",
                false
            )
            // The flag is written before show(), so every later call skips the dialog, even if the
            // user closes this one at once.
            if (!hasShow) {
                PreferencesUtil.setPreferences(
                    DalbeliaBrowser.context,
                    "HomeIndexFeedbackDialog",
                    "hasShow",
                    true
                )
                HomeIndexFeedbackDialog(context).show()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_home_index_feedback)
        window?.run {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // From R on, the window neither resizes nor pans for the keyboard, and the card is
            // lifted only by the margin changes below; older versions pan the window instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            } else {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }

        }

        et = findViewById(R.id.input)
        commit = findViewById(R.id.commitTv)
        inputTip = findViewById(R.id.tip)
        faceList.addAll(
            listOf(
                findViewById(R.id.face1),
                findViewById(R.id.face2),
                findViewById(R.id.face3),
                findViewById(R.id.face4),
                findViewById(R.id.face5)
            )
        )
        // faceIndex starts at -1, so getOrNull returns null here and no face is preselected.
        faceList.getOrNull(faceIndex)?.isSelected = true
        faceList.forEachIndexed { index, view ->
            view.setOnClickListener {
                // Tapping the selected face clears the selection (for example, index 2 at
                // faceIndex 2 gives -1). Tapping another face moves the selection to it (index 4
                // gives faceIndex 4).
                faceList.getOrNull(faceIndex)?.isSelected = false
                if (faceIndex != index) {
                    faceList.getOrNull(index)?.isSelected = true
                    faceIndex = index
                } else {
                    faceIndex = -1
                }
                // The selected state of the submit button also serves as the enabled flag that
                // commit() checks.
                commit.isSelected = faceIndex >= 0
                et.visibility = if (faceIndex >= 0) View.VISIBLE else View.GONE
                commit.visibility = if (faceIndex >= 0) View.VISIBLE else View.GONE
                inputTip.visibility = if (faceIndex >= 0) View.VISIBLE else View.GONE
            }

        }
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Shows the current character count out of 100; this watcher only displays the
                // count and does not trim the text.
                inputTip.text = "${et.text.length}/100"
            }
        })
        findViewById<View>(R.id.close).setOnClickListener { dismiss() }
        commit.setOnClickListener {
            commit()
        }

        var cardView: View = findViewById(R.id.cardView)

        //监听键盘弹起和收回
        keyboardMargin = Res.dp2px(62f)
        // No reference to the listener is kept; it stays alive through the callbacks it registers
        // on the decor view.
        KeyboardListener(window!!.decorView) { isVisible, height ->
            keyboardVisible = isVisible
            // Keyboard events can come in quick succession, so any running margin animation is
            // stopped and does not fight the new one.
            keyboardAnimator?.cancel()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (isVisible) {
                    // 键盘弹起，将视图上移
                    keyboardMargin = height + Res.dp2px(12f)
                    // The margin is reset to 12dp first, so the lift always starts from 12dp. For
                    // example, with a 900 px keyboard and 12dp = 36 px, the target is 936 px.
                    val layoutParams = cardView.layoutParams as ConstraintLayout.LayoutParams// 获取布局参数
                    layoutParams.bottomMargin = Res.dp2px(12f)
                    cardView.layoutParams = layoutParams
                    animateBottomMargin(
                        cardView,
                        (cardView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin,
                        keyboardMargin,
                        10
                    )
                    // Records when the keyboard appeared. A hide reported within 100 ms of this
                    // drops the card only to 12dp instead of 62dp: shown at t and hidden at t+50
                    // ms gives 12dp.
                    keyboardVisibleTime = System.currentTimeMillis()
                } else {
                    // 键盘收回，将视图恢复
                    if (System.currentTimeMillis() - keyboardVisibleTime < 100) {
                        keyboardMargin = Res.dp2px(12f)
                    } else {
                        keyboardMargin = Res.dp2px(62f)
                    }

                    animateBottomMargin(
                        cardView,
                        (cardView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin,
                        keyboardMargin,
                        10
                    )
                }
            } else {
                if (isVisible) {
                    // 键盘弹起，将视图上移
                    keyboardMargin = height + Res.dp2px(12f)
                    animateBottomMargin(
                        cardView,
                        (cardView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin,
                        keyboardMargin,
                        10
                    )
                } else {
                    // 键盘收回，将视图恢复
                    val layoutParams = cardView.layoutParams as ConstraintLayout.LayoutParams// 获取布局参数
                    // Below R, hiding the keyboard sets the resting 62dp directly, without
                    // animation.
                    layoutParams.bottomMargin = Res.dp2px(62f)
                    cardView.layoutParams = layoutParams
                }
            }

        }

        // Entrance animation: the bottom margin runs from -200dp to 62dp over 800 ms, so the card
        // slides up from below the screen to its resting spot.
        ValueAnimator.ofInt(-Res.dp2px(200f), Res.dp2px(62f)).let {
            it.duration = 800
            it.addUpdateListener {
                val animatedValue = it.animatedValue as Int
                val layoutParams = cardView.layoutParams as ConstraintLayout.LayoutParams // 获取布局参数
                layoutParams.bottomMargin = animatedValue
                cardView.layoutParams = layoutParams

            }
            it.start()
        }

    }

    /**
     * Animates the view's bottom margin by writing the layout params back on every frame, which
     * triggers a new layout each time.
     */
    private fun animateBottomMargin(
        view: View,
        startMargin: Int,
        endMargin: Int,
        duration: Long
    ) {
        ValueAnimator.ofInt(startMargin, endMargin).let {
            it.duration = duration
            it.interpolator = AccelerateDecelerateInterpolator()
            it.addUpdateListener {
                val animatedValue = it.animatedValue as Int
                val layoutParams =
                    view.layoutParams as ConstraintLayout.LayoutParams // 获取布局参数
                layoutParams.bottomMargin = animatedValue
                view.layoutParams = layoutParams

            }
            it.start()
            // Stored so the keyboard callback can cancel this animation on its next event.
            keyboardAnimator = it
        }

    }


    private fun commit() {
        // Runs only when a face is selected; the operate type is faceIndex + 1, so it ranges from
        // 1 to 5, and the text may be empty.
        if (commit.isSelected) {
            DogCat.track(
                "DalbeLiaFeedbackSubmit",
                mapOf("dalbelia_operate_type" to (faceIndex + 1).toString(), "dalbelia_text" to et.text.toString()).toJSONObject()
            )
            ToastUtils.showShortToast(context, "感谢您的反馈！")
            dismiss()
        }
    }
}
