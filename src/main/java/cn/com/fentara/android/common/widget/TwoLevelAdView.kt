/*
 * Layout that inflates its own binding into itself and shows an image file from a path. An ad tag
 * is shown only when the caller marks the content as an ad.
 */
package cn.com.fentara.android.common.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.ViewTwoLevelAdBinding

class TwoLevelAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewTwoLevelAdBinding.inflate(LayoutInflater.from(context), this)

    fun bindData(filePath: String, isAd: Boolean) {
        // The file is decoded on the calling thread; if it cannot be decoded, decodeFile returns
        // null and the image is cleared.
        binding.adIv.setImageBitmap(BitmapFactory.decodeFile(filePath))
        binding.adTag.isVisible = isAd
    }
}
