/*
 * A tap-to-dismiss overlay that shows a text bubble positioned relative to an anchor view.
 * bindData sets the text. show computes margins from the anchor's window position and makes the
 * view visible, and a click anywhere on the layout hides it again.
 */
package cn.com.fentara.android.personal.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import cn.com.dalbelia.android.browser.databinding.ViewUserInfluenceDescBinding
import cn.com.fentara.android.browser.utils.Res
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class UserInfluenceDescView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
): ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = ViewUserInfluenceDescBinding.inflate(LayoutInflater.from(context), this)

    private var descText = ""

    init {
        binding.triangleView.setType(2)
        binding.triangleView.setColor(Color.parseColor("#000000"))
        setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            dismiss()
        }
    }

    fun bindData(text: String){
        descText = text
        binding.descTv.text = descText
    }

    fun show(anchorView: View){
        val location = IntArray(2)
        // The coordinates are captured once here, and the deferred layout callback reuses them
        // even if the anchor moves before layout.
        anchorView.getLocationInWindow(location)
        // Place the description above the anchor; wait for layout if its height is not known yet
        binding.descTv.run {
            if(height > 0) {
                this.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The top margin is window y minus the text's own height minus 8dp; for
                    // example, an anchor at y=500 with a 60px-high text at density 2 gives
                    // 500-60-16=424.
                    topMargin = location[1] - binding.descTv.height - Res.dp2px(8f)
                    // The net horizontal shift is 5.5dp minus 188.75dp, about 183dp left of the
                    // anchor's x, with each term rounded separately by dp2px.
                    marginStart = location[0] + Res.dp2px(5.5f) - (Res.dp2px(199f) - Res.dp2px(10.25f))
                }
            } else {
                binding.descTv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself first, so the margins are applied only on
                        // the first layout pass.
                        binding.descTv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.descTv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            topMargin = location[1] - binding.descTv.height - Res.dp2px(8f)
                            marginStart = location[0] + Res.dp2px(5.5f) - (Res.dp2px(199f) - Res.dp2px(10.25f))
                        }
                    }
                })
            }
        }
        isVisible = true
    }

    fun dismiss(){
        // The view is made invisible rather than gone, so it keeps its layout space and descTv
        // keeps a measured height for the next show.
        isInvisible = true
    }

}
