/*
 * Glide target that sets the loaded drawable on the ImageView and only then makes the view
 * visible.
 */
package cn.com.fentara.android.browser.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

open class LoadImageThenVisible(private val imageView: ImageView):
        CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        imageView.setImageDrawable(resource)
        imageView.visibility = View.VISIBLE
    }

    /**
     * When the load is cleared, the view gets the placeholder but keeps its current visibility.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        imageView.setImageDrawable(placeholder)
    }
}
