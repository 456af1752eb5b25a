/*
 * Lists search results as cards showing title, summary, site name, a site logo or a fallback link
 * icon, and publish time. Tapping a card opens its URL. setData copies the given results into an
 * owned list and redraws all rows. There is one view type, so every row uses the same
 * binding-backed holder.
 */
package cn.com.fentara.android.ai.dialog.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.databinding.ViewAiInfoDetailItemBinding
import cn.com.fentara.android.ai.model.SearchPlusResultModel
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.TimeUtils
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils

class AISearchCarInfoDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: MutableList<SearchPlusResultModel> = mutableListOf()

    fun setData(items: List<SearchPlusResultModel>) {
        // Clearing and refilling the owned list means later changes to the caller's list do not
        // reach the adapter.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return TitleViewHolder(
            ViewAiInfoDetailItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        (holder as TitleViewHolder).apply {
            bind(item)
        }
    }

    class TitleViewHolder(val binding: ViewAiInfoDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchPlusResultModel) {
            binding.title.text = item.title ?: ""
            binding.content.text = item.summary ?: ""
            binding.name.text = item.site_name ?: ""
            binding.face.isVisible = !item.logo_url.isNullOrBlank()
            // The link icon stands in when there is no site logo
            binding.link.isVisible = item.logo_url.isNullOrBlank()
            // The image is loaded only when a logo URL exists, so blank URLs never reach the
            // loader.
            if (binding.face.isVisible) {
                GlideUtils.loadImage(item.logo_url, binding.face)
            }
            // A null publish time becomes 0. Any time at or below 0 hides the label with
            // isInvisible, which keeps its space in the layout, though the text is still set.
            val time = item.publish_time ?: 0L
            binding.time.text = TimeUtils.getTime(time)
            binding.time.isInvisible = time <= 0

            binding.root.setOnClickListener {
                // The context is cast to Activity, so the list must sit in a view whose context is
                // an Activity. A missing url is passed as an empty string.
                AppUriJumpUtils.dispatchByUrl(binding.root.context as Activity, null, item.url ?: "")
            }
        }
    }
}
