/*
 * Binds one forum reply into a list row: avatar, author name, car series, city, message, time, VIP
 * badge, role badge and floor label. Each optional view is set both when it is shown and when it
 * is hidden, because rows are reused and would otherwise keep the previous item's state. The two
 * reply views are registered for clicks once in onInit, before any binding happens.
 */
package cn.com.fentara.android.browser.module.home.recommend.bbs

import android.text.TextUtils
import android.view.View
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendBbsCommentBinding
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Locale

/**
 *@desc BBS热议列表
 */
class BBSCommentListViewHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        @JvmField
        val type = R.layout.item_home_recommend_bbs_comment
        const val id = ""
    }

    /**
     * Built once per holder from the row view and reused on every bind.
     */
    private val binding = ItemHomeRecommendBbsCommentBinding.bind(itemView)

    override fun onInit() {
        super.onInit()
        postClick(binding.ivReply)
        postClick(binding.tvReply)
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        // Assumes the item carries a BBSCommentBean; any other data throws ClassCastException
        // here.
        val data = item.data as (BBSCommentList.BBSCommentBean)
        binding.apply {
            val face = data.author.face
            if (!TextUtils.isEmpty(face)) {
                // A non-empty face URL is loaded by Glide and cropped to a circle, with the
                // default drawable used as placeholder and on error. An exception thrown while
                // starting the load also falls back to the default.
                try {
                    Glide.with(itemView.context).load(face)
                        .apply(
                            RequestOptions()
                                .error(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
                                .placeholder(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
                                .optionalCircleCrop()
                        ).into(ivFaceIcon)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ivFaceIcon.setImageResource(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
                }
            } else {
                // Clearing cancels any load still pending for this reused view, so a late image
                // from an earlier row cannot replace the default.
                Glide.with(itemView.context).clear(ivFaceIcon)
                ivFaceIcon.setImageResource(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
            }
            if (!TextUtils.isEmpty(data.author.serialName)) {
                tvCarSerial.visibility = View.VISIBLE
                tvCarSerial.text = data.author.serialName
            } else {
                tvCarSerial.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(data.author.cityName)) {
                tvCity.visibility = View.VISIBLE
                tvCity.text = data.author.cityName
            } else {
                tvCity.visibility = View.GONE
            }
            tvAuthorName.text = data.author.nickname
            tvMessage.text = data.message
            // createAt is read as epoch milliseconds and shown with a two-digit year in the device
            // locale. A new formatter is created on every bind.
            tvTime.text = SimpleDateFormat("yy-MM-dd HH:mm", Locale.getDefault()).format(data.createAt)

            if (!data.author.isVip) {  //是否vip
                // INVISIBLE rather than GONE keeps the badge's space reserved, so the row layout
                // stays the same for VIP and non-VIP authors.
                ivVIPIcon.visibility = View.INVISIBLE
            } else {
                ivVIPIcon.visibility = View.VISIBLE
            }

            //是否版主
            if (!TextUtils.isEmpty(data.author.currentRoleId)) {
                // The role id is parsed as an integer and only the value 7 shows the badge. A
                // non-numeric id fails to parse and hides the badge instead of crashing the bind.
                try {
                    val roleId = data.author.currentRoleId.toInt()
                    if (roleId == 7) {
                        tvBanZhu.visibility = View.VISIBLE
                    } else {
                        tvBanZhu.visibility = View.INVISIBLE
                    }
                } catch (e: Exception) {
                    tvBanZhu.visibility = View.INVISIBLE
                }
            } else {
                tvBanZhu.visibility = View.INVISIBLE
            }

            //楼层信息
            when (data.floor) {
                // Floors 2 and 3 get fixed labels. Every other floor gets empty text, which clears
                // any label left over from a reused row.
                2 -> tvFloor.text = "沙发"
                3 -> tvFloor.text = "地板"
                else -> tvFloor.text = ""
            }
        }
    }
}
