/*
 * Shows a user avatar with a status label and, for a logged-in user who has not signed in, runs a
 * repeating flip between the avatar and animView. setAvatar stores the state, resets every
 * animation through cancelAnim and picks the label. If the user has not signed in, doAnim waits,
 * flips both views to 180° and then plays the sign-in JSON animation once. When that playback
 * ends, lottieAnimListener calls doReserveAnim if the stored state still qualifies, which flips
 * back to 0° and calls doAnim again. The loop runs until setAvatar or cancelAnim breaks it, and
 * clicks are forwarded to callbacks.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewNewHomeTopUserBinding
import cn.com.fentara.android.browser.utils.Res

class NewHomeTopUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {


    companion object {
        const val TAG = "NewHomeTopUserView"
    }

    private val binding = ViewNewHomeTopUserBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kept so lottieAnimListener can re-check, when the JSON animation ends, whether the flip loop
     * should go on.
     */
    private var avatarUrl = ""
    private var hasSign = false
    var callbacks: Callbacks? = null
    /**
     * The flip set now running; each phase strips its listeners and replaces it.
     */
    private var animatorSet: AnimatorSet? = null

    fun setAvatar(
        avatarUrl: String,
        hasSign: Boolean = false,
        level: String = "",
        appUrl: String = ""
    ) {
        //首先取消所有的动画
        cancelAnim()

        this.avatarUrl = avatarUrl
        this.hasSign = hasSign


        if (avatarUrl.isBlank()) {
            //如果为空  显示默认头像 并且"登录"
            binding.topUserAvatarView.setAvatarWithDrawable(Res.getDrawable(R.drawable.login_default_image))

            binding.topSignTv.text = "登录"
        } else {//非空


            binding.topUserAvatarView.setAvatar(avatarUrl, "", R.drawable.login_default_image, Res.dp2px(1f).toFloat(), -1)


            if (!hasSign) {//如果没有签到 并且显示"签到"  执行动画
                binding.topSignTv.text = "签到"
                runCatching {
                    doAnim()
                }
            } else {//已经签到 则看是否展示等级 没有等级字段 则显示[签到]

                // For example, a level of "V2" shows V2, and a blank level falls back to 签到.
                binding.topSignTv.text =  if (level.isBlank()) "签到" else level
            }
        }

        // Set again on each call; a click with no callbacks set does nothing.
        binding.root.setOnClickListener {
            callbacks?.onClick()
        }


    }


    /**
     * The four flip animators are built once and reused by every cycle; the set's duration
     * overrides their own.
     */
    val userPropertyValuesHolder = PropertyValuesHolder.ofFloat(View.ROTATION_Y, 0f, 180f)
    val userViewAnim = ObjectAnimator.ofPropertyValuesHolder(
        binding.topUserAvatarView,
        userPropertyValuesHolder
    )

    val propertyValuesHolder2 = PropertyValuesHolder.ofFloat(View.ROTATION_Y, 0f, 180f)
    val anim2 = ObjectAnimator.ofPropertyValuesHolder(binding.animView, propertyValuesHolder2)

    val userPropertyValuesHolderR = PropertyValuesHolder.ofFloat(View.ROTATION_Y, 180f, 0f)
    val userViewAnimR = ObjectAnimator.ofPropertyValuesHolder(
        binding.topUserAvatarView,
        userPropertyValuesHolderR
    )

    val propertyValuesHolder2R = PropertyValuesHolder.ofFloat(View.ROTATION_Y, 180f, 0f)
    val anim2R = ObjectAnimator.ofPropertyValuesHolder(binding.animView, propertyValuesHolder2R)


    fun cancelAnim() {
        // Listeners go before cancel because cancelling an AnimatorSet reports onAnimationEnd,
        // which would start the next phase of the loop.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        // This also drops the lottieAnimListener added in init; doAnim adds it back before the
        // next playback.
        binding.animView.removeAllAnimatorListeners()
        binding.animView.cancelAnimation()
        // Rotation and alpha return to the front face, so the avatar shows even if a flip stopped
        // halfway.
        binding.animView.rotationY = 0f
        binding.animView.alpha = 1f
        binding.topUserAvatarView.rotationY = 0f
        binding.topUserAvatarView.alpha = 1f
    }

    fun doReserveAnim() {

        animatorSet?.removeAllListeners()
        animatorSet?.cancel()

        animatorSet = AnimatorSet()

        animatorSet?.apply {
            duration = 1200
            playTogether(userViewAnimR, anim2R)
            startDelay = 50

            userViewAnimR.removeAllUpdateListeners()
            userViewAnimR.addUpdateListener {
                if (it.animatedValue is Float) {
                    // Once the avatar rotation falls to 90°, where both views are edge-on, the
                    // avatar is shown and animView hidden; with the symmetric default interpolator
                    // this is near 600 ms into the flip.
                    if (it.animatedValue as Float <= 90f) {
                        binding.animView.alpha = 0f
                        binding.topUserAvatarView.alpha = 1f
                    }
                }
            }
            // Ending the reverse flip calls doAnim, which closes the loop.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    Log.d(TAG, "anim ROTATION_Y 180f to 0f end...")
                    runCatching {
                        doAnim()
                    }
                }
            })
            start()
        }

    }

    fun doAnim() {
        Log.d(TAG, "doAnim .... ")

        animatorSet?.removeAllListeners()
        animatorSet?.cancel()

        animatorSet = AnimatorSet()



        animatorSet?.apply {
            duration = 1200
            playTogether(userViewAnim, anim2)
            // The forward flip begins 3500 ms after start, so the avatar stays on the front face
            // about 3.5 s in each cycle.
            startDelay = 3500
            userViewAnim.removeAllUpdateListeners()
            userViewAnim.addUpdateListener {
                runCatching {
                    if (it.animatedValue is Float) {
                        // Past 90° the faces swap, and progress 0 holds animView on its first
                        // frame until playback starts.
                        if (it.animatedValue as Float >= 90f) {
                            binding.topUserAvatarView.alpha = 0f
                            binding.animView.alpha = 1f
                            binding.animView.progress = 0f
                        }
                    }
                }
            }
            // The JSON animation is loaded and played only after the flip ends, so it runs on the
            // face that has already turned.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    runCatching {
                        Log.d(TAG, "anim ROTATION_Y 0 to 180f end...")
                        binding.animView.removeAllAnimatorListeners()
                        binding.animView.cancelAnimation()
                        binding.animView.imageAssetsFolder = "images"
                        binding.animView.setAnimation("anim_sign_in.json")
                        binding.animView.visibility = View.VISIBLE
                        // One playback with no repeats, so onAnimationEnd fires and the loop can
                        // continue.
                        binding.animView.repeatCount = 0
                        binding.animView.addAnimatorListener(lottieAnimListener)
                        binding.animView.playAnimation()

                    }
                }
            })

            start()
        }
    }

    interface Callbacks {
        fun onClick()
    }

    /**
     * Its end handler is the only path from the JSON animation back to doReserveAnim.
     */
    private val lottieAnimListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            Log.d(TAG, "lottieAnimationStart...")
        }

        override fun onAnimationEnd(animation: Animator) {
            Log.d(TAG, "lottieAnimationEnd...begin doReserveAnim")
            runCatching {
                // A later setAvatar with a blank URL or hasSign true makes this check fail and
                // ends the loop.
                if (avatarUrl.isNotBlank() && hasSign.not()){
                    doReserveAnim()
                }
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            Log.d(TAG, "lottieAnimationCancel...")
        }

        override fun onAnimationRepeat(animation: Animator) {
            Log.d(TAG, "lottieAnimationRepeat...")
        }
    }

    init {
        binding.animView.addAnimatorListener(lottieAnimListener)
    }


}
