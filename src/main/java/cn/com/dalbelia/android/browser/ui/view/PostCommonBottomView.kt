/*
 * Fills an inflated layout with a bottom text, a QR code and a top logo from a
 * PostCommonBottomViewData. The layout is inflated into this view in init, and binding attaches to
 * it lazily on first use in setData. setData draws a QR bitmap from qrcodeUrl via PostHelper at 62
 * dp, then loads qrcodeImageUrl into the same ImageView when it is set.
 */
package cn.com.dalbelia.android.browser.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.ui.PostHelper
import cn.com.dalbelia.android.browser.ui.R
import cn.com.dalbelia.android.browser.ui.databinding.ViewPostCommonBottomBinding
import cn.com.fentara.android.browser.common.viewbinding.LazyViewBindingProperty
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.showImage

class PostCommonBottomView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_post_common_bottom, this)
    }

    // 绑定到自身（布局已 inflate 到本 ViewGroup 中）
    private val binding: ViewPostCommonBottomBinding by LazyViewBindingProperty { _: ViewGroup ->
        ViewPostCommonBottomBinding.bind(this)
    }

    /**
     * Runs the block on a fresh Builder and passes the built data to the other setData.
     */
    fun setData(block: PostCommonBottomViewData.Builder.() -> Unit) {
        val dataBuilder = PostCommonBottomViewData.Builder()
        block(dataBuilder)
        setData(dataBuilder.build())
    }

    fun setData(data: PostCommonBottomViewData) {
        binding.tvBottomText.text = data.bottomText

        val qrCodeUrl = data.qrcodeUrl
        // A blank qrcodeUrl skips generation, and a null bitmap leaves the ImageView unchanged.
        if (qrCodeUrl.isNotBlank()) {
            val bitmap = PostHelper.getQrcodeBitmapWithCenterLogo(binding.ivQrcode.context,
                    qrCodeUrl.ifBlank { "https://app.example/openinstall/channel.html?channelCode=320" },
                    Res.dp2px(62f))
            if (bitmap != null) {
                binding.ivQrcode.setImageBitmap(bitmap)
            }
        }

        // Runs after the generated bitmap, so with both URLs set the image load is the later call
        // on ivQrcode.
        val qrcodeImageUrl = data.qrcodeImageUrl
        if (qrcodeImageUrl.isNotBlank()) {
            binding.ivQrcode.showImage(qrcodeImageUrl)
        }

        binding.ivLogo.showImage(data.topLogo, R.drawable.img_post_app_logo)
    }


}
