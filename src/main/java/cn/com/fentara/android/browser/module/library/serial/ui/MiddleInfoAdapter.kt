/*
 * Binds each middle-info row, showing the title either as plain text or as a remote icon loaded by
 * Glide, then the content text and an arrow. Rows are recycled, so each title branch undoes what
 * the other branch may have left behind: the text branch cancels any pending icon load and removes
 * the drawable, and the icon branch sets the text again before loading. The arrow is shown only
 * when the item has an app url or pop-up info.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemMiddleInfoBinding
import cn.com.fentara.android.browser.model.NewCarSerialApiModel
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import cn.com.fentara.android.community.util.UiUtils
import com.bumptech.glide.Glide
import android.widget.TextView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class MiddleInfoAdapter :
    BaseQuickAdapter<NewCarSerialApiModel.MiddleInfo, BaseViewHolder>(R.layout.item_middle_info) {

    /**
     * Both arguments may be null. A null item leaves the recycled views exactly as the previous
     * binding left them.
     */
    override fun convert(helper: BaseViewHolder?, item: NewCarSerialApiModel.MiddleInfo?) {
        helper?.let {
            ItemMiddleInfoBinding.bind(it.itemView).apply {
                if (item != null) {
                    UiUtils.allCorner(root, 8f)
                    if (item.iconUrl.isNullOrBlank()) {
                        // Cancelling the pending request keeps a late bitmap from an earlier item
                        // from replacing this row's text title.
                        Glide.with(titleTv).clear(titleTv)
                        titleTv.setCompoundDrawables(null, null, null, null)
                        titleTv.isVisible = !item.title.isNullOrBlank()
                        titleTv.text = item.title
                    } else {
                        titleTv.isVisible = true
                        // The text shows until the bitmap arrives, when onResourceReady blanks it.
                        // Because onLoadFailed does nothing, a failed load leaves this text
                        // visible.
                        titleTv.text = item.title
                        Glide.with(titleTv).asBitmap().load(item.iconUrl)
                            .into(object : CustomViewTarget<TextView, Bitmap>(titleTv) {
                                override fun onResourceReady(
                                    resource: Bitmap, transition: Transition<in Bitmap>?
                                ) {
                                    // Replace the title text with the icon, scaled to a 16dp height
                                    val srcImageHeight = resource.height
                                    val srcImageWidth = resource.width
                                    val finallyDrawable =
                                        BitmapDrawable(Res.getResources(), resource)
                                    titleTv.text = ""
                                    val dp16: Int = DisplayUtils.dp2px(16f)
                                    // The width follows the aspect ratio. For example, a 64x32
                                    // bitmap gives a scale of 2.0, so the drawable is two 16dp
                                    // units wide and one high. The bounds must be set because
                                    // setCompoundDrawables draws with the drawable's own bounds.
                                    val scale: Float = srcImageWidth / srcImageHeight.toFloat()
                                    val zoomWidth = (dp16 * scale).toInt()
                                    finallyDrawable.setBounds(0, 0, zoomWidth, dp16)
                                    titleTv.setCompoundDrawables(
                                        finallyDrawable, null, null, null
                                    )
                                }

                                override fun onResourceCleared(placeholder: Drawable?) {
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                }
                            })
                    }
                    contentTv.text = item.text
                    // isInvisible keeps the arrow's space in the layout, so the content width is
                    // the same whether or not the arrow shows.
                    arrowIv.isInvisible = item.appUrl.isNullOrBlank() && item.popInfoVO == null
                }
            }
        }
    }
}
