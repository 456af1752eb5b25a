/*
 * A home-page search bar that styles itself from a config model and rotates a list of suggested
 * search texts through two stacked rows. bindSearchText resets the rows, shows the first one or
 * two entries and posts scrollRunnable on a main-thread Handler. Each run fills the rows, slides
 * them, advances scrollIndex and reposts itself; attaching to a window restarts this loop and
 * detaching stops it. A click opens SearchAppActivity using the entry at scrollIndex, so that
 * index must match the visible row. bindData only sets colours and backgrounds and does not touch
 * the rotation.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.databinding.ViewNewHomeSearchBinding
import cn.com.fentara.android.browser.module.newhome.SearchTextModel
import cn.com.fentara.android.browser.module.newhome.model.SearchBarConfigModel
import cn.com.fentara.android.browser.module.search.ui.SearchAppActivity
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.helper.DrawableUtil
import com.velrelin.android.basic.Mofang
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import java.io.Serializable

class NewHomeSearchView: ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Passing this as the parent attaches the inflated views straight into this ConstraintLayout.
     */
    private val binding =
        ViewNewHomeSearchBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The main looper keeps every view change made by scrollRunnable on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val searchTextList = mutableListOf<SearchTextModel>()
    /**
     * Points at the entry currently shown. Its parity also picks which row slides out, and
     * toSearchPage reads it.
     */
    private var scrollIndex = 0
    /**
     * Stays unset until the first scroll, so cancelAnimator must tolerate it being uninitialized.
     */
    private lateinit var animatorSet: AnimatorSet
    /**
     * Sent to the search page as sourceType.
     */
    var dalbeliaSource = "首页"

    // Alternates the two text rows: fills them with the current and next entries, then slides one out and the other in
    private val scrollRunnable = object : Runnable {
        override fun run() {
            if (searchTextList.size < 2) {
                return
            }
            val currentModel = searchTextList[scrollIndex]
            // Wraps around, so with 3 entries and scrollIndex 2 the incoming entry is index 0.
            val nextModel = if (scrollIndex < searchTextList.size - 1) {
                searchTextList[scrollIndex + 1]
            } else {
                searchTextList[0]
            }
            // On an even index, row 1 holds the current entry and row 2 slides in below it; an odd
            // index swaps the roles.
            if (scrollIndex % 2 == 0) {
                setSearchTextAndImage(binding.searchTextView, binding.searchTextIv, currentModel.searchText, currentModel.imageUrl, currentModel.radio)
                setSearchTextAndImage(binding.searchTextView2, binding.searchTextIv2, nextModel.searchText, nextModel.imageUrl, nextModel.radio)
            } else {
                setSearchTextAndImage(binding.searchTextView2, binding.searchTextIv2, currentModel.searchText, currentModel.imageUrl, currentModel.radio)
                setSearchTextAndImage(binding.searchTextView, binding.searchTextIv, nextModel.searchText, nextModel.imageUrl, nextModel.radio)
            }
            // Row 2 stays hidden after bindSearchText until this first scroll.
            binding.searchTextCl2.visibility = View.VISIBLE
            // Both animators give explicit start values, so the rows snap into place each cycle
            // whatever the last animation left. The offsets are raw pixels.
            val animator1 = ObjectAnimator.ofFloat(if (scrollIndex % 2 == 0) binding.searchTextCl1 else binding.searchTextCl2, "translationY", 0f, -160f)
            val animator2 = ObjectAnimator.ofFloat(if (scrollIndex % 2 == 0) binding.searchTextCl2 else binding.searchTextCl1, "translationY", 160f, 0f)
            // Stops the previous set so two sets do not drive the same rows at once.
            cancelAnimator()
            animatorSet = AnimatorSet()
            animatorSet.duration = 500
            animatorSet.playTogether(animator1, animator2)
            animatorSet.start()
            // The index advances after the animation starts, so it names the entry that just slid
            // into view.
            if (scrollIndex < searchTextList.size - 1) {
                scrollIndex++
            } else {
                scrollIndex = 0
            }
            // The 500 ms slide plus about 2.1 s at rest makes one cycle every 2.6 s.
            handler.postDelayed(this, 2600)
        }
    }

    fun cancelAnimator() {
        // runCatching absorbs the error from reading animatorSet before its first assignment.
        runCatching {
            animatorSet.cancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing callbacks first prevents a second copy of the loop when bindSearchText has
        // already posted one.
        if (searchTextList.size > 1) {
            handler.removeCallbacks(scrollRunnable)
            handler.postDelayed(scrollRunnable, 3000)
        }
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(scrollRunnable)
        super.onDetachedFromWindow()
    }

    fun bindData(searchBarConfig: SearchBarConfigModel) {
        // One bad colour string aborts the rest of this block silently; the icon colours below are
        // handled separately.
        runCatching {
            // A border is drawn only when its colour is non-blank and its width is positive.
            if (searchBarConfig.searchBorderColor.isNotBlank() && searchBarConfig.searchStokeWidth > 0) {
                binding.searchBgView.background = DrawableUtil.getGradientDrawable(Color.parseColor(searchBarConfig.searchBgColor), Res.dp2px(10F), Res.dp2px(searchBarConfig.searchStokeWidth), Color.parseColor(searchBarConfig.searchBorderColor))
            } else {
                binding.searchBgView.background = DrawableUtil.getGradientDrawable(Color.parseColor(searchBarConfig.searchBgColor), Res.dp2px(10F))
            }
            binding.searchTextView.setTextColor(Color.parseColor(searchBarConfig.searchTitleColor))
            binding.searchTextView2.setTextColor(Color.parseColor(searchBarConfig.searchTitleColor))
        }
        val colorList = mutableListOf<Int>()
        // Takes a comma-separated list and skips invalid items one by one. For example,
        // "#FF0000,bad,#00FF00" gives two colours and so a left-to-right gradient.
        searchBarConfig.searchIconBgColor.split(",").forEach {
            if (it.isNotBlank()) {
                runCatching {
                    colorList.add(Color.parseColor(it))
                }
            }
        }
        // With no valid colour, the button keeps its existing background.
        if (colorList.isNullOrEmpty()) {
            return
        }
        if (colorList.size == 1) {
            binding.searchButtonBgView.background = DrawableUtil.getGradientDrawable(colorList[0], Res.dp2px(8F))
        } else {
            binding.searchButtonBgView.background = DrawableUtil.getGradientDrawable(colorList.toIntArray(), GradientDrawable.Orientation.LEFT_RIGHT, Res.dp2px(8F))
        }
    }

    fun bindSearchText(searchTexts: List<SearchTextModel>) {
        searchTextList.clear()
        searchTextList.addAll(searchTexts)
        // Clears everything posted to this handler, including a pending scroll.
        handler.removeCallbacksAndMessages(null)
        // Resets row 1 to its rest position and hides row 2 so the first entry appears without
        // animation.
        binding.searchTextCl1.translationY = 0f
        binding.searchTextCl2.visibility = View.INVISIBLE
        cancelAnimator()
        if (searchTextList.isNotEmpty()) {
            scrollIndex = 0
            setSearchTextAndImage(binding.searchTextView, binding.searchTextIv, searchTextList[0].searchText, searchTextList[0].imageUrl, searchTextList[0].radio)
            if (searchTextList.size > 1) {
                setSearchTextAndImage(binding.searchTextView2, binding.searchTextIv2, searchTextList[1].searchText, searchTextList[1].imageUrl, searchTextList[1].radio)
                handler.postDelayed(scrollRunnable, 3000)
            }
        }
        // The view's context must be an Activity for this cast.
        binding.root.setOnClickListener {
            toSearchPage(it.context as Activity, "")
        }
        binding.searchButtonBgView.setOnClickListener {
            toSearchPage(it.context as Activity, "")
        }
    }

    /**
     * A non-blank searchText takes precedence over the visible entry.
     */
    private fun toSearchPage(activity: Activity, searchText: String) {
        val hotIntentTextList = mutableListOf<String>()
        var inputText = ""
        // The range check also covers an empty list.
        if (scrollIndex in searchTextList.indices) {
            // An entry may hold several texts joined by "|". The first is prefilled, and all of
            // them go to the search page as the hot list.
            val list = searchTextList[scrollIndex].searchText.split("|")
            if (list.isNotEmpty()) {
                inputText = list[0]
            }
            hotIntentTextList.addAll(list)
        }
        val bundle = Bundle()
        Mofang.onExtEvent(activity, 14140, "event", null, 0, null, null, null)
        bundle.putBoolean("isBbsIn", false)
        // Falls back from the argument, to the first piece of the visible entry, to a fixed
        // default.
        bundle.putString("searchText", searchText.ifBlank { inputText.ifBlank { "请输入关键字" } })
        bundle.putSerializable("searchTexts", hotIntentTextList as Serializable)
        bundle.putString("sourceType", dalbeliaSource)
        bundle.putBoolean("firstIn", true)
        IntentUtils.startActivity(activity, SearchAppActivity::class.java, bundle)
    }

    /**
     * The image height is fixed at 18dp and its width follows radio. At density 3 with radio 2.5,
     * 54 px high gives 135 px wide.
     */
    fun setSearchTextAndImage(searchTextView: TextView, searchImageView: ImageView, text: String, image: String, radio: Float) {
        searchTextView.text = text
        searchImageView.visibility = if (image.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (searchImageView.visibility == View.VISIBLE) {
            val lp = searchImageView.layoutParams
            lp.height = Res.dp2px(18F)
            lp.width = (lp.height * radio).toInt()
            searchImageView.layoutParams = lp
            GlideUtils.loadImage(image, searchImageView)
        }
    }
}
