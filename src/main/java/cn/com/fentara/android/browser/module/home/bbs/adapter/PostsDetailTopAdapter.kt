/*
 * Adapter for pinned-topic rows: each TopBean shows a tag and its title, and a tap opens that
 * topic through BbsUITools.startPostActivity with topicId as a string. type 1 maps to the "全站" tag
 * on the blue background, and every other type maps to "置顶" on the black one. The click also sends
 * a tracking event with the same label, but only once setPageName has been given a name containing
 * "车友圈详情页". pageName starts empty, so tracking stays off until the caller sets it.
 */
package cn.com.fentara.android.browser.module.home.bbs.adapter

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemPostsDetailTopBinding
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.module.home.bbs.trackElementClick
import cn.com.fentara.android.browser.module.home.bbs.model.PostsDetailModel
import cn.com.fentara.android.browser.utils.Res

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PostsDetailTopAdapter : BaseQuickAdapter<PostsDetailModel.TopBean, BaseViewHolder>(R.layout.item_posts_detail_top) {
    private var pageName = ""

    init {
        setOnItemClickListener { adapter, _, position ->
            if(pageName.contains("车友圈详情页")){
                val topBean = adapter.data[position] as PostsDetailModel.TopBean
                if (topBean.type == 1){
                    trackElementClick("全站")
                }else{
                    trackElementClick("置顶")
                }
            }
            // Navigation happens on every click, whether or not the tracking branch ran.
            BbsUITools.startPostActivity(ContextHelper.currentActivity(), (adapter.data[position] as PostsDetailModel.TopBean).topicId.toString())
        }
    }

    override fun convert(holder: BaseViewHolder, item: PostsDetailModel.TopBean) {
        // The binding is created again from itemView on each convert call rather than kept in the
        // holder.
        val binding = ItemPostsDetailTopBinding.bind(holder.itemView)
        if (item.type == 1){
            binding.tvTag.text = "全站"
            binding.tvTag.background = Res.getDrawable(R.drawable.posts_detail_top_post_bg_blue)
        }else{
            binding.tvTag.text = "置顶"
            binding.tvTag.background = Res.getDrawable(R.drawable.posts_detail_top_post_bg_black)
        }

        binding.tvTitle.text = item.title
    }

    fun setPageName(pageName: String) {
        this.pageName = pageName
    }
}
