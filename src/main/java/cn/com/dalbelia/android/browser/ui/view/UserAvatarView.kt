/*
 * A FrameLayout that inflates an avatar image with a smaller badge image ("userV") on top and
 * loads both through Glide. The badge size is read once, at construction, from the vSize
 * attribute. setAvatar decides from v whether the badge is shown, moves the badge to allow for the
 * border, and loads both images through showImage. showImage keeps whatever image is already shown
 * as the placeholder, error and fallback, so a reload does not flash back to the default picture.
 * The resource and drawable setters do nothing when given null.
 */
package cn.com.dalbelia.android.browser.ui.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import cn.com.dalbelia.android.browser.ui.R
import cn.com.dalbelia.android.browser.ui.databinding.ViewUserAvatarVBinding
import cn.com.fentara.android.browser.utils.Res
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

class UserAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = ViewUserAvatarVBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The badge is made square from a single dimension; without a vSize attribute it is
        // Res.dp2px(12f) wide and tall.
        context.obtainStyledAttributes(attrs, R.styleable.UserAvatarView, 0, 0).run {
            getDimensionPixelOffset(
                R.styleable.UserAvatarView_vSize,
                Res.dp2px(12f)
            ).let { size ->
                binding.userV.updateLayoutParams {
                    width = size
                    height = size
                }
            }
            // The typed array is released here, so any new attribute must be read above this call.
            recycle()
        }
    }

    /**
     * A null argument leaves the current image and visibility untouched, and the same holds for
     * the drawable and badge setters below.
     */
    fun setAvatarWithRes(@DrawableRes avatarRes: Int? = null) {
        if (avatarRes != null) {
            binding.avatarIv.setImageResource(avatarRes)
            binding.avatarIv.isVisible = true
        }
    }

    fun setAvatarWithDrawable(avatarRes: Drawable? = null) {
        if (avatarRes != null) {
            binding.avatarIv.setImageDrawable(avatarRes)
            binding.avatarIv.isVisible = true
        }
    }

    /**
     * Gives callers the inner avatar ImageView itself, so they can change it outside the methods
     * here.
     */
    val avatarView: ImageView
        get() = binding.avatarIv

    fun setVWithRes(@DrawableRes userVRes: Int? = null) {
        if (userVRes != null) {
            binding.userV.setImageResource(userVRes)
            binding.userV.isVisible = true
        }
    }

    @JvmOverloads
    fun setAvatar(
        avatar: String?,
        v: String? = "",
        @DrawableRes defaultRes: Int = R.drawable.bbs_comment_face_default,
        @IntRange(from = 0) borderSize: Float = 0f,
        @ColorInt borderColor: Int = 0
    ) {
        // A null or blank v hides the badge and skips loading it. Otherwise the badge is shifted
        // up and left by borderSize pixels; for example, 4f moves it 4px left and 4px up.
        val usVSet = !v.isNullOrBlank()
        binding.userV.isVisible = usVSet
        if (usVSet) {
            showImage(binding.userV, v)
            binding.userV.translationX = -borderSize
            binding.userV.translationY = -borderSize
        }

        // The avatar is loaded even when avatar is null. Glide then shows the fallback that
        // showImage sets.
        showImage(binding.avatarIv, avatar, defaultRes, borderSize, borderColor)
    }

    private fun showImage(
        imageView: ImageView,
        url: String?,
        @DrawableRes defaultAvatarRes: Int = 0,
        @IntRange(from = 0) borderSize: Float = 0f,
        @ColorInt borderColor: Int = 0
    ) {
        // runCatching swallows any exception thrown while the request is built or started. Such a
        // failure leaves the view's current image unchanged.
        runCatching {
            var options = RequestOptions.circleCropTransform()
            // The current drawable is reused unless it is a bitmap that is null or recycled, since
            // a recycled bitmap cannot be drawn. In that case the default resource is used
            // instead. The badge call passes no default, so it gets 0.
            imageView.drawable?.let {
                if (it is BitmapDrawable) {
                    if (it.bitmap != null && !it.bitmap.isRecycled) {
                        options = options.placeholder(it)
                        options = options.error(it)
                        options = options.fallback(it)
                    } else {
                        options = options.placeholder(defaultAvatarRes)
                        options = options.error(defaultAvatarRes)
                        options = options.fallback(defaultAvatarRes)
                    }
                } else {
                    options = options.placeholder(it)
                    options = options.error(it)
                    options = options.fallback(it)
                }
            } ?: apply {
                options = options.placeholder(defaultAvatarRes)
                options = options.error(defaultAvatarRes)
                options = options.fallback(defaultAvatarRes)
            }
            // The border width is cut to whole pixels, so 2.7f gives a 2px border. ALL keeps both
            // the original and the transformed image in the disk cache.
            options = options
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(CropCircleWithBorderTransformation(borderSize.toInt(), borderColor))
            // Glide ties the request to the view, and loading into the same view replaces any
            // request that is still pending for it.
            Glide.with(imageView)
                .load(url)
                .apply(options)
                .into(imageView)
        }
    }
}
