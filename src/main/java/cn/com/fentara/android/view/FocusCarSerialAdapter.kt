/*
 * Shows a list of car series in a RecyclerView, with an image, name and price on each row, and
 * opens the row's url through AppUriJumpUtils on tap. The adapter keeps its own list, which
 * updateList replaces as a whole before a full refresh.
 */
package cn.com.fentara.android.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.AdapterFocusCarSerialBinding
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.video.data.RecommendSgInfoModel

class FocusCarSerialAdapter: RecyclerView.Adapter<FocusCarSerialAdapter.FocusCarSerialViewHolder>() {
    private val sgInfoList = mutableListOf<RecommendSgInfoModel>()

    /**
     * Copies the given items into the internal list, so later changes to the caller's list do not
     * reach the adapter until the next call. notifyDataSetChanged then rebinds every visible row.
     */
    fun updateList(list: List<RecommendSgInfoModel>) {
        this.sgInfoList.clear()
        this.sgInfoList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FocusCarSerialAdapter.FocusCarSerialViewHolder {
        return FocusCarSerialViewHolder(
            AdapterFocusCarSerialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return sgInfoList.size
    }

    override fun onBindViewHolder(holder: FocusCarSerialAdapter.FocusCarSerialViewHolder, position: Int) {
        val sgInfo = sgInfoList[position]
        // 头图为空时使用白底图
        GlideUtils.loadImage(sgInfo.touPic.takeIf { it.isNullOrBlank().not() } ?: sgInfo.baiPic, holder.binding.focusCarSerialIv)
        holder.binding.focusCarSerialNameTv.text = sgInfo.name
        holder.binding.focusCarSerialPriceTv.text = sgInfo.sgPriceStr
        // The listener captures this row's sgInfo and is replaced whenever the holder is rebound,
        // so a recycled row opens the url of its current item.
        holder.binding.root.setOnClickListener {
            AppUriJumpUtils.dispatchByUrl(it.context, sgInfo.url)
        }
    }

    class FocusCarSerialViewHolder(val binding: AdapterFocusCarSerialBinding) : RecyclerView.ViewHolder(binding.root)
}
