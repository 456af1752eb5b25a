/*
 * Glide target that hands a loaded bitmap to the fragment's showCardShareModule. Clearing the load
 * does nothing, so no placeholder is shown here.
 */
package cn.com.fentara.android.browser.module.newhome

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ShareCardBitmapTarget(private val fragment: NewActivityChannelFragment):CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        fragment.showCardShareModule(resource)
    }

}
