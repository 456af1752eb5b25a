/*
 * A ConstraintLayout that stacks a circular avatar, an optional decoration overlay and a small
 * badge image from one inflated binding. The avatar's side is 18/29 of this view's width. It is
 * set in init from an exact layout_width, and again on every onSizeChanged. loadAvatar reuses that
 * size as Glide's override size. setData reads a UserAvatarViewData and, for each child, chooses
 * between a resource id, a URL or hiding it.
 */
package cn.com.dalbelia.android.browser.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import cn.com.dalbelia.android.browser.ui.R
import cn.com.dalbelia.android.browser.ui.databinding.ViewUserAvatarDecorationBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.loadUrlAfterVisible
import cn.com.fentara.android.browser.utils.showImage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

class UserAvatarWithDecorationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding = ViewUserAvatarDecorationBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var avatarSize = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.UserAvatarWithDecorationView, 0, 0).apply {
            //init v size
            binding.userV.updateLayoutParams<ViewGroup.LayoutParams> {
                // The badge side comes from the vSize attribute, or 12dp converted through
                // Res.dp2px when the attribute is absent.
                getDimensionPixelOffset(
                    R.styleable.UserAvatarWithDecorationView_vSize,
                    Res.dp2px(12f)
                ).let {
                    width = it
                    height = it
                }
            }

            context.obtainStyledAttributes(
                attrs, intArrayOf(
                    android.R.attr.layout_width, android.R.attr.layout_height
                ), 0, 0
            ).also {
                // getLayoutDimension returns match_parent and wrap_content as negative values, and
                // a missing width becomes 0. So only an exact width passes the w > 0 check and
                // presizes the avatar before the first layout.
                it.getLayoutDimension(0, 0).let { w ->
                    if (w > 0) {
                        updateAvatarSize(w)
                    }
                }
                // This inner TypedArray is recycled here, on its own. The outer array is recycled
                // at the end of init.
                it.recycle()
            }


            recycle()
        }
    }

    private fun updateAvatarSize(w: Int) {
        // For example, a width of 58px gives 58 * 18 / 29 = 36px. The result is truncated toward
        // zero.
        avatarSize = (w * 18f / 29).toInt()
        binding.avatarIv.updateLayoutParams<ViewGroup.LayoutParams> {
            width = avatarSize
            height = avatarSize
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This covers widths unknown in init, such as wrap_content or match_parent, by using the
        // measured width.
        updateAvatarSize(w)
    }

    private fun loadAvatar(
        imageView: ImageView,
        url: String?,
        @DrawableRes defaultRes: Int,
        borderSize: Float = 0f,
        @ColorInt borderColor: Int = 0
    ) {
        // A null or blank URL shows the default drawable directly and starts no Glide request.
        if (url.isNullOrBlank()) {
            imageView.setImageResource(defaultRes)
            return
        }

        //头像图片必须是圆形来
        var options = RequestOptions.circleCropTransform()
            .placeholder(defaultRes)
            .error(defaultRes)
            .fallback(defaultRes)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
        // transforms replaces the plain circle crop from circleCropTransform with a circle crop
        // that draws a border. The border width is truncated to whole pixels.
        options = options.transforms(CropCircleWithBorderTransformation(borderSize.toInt(), borderColor))

        Glide.with(imageView)
            .load(url)
            .override(avatarSize, avatarSize)
            .apply(options)
            .into(imageView)
    }

    fun setData(
        avatar: String,
        block: UserAvatarViewData.Builder.() -> Unit = {}
    ) = setData(
        UserAvatarViewData.Builder(avatar)
            .apply(block)
            .build()
    )

    fun setData(data: UserAvatarViewData) {
        val borderSize = data.borderSize.toFloat()
        binding.decorationIv.apply {
            isVisible = data.showDecoration
            if (data.showDecoration) {
                loadUrlAfterVisible(data.decoration)
            }
        }

        binding.userV.apply {
            val vRes = data.vRes
            // The badge is hidden only when there is no resource id and the v string is blank. A
            // resource id takes priority over the string.
            if(vRes == null && data.v.isBlank()) {
                isGone = true
            } else {
                isVisible = true
                if (vRes != null) {
                    setImageResource(vRes)
                } else {
                    showImage(data.v, data.defaultVRes)
                }
            }
            // The badge is shifted up and left by the border width, whether or not it is visible.
            translationX = -borderSize
            translationY = -borderSize
        }

        binding.avatarIv.apply {
            val avatarRes = data.avatarRes
            if (avatarRes != null) {
                setImageResource(avatarRes)
            } else {
                loadAvatar(
                    this,
                    data.avatar,
                    data.defaultAvatarRes ?: 0,
                    data.borderSize.toFloat(),
                    data.borderColor
                )
            }
        }
    }
}
