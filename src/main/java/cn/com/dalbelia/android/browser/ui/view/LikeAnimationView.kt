/*
 * Lottie view for a like button that shows one of two static drawables depending on like state and
 * can play a like animation. setLike records the state and then either plays the animation or
 * swaps the drawable at once. While the view is attached, a listener clears isAnimate and restores
 * the static drawable when the animation ends or is cancelled.
 */
package cn.com.dalbelia.android.browser.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import cn.com.dalbelia.android.browser.ui.R
import com.airbnb.lottie.LottieAnimationView

class LikeAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LottieAnimationView(context, attrs) {

    private var animSrc: String? = null
    private var hasLike: Boolean = false

    @Volatile
    var isAnimate: Boolean = false

    private val animatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            isAnimate = false
            updateLikeDrawable()
        }

        override fun onAnimationEnd(animation: Animator) {
            isAnimate = false
            updateLikeDrawable()
        }
    }

    private var noLikeDrawable: Drawable? = null
    private var hasLikeDrawable: Drawable? = null

    init {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LikeAnimationView, 0, 0)

        // Falls back to the module's built-in icons when the attributes are absent.
        noLikeDrawable = typedArray.getDrawable(R.styleable.LikeAnimationView_noLikeDrawable)
            ?: ResourcesCompat.getDrawable(context.resources, R.drawable.ic_comment_like, null)
        hasLikeDrawable = typedArray.getDrawable(R.styleable.LikeAnimationView_hasLikeDrawable)
            ?: ResourcesCompat.getDrawable(context.resources, R.drawable.ic_comment_liked, null)
        updateLikeDrawable()
        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is registered only while attached, so an animation that ends while detached
        // does not restore the drawable through it.
        addAnimatorListener(animatorListenerAdapter)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAnimatorListener(animatorListenerAdapter)
    }

    fun setAnimSrc(anim: String) {
        animSrc = anim
    }

    /**
     * Takes effect at the next drawable refresh, not immediately.
     */
    fun setNoLikeDrawable(drawable: Drawable) {
        noLikeDrawable = drawable
    }

    fun setHasLikeDrawable(drawable: Drawable) {
        hasLikeDrawable = drawable
    }

    private fun updateLikeDrawable() {
        if (hasLike) {
            setImageDrawable(hasLikeDrawable)
        } else {
            setImageDrawable(noLikeDrawable)
        }
    }

    /**
     * 设置点赞状态
     * @param likeStatus 是否有点赞
     * @param animate 是否执行动画
     */
    @JvmOverloads
    fun setLike(likeStatus: Boolean, animate: Boolean = false) {
        this.hasLike = likeStatus
        if (!likeStatus) {
            // Unliking stops any running like animation before the drawable is swapped below.
            cancelAnimation()
        }
        if (animate && likeStatus) {
            // Uses "dz2.json" when no source was set through setAnimSrc.
            setAnimation(animSrc ?: "dz2.json")
            playAnimation()
            // Stays true until the listener sees the animation end or get cancelled.
            isAnimate = true
        } else {
            updateLikeDrawable()
        }
    }

}
