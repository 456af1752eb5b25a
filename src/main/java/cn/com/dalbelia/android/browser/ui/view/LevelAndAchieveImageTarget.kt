/*
 * Glide target that, once the image is ready, sets the view's ratio from the drawable's intrinsic
 * size with the height fixed.
 */
package cn.com.dalbelia.android.browser.ui.view

import android.graphics.drawable.Drawable
import cn.com.fentara.android.browser.utils.LoadImageThenVisible
import com.bumptech.glide.request.transition.Transition

internal class LevelAndAchieveImageTarget(private val view: AspectRatioImageView) : LoadImageThenVisible(view) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        val ratio = try {
            resource.intrinsicWidth.toFloat() / resource.intrinsicHeight.toFloat()
        } catch (t: Throwable) {
            .0f
        }
        // For example, a 120×40 image gives ratio 3, so a view 20px high is measured 60px wide.
        view.setAspectRatio(ratio, false)
    }
}
