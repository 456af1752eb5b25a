/*
 * Lists the sub-functions under one function row, each with a name, a play icon only when it has
 * videos, an optional test note and a score out of a full score. A play tap, throttled to one per
 * 500 ms, opens the first video through the evaluation-video URL. That URL uses the serialId and
 * tagId which FunctionAdapter passes through setId before setting the data.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter

import android.view.View.GONE
import android.view.View.VISIBLE

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemSmartTagSubFuncBinding
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.library.serial.data.SmartTagPopData
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

import com.aliyun.svideo.common.utils.UrlBuilder

class FunctionSubAdapter : BaseQuickAdapter<SmartTagPopData.DetailVOSBean.SubdivisionVOBean, BaseViewHolder>
    (R.layout.item_smart_tag_sub_func) {
    private var lastClickTime=0L
    private var serialId =""
    private var tagId = 0
    init {
        // The throttle timestamp belongs to this adapter instance. FunctionAdapter creates a new
        // instance on each bind, so taps in different rows are throttled separately.
        setOnItemChildClickListener { adapter, view, position ->
            if (System.currentTimeMillis() - lastClickTime > 500) {
                lastClickTime = System.currentTimeMillis()
                val item =
                    adapter.getItem(position) as SmartTagPopData.DetailVOSBean.SubdivisionVOBean
                item.videoList?.run {
                    if (isNotEmpty()) {
                        val url = UrlBuilder.url(Urls.ICT_300_EVALUATION_VIDEO_URL)
                            .param("videoId", get(0)?.id).param("serialId", serialId)
                            .param("tagId", tagId)
                            .build()
                        log("视屏播放地址=$url")
                        AppUriJumpUtils.dispatchByUrl(
                            PcAcManager.getInstance().currentActivity,
                            null,
                            url,
                            0
                        )
                    }
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, data: SmartTagPopData.DetailVOSBean.SubdivisionVOBean) {
        // Without registering ivPlay as a child-click target, the listener in init would never
        // fire.
        helper.addOnClickListener(R.id.ivPlay)
        val binding = ItemSmartTagSubFuncBinding.bind(helper.itemView)
        if (data.name.isNullOrEmpty()) binding.tvSubFunction.text = ""
        else binding.tvSubFunction.text = data.name
        if (data.videoList.isNullOrEmpty()) binding.ivPlay.visibility = GONE else binding.ivPlay.visibility = VISIBLE
        // When testData is empty, the note view is hidden rather than cleared, so stale text from
        // a recycled row is never shown.
        if (data.testData.isNullOrEmpty()) binding.tvSubSupport.visibility = GONE else {
            binding.tvSubSupport.text = data.testData
            binding.tvSubSupport.visibility = VISIBLE
        }
        binding.tvLeftNum.text = data.score.toString()
        binding.tvRightNum.text = "/"+data.fullScore.toString()
    }
    
    fun setId(serialId: String, tagId: Int) {
        this.serialId = serialId
        this.tagId = tagId
    }
}
