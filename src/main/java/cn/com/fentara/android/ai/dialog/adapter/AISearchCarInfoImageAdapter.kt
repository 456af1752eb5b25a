/*
 * Shows photo thumbnails, each loaded from its middlePic. Tapping one opens ImageShowActivity with
 * the photo's full picture list and its index. setData replaces the list reference and redraws
 * every row, and all rows share one layout and holder.
 */
package cn.com.fentara.android.ai.dialog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.ai.model.AiSgPicResultModel
import cn.com.fentara.android.browser.module.information.ImageShowActivity
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils

class AISearchCarInfoImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<AiSgPicResultModel.Photo> = listOf()

    fun setData(items: List<AiSgPicResultModel.Photo>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_ai_info_image_item, parent, false)

        return TitleViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        (holder as TitleViewHolder).apply {
            bind(item)
        }
    }

    class TitleViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: AiSgPicResultModel.Photo) {
            (view.findViewById<ImageFilterView>(R.id.picIv)).apply {
                // middlePic is the picture shown in the row; the full set goes to the viewer only
                // on tap.
                GlideUtils.loadImage(item.middlePic, this)
            }

            view.setOnClickListener {
                // Each photo carries allPic and its own index, so the viewer receives the whole
                // set and its starting photo under the keys images and pos.
                val bundle = bundleOf(
                    "images" to item.allPic, "pos" to item.index
                )
                IntentUtils.startActivity(
                    view.context, ImageShowActivity::class.java, bundle
                )
            }
        }
    }
}
