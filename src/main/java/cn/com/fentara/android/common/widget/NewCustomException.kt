/*
 * Shows one page state over other content: a Lottie loading animation, a hint with an image and an
 * optional reload button, an empty-data message, or nothing at all. Callers can drive it directly
 * through loading, loaded and the set*Exception methods. They can also pass a PageLoadingStatus to
 * updateLoadStatus, which maps each status onto those same methods. A tap on the hint area or the
 * reload button shows the loading state again and then asks the registered listener to reload. The
 * child views are looked up once in init, so every other method expects the inflated layout to
 * hold all the ids used there.
 */
package cn.com.fentara.android.common.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible

import cn.com.fentara.android.browser.R
import cn.com.fentara.android.browser.utils.Res

import com.airbnb.lottie.LottieAnimationView

class NewCustomException @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    RelativeLayout(context, attrs, defStyle) {

    private lateinit var mLottieAnimationView: LottieAnimationView
    private lateinit var mExceptionLayout: View
    private lateinit var exceptionImageView: ImageView
    private lateinit var hintTextView: TextView
    private lateinit var reloadView: View
    private var reLoadListener: CustomException.LoadViewReloadListener? = null
    /**
     * Holds the last status given to updateLoadStatus; the direct setter methods never change it.
     */
    private var loadingStatus: PageLoadingStatus = PageLoadingStatus.IDLE
    private lateinit var btnIcon: ImageView
    private lateinit var btnTv: TextView
    private fun inflateResource(context: Context) {
        // Passing this as the root attaches the layout's children to this view, which is what lets
        // initView find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.app_exception_new, this)
    }

    // Declared before init so that initView() attaches a non-null listener
    private val clickListener = OnClickListener {
        when (it.id) {
            R.id.exceptionLayout, R.id.layout_refresh_btn -> {
                // With no listener registered, a tap does nothing, not even start the animation.
                reLoadListener?.let {
                    loading()
                    it.reLoad()
                }

            }
        }
    }

    init {
        inflateResource(context)
        initView()
    }

    private fun initView() {
        mLottieAnimationView = findViewById(R.id.id_loading)
        mExceptionLayout = findViewById(R.id.exceptionLayout)

        exceptionImageView = findViewById(R.id.exception_img)
        hintTextView = findViewById(R.id.excetion_hint)

        reloadView = findViewById(R.id.layout_refresh_btn)

        btnIcon = findViewById(R.id.btn_icon)
        btnTv = findViewById(R.id.btn_tv)

        mExceptionLayout.setOnClickListener(clickListener)

        reloadView.setOnClickListener(clickListener)
        // This is always false here, because no listener can be set before init runs, so the
        // reload button starts hidden.
        reloadView.isVisible = reLoadListener != null
    }

    fun setExceptionLayoutBackgroundColor(colorId: Int) {
        // The argument is applied directly as a colour value and is not resolved as a resource id.
        mExceptionLayout.setBackgroundColor(colorId)
    }

    @JvmOverloads
    fun loading(hideback: Boolean = false) {
        // A false value leaves whatever background the view already has.
        if (hideback) {
            setBackgroundColor(Color.TRANSPARENT)
        }
        // The whole view is made visible too, because loaded() leaves it gone.
        isVisible = true
        mExceptionLayout.isGone = true
        mLottieAnimationView.isVisible = true
        mLottieAnimationView.setAnimation("pull_down_loading.json")
        mLottieAnimationView.playAnimation()
    }

    fun loaded() {
        mLottieAnimationView.cancelAnimation()
        mLottieAnimationView.isGone = true
        mExceptionLayout.isGone = true
        isGone = true
    }

    fun setCustomHit(content: String?) {
        hintTextView.text = content
        mExceptionLayout.isVisible = true
        // This re-enables the hint area, which setEmptyDataException turns off, so taps on it can
        // reload again.
        mExceptionLayout.isEnabled = true
        mLottieAnimationView.cancelAnimation()
        mLottieAnimationView.isGone = true
        isVisible = true
    }

    fun setCustomHitHideReload(content: String?) {
        // setCustomHit never shows the button again, so it stays hidden until
        // setClickReLoadListener is given a non-null listener.
        reloadView.isGone = true
        setCustomHit(content)
    }

    fun setNetworkExceptionWithTraceId(traceId: String?) {
        exceptionImageView.setImageResource(R.drawable.app_exception_network_error_image_white)
        // Both null and "" take the first branch, so the !! below cannot fail.
        if (TextUtils.isEmpty(traceId)) {
            setCustomHit(Res.getString(R.string.custom_exception_network_unavailable))
        } else {
            setCustomHit(Res.getString(R.string.custom_exception_network_unavailable_with_tid, traceId!!))
        }
    }

    fun setNetworkException(tips: String? = null) {
        // Null, empty or whitespace-only tips, for example "  ", fall back to the default
        // network-unavailable text.
        val tipsStr = ( tips ?: "").ifBlank { this.context.getString(R.string.network_unavailable) }
        exceptionImageView.setImageResource(R.drawable.app_exception_network_error_image_white)
        setCustomHit(tipsStr)
    }

    fun setEmptyDataException(content: String?) {
        exceptionImageView.setImageResource(R.drawable.icon_empty)
        hintTextView.text = content
        mExceptionLayout.isVisible = true
        // A disabled view does not fire its click listener, so tapping the empty state does not
        // trigger a reload.
        mExceptionLayout.isEnabled = false
        mLottieAnimationView.cancelAnimation()
        mLottieAnimationView.isGone = true
        reloadView.isGone = true
        isVisible = true
    }

    /**
     * 设置重新加载点击监听
     */
    fun setClickReLoadListener(reLoadListener: CustomException.LoadViewReloadListener?) {
        this.reLoadListener = reLoadListener
        reloadView.setOnClickListener(clickListener)
        reloadView.isVisible = reLoadListener != null
    }

    /**
     * 更新页面状态
     */
    fun updateLoadStatus(newPageStatus: PageLoadingStatus) {
        // Only this method records the status, so repeating the last status is ignored even if a
        // direct call such as setCustomHit has changed the display since.
        if (loadingStatus == newPageStatus) {
            return
        }
        this.loadingStatus = newPageStatus

        // A status that matches none of the four branches is still stored, but it leaves the
        // display unchanged.
        when (newPageStatus) {
            is PageLoadingStatus.Fail -> {
                setNetworkException(newPageStatus.failText)
            }
            is PageLoadingStatus.Loading -> {
                loading(newPageStatus.hideBackground)
            }
            is PageLoadingStatus.NoData -> {
                setEmptyDataException(newPageStatus.emptyText)
            }
            is PageLoadingStatus.Success -> {
                loaded()
            }
            else -> {}
        }
    }

    /**
     * 深色异常页面展示效果
     */
    fun setDarkException(isDark: Boolean, tips: String?) {
        exceptionImageView.setImageResource(
            if (isDark) {
                R.drawable.app_exception_network_error_image_black
            } else {
                R.drawable.app_exception_network_error_image_white
            }
        )
        hintTextView.setTextColor(
            if (isDark) {
                Color.parseColor("#848792")
            } else {
                context.getColor(R.color.cus_text)
            }
        )
        btnIcon.setColorFilter(if (isDark) { Color.WHITE } else { Color.WHITE })
        btnTv.setTextColor(if (isDark) { Color.WHITE } else { Color.parseColor("#2D313E") })
        val tipsStr = ( tips ?: "").ifBlank { this.context.getString(R.string.network_unavailable) }
        hintTextView.text = tipsStr
        // Unlike setCustomHit, this keeps the hint area's enabled state and the reload button's
        // visibility as they were, and it clears the hint area's background.
        mLottieAnimationView.cancelAnimation()
        mLottieAnimationView.isGone = true
        isVisible = true
        mExceptionLayout.isVisible = true
        mExceptionLayout.setBackgroundColor(Color.TRANSPARENT)
    }

    fun setNetworkException() {
        // This gives Java callers a no-argument form, since the defaulted overload is not
        // @JvmOverloads. Passing null makes it use the default network text.
        setNetworkException(null)
    }

    interface LoadViewReloadListener {
        fun reLoad()
    }
}
