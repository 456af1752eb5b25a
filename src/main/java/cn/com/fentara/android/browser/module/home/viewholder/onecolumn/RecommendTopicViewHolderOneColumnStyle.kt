/*
 * Binds a recommended topic item in a one-column home feed layout, showing the channel name as its
 * title and a cover image. If either the channel name or the cover is empty, the item is taken out
 * of the adapter's list. A report button appears only when dislike data with tag data is present.
 * Exposure is reported once per bean, tracked by a flag stored on the bean, so it survives
 * rebinding.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.text.TextUtils
import android.view.View
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendSpecialTopicStyleBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RecommendTopicViewHolderOneColumnStyle(itemView: View) : BaseViewHolder(itemView) {

    override fun onBind(item: RecyclerItem, position: Int) {
        var bean = item.data as HomeRecommendEntity.RsDataBean
        if (!TextUtils.isEmpty(bean.channelName)) {
            // The channel name is copied into title, so later readers of the bean see it as the
            // title.
            bean.title = bean.channelName
        } else {
            removeItem(item)
        }
        val mBinding =
            ItemHomeRecommendSpecialTopicStyleBinding.bind(itemView)
        mBinding.topicTitle.text = StringUtils.fromHtml(bean.channelName)
        if (!TextUtils.isEmpty(bean.coverImg)) {
            RecommandUtil.loadImage(
                bean.coverImg,
                mBinding.topicCover,
                R.drawable.app_thumb_default_702_395_video
            )
        } else {
            removeItem(item)
        }
        if (bean.dislike != null) {
            mBinding.ivReport.run {
                // Dislike data without tag data still hides the button.
                if (bean.dislike?.tag_data != null) visible() else gone()
            }
        } else {
            mBinding.ivReport.gone()
        }
        mBinding.ivReport.setOnClickListener {
            // The listener reads the bean when clicked, so a dislike cleared after binding
            // disables the report.
            if(bean.dislike==null) return@setOnClickListener
            ViewHolderViewPresenter.pcReportCMS(
                bean,
                adapter as BaseListAdapter,
                mBinding.ivReport,
                item,
                position
            )
        }

        // The flag is set before the sensor post, so a rebind of the same bean does not count it
        // again.
        if (itemView.isVisible() && !bean.isHadExposure) {
            ViewHolderViewPresenter.exposure(bean)
            bean.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(bean, position, itemView)
        }
    }

    /**
     * Builds a copy of the current list without the item and submits it, so the list is replaced
     * rather than changed in place.
     */
    private fun removeItem(item: RecyclerItem) {
        var adapter = adapter as BaseListAdapter
        var list = adapter.currentList.toMutableList()
        list.remove(item)
        adapter.submitList(list)
    }

    companion object {
        const val id = ""
        /**
         * JvmField exposes the layout id to Java as a plain static field.
         */
        @JvmField
        val type: Int = R.layout.item_home_recommend_special_topic_style
    }
}
