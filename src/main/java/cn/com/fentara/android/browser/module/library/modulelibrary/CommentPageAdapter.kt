/*
 * Fills each row of the comment ranking list from a CmtRankBean, showing its rank, picture, name,
 * price range, average score and reviewer count. Glide loads the picture and uses the same car
 * drawable as placeholder and error image.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.CarModelLibHomeRankingItemBinding
import cn.com.fentara.android.browser.module.library.modulelibrary.model.RankingsBean
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class CommentPageAdapter :
    BaseQuickAdapter<RankingsBean.CmtRankBean, BaseViewHolder>(R.layout.car_model_lib_home_ranking_item) {
    override fun convert(holder: BaseViewHolder, item: RankingsBean.CmtRankBean) {
        // The binding is rebuilt from the holder's itemView on every convert call.
        val bind = CarModelLibHomeRankingItemBinding.bind(holder.itemView)
        bind.tvNumber.text = item.rank.toString()
        Glide.with(mContext).load(item.baiPic)
            .apply(RequestOptions().error(R.drawable.car_180_135).placeholder(R.drawable.car_180_135))
            .into(bind.ivPic)
        bind.tvName.text = item.name
        // A highest price of 0.0 or a reversed range shows "暂无报价". Otherwise the Double values
        // print as they are, so 12.5 and 20.0 give "12.5-20.0万".
        if (item.highestModelPrice == 0.0 || item.lowestModelPrice > item.highestModelPrice) {
            bind.tvPrice.text = "暂无报价"
        } else {
            bind.tvPrice.text =
                item.lowestModelPrice.toString() + "-" + item.highestModelPrice.toString() + "万"
        }

        bind.tvTarget.text = item.average_score.toString() + "分"
        bind.tvTip.text = item.comment_num.toString() + "人参与点评"
    }

}
