/*
 * Binds a list of video entries into clickable thumbnail cards that open a video page.
 * onCreateViewHolder inflates one card per item. onBindViewHolder loads the photo, sizes the card
 * from the total list size and attaches a click handler. A click first posts an analytics event
 * built from the entry's url and id, the shared carSerialId, this adapter's itemTag and the bound
 * position. It then starts VideoActivity with the entry's url through AppShareViewJumpUtils. The
 * list is only read here, never changed.
 */
package cn.com.fentara.android.browser.module.library.caroverview.viewholder.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverEntity
import cn.com.fentara.android.browser.module.library.caroverview.carSerialId
import cn.com.fentara.android.browser.module.library.params.VideoActivity
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.AppShareViewJumpUtils
import cn.com.fentara.android.common.toSensorPost
import cn.com.fentara.android.common.androidktx.toDp

/**
 * Shows video thumbnails; the card size depends on how many videos the list holds. itemTag is
 * reported with each click as dalbelia_content_tag.
 */
class VHVideoAdapter1(private val itemTag:String,private val mValues: List<CarParameterOverEntity.VideoListDTO>) : RecyclerView.Adapter<VHVideoAdapter1.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_vh_video_1, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        RecommandUtil.loadImage(mValues[position].photo, holder.mvContent, R.drawable.app_thumb_default_480_320)

        // 多个视频时两列小图, 单个视频时大图
        holder.itemView.layoutParams?.let {lp->
            if(mValues.isNotEmpty() && mValues.size>1){
                // With two or more videos, the width is screenWidth minus 15+15+16+15+18 = 79 toDp
                // units, then halved, so two cards fit side by side in one row.
                lp.width = (Env.screenWidth - 15.toDp() * 2-16.toDp()-15.toDp()-18.toDp())/2
                lp.height = 82.toDp()
            }else{
                // A lone video takes the screen width minus 4 × 15 = 60 toDp units and the taller
                // 178-unit height.
                lp.width = Env.screenWidth - 15.toDp() * 4
                lp.height = 178.toDp()
            }
        }
        holder.mItem.setOnClickListener {
            // 参配概述-视频点击
            mapOf(
                "eventName" to "DalbeLiaSeriesSummaryConfigVideoClick",
                "dalbelia_page_name" to " \u53c2\u914d\u6982\u8ff0",
                "dalbelia_page_url" to mValues[position].url,
                "dalbelia_content_id" to mValues[position].id.toString(),
                "dalbelia_series_id" to carSerialId,
                "dalbelia_content_tag" to itemTag,
                "dalbelia_position_number" to position
            ).toSensorPost()

            // The intent is started from the activity that PcAcManager reports as current, not
            // from the item view's own context.
            val context: Context = PcAcManager.getInstance().currentActivity
            val intent = Intent(context, VideoActivity::class.java)
            // VideoActivity gets the entry's url under the "url" extra key.
            intent.putExtra("url", mValues[position].url)
            AppShareViewJumpUtils.startActivityByShare(context, intent)
        }
    }

    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mvContent: ImageView = view.findViewById(R.id.ivContent)
        val mItem: CardView = view.findViewById(R.id.item)
    }
}
