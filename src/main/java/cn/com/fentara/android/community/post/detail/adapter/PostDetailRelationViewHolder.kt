/*
 * Shows one PostDetailRelation as a single text row and passes taps to the supplied callback.
 * create inflates the row binding without attaching it to the parent, and bindTo stores the item
 * in currentItem, which the click listener set up in init reads at tap time, so a tap before any
 * bind does nothing. Because holders are recycled, every bind first resets the drawable and text
 * color, and only ExpandOrCollapse items then get a trailing icon and their own color.
 */
package cn.com.fentara.android.community.post.detail.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemPostDetailTopicsBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.community.entity.ExpandOrCollapse
import cn.com.fentara.android.community.entity.PostDetailRelation
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PostDetailRelationViewHolder(
    private val binding: ItemPostDetailTopicsBinding,
    private val onItemClickListener: (PostDetailRelation) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            onItemClickListener: (PostDetailRelation) -> Unit
        ): PostDetailRelationViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return PostDetailRelationViewHolder(
                ItemPostDetailTopicsBinding.inflate(inflater, parent, false),
                onItemClickListener
            )
        }
    }

    private var currentItem: PostDetailRelation? = null

    init {
        // Installed once per holder; it reads currentItem when tapped, so rebinding needs no new
        // listener.
        binding.root.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            val theItem = currentItem
            if (theItem != null) {
                onItemClickListener.invoke(theItem)
            }
        }
    }

    fun bindTo(item: PostDetailRelation) {
        currentItem = item
        binding.root.text = item.showName
        // Clears any icon left by a previous ExpandOrCollapse bind on this recycled holder.
        binding.root.setCompoundDrawables(null, null, null, null)
        binding.root.setTextColor(Color.parseColor("#848792"))
        if (item is ExpandOrCollapse) {
            val drawable = ContextCompat.getDrawable(binding.root.context, item.iconResId)
            // setCompoundDrawables draws with the bounds as set, so the icon is sized here to 8 by
            // 5 dp converted to pixels, and it is placed in the end slot.
            drawable?.setBounds(0, 0, Res.dp2px(8f), Res.dp2px(5f))
            if (drawable != null) {
                binding.root.setCompoundDrawables(null, null, drawable, null)
            }
            binding.root.setTextColor(Color.parseColor("#2D313E"))
        }
    }
}
