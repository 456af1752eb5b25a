/*
 * Shows a white view holding a QR code that encodes a given URL, with the app icon drawn over its
 * centre. The layout is inflated into this view when it is built, and the code image appears only
 * once bindData is called with the URL.
 */
package cn.com.fentara.android.ai.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.databinding.AiSharePostBottomBinding
import cn.com.fentara.android.browser.utils.Res

import com.aliyun.demo.R
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.king.zxing.util.CodeUtils

class AiChatSharePostBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding = AiSharePostBottomBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.root.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

    fun bindData(url: String) {
        val bitmap =
            BitmapFactory.decodeResource(Res.getResources(), R.drawable.img_share_app_icon)

        val map = HashMap<EncodeHintType, Any>()
        map[EncodeHintType.CHARACTER_SET] = "utf-8"
        //二维码容错率
        map[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        // 二维码边距
        map[EncodeHintType.MARGIN] = 0
        // Builds a 70dp black code with the icon bitmap embedded at a 0.23 ratio, then puts it
        // into the image view.
        val newBit = CodeUtils.createQRCode(
            url, Res.dp2px(70f), bitmap, 0.23f,
            map, Color.BLACK
        )
        binding.qrCodeIv.setImageBitmap(newBit)
    }

}
