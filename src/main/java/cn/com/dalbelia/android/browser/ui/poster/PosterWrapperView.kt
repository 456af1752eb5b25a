/*
 * A ConstraintLayout that frames a poster with three text lines, a QR image and a content
 * container. Texts are read from XML attributes at construction, and fixed defaults replace blank
 * ones. The QR image comes from a bitmap set directly, from a URL that Glide loads, or from
 * setQrcodeUrl, which encodes the URL through QrcodeHelper. After XML inflation, the last child
 * declared in XML moves into the content container.
 */
package cn.com.dalbelia.android.browser.ui.poster

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import cn.com.dalbelia.android.browser.ui.R
import cn.com.dalbelia.android.browser.ui.databinding.ViewPosterWrapperBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.dp
import com.bumptech.glide.Glide

class PosterWrapperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ViewPosterWrapperBinding =
        ViewPosterWrapperBinding.inflate(LayoutInflater.from(context), this)

    var topRightText: CharSequence
        get() {
            return binding.topRightText.text
        }
        set(value) {
            // A blank value is replaced by a fixed default text, and that includes the empty
            // string init passes when the attribute is absent.
            binding.topRightText.text = value.ifBlank { "选车买车 先上示例车网" }
        }

    var bottomTopText: CharSequence
        get() {
            return binding.bottomTopText.text
        }
        set(value) {
            binding.bottomTopText.text = value.ifBlank { "长按识别二维码" }
        }

    var bottomBottomText: CharSequence
        get() {
            return binding.bottomBottomText.text
        }
        set(value) {
            binding.bottomBottomText.text = value.ifBlank { "进入示例车网  查看全部内容" }
        }

    var qrcodeBitmap: Bitmap? = null
        set(value) {
            field = value
            binding.ivQrcode.setImageBitmap(value)
        }

    var qrcodeImageUrl: String? = null
        set(value) {
            field = value
            // Glide writes into the same ImageView as qrcodeBitmap, so the last write to finish is
            // what shows.
            loadQrCode(value)
        }

    init {
        val styleable = R.styleable.PosterWrapperView
        context.obtainStyledAttributes(attrs, styleable, 0, 0).apply {
            topRightText = getString(R.styleable.PosterWrapperView_topRightText).orEmpty()
            bottomTopText = getString(R.styleable.PosterWrapperView_bottomTopText).orEmpty()
            bottomBottomText = getString(R.styleable.PosterWrapperView_bottomBottomText).orEmpty()
            // The TypedArray must not be read after recycle.
            recycle()
        }
    }

    fun setQrcodeUrl(url: String?) {
        // A null or blank URL leaves the current QR image as it is.
        if (url.isNullOrBlank()) return
        val builder = QrcodeOption.Builder()
        val context: Context = context
        val option = builder
            .centerLogo(
                QrcodeHelper.defaultCenterLogo(context),
                0.25f
            )
            .radius(3.dp)
            .padding(4.dp)
            .build(
                url,
                Res.dp2px(64f)
            )
        val bitmap = QrcodeHelper.getQrCodeBitmap(option)
        // If QrcodeHelper returns null, the previous image stays.
        bitmap?.let {
            qrcodeBitmap = it
        }
    }

    private fun loadQrCode(codeUrl: String?) {
        with(binding.ivQrcode) {
            Glide.with(this)
                .asBitmap()
                .load(codeUrl)
                .into(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Move the last child declared in XML into the content container
        val view = getChildAt(childCount - 1)?.takeIf { it !== binding.root } ?: return
        // A Guideline only positions siblings in this layout, so it stays in place.
        if (view is Guideline) return
        removeView(view)
        binding.flContent.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
}
