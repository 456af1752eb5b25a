/*
 * Lists rank entries, each showing an optional name followed by a bold "NO.n", an optional change
 * indicator and a tap action. A tap opens the rank's url through an app uri and reports the click
 * through the model when one exists. Entries may be null, which gives empty text and a hidden
 * indicator.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.model.NewCarSerialApiModel
import cn.com.fentara.android.browser.model.RankList
import cn.com.fentara.android.browser.utils.AppUriJumpUtils

class RankListAdapter(
    private val model: NewCarSerialApiModel?,
    private val rankList: List<RankList?>
) :
    RecyclerView.Adapter<RankListAdapter.RankViewHolder>() {

    class RankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rankTextView: TextView = itemView.findViewById(R.id.rankTextView)
        val upIc: ImageView = itemView.findViewById(R.id.upIc)
        val upTv: TextView = itemView.findViewById(R.id.upNum)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_car_series_rank_list, parent, false)
        return RankViewHolder(view)
    }

    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        val rank = rankList[position]
        var rankText = ""
        if (!rank?.rankName.isNullOrEmpty()) {
            rankText += rank?.rankName + " "
        }
        // For example, rankName "SUV" and rank 3 give "SUV NO.3". The start index is 4, so only
        // "NO.3" is bold. With no name the index is 0, and with no rank nothing is bold.
        val rankPart = if (rank?.rank != null) "NO." + rank.rank else ""
        rankText += rankPart
        val spannableString = SpannableString(rankText)
        val startIndex = rankText.length - rankPart.length
        if (rankPart.isNotEmpty()) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD), startIndex, rankText.length, 0
            )
        }
        holder.rankTextView.text = spannableString
        val changeType = rank?.changeType
        // A changeType of 1 shows an orange up arrow and -1 shows a green down arrow. Any other
        // value hides both the icon and the number, though their color and image are still set.
        val upIcVisible = changeType == 1 || changeType == -1
        holder.upIc.isVisible = upIcVisible
        holder.upTv.isVisible = holder.upIc.isVisible
        // A null changeNum sets the text to null.
        holder.upTv.text = rank?.changeNum?.toString()
        if (changeType == 1) {
            holder.upTv.setTextColor(Color.parseColor("#FF6400"))
        } else {
            holder.upTv.setTextColor(Color.parseColor("#10BA75"))
        }
        holder.upIc.setImageResource(if (changeType == 1) R.drawable.ic_car_series_rank_arrow_up else R.drawable.ic_car_series_rank_arrow_down)
        holder.itemView.setOnClickListener {
            AppUriJumpUtils.dispatchByUrl(
                PcAcManager.getInstance().currentActivity,
                null,
                "pcautobrowser://findCar-hot-sell/?uri=${rank?.rankUrl}",
                0
            )
            model?.let {
                // A name containing 销量 reports 销量榜. Every other name, including a null one,
                // reports 人气榜.
                it.trackDetailClick(if (rank?.rankName?.contains("销量") == true) "销量榜" else "人气榜")
            }
        }
    }

    override fun getItemCount(): Int = rankList.size
}
