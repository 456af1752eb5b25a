/*
 * Binds a card that shows up to three parameter modules, b1, b2 and b3, as horizontal tabs above a
 * vertical list of parameter rows and a video thumbnail. On bind, the first module with non-empty
 * parData supplies the rows, videos and heading. Choosing a tab in VSAdapter refills the shared
 * videoList and listPar in place, recomputes each row's clickTitle and notifies VHCPVBAdapter. A
 * tap on the thumbnail posts a tracking event with the chosen tab's position and opens
 * VideoActivity with the first video's url.
 */
package cn.com.fentara.android.browser.module.library.caroverview.viewholder

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverEntity.ParDataDTO
import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverEntity.VideoListDTO
import cn.com.fentara.android.browser.module.library.caroverview.carSerialId
import cn.com.fentara.android.browser.module.library.caroverview.viewholder.adapter.AdapterOnSelectListener
import cn.com.fentara.android.browser.module.library.caroverview.viewholder.adapter.SItem
import cn.com.fentara.android.browser.module.library.caroverview.viewholder.adapter.VHCPVBAdapter
import cn.com.fentara.android.browser.module.library.caroverview.viewholder.adapter.VSAdapter
import cn.com.fentara.android.browser.module.library.params.VideoActivity
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.AppShareViewJumpUtils
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.toSensorPost

/**
 * 智能化参数+车型配置三列的
 * 车型参数
 */
class CarParameterOverViewViewHolder2(itemView: View) : BaseViewHolder(itemView) {
    override fun onBind(item: RecyclerItem, position: Int) {
        // videoList and listPar hold the content of the module now shown; the tab listener below
        // clears and refills these same instances rather than replacing them.
        val videoList = arrayListOf<VideoListDTO>()
        val listPar = arrayListOf<ParDataDTO>()
        val list = arrayListOf<SItem>()
        // Zero-based index of the selected tab, captured by both click listeners; it stays 0 until
        // a tab is chosen.
        var posClick=0
        val carParameterOverEntity: ZnCarEntity = (item.data as ZnCarEntity)
        var tag = ""
        // Tab 1 is added whenever b1 exists, but its rows only fill listPar when parData is
        // non-empty; a blank title leaves tag unchanged.
        carParameterOverEntity.b1?.let { module ->
            list.add(SItem(true,1, module.name))
            if (module.parData!=null&&module.parData.size>0)
            {
                videoList.clear()
                videoList.addAll(module.videoList)
                listPar.clear()
                listPar.addAll(module.parData)
                if (!TextUtils.isEmpty(module.title))
                {
                    tag = module.title
                }

            }
        }
        carParameterOverEntity.b2?.let { module ->
            list.add(SItem(false,2,module.name))
            // The listPar.size<=0 check makes b2 supply content only when b1 gave none, so the
            // first module with rows wins.
            if (module.parData!=null&&module.parData.size>0&&listPar.size<=0)
            {
                videoList.clear()
                videoList.addAll(module.videoList)
                listPar.clear()
                listPar.addAll(module.parData)
                if (!TextUtils.isEmpty(module.title))
                {
                    tag = module.title
                }
            }
        }
        carParameterOverEntity.b3?.let { module ->
            list.add(SItem(false,3,module.name))
            // Same fallback for b3: for example, if b1 and b2 both have empty parData, b3's rows,
            // videos and title are shown.
            if (module.parData!=null&&module.parData.size>0&&listPar.size<=0)
            {
                videoList.clear()
                videoList.addAll(module.videoList)
                listPar.clear()
                listPar.addAll(module.parData)
                if (!TextUtils.isEmpty(module.title))
                {
                    tag = module.title
                }
            }
        }
        // Each entry without a title takes the last non-empty title before it
        var cTitle = ""
        listPar.forEach {
            if (!TextUtils.isEmpty(it.title))
            {
                cTitle = it.title
            }
            it.clickTitle = cTitle
        }
        val vhcpvbAdapter = VHCPVBAdapter(listPar)
        itemView?.apply {
            val iv = findViewById<ImageView>(R.id.ivContent)
            val tvTitle = findViewById<TextView>(R.id.tvName)
            tvTitle.text = tag
            val cv = findViewById<View>(R.id.cV) as CardView
            // The video card is shown only when the chosen module has at least one video.
            if (videoList.isNotEmpty())
            {
                cv.visible()
            }else{
                cv.gone()
            }
            if (videoList.isNotEmpty())
            {
                onBindInit(iv,videoList)
                // The click handler is only attached when videos exist at bind time; the guard
                // inside covers a later tab switch that leaves videoList empty.
                iv.setOnClickListener {
                        //点击视频图
                    if (videoList.isEmpty()) return@setOnClickListener
                    toSensorPost(mapOf(  "eventName" to  "DalbeLiaSeriesSummaryConfigVideoClick",
                        "dalbelia_page_name" to " 参配概述",
                        "dalbelia_page_url" to videoList[0].url,
                        "dalbelia_content_id" to  videoList[0].id.toString(),
                        "dalbelia_series_id" to carSerialId,
                        "dalbelia_content_tag" to "智能化程度参数",
                        "dalbelia_position_number" to posClick))
                    // The intent is started from the current activity held by PcAcManager, not
                    // from this view's context.
                    val context: Context = PcAcManager.getInstance().currentActivity
                    val intent = Intent(context, VideoActivity::class.java)
                    intent.putExtra("url", videoList[0].url)
                    AppShareViewJumpUtils.startActivityByShare(context, intent)
                }
            }

            val rs = findViewById<RecyclerView>(R.id.rs)
            rs.isFocusableInTouchMode = false
            rs.requestFocus()
            // Nested scrolling is disabled for both lists so they don't take part in the parent's
            // nested scrolling.
            rs.setNestedScrollingEnabled(false)
            rs.layoutManager = LinearLayoutManager(rs.context, RecyclerView.HORIZONTAL, false)
            // The first tab in list is marked selected before the adapter is built; list[0] is
            // whichever of b1, b2 or b3 was present first.
            list[0].isSelect = true
            val vsAdapter = VSAdapter(list)
            vsAdapter.setSelectListener(object : AdapterOnSelectListener{
                override fun onSelect(position: Int, data: SItem) {
                    // Only the tab whose id matches the chosen one stays selected; ids are 1, 2
                    // and 3 for b1, b2 and b3.
                    list.forEach {
                        it.isSelect = it.id == data.id
                    }
                    vsAdapter.notifyDataSetChanged()
                    // Example: choosing tab 3 sets posClick to 2, which the video click event
                    // sends as its position number.
                    posClick = data.id-1
                    when(data.id)
                    {
                        1->{
                            videoList.clear()
                            // Tab id 1 is only added when b1 is non-null, so the assertion holds
                            // for tabs built above; ids 2 and 3 pair with b2 and b3 the same way.
                            videoList.addAll(carParameterOverEntity.b1!!.videoList)
                            listPar.clear()
                            listPar.addAll(carParameterOverEntity.b1!!.parData)
                            // Unlike the first bind, the title is set even when it is empty.
                            tvTitle.text = carParameterOverEntity.b1!!.title
                        }
                        2->{
                            videoList.clear()
                            videoList.addAll(carParameterOverEntity.b2!!.videoList)
                            listPar.clear()
                            listPar.addAll(carParameterOverEntity.b2!!.parData)
                            tvTitle.text = carParameterOverEntity.b2!!.title
                        }
                        3->{
                            videoList.clear()
                            videoList.addAll(carParameterOverEntity.b3!!.videoList)
                            listPar.clear()
                            listPar.addAll(carParameterOverEntity.b3!!.parData)
                            tvTitle.text = carParameterOverEntity.b3!!.title
                        }
                    }
                    // cTitle is reset so rows of the new module don't inherit a section title from
                    // the previous one.
                    cTitle = ""
                    listPar.forEach {
                        if (!TextUtils.isEmpty(it.title))
                        {
                            cTitle = it.title
                        }
                        it.clickTitle = cTitle
                    }
                    // If the new module has no videos, onBindInit loads nothing and the previous
                    // thumbnail remains.
                    onBindInit(iv,videoList)
                    vhcpvbAdapter.notifyDataSetChanged()
                }
            })
            rs.adapter = vsAdapter
            val recy = findViewById<RecyclerView>(R.id.recy)
            recy.isFocusableInTouchMode = false
            recy.requestFocus()
            recy.setNestedScrollingEnabled(false)
            recy.layoutManager = LinearLayoutManager(recy.context)
            recy.adapter = vhcpvbAdapter
        }
    }

    companion object{

        /**
         * Loads the first video's photo into the view with a default thumbnail drawable; an empty
         * list leaves the view unchanged.
         */
        private fun onBindInit(view: ImageView,videoList:ArrayList<VideoListDTO>)
        {
            if (videoList.size>0)
            {
                RecommandUtil.loadImage(
                    videoList[0].photo,
                    view,
                    R.drawable.app_thumb_default_480_320
                )
            }
        }
        const val id = ""
        @JvmField
        val type: Int = R.layout.item_car_parameter_2
    }
}
