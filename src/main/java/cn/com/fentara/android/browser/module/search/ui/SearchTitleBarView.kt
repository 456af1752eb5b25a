/*
 * Builds the search page's title bar, made of a search box with back, camera, delete and search
 * views plus a deep-search toggle. Outer code gets the child views through the getters and
 * attaches its own behavior. The toggle flips thinkingSelected, restyles itself and reports the
 * new state through actionCallbacks. setUiStyle switches between two layouts, and the constructor
 * applies the one that shows the toggle.
 */
package cn.com.fentara.android.browser.module.search.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewSearchTitleBarBinding
import cn.com.fentara.android.browser.module.search.SearchSensorHelper
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.community.util.UiUtils

/**
 * 搜索发现页的标题栏
 */
class SearchTitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewSearchTitleBarBinding.inflate(LayoutInflater.from(context), this)

    init {

        // thinkingSelected and actionCallbacks are read only when the toggle is clicked. Both are
        // declared below this block, so their initializers run after it and must not be read
        // during construction.
        binding.thinkingSwitchTv.setOnClickListener {
            thinkingSelected = !thinkingSelected
            val popupTv = it as TextView
            popupTv.setSwitchStatus(
                thinkingSelected,
                //图标
                if (thinkingSelected) R.drawable.img_thinking_orange else R.drawable.img_thinking_black,
                //背景
                if (thinkingSelected) R.drawable.shape_white_corners_6dp_stroke_ff6400 else R.drawable.shape_white_corners_6dp_stroke_dfe3ea
            )
            actionCallbacks?.onThinkingSwitch(thinkingSelected)
            if (thinkingSelected) {
                //深度搜索开启埋点
                SearchSensorHelper.searchStartPageClick("深度搜索")
            }
        }

        // Tapping anywhere in the box puts keyboard focus on the edit field. Any exception from
        // that call is swallowed by runCatching.
        binding.cl.setOnClickListener {
            //切换到INPUT
            kotlin.runCatching {
                UiUtils.showSoftKeyboard(binding.searchEdt)
            }
        }

        // The bar gets 4dp of vertical padding. The constructor then picks the thinking layout,
        // not the parameter's default of false.
        setPadding(0, Res.dp2px(4f), 0, Res.dp2px(4f))
        setUiStyle(true)
    }

    /**
     * This is null until outer code assigns it, and then toggle changes are not reported.
     */
    var actionCallbacks: ActionCallbacks? = null

    interface ActionCallbacks {
        fun onThinkingSwitch(thinkingEnabled: Boolean)
    }

    fun getSearchEdt(): EditText {
        return binding.searchEdt
    }

    fun getCameraIv(): ImageView {
        return binding.cameraIv
    }

    fun getDeleteIv(): ImageView {
        return binding.deleteIv
    }

    fun getBackIv(): ImageView {
        return binding.backIv
    }

    fun getSearchTv(): TextView {
        return binding.searchTv
    }

    fun getSearchTv1(): TextView {
        return binding.searchTv1
    }

    @get:JvmName("isThinkingSelected")
    var thinkingSelected = false
        private set

    private fun TextView.setSwitchStatus(
        selected: Boolean,
        @DrawableRes resId: Int,
        @DrawableRes bgResId: Int,
    ) {
        setBackgroundResource(bgResId)
        // The orange text color marks the selected state and the dark color the unselected one,
        // matching the icon and border choices.
        setTextColor(Color.parseColor(if (selected) "#FF6400" else "#2D313E"))
        val drawable = Res.getDrawable(resId)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to a 16dp
        // square first. A drawable with zero bounds draws nothing.
        drawable.setBounds(
            0,
            0,
            Res.dp2px(16f),
            Res.dp2px(16f)
        )
        setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * 设置UI风格
     */
    fun setUiStyle(hasThinking: Boolean = false) {
        //设置搜索框
        binding.cl.setBackgroundResource(
            if (hasThinking) R.drawable.home_search_bg
            else 0
        )
        // In thinking mode the box gets the home search background and 16dp side margins.
        // Otherwise it gets 4dp margins, and resource 0 clears the background.
        binding.cl.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = Res.dp2px(if (hasThinking) 16f else 4f)
            marginEnd = Res.dp2px(if (hasThinking) 16f else 4f)
        }

        // This overwrites all of the box's padding: 14dp at the bottom in thinking mode and none
        // otherwise. searchTv1 and searchTv are shown in opposite modes, so exactly one search
        // button is visible at a time.
        binding.cl.setPadding(0,0,0,
            Res.dp2px(if (hasThinking) 14f else 0f))

        //是否显示思考模式
        binding.thinkingSwitchTv.isVisible = hasThinking
        //是否显示搜索按钮1
        binding.searchTv1.isVisible = hasThinking
        //是否显示搜索按钮2
        binding.searchTv.isVisible = !hasThinking
        //是否显示分割线
        binding.lineView.isVisible = !hasThinking
        //左边的边距
        binding.searchEdt.setPadding(Res.dp2px(if (hasThinking) 0f else 10f), 0, 0, 0)
    }
}
