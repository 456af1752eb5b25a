/*
 * Binds a home-feed card that shows a car series title and a horizontal row of that series'
 * videos. onBind casts the item's data to RsDataBean, fills the title and series label, gives the
 * video list to a nested adapter, and drops the item from the parent BaseListAdapter when the name
 * or list is missing. The holder registers with the default EventBus in onStart and unregisters in
 * onStop, and a ChildClickEvent of the matching type in between sends a click report for the bound
 * data. Exposure is reported once per data object, guarded by its isHadExposure flag.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendIntelligentCarVideoBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.recommend.ChildClickEvent
import cn.com.fentara.android.browser.module.home.recommend.evaluationvideo.RecommendIntelligentVideoGroupAdapter
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendIntelligentCarVideoHolder(itemView: View) : BaseViewHolder(itemView), View.OnClickListener {

    companion object {
        @JvmField
        val type = R.layout.item_home_recommend_intelligent_car_video
        const val id: String = ""
    }

    /**
     * Reassigned on every onBind, and onEvent reads it, so a bind must happen before any event is
     * delivered.
     */
    lateinit var data: HomeRecommendEntity.RsDataBean
    /**
     * One nested adapter per holder, kept across rebinds; setNewData replaces its contents each
     * time.
     */
    var recommendIntelligentVideoGroupAdapter: RecommendIntelligentVideoGroupAdapter =
        RecommendIntelligentVideoGroupAdapter()

    override fun onBind(item: RecyclerItem, position: Int) {
        data = item.getData() as HomeRecommendEntity.RsDataBean

        val binding = ItemHomeRecommendIntelligentCarVideoBinding.bind(itemView)
        // An empty serialName removes the card, but the rest of onBind still runs on this holder.
        if (!TextUtils.isEmpty(data.serialName)) {
            binding.tvName.setText(context.getString(R.string.home_recommend_intelligent_car_video_title_1, data.serialName))
            // The same formatted title is written back into the data bean, not only shown in the
            // view.
            data.setTitle(context.getString(R.string.home_recommend_intelligent_car_video_title_1, data.serialName))
        } else {
            removeItem(item)
        }
        // A null or empty video list removes the card; the inner null and empty checks repeat this
        // test.
        if (data.videoBasicVOList == null || data.videoBasicVOList.size == 0) {
            removeItem(item)
        } else {
            val saleCarNewsBeans = data.videoBasicVOList
            if (saleCarNewsBeans != null) {
                if (saleCarNewsBeans.isNotEmpty()) {
                    recommendIntelligentVideoGroupAdapter.setNewData(saleCarNewsBeans)
                    recommendIntelligentVideoGroupAdapter.setReportId(data.serialReportId)

                    // Clears footers and any fling listener left from an earlier bind, since the
                    // adapter and RecyclerView are reused.
                    recommendIntelligentVideoGroupAdapter.removeAllFooterView()
                    binding.rvRecommendIntelligentVideoGroup.setOnFlingListener(null)
                    // A fresh horizontal LinearLayoutManager is created on every bind.
                    binding.rvRecommendIntelligentVideoGroup.setLayoutManager(LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false))
                    binding.rvRecommendIntelligentVideoGroup.setAdapter(recommendIntelligentVideoGroupAdapter)
                } else {
                    removeItem(item)
                }
            }
        }

        // Copies serialReportId into the numeric id, e.g. "12345" becomes 12345. A non-numeric
        // value such as "12a" throws NumberFormatException, which is only logged, and the id keeps
        // its old value.
        try {
            if (data.serialReportId != null && !TextUtils.isEmpty(data.serialReportId)) {
                data.setId(data.serialReportId.toInt())
            }
        } catch (e: Exception) {
            Log.e("CarVideoHolder", "Exception happens when parsing serialReportId to id")
        }

        binding.tvCarSerial.apply {
            if (!TextUtils.isEmpty(data.serialName)) {
                visible()
                text = context.getString(R.string.home_recommend_item_car_serial_name, data.serialName)
            } else {
                gone()
            }
        }

        // Opens the series page with serialId and a fixed pageFrom label, even when the label is
        // hidden.
        binding.tvCarSerial.setOnClickListener {
            val params = Bundle()
            params.putString("id", data.serialId)
            params.putString("pageFrom", "首页_推荐信息流")
            IntentUtils.startActivity(it.context, CarSerialActivity::class.java, params)
        }

        //增加不感兴趣
        val dislike: HomeRecommendEntity.RsDataBean.DislikeBean? = data.dislike;
        // The report icon is shown only when dislike and its tag_default are both set; otherwise
        // it is hidden.
        dislike?.let {
            if (data.dislike.tag_default !=null) {
                binding.ivReport.visible()
            } else {
                binding.ivReport.gone()
            }
        }?:binding.ivReport.gone()
        binding.ivReport.setOnClickListener {
            // Rechecks dislike at click time, because data may have been rebound since the
            // listener was set.
            if(data.dislike==null){
                return@setOnClickListener
            }
            ViewHolderViewPresenter.pcReportTagDefault(data, adapter as BaseListAdapter, binding.ivReport, item, "6" ,position);
        }

        // The flag is set before the sensor post, so later rebinds of the same data skip both
        // reports.
        if (itemView.isVisible() && !data.isHadExposure) {
            ViewHolderViewPresenter.exposure(data);
            data.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(data, position, itemView);
        }

    }

    /**
     * Copies the adapter's current list, removes this item (no change if it is absent) and submits
     * the copy as the new list.
     */
    private fun removeItem(item: RecyclerItem) {
        val newlist = (adapter as BaseListAdapter).getCurrentList().toMutableList()
        newlist.remove(item)
        (adapter as BaseListAdapter).submitList(newlist)
    }

    override fun onClick(v: View) {

    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so the holder only receives events between onStart and
        // onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(childClickEvent: ChildClickEvent) {
        // Reacts only to this exact type string and reports with the holder's position when the
        // event arrives.
        if (childClickEvent.type == "recommend_intelligent_car_video_event") {
            if (data != null) {
                ViewHolderViewPresenter.clickPostSensor(
                    data,
                    adapterPosition
                )
            }
        }

    }
}
