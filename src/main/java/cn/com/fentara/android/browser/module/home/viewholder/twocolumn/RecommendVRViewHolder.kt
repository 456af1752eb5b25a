/*
 * Binds one VR recommendation entry to a list row. It loads a cover picture into the image view,
 * fills the title and a "#" tag from the group name, sets a long press that opens the report and
 * dislike action, and reports an exposure once per entry. The row is dropped from the adapter's
 * list when the entry has no picture, no link or no group name. removeItem does the dropping by
 * submitting an edited copy of the adapter's current list.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import android.text.TextUtils
import android.view.View
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemRecommendVrViewHolderBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.HomeRecommendFragment
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 推荐位 - VR
 */
class RecommendVRViewHolder(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        @JvmField
        val type = R.layout.item_recommend_vr_view_holder
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        super.onBind(item, position)
        // The cast throws ClassCastException if the item carries any other data type.
        val data = item.data as HomeRecommendEntity.RsDataBean
        // Binds to the already inflated itemView rather than inflating a new layout.
        val binding = ItemRecommendVrViewHolderBinding.bind(itemView)
        // touPic wins over baiPic, so baiPic is loaded only when touPic is null or empty; when
        // both are empty the row is removed.
        if (!TextUtils.isEmpty(data.touPic)) {
            try {
                // The transparent drawable is shown while loading, when the model is null, and
                // when loading fails, so the slot never shows a broken image.
                val options = RequestOptions().placeholder(R.drawable.transparent)
                    .fallback(R.drawable.transparent).error(R.drawable.transparent)
                Glide.with(itemView.context).load(data.touPic).apply(options).into(binding.vrIv)
            } catch (e: Exception) {
                // Only exceptions thrown synchronously by the Glide calls land here; the view is
                // then cleared to the same transparent drawable.
                e.printStackTrace()
                binding.vrIv.setImageResource(R.drawable.transparent)
            }
        } else if (!TextUtils.isEmpty(data.baiPic)) {
            try {
                val options = RequestOptions().placeholder(R.drawable.transparent)
                    .fallback(R.drawable.transparent).error(R.drawable.transparent)
                Glide.with(itemView.context).load(data.baiPic).apply(options).into(binding.vrIv)
            } catch (e: Exception) {
                e.printStackTrace()
                binding.vrIv.setImageResource(R.drawable.transparent)
            }
        } else {
            removeItem(item)
        }
        //链接为空时删除整个 item
        if (TextUtils.isEmpty(data.url)) {
            removeItem(item)
        }
        if (!TextUtils.isEmpty(data.serialGroupName)) {
            binding.vrTitleTv.visible()
            // The group name is inserted into the title string resource; the title view is made
            // visible because a recycled row may have had it hidden.
            binding.vrTitleTv.text =
                context.getString(R.string.home_recommend_picture_vr_title, data.serialGroupName)
        } else {
            removeItem(item)
        }
        itemView.setOnLongClickListener {
            data.dislike?.let {
                ViewHolderViewPresenter.pcReport1(
                    data,
                    adapter as BaseListAdapter,
                    itemView,
                    item,
                    "3",
                    position
                )
                true
            } ?: false
        }
        val vrCarSerialTv = binding.vrCarSerialTv
        if (!TextUtils.isEmpty(data.serialGroupName)) {
            vrCarSerialTv.visible()
            // A group name such as "A" is shown as "#A"; with an empty name the tag view is
            // hidden.
            vrCarSerialTv.text = "#" + data.serialGroupName
        } else {
            vrCarSerialTv.gone()
        }

        itemView.setOnLongClickListener {
            // Because && binds tighter than ||, the press is taken when dislike has a non-empty
            // tag_report, or a non-null tag_default, or non-empty tag_data; returning false leaves
            // the long press unhandled.
            if (data.dislike != null && !data.dislike!!.tag_report.isNullOrEmpty() || (data.dislike?.tag_default != null || !data.dislike?.tag_data.isNullOrEmpty())) {
                ViewHolderViewPresenter.pcReport1(
                    data,
                    this.adapter as BaseListAdapter,
                    this.itemView,
                    item,
                    "1",
                    position
                )
                true
            } else {
                false
            }
        }

        // isHadExposure must be exactly false, so a null flag does not report; it is set right
        // after exposure() so a later rebind of the same entry does not report again.
        if (itemView.isVisible() && !HomeRecommendFragment.cacheDataShowing && data.isHadExposure == false) {
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(
                data,
                position,
                this@RecommendVRViewHolder.itemView
            )
        }
    }

    //移除 Item
    private fun removeItem(item: RecyclerItem) {
        // A copy is edited and submitted, leaving the adapter's current list object untouched; if
        // the item is not in the list, an unchanged copy is submitted.
        val adapter = this.adapter as BaseListAdapter
        val oldList = adapter.currentList
        val newList = oldList.toMutableList()
        newList.remove(item)
        adapter.submitList(newList)

    }
}
