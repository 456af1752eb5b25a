/*
 * Binds each UserInfluenceRankBean to a ranking row: a medal image for ranks 1 to 3 or a bold rank
 * number otherwise, a circle-cropped avatar, the nickname, the points and a trend arrow.
 */
package cn.com.fentara.android.community.square.widget

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemUserInfluenceRankBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import cn.com.fentara.android.community.square.bean.UserInfluenceRankBean

class UserInfluenceRankAdapter : BaseQuickAdapter<UserInfluenceRankBean, BaseViewHolder>(R.layout.item_user_influence_rank) {

    override fun convert(helper: BaseViewHolder, item: UserInfluenceRankBean) {
        val itemBinding = ItemUserInfluenceRankBinding.bind(helper.itemView)
        val rankIndex = item.rank
        // Cleared first because rows are recycled; without this, a top-three row that reuses a
        // holder would still show an old number.
        itemBinding.rankTv.text = ""
        var drawable: Drawable?
        when (rankIndex) {
            1 -> {
                drawable = Res.getDrawable(R.drawable.img_community_hot_rank_1)
            }
            2 -> {
                drawable = Res.getDrawable(R.drawable.img_community_hot_rank_2)
            }
            3 -> {
                drawable = Res.getDrawable(R.drawable.img_community_hot_rank_3)
            }
            else -> {
                // Example: rank 7 clears the image and shows "7" in bold; zero or negative ranks
                // also land here.
                drawable = null
                itemBinding.rankTv.text = rankIndex.toString()
                itemBinding.rankTv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
            }
        }
        itemBinding.rankIv.setImageDrawable(drawable)
        // Null or blank avatars use the default face directly instead of going through the image
        // loader.
        if (item.avatar.isNullOrBlank()) {
            itemBinding.logoIv.setImageResource(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
        } else {
            GlideUtils.loadImageCircleCrop(item.avatar, itemBinding.logoIv, cn.com.fentara.video.R.drawable.bbs_comment_face_default)
        }
        itemBinding.nameTv.text = item.nickName
        itemBinding.hotTv.text = item.showPoint.toString()
        // A positive rankChange shows the upward arrow, zero passes resource 0, which clears the
        // image, and a negative value such as -2 shows the downward arrow.
        itemBinding.arrowIv.setImageResource(if (item.rankChange > 0) R.drawable.img_upward_trend else if (item.rankChange == 0) 0 else R.drawable.img_downward_trend)
    }
}
