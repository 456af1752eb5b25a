/*
 * A full-screen sheet where the user picks up to three car-search conditions: a price range from a
 * two-cursor slider, one use-scene chip and one of five car cards. initView wires every control,
 * and each listener updates one of priceResult, sceneResult or carResult and then calls
 * checkResult, which turns the send button on or off. Pressing send builds one request sentence
 * from whichever conditions are set, passes it to the callback and closes the dialog. anim reads
 * isIn to slide the container and fade the backdrop in or out, and closes the dialog when the
 * outward run ends.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentAiChooseCarAskBinding
import cn.com.fentara.android.ai.AiSelectionChatUiState
import cn.com.fentara.android.ai.AiSelectionChatViewModel
import cn.com.fentara.android.ai.model.UseSceneModel
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.random.Random

/**
 * Must be shown as a child fragment, because the view model is taken from requireParentFragment().
 * setCallback should be called before the user can press send, or the built sentence is dropped.
 */
class AIChooseCarAskDialog : DialogFragment() {
    private lateinit var binding: FragmentAiChooseCarAskBinding
    /**
     * Shared with the parent fragment. initView casts its viewState value to
     * AiSelectionChatUiState without a check, so it must already hold one when the view is
     * created.
     */
    private val mainViewModel by viewModels<AiSelectionChatViewModel>(ownerProducer = {
        requireParentFragment()
    })
    /**
     * Receives the built request sentence; while it is null, send only closes the dialog.
     */
    private var callback: ((msg: String) -> Unit)? = null
    /**
     * Direction flag read by anim: true slides in, false slides out and then dismisses. Every
     * caller sets it before calling anim().
     */
    private var isIn = true
    /**
     * Price label text, or null while the slider shows no limit or has not moved yet.
     */
    var priceResult: String? = null
    private var carResult: String? = null
    private var sceneResult: String? = null
    /**
     * Only one car card is selected at a time; tapping the selected card again toggles it off.
     */
    private var selectedCar: View? = null
    private var selectedUseCard: View? = null
    fun setCallback(callback: (msg: String) -> Unit) {
        this.callback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog already exists here because DialogFragment builds it while supplying the
        // inflater, so initView can reach dialog?.window.
        binding = FragmentAiChooseCarAskBinding.inflate(inflater)
        initView()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    private fun initView() {
        val mWindow = dialog?.window
        // Stretches the window edge to edge and lays it out under the system bars.
        mWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mWindow?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        mWindow?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        // Outside touches cannot close the sheet directly; the key listener handles back instead,
        // so the exit animation runs first. It returns true for both the press and the release, so
        // neither reaches the default handling.
        isCancelable = false
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    isIn = false
                    anim()
                }
                true
            } else {
                false
            }
        }
        isIn = true
        anim()

        // The layout flags hide the navigation area, so bottom padding equal to the virtual bar
        // height keeps the controls above it.
        binding.container.setPadding(0, 0, 0, DisplayUtils.getVirtualBarHeight(context))

        val onClickListener = View.OnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            isIn = false
            anim()
        }
        binding.cancelBg.setOnClickListener(onClickListener)
        binding.close.setOnClickListener(onClickListener)
        val onClickListener1 = View.OnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            // Tapping another chip moves the selection to it; tapping the same chip flips its
            // state. sceneResult holds the chip text only while a chip is selected.
            if (selectedUseCard != view) {
                selectedUseCard?.isSelected = false
                selectedUseCard = view
                selectedUseCard?.isSelected = true
            } else {
                selectedUseCard?.isSelected = selectedUseCard?.isSelected?.not() == true
            }
            sceneResult =
                if (selectedUseCard?.isSelected == true)
                    (selectedUseCard as? TextView)?.text?.toString()
                else null
            checkResult()
        }
        // Clears the chips before they are rebuilt from the scene list.
        binding.carUseLinearLayout.removeAllViews()
        val defaultModel = UseSceneModel(null, null, null, 0, null, null)
        val defaultList = arrayListOf(
            defaultModel.copy(name = "代步通勤"),
            defaultModel.copy(name = "神车带娃"),
            defaultModel.copy(name = "商务接待"),
            defaultModel.copy(name = "智慧领航")
        )
        binding.title3.isVisible = true
        binding.carUseLinearLayout.isVisible = true
        // A null sceneList falls back to the four built-in names.
        val useList =
            (mainViewModel.viewState.value as AiSelectionChatUiState).sceneList ?: defaultList
        val nameList = ArrayList<String>()
        // Four or fewer scenes keep their order, and only null or empty names are skipped.
        // Duplicate names are kept in this branch, so two chips can show the same text.
        if (useList.size <= 4) {
            for (item in useList) {
                val name = item?.name
                if (!name.isNullOrEmpty()) {
                    nameList.add(name)
                }
            }
        } else {
            // With more than four scenes, four distinct non-empty names are drawn at random. The
            // loop ends once four such names, or every available one, have been found.
            val distinctCount =
                useList.mapNotNull { it?.name }.filter { it.isNotEmpty() }.distinct().size
            while (nameList.size < minOf(4, distinctCount)) {
                val item = useList[Random.nextInt(useList.size)]
                val name = item?.name
                if (!name.isNullOrEmpty() && !nameList.contains(name)) {
                    nameList.add(name)
                }
            }
        }

        for (name in nameList) {
            // The click listener is set on the tagged TextView, not on the inflated wrapper. That
            // makes selectedUseCard the TextView itself, so its text can be read directly.
            val child = LayoutInflater.from(context)
                .inflate(R.layout.view_ai_car_ask_tv, null, false) as ViewGroup
            child.findViewWithTag<TextView>("carAsk").text = name
            binding.carUseLinearLayout.addView(child)
            child.findViewWithTag<TextView>("carAsk").setOnClickListener(onClickListener1)
        }


        val carClickListener = View.OnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            // Same single-selection toggle as the scene chips, applied to the car cards.
            if (selectedCar != view) {
                selectedCar?.isSelected = false
                selectedCar = view
                selectedCar?.isSelected = true
            } else {
                selectedCar?.isSelected = selectedCar?.isSelected?.not() == true
            }
            val text =
                (selectedCar as? LinearLayout)?.findViewWithTag<TextView>("carTv")?.text?.toString()
            // The 还没想好 card never sets carResult, so it only counts through the separate check in
            // checkResult and the last branch of the send handler.
            carResult = if (text != "还没想好" && selectedCar?.isSelected == true) text else null
            checkResult()

        }
        // The five fixed cards share one listener; each card's label is found through the "carTv"
        // tag.
        val carArray = arrayOf<LinearLayout>(
            binding.car1,
            binding.car2,
            binding.car3,
            binding.car4,
            binding.car5,
        )
        for (car in carArray) {
            car.setOnClickListener(carClickListener)
        }

        binding.send.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            // The button's selected state, set by checkResult, gates sending; without any
            // condition the user gets a toast instead.
            if (binding.send.isSelected) {
                val text =
                    (selectedCar as? LinearLayout)?.findViewWithTag<TextView>("carTv")?.text?.toString()
                // The first branch whose conditions are all set wins. Example: price "10-20万",
                // scene "代步通勤" and no car give "10-20万内适合代步通勤的汽车推荐". The 还没想好 branch is reached
                // only when all three results are null.
                val sendMsg = if (priceResult != null && carResult != null && sceneResult != null) {
                    "${priceResult}适合${sceneResult}的${carResult}推荐"
                } else if (priceResult != null && sceneResult != null) {
                    "${priceResult}内适合${sceneResult}的汽车推荐"
                } else if (sceneResult != null && carResult != null) {
                    "适合${sceneResult}的${carResult}推荐"
                } else if (priceResult != null && carResult != null) {
                    "${priceResult}的${carResult}推荐"
                } else if (priceResult != null) {
                    "${priceResult}的汽车推荐"
                } else if (carResult != null) {
                    "推荐几辆${carResult}"
                } else if (sceneResult != null) {
                    "适合${sceneResult}汽车推荐"
                } else if (text == "还没想好") {
                    "请推荐几辆【热门】汽车"
                } else null
                if (!sendMsg.isNullOrEmpty()) {
                    callback?.invoke(sendMsg)
                }
                // Closes at once, without the exit animation.
                dismiss()
            } else {
                ToastUtils.show("至少选择1个条件")
            }
        }
        // Examples: (0, 30) gives "30万以下", (10, 60) gives "10万以上", (15, 40) gives "15-40万", and
        // (0, 60) gives "不限价格". Only the 不限价格 label leaves priceResult null.
        binding.cursorLayout.setCallback { minCursor, maxCursor ->
            if (minCursor == 0 && maxCursor >= 60) {
                binding.price.text = "不限价格"
            } else if (minCursor == 0) {
                binding.price.text = "${maxCursor}万以下"
            } else if (minCursor >= 60) {
                binding.price.text = "60万以上"
            } else if (maxCursor >= 60) {
                binding.price.text = "${minCursor}万以上"
            } else {
                binding.price.text = "$minCursor-$maxCursor" + "万"
            }
            priceResult =
                if (binding.price.text.toString() == "不限价格") null else binding.price.text.toString()
            checkResult()
        }
    }

    /**
     * The send button is on when any condition is set, or when the selected card is 还没想好. && binds
     * tighter than ||, so the selection check applies only to that last term. carResult stays null
     * for that card, which is why its text is checked separately.
     */
    fun checkResult() {
        val carTag =
            (selectedCar as? LinearLayout)?.findViewWithTag<TextView>("carTv")?.text?.toString()
        binding.send.isSelected =
            (carResult != null || sceneResult != null || (priceResult != null) || (carTag == "还没想好") && selectedCar?.isSelected == true)
    }


    /**
     * Both animators run for 300 ms. The backdrop goes from color1 to color2 on entry and back on
     * exit.
     */
    private fun anim() {
        val color1 = Color.parseColor("#00000000")
        val color2 = Color.parseColor("#88000000")
        val bgAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            if (isIn) color1 else color2,
            if (isIn) color2 else color1
        )
        bgAnimator.duration = 300
        bgAnimator.addUpdateListener { animation ->
            binding.bg.isVisible = true
            binding.bg.setBackgroundColor(animation.animatedValue as Int)
        }
        bgAnimator.start()
        // 位移动画
        val startY = if (isIn) 0f else getScreenHeight(requireContext()).toFloat()
        val endY = if (isIn) getScreenHeight(requireContext()).toFloat() else 0f
        binding.container.translationY = endY
        // 播放位移动画
        val scaleAnimator = ObjectAnimator.ofFloat(
            binding.container,
            "translationY",
            startY
        )
        scaleAnimator.duration = 300
        scaleAnimator.addUpdateListener {
            binding.container.isVisible = true
        }
        scaleAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                // Only the outward run closes the dialog; the entry run just leaves the sheet in
                // place.
                if (!isIn) {
                    dismiss()
                }
            }


            override fun onAnimationCancel(p0: Animator) {

            }


            override fun onAnimationRepeat(p0: Animator) {

            }
        })
        scaleAnimator.start()
    }

    /**
     * Only forwards to the base class, so every close path ends up in DialogFragment.dismiss.
     */
    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Uses the default display's metrics; heightPixels sets how far the container slides.
     */
    private fun getScreenHeight(context: Context): Int {
        val displayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            displayMetrics
        )
        return displayMetrics.heightPixels
    }

    /**
     * This method and the lifecycle overrides below pass each event on to FragmentTrackHelper for
     * analytics. Each one calls the base class first.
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
