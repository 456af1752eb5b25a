/*
 * Lists the top-level functions of a tag popup, each with a name, an optional test note and a
 * score out of a full score. When a function has sub-functions, they are shown in a nested list
 * through FunctionSubAdapter. Tapping a play icon opens the item's first video through an
 * evaluation-video URL built from the video id, serialId and tagId. setId should run before
 * binding, since those ids are copied into each nested adapter during convert and read again on
 * every tap.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter

import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemSmartTagFuncBinding
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.library.serial.data.SmartTagPopData
import cn.com.fentara.android.browser.module.library.serial.ui.FuncSubItemDecoration
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ScreenUtil
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

import com.aliyun.svideo.common.utils.UrlBuilder

class FunctionAdapter : BaseQuickAdapter<SmartTagPopData.DetailVOSBean, BaseViewHolder>
    (R.layout.item_smart_tag_func) {
    /**
     * Time of the last accepted play tap; taps within 500 ms of it are ignored, so one video is
     * not opened twice.
     */
    private var lastClickTime=0L
    private var serialId =""
    private var tagId = 0
    init {       
        setOnItemChildClickListener { adapter, view, position ->
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis()
                    val item = adapter.getItem(position) as SmartTagPopData.DetailVOSBean
                    item.videoList?.run {
                        if (isNotEmpty()) {
                            // Only the first video's id is passed, whatever the list's length.
                            val url = UrlBuilder.url(Urls.ICT_300_EVALUATION_VIDEO_URL)
                                .param("videoId", get(0)?.id).param("serialId", serialId)
                                .param("tagId", tagId)
                                .build()
                            log("一级功能视频播放地址=$url")
                            AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().currentActivity, null, url, 0)
                        }
                    }
                }

        }
    }

    override fun convert(helper: BaseViewHolder, data: SmartTagPopData.DetailVOSBean) {
        // Registers the play icon as a child-click target so its taps reach the listener set in
        // init.
        helper.addOnClickListener(R.id.ivPlay)
        val binding = ItemSmartTagFuncBinding.bind(helper.itemView)
        binding.tvFunction.text = data.name ?: ""
        // When testData is empty, both support labels keep the recycled view's old text, but every
        // branch below hides them in that case.
        if (!data.testData.isNullOrEmpty()){
            binding.tvSupport.text = data.testData
            binding.tvSupport1.text = data.testData
        }
        binding.tvLeftNum.text = data.score.toString()
        binding.tvRightNum.text = "/"+data.fullScore.toString()
        log("功能长度："+binding.tvFunction.length() +" 标签长度："+ binding.tvSupport.length())
        if (!data.videoList.isNullOrEmpty()){
            binding.ivPlay.visibility = VISIBLE
            // The note shows inline in tvSupport when the name and note together are at most 20
            // characters, otherwise in tvSupport1. For example, a 12-character name with a
            // 10-character note gives 22, so tvSupport1 is used. Without a play icon the limit
            // rises to 23.
            if (binding.tvFunction.length()+binding.tvSupport.length()>20){
                binding.tvSupport.visibility = GONE
                if (data.testData.isNullOrEmpty()){
                    binding.tvSupport1.visibility = GONE
                }else{
                    binding.tvSupport1.visibility = VISIBLE
                }
            }else{
                binding.tvSupport1.visibility = GONE
                if (data.testData.isNullOrEmpty()){
                    binding.tvSupport.visibility = GONE
                }else{
                    binding.tvSupport.visibility = VISIBLE
                }
            }
        }else{
            binding.ivPlay.visibility = GONE
            if (binding.tvFunction.length()+binding.tvSupport.length()>23){
                binding.tvSupport.visibility = GONE
                if (data.testData.isNullOrEmpty()){
                    binding.tvSupport1.visibility = GONE
                }else{
                    binding.tvSupport1.visibility = VISIBLE
                }
            }else{
                binding.tvSupport1.visibility = GONE
                if (data.testData.isNullOrEmpty()){
                    binding.tvSupport.visibility = GONE
                }else{
                    binding.tvSupport.visibility = VISIBLE
                }
            }
        }
        if (data.subdivisionVOListList.isNullOrEmpty()) {
            binding.llSubFunction.visibility = GONE
        } else {
            binding.llSubFunction.visibility = VISIBLE
            // A new sub-adapter and layout manager are made on every bind. The decoration is added
            // only once so recycled rows don't stack spacing.
            val subAdapter = FunctionSubAdapter()
            binding.rvSubFunction.layoutManager = LinearLayoutManager(mContext)
            binding.rvSubFunction.adapter = subAdapter
            if (binding.rvSubFunction.itemDecorationCount == 0) {
                binding.rvSubFunction.addItemDecoration(FuncSubItemDecoration(Res.dp2px(8F)))
            }
            subAdapter.setId(serialId,tagId)
            subAdapter.setNewData(data.subdivisionVOListList)
        }
        // Only the last row gets 15 dp of bottom padding; other rows are reset to zero because
        // views are recycled.
        if (helper.layoutPosition + 1 == getData().size) {
            binding.clFunc.setPadding(0, 0, 0, ScreenUtil.dipToPx(mContext, 15))
        } else {
            binding.clFunc.setPadding(0, 0, 0,0)
        }
    }

    /**
     * Stores the ids used in video URLs and handed to nested adapters. Rows already bound keep the
     * old ids in their sub-adapters until they are rebound.
     */
    fun setId(serialId: String, tagId: Int) {
        this.serialId = serialId
        this.tagId = tagId
    }
}
