/*
 * Binds a home-feed card that compares two car series: a combined title, two pictures, two names
 * and a report icon. onBind checks the names first and then the pictures. If either check fails,
 * removeItem resubmits the adapter's list without the item and binding stops. Otherwise Glide
 * loads both pictures and the report click is handed to ViewHolderViewPresenter.pcReport1. Last,
 * exposure is reported once per data object through the isHadExposure flag kept on the entity.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.text.TextUtils
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendCarPkOneColumnStyleBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class RecommendCarPKOneColumnStyle(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        /**
         * The layout resource id doubles as the item type, so onBind fills views only for items
         * whose type equals it.
         */
        const val one_pic_type = R.layout.item_home_recommend_car_pk_one_column_style
        const val id = ""
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        // The cast runs before the type check, so every item bound here must carry an RsDataBean
        // or binding throws.
        val data = item.data as HomeRecommendEntity.RsDataBean
        if (item.type == one_pic_type) {
            // Binds fresh on each call over the recycled itemView, so every view set below must be
            // reset on each bind, as ivReport is in both branches.
            val binding = ItemHomeRecommendCarPkOneColumnStyleBinding.bind(itemView)
            // 当数据存在时，把标题设为可见并设置具体的内容
            if (!TextUtils.isEmpty(data.serialAName) && !TextUtils.isEmpty(data.serialBName)) {
                binding.recommendCarPkTitle.visible()
                // The string resource is formatted with the A name and then the B name.
                binding.recommendCarPkTitle.text = getResources().getString(
                    R.string.home_recommend_car_title,
                    data.serialAName,
                    data.serialBName
                )
            } else {
                // Removal returns, so the rest of this item is not bound.
                removeItem(item)
                return
            }
            // 当数据为空，把节点删除
            if (TextUtils.isEmpty(data.serialATouPic) || TextUtils.isEmpty(data.serialBTouPic)) {
                // Either picture missing drops the item, even when both names are present; binding
                // stops here.
                removeItem(item)
                return
            }
            // 加载图片一
            data.serialATouPic?.let {
                try {
                    // Placeholder, fallback and error all use the transparent drawable, so a
                    // loading, null or failed image leaves the slot blank.
                    Glide.with(binding.img1)
                        .load(it)
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.transparent)
                                .fallback(R.drawable.transparent)
                                .error(R.drawable.transparent)
                        ).into(binding.img1)

                } catch (e: Exception) {
                    // A load that throws synchronously also falls back to the transparent
                    // drawable.
                    binding.img1.setImageResource(R.drawable.transparent)
                }
            }
            // 加载图片二
            data.serialBTouPic?.let {
                try {
                    Glide.with(binding.img2)
                        .load(it)
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.transparent)
                                .fallback(R.drawable.transparent)
                                .error(R.drawable.transparent)
                        ).into(binding.img2)
                } catch (e: Exception) {
                binding.img2.setImageResource(R.drawable.transparent)
                }
            }

            data.serialAName?.let {
                binding.title1.text = it
            }

            data.serialBName?.let {
                binding.title2.text = it
            }
            // The report icon is shown only when dislike exists and its tag_data is non-null;
            // otherwise it is hidden.
            data.dislike?.let {
                if (data.dislike.tag_data != null) {
                    binding.ivReport.visible()
                } else {
                    binding.ivReport.gone()
                }
            } ?: binding.ivReport.gone()
            // 当不喜欢时弹出弹窗
            binding.ivReport.setOnClickListener {
                // The listener reads data when clicked, and a null dislike makes the click do
                // nothing.
                data.dislike ?: return@setOnClickListener
                ViewHolderViewPresenter.pcReport1(
                    data,
                    adapter as BaseListAdapter,
                    binding.ivReport,
                    item,
                    "1",
                    position
                )
            }
        }

        // 可见并且没被曝光时，曝光
        if (itemView.isVisible() && !data.isHadExposure) {
            // The exposure block sits outside the type check, so it runs for any item bound here.
            ViewHolderViewPresenter.exposure(data)
            // The flag is set before the sensor post, so a later rebind of the same data does not
            // report again.
            data.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)
        }
    }

    // 把无效的节点删除
    private fun removeItem(item: RecyclerItem) {
        val adapter = adapter as BaseListAdapter
        // A copy is needed because submitList diffs the new list against the current one. If the
        // item is absent, the list is resubmitted unchanged.
        val currentList = adapter.currentList.toMutableList()
        currentList.remove(item)
        adapter.submitList(currentList)
    }
}
