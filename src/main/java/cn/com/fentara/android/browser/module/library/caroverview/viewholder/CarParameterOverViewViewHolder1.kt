/*
 * Binds one parameter-overview card, reading its CommonCpvEntity for the section name, parameter
 * rows and video list. Parameter rows go to a VHCPVBAdapter, and an observer on the shared
 * commonEvent stream expands the tapped row while collapsing the rest. The section name chooses a
 * header icon and a section title, and that title is passed to the horizontal video list, which
 * shows at most two clips. The "see more" button opens CarAtlasActivity for the current car
 * serial. The holder keeps its last observer so each rebind swaps it out instead of stacking
 * observers.
 */
package cn.com.fentara.android.browser.module.library.caroverview.viewholder

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.module.library.caroverview.carSerialId
import cn.com.fentara.android.browser.module.library.caroverview.carSerialTitle
import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverEntity
import cn.com.fentara.android.browser.module.library.caroverview.viewholder.adapter.VHCPVBAdapter
import cn.com.fentara.android.browser.module.library.caroverview.viewholder.adapter.VHVideoAdapter1
import cn.com.fentara.android.browser.module.library.photos.ui.CarAtlasActivity
import cn.com.fentara.android.browser.utils.AppShareViewJumpUtils
import cn.com.fentara.android.common.androidktx.commonEvent
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.toBundle
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.config.Config

class CarParameterOverViewViewHolder1(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        const val id = ""
        const val type = R.layout.item_car_parameter_1
    }

    /**
     * The same holder is rebound to different items, so the previous observer is kept here and
     * removed before a new one is added; otherwise older observers would keep toggling rows of
     * earlier items.
     */
    private var eventObserver: Observer<Any?>? = null

    override fun onBind(item: RecyclerItem, position: Int) {
        // The item must carry a CommonCpvEntity with non-null parData, otherwise the cast or the
        // !! throws.
        val data = (item.data as CommonCpvEntity)
        val parData = data.parData!!

        // 每项的点击标题沿用最近一个非空标题
        var clickTitle = ""
        // Example: titles "A", "", "B", "" give click titles A, A, B, B; rows before the first
        // titled row get "".
        parData.forEach {
            if (!TextUtils.isEmpty(it.title)) {
                clickTitle = it.title
            }
            it.clickTitle = clickTitle
        }


        // The adapter is created before the observer so the observer can refresh it.
        var mAdapter = VHCPVBAdapter(parData)
        itemView.run {
            (adapter.lifecycleOwner)?.let { owner ->
                eventObserver?.let { commonEvent.removeObserver(it) }
                // Only ParDataDTO events count: the matching row takes the inverse of the event
                // object's isShowM and every other row is collapsed, so at most one row stays
                // expanded.
                val observer = Observer<Any?> {
                    if (it is CarParameterOverEntity.ParDataDTO) {
                        parData.forEach { item ->
                            if (it == item) {
                                item.isShowM = !it.isShowM
                            } else {
                                item.isShowM = false
                            }
                        }

                        mAdapter.notifyDataSetChanged()
                    }
                }
                eventObserver = observer
                // Registered only when the adapter exposes a lifecycle owner, so the observer is
                // dropped when that owner is destroyed.
                commonEvent.observe(owner, observer)
            }


            // Stays "" when the name matches none of the four sections; the video adapter then
            // receives an empty title.
            var title = ""
            findViewById<TextView>(R.id.tvName).apply {
                text = data.name
                // The checks run in order and the first substring match wins.
                if (data.name.contains("基本参数")) {
                    title = "基本参数"
                    this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_number,
                        0,
                        0,
                        0)
                } else if (data.name.contains("动力表现")) {
                    title = "动力表现"
                    this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cpv_bb_icon, 0, 0, 0)
                } else if (data.name.contains("外部配置")) {
                    title = "外部配置"
                    this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cpv_cc_icon, 0, 0, 0)
                } else if (data.name.contains("内部配置")) {
                    title = "内部配置"
                    this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cpv_dd_icon, 0, 0, 0)
                }
            }

            val lVideoList = findViewById<LinearLayout>(R.id.l_video_list)
            if (data!!.videoList != null) {
                // 最多展示 2 个
                if (data.videoList!!.size > 2) {
                    // Trimming rewrites data.videoList, so the shortened list is what later
                    // rebinds see.
                    data.videoList = data.videoList!!.take(2)
                }
                if (data.videoList!!.size > 0) {
                    lVideoList.visible()
                } else {
                    lVideoList.gone()
                }
            } else {
                lVideoList.gone()
            }

            val llMore = findViewById<LinearLayout>(R.id.llMore)
            if (data.videoList != null) {
                // After trimming, a size above 1 means exactly two videos, the only case that
                // shows llMore.
                if (data.videoList!!.size > 1) {
                    llMore.visible()
                } else {
                    llMore.gone()
                }
            } else {
                llMore.gone()
            }
            // 视频列表（横滚）
            val recyclerView = findViewById<RecyclerView>(R.id.recyVideoList).apply {
                isFocusableInTouchMode = false
                requestFocus()
                // With nested scrolling off, this inner list does not take part in the parent's
                // scrolling.
                isNestedScrollingEnabled = false
            }
            // 视频列表
            if (data!!.videoList != null) {
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                // An adapter is set only when a video list exists.
                recyclerView.adapter = VHVideoAdapter1(title, data!!.videoList!!)
            }

            // 基础数据列表
            findViewById<RecyclerView>(R.id.recy).apply {
                isFocusableInTouchMode = false
                requestFocus()
                isNestedScrollingEnabled = false
                // A fresh layout manager and the adapter built above are attached on every bind.
                layoutManager = LinearLayoutManager(this.context)
                adapter = mAdapter
            }
            findViewById<TextView>(R.id.tvSeeMore).setOnClickListener {
                // Uses the current activity from PcAcManager instead of the item view's context;
                // the new-task flag is added as well.
                val context: Context = PcAcManager.getInstance().currentActivity
                val mIntent = Intent(context, CarAtlasActivity::class.java)
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // carSerialTitle and carSerialId are read at click time; the model-id and image
                // extras are sent empty.
                val bundle = arrayOf(Config.KEY_WHERE to "CarSerialActivity", Config.KEY_TITLE to carSerialTitle, "detailModelId" to "", "screenImgUrl" to "", Config.KEY_CAR_MODEL_ID to "", Config.KEY_CAR_SERIAL_ID to carSerialId,
                    "flag" to true).toBundle()
                mIntent.putExtras(bundle!!)
                AppShareViewJumpUtils.startActivityByShare(context, mIntent)
            }
        }
    }
}
