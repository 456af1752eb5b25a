/*
 * Renders forum topic cards, each with author details, a title tag, a brief, the latest comment,
 * reply and like counts and an image grid, and routes taps on a card or its child views to the
 * detail, share, login, validation or author-profile screens. convert fills a row from its
 * TopicsBean, then calls initImageList to size the image grid and trackExposure to report the
 * card. Click handlers read the bean from adapter data by position. Reply and row taps open
 * PostsActivity with request code 100 and then report a click through track. pageName is written
 * into every tracking payload, so setPageName should be called before rows are bound or tapped.
 */
package cn.com.fentara.android.browser.module.home.bbs.adapter

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemPostsDetailImageBinding
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity
import cn.com.fentara.android.bbs.browser.utils.IntentUtils
import cn.com.fentara.android.bbs.browser.utils.ToastUtils
import cn.com.fentara.android.bbs.browser.utils.TrackUtils
import cn.com.fentara.android.browser.setPostsDalbeliaSource
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.arch.track.DogCat
import cn.com.fentara.android.browser.config.LibEnv
import cn.com.fentara.android.browser.module.home.bbs.trackLikeClick
import cn.com.fentara.android.browser.module.home.bbs.model.PostsDetailModel
import cn.com.fentara.android.browser.module.home.recommend.bbs.BBSCommentUtils
import cn.com.fentara.android.browser.module.home.recommend.bbs.BBSShareActivity
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.Recyclers
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.browser.utils.TimeUtils
import cn.com.fentara.android.common.androidktx.getCurrentActivity
import cn.com.fentara.android.common.gilde.GlideUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.json.JSONException
import org.json.JSONObject

/**
 * One row layout is used for every item. Load-more support comes from the LoadMoreModule
 * interface, so the base adapter supplies the load-more state.
 */
class PostsDetailTopicAdapter(activity: Activity) : BaseQuickAdapter<PostsDetailModel.TopicsBean, BaseViewHolder>(R.layout.item_posts_detail_image), LoadMoreModule {
    /**
     * Starts empty. It is copied into the click and exposure payloads, into
     * TrackUtils.setCommentInfo and into setPostsDalbeliaSource.
     */
    private var pageName = ""
    /**
     * Holds the single label added in init. convert passes it to setContentAndTag only when the
     * latest comment is non-empty, and passes an empty list otherwise.
     */
    var tags = arrayListOf<String>()
    /**
     * Used only by replyIntent. The other handlers start screens from
     * ContextHelper.currentActivity() or getCurrentActivity() instead.
     */
    var activity: Activity? = activity
    /**
     * Time in milliseconds of the last share tap that was accepted. It is the base for the 500 ms
     * share debounce.
     */
    private var lastTime: Long = 0

    init {
        tags.add("最新评论")
        // Only the ids registered here reach setOnItemChildClickListener. A child view that should
        // react to taps must be listed here and also handled in the when below.
        addChildClickViewIds(
                R.id.id_author_head,
                R.id.id_approve,
                R.id.id_author_name,
                R.id.id_designation,
                R.id.id_car_series,
                R.id.id_city,
                R.id.id_bbs_new_comment,
                R.id.id_share_btn,
                R.id.id_comment_btn,
                R.id.id_likes_btn
        )
        setOnItemChildClickListener { adapter, view, position ->
            val itemData = adapter.data[position] as PostsDetailModel.TopicsBean
            when (view.id) {

                R.id.commentLayout -> {
                    replyIntent(itemData, position)
                }

                // The latest-comment area and the comment button do the same work. Each opens the
                // detail screen with the comment section requested, reports a click, then records
                // comment info tagged with pageName.
                R.id.id_bbs_new_comment -> {
                    replyIntent(itemData, position)
                    track(itemData, position, "查看最新评论按钮")

                    TrackUtils.setCommentInfo(itemData.title, itemData.tid.toString(), itemData.topicType, itemData.isPick, itemData.forumName, itemData.fid.toString(), pageName)
                }

                R.id.id_comment_btn -> {
                    replyIntent(itemData, position)
                    track(itemData, position, "查看最新评论按钮")

                    TrackUtils.setCommentInfo(itemData.title, itemData.tid.toString(), itemData.topicType, itemData.isPick, itemData.forumName, itemData.fid.toString(), pageName)
                }
                R.id.id_share_btn -> {//分享点击
                    // Debounce example: with lastTime 1000, a tap at 1300 is ignored because 300
                    // is not over 500, and it leaves lastTime unchanged. A tap at 1600 is accepted
                    // because 600 is over 500, and it sets lastTime to 1600.
                    val currentTime = System.currentTimeMillis()
                    if ((currentTime - lastTime) > 500) {
                        lastTime = currentTime

                        TrackUtils.setCommentInfo(itemData.title, itemData.tid.toString(), itemData.topicType, itemData.isPick, itemData.forumName, itemData.fid.toString(), pageName)

                        val bundle = Bundle()
                        bundle.putString("id", itemData.tid.toString())
                        bundle.putString("title", itemData.title)
                        if (itemData.shareUrl.contains("http")) {
                            bundle.putString("share_url", itemData.shareUrl)
                        } else {
                            bundle.putString("share_url", "https:" + itemData.shareUrl)
                        }

                        cn.com.fentara.android.browser.utils.IntentUtils.startActivity(ContextHelper.currentActivity(), BBSShareActivity::class.java, bundle)
                    }

                }

                // Liking is gated in a fixed order: network first, then login, then the
                // LibEnv.hadBind check. Each failing gate shows a toast or opens a screen and
                // returns before any request is sent.
                R.id.id_likes_btn -> {
                    //点赞
                    if (!NetworkUtils.isNetworkAvailable(ContextHelper.currentActivity())) {
                        ToastUtils.show(ContextHelper.currentActivity(), Res.getString(com.pc.livelibrary.R.string.network_unavailable), 0)
                        return@setOnItemChildClickListener
                    }
                    if (!AccountUtils.isLogin(ContextHelper.currentActivity())) {
                        val bundle = Bundle()
                        bundle.putString("id", itemData.tid.toString())
                        bundle.putBoolean("support", true)
                        // Login opens for result with request code 909. The bundle carries the
                        // topic id and support=true, so the screen that receives the result can
                        // tell the like that started it.
                        IntentUtils.startLoginActivityForResult(ContextHelper.currentActivity(), 909, bundle)
                        return@setOnItemChildClickListener
                    }

                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(ContextHelper.currentActivity(), BbsValidateActivity::class.java, null)
                        return@setOnItemChildClickListener
                    }

                    // Finds the row that holds the tapped view. If the view is no longer inside
                    // the RecyclerView, nothing happens. The row is captured so the callback can
                    // update that row's views directly, without a rebind.
                    val rowView = recyclerView.findContainingItemView(view) ?: return@setOnItemChildClickListener
                    // The request always passes true. The support value handed to the callback
                    // decides whether the row shows as liked or unliked.
                    BBSCommentUtils.uploadSupportData(
                            context,
                            true,
                            itemData.tid.toString(),
                            System.currentTimeMillis()
                    ) { support ->
                        itemData.isPraised = support
                        // The model count goes up by one on a like. On an unlike it goes down only
                        // while it is above zero, so praiseCount never drops below 0.
                        if (support) itemData.praiseCount += 1 else if (itemData.praiseCount > 0) itemData.praiseCount -= 1
                        if (support) {
                            ItemPostsDetailImageBinding.bind(rowView).idLikesIv.setBackgroundResource(R.drawable.home_recommend_bbs_praised)
                            // The label text stands for a count of zero, so a like turns it into
                            // "1". Otherwise the shown number is parsed and incremented, so "5"
                            // becomes "6". Text that is not a number is left as it is.
                            if (ItemPostsDetailImageBinding.bind(rowView).idLikesTv.text.toString() == "点赞") {
                                ItemPostsDetailImageBinding.bind(rowView).idLikesTv.text = "1"
                            } else {
                                val likeCount = ItemPostsDetailImageBinding.bind(rowView).idLikesTv.text.toString().toIntOrNull()
                                likeCount?.let {
                                    ItemPostsDetailImageBinding.bind(rowView).idLikesTv.text = (likeCount + 1).toString()
                                }
                            }
                            ItemPostsDetailImageBinding.bind(rowView).idLikesTv.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.c_ff6400))
                        } else {
                            ItemPostsDetailImageBinding.bind(rowView).idLikesIv.setBackgroundResource(R.drawable.icon_bbs_unlike)
                            // On an unlike, a shown count of 2 or more is decremented, so "2"
                            // becomes "1". A count of 1 or below, or text that is not a number,
                            // falls back to the zero label, matching what convert shows for a zero
                            // count.
                            val likeCount = ItemPostsDetailImageBinding.bind(rowView).idLikesTv.text.toString().toIntOrNull()
                            likeCount?.let {
                                if (it >= 2) {
                                    ItemPostsDetailImageBinding.bind(rowView).idLikesTv.text = (likeCount - 1).toString()
                                } else {
                                    ItemPostsDetailImageBinding.bind(rowView).idLikesTv.text = "点赞"
                                }
                            } ?: run {
                                ItemPostsDetailImageBinding.bind(rowView).idLikesTv.text = "点赞"
                            }
                            ItemPostsDetailImageBinding.bind(rowView).idLikesTv.setTextColor(Res.getColor(R.color.c_2d313e))

                        }

                        // Reports the like or unlike after both the model and the row have been
                        // updated.
                        trackLikeClick(itemData.tid.toString(), pageName, support)
                    }
                }
                // Every author-related view opens the same profile screen, keyed by the item's
                // authorId.
                R.id.id_author_head, R.id.id_approve, R.id.id_author_name, R.id.id_car_series, R.id.id_city, R.id.id_designation -> {
                    //作者信息
                    val bundle = Bundle()
                    bundle.putString("userId", (adapter.data[position] as (PostsDetailModel.TopicsBean)).authorId.toString())
                    IntentUtils.startActivity(
                            getCurrentActivity(),
                            OtherInforCenterMainActivity::class.java,
                            bundle
                    )
                }
            }
        }

        // A tap anywhere else on the row clears TrackUtils.pageName and opens the detail screen
        // without the showComment flag. It then reports the click and sets the source page.
        setOnItemClickListener { adapter, view, position ->
            val itemData = adapter.data[position] as PostsDetailModel.TopicsBean
            TrackUtils.pageName = ""
            val bundle = Bundle()
            bundle.putString("id", itemData.tid.toString())
            bundle.putString("postType", itemData.topicType)
            IntentUtils.startActivityForResult(
                    ContextHelper.currentActivity(),
                    PostsActivity::class.java,
                    bundle,
                    100
            )
            track(itemData, position, "进入帖子详情页")
            setPostsDalbeliaSource(pageName)
        }
    }

    fun setPageName(pageName: String) {
        this.pageName = pageName
    }

    /**
     * Binding writes every visibility on each call instead of relying on defaults. Rows are
     * recycled, so a view hidden for one item must be shown again for the next.
     */
    override fun convert(holder: BaseViewHolder, item: PostsDetailModel.TopicsBean) {
        ItemPostsDetailImageBinding.bind(holder.itemView).let {
            it.idAuthorHead.apply {
                // Author avatars without "http" get an "https:" prefix. The library's user_header
                // drawable is passed as the fallback image.
                GlideUtils.loadImageCircleCrop(
                        if (item.authorHead.contains("http")) {
                            item.authorHead
                        } else {
                            "https:" + item.authorHead
                        }, this, com.aliyun.demo.R.drawable.user_header
                )
            }
            it.idApprove.visibility = if (item.isAuthorVip) View.VISIBLE else View.GONE
            it.idAuthorName.text = item.authorNickname
            // The role and car views are hidden when their text is null or empty.
            if (item.authorRoleName.isNullOrEmpty()) {
                it.idDesignation.visibility = View.GONE
            } else {
                it.idDesignation.text = item.authorRoleName
                it.idDesignation.visibility = View.VISIBLE
            }
            if (item.authorCarName.isNullOrEmpty()) {
                it.idCarSeries.visibility = View.GONE
            } else {
                it.idCarSeries.text = item.authorCarName
                it.idCarSeries.visibility = View.VISIBLE
            }
            it.idCity.text = item.authorCityName
            // The city/series container is hidden only when both the car name and the city are
            // empty. The city text is set even when it is empty.
            if (item.authorCarName.isNullOrEmpty()) {
                if (item.authorCityName.isNullOrEmpty()) {
                    it.llCitySeries.visibility = View.GONE
                } else {
                    it.llCitySeries.visibility = View.VISIBLE
                }
            } else {
                it.llCitySeries.visibility = View.VISIBLE
            }
            it.idTime.text = TimeUtils.getTime(item.createAt)

            // Only one title tag is shown, chosen in this order: question, then isPick2, then
            // isRecommend, then isPick. For example, an item that is both recommended and picked
            // shows the recommend tag.
            if (item.topicType.equals("question")) {
                it.idBbsTileTag.visibility = View.VISIBLE
                it.idBbsTileTag.text = "问"
                it.idBbsTileTag.setBackgroundResource(R.drawable.shape_orange_radius_1)
            } else if (item.isPick2) {
                it.idBbsTileTag.visibility = View.VISIBLE
                it.idBbsTileTag.text = "报"
                it.idBbsTileTag.setBackgroundResource(R.drawable.shape_yellow_radius_1)
            } else if (item.isRecommend) {
                it.idBbsTileTag.visibility = View.VISIBLE
                it.idBbsTileTag.text = "首"
                it.idBbsTileTag.setBackgroundResource(R.drawable.shape_blue_radius_1)
            } else if (item.isPick) {
                it.idBbsTileTag.visibility = View.VISIBLE
                it.idBbsTileTag.text = "精"
                it.idBbsTileTag.setBackgroundResource(R.drawable.shape_red_radius_1)
            } else {
                it.idBbsTileTag.visibility = View.GONE
            }
            it.idBbsTitle.text = StringUtils.fromHtml(item.title)


            if (item.brief.isNullOrEmpty()) {
                it.idBbsContent.visibility = View.GONE
            } else {
                it.idBbsContent.visibility = View.VISIBLE
                it.idBbsContent.text = item.brief
            }

            Log.d("车友圈列表", "3-convert:--- >" + item.lastPostMessage)
            // An empty latest comment clears the view and passes an empty tag list. Otherwise the
            // HTML is reduced to plain text, and if that conversion throws, the raw message is
            // shown instead.
            if (TextUtils.isEmpty(item.lastPostMessage)) {
                it.idBbsNewComment.setContentAndTag("", arrayListOf())
            } else {
                try {
                    it.idBbsNewComment.setContentAndTag(Html.fromHtml(item.lastPostMessage).toString(), tags)
                } catch (e: Exception) {
                    it.idBbsNewComment.setContentAndTag(item.lastPostMessage, tags)
                }
            }

            // A reply count of zero or less shows the label text instead of a number.
            val commentCount = item.replyCount
            if (commentCount > 0) {
                it.tvComment.text = commentCount.toString()
            } else {
                it.tvComment.text = "评论"
            }

            // The liked style applies only when the count is above zero and isPraised is set. A
            // zero count always shows the unliked icon, colour and label, even if isPraised is
            // true.
            val likeCount = item.praiseCount
            if (likeCount > 0) {
                it.idLikesTv.text = likeCount.toString()

                if (item.isPraised) {
                    it.idLikesIv.setBackgroundResource(R.drawable.home_recommend_bbs_praised)
                    it.idLikesTv.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.c_ff6400))
                } else {
                    it.idLikesIv.setBackgroundResource(R.drawable.icon_bbs_unlike)
                    it.idLikesTv.setTextColor(Res.getColor(R.color.c_2d313e))

                }
            } else {
                it.idLikesTv.text = "点赞"
                it.idLikesIv.setBackgroundResource(R.drawable.icon_bbs_unlike)
                it.idLikesTv.setTextColor(Res.getColor(R.color.c_2d313e))
            }

            initImageList(holder, item.imgArray, item.tid.toString(), item.topicType)

            Log.d("车友圈详情", "convert: --->  title:" + item.title)
            // The exposure key joins the view hash, tid and layout position as strings. For
            // example, hash 123, tid 45 and position 6 give "123456".
            trackExposure(holder.itemView, "" + holder.itemView.hashCode() + item.tid + holder.layoutPosition, item, holder.layoutPosition)

            DataCache.cachePosts(item.tid.toString(), false)
        }

    }

    /**
     * Sizes and fills the image grid for one row. A null list hides the grid and returns.
     */
    private fun initImageList(helper: BaseViewHolder, arrayList: List<String>?, tid: String, topicType: String) {
        // Hides the grid when there is no list, so a recycled row does not keep the previous
        // item's images.
        arrayList ?: run { ItemPostsDetailImageBinding.bind(helper.itemView).idImageList.visibility = View.GONE; return }
        val binding: ItemPostsDetailImageBinding = ItemPostsDetailImageBinding.bind(helper.itemView)
        val layoutParams = binding.idImageList.layoutParams

        // Column count and size depend on the image count. One image uses 1 column at 228×154 dp,
        // two images use 2 columns at full width × 115.5 dp, and three or more use 3 columns at
        // full width × 77 dp. An empty list matches no branch, and the grid is hidden further
        // down.
        if (arrayList.size == 1) {
            Recyclers.initRecyclerGrid(binding.idImageList, 1)
            layoutParams.width = Res.dp2px(228f)
            layoutParams.height = Res.dp2px(154f)
        } else if (arrayList.size == 2) {
            Recyclers.initRecyclerGrid(binding.idImageList, 2)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = Res.dp2px(115.5f)

        } else if (arrayList.size >= 3) {
            Recyclers.initRecyclerGrid(binding.idImageList, 3)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = Res.dp2px(77f)
        }

        // A new image adapter is created on every bind. Tapping any image opens the detail screen
        // with the same request code as a row tap, but it does not report a click or clear
        // TrackUtils.pageName.
        val mHomeRecommendImageAdapter = BBSImageAdapter()
        mHomeRecommendImageAdapter.setOnItemClickListener { _, _, _ ->
            val bundle = Bundle()
            bundle.putString("id", tid)
            bundle.putString("postType", topicType)
            IntentUtils.startActivityForResult(ContextHelper.currentActivity(), PostsActivity::class.java, bundle, 100)

        }
        // The grid view is reused across binds, so the spacing decoration is added only the first
        // time. Adding it on every bind would make the spacing grow each time.
        if (binding.idImageList.itemDecorationCount == 0) {
            Recyclers.setPaddingDivider(binding.idImageList, Res.dp2px(1f))
        }
        binding.idImageList.adapter = mHomeRecommendImageAdapter
        if (arrayList.isNotEmpty()) {
            mHomeRecommendImageAdapter.setNewInstance(arrayList as MutableList<String>)
            binding.idImageList.visibility = View.VISIBLE
        } else {
            binding.idImageList.visibility = View.GONE
        }
    }

    /**
     * Opens the detail screen with showComment set to "1" and request code 100, started from the
     * activity field. It then reports a click and records pageName as the post source.
     */
    private fun replyIntent(itemData: PostsDetailModel.TopicsBean, position: Int) {
        TrackUtils.pageName = ""
        val bundle = Bundle()
        bundle.putString("id", itemData.tid.toString())
        bundle.putString("showComment", "1")
        bundle.putString("postType", itemData.topicType)
        IntentUtils.startActivityForResult(
                activity,
                PostsActivity::class.java,
                bundle,
                100
        )
        track(itemData, position, "进入帖子详情页")
        setPostsDalbeliaSource(pageName)
    }

    /**
     * Builds the card-click payload and sends it as the ContentCardClick event. The content type
     * comes from topicType combined with isPick, except live posts, which ignore isPick. The card
     * form comes from the image count.
     */
    fun track(item: PostsDetailModel.TopicsBean, postion: Int, type: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("dalbelia_page_name", pageName)
            jsonObject.put("dalbelia_content_name", item.title)
            jsonObject.put("dalbelia_content_id", item.tid.toString())
            when (item.topicType) {
                "question" -> {
                    jsonObject.put("dalbelia_content_type", if (item.isPick) "精华帖-提问" else "提问贴")
                }
                "live" -> {
                    jsonObject.put("dalbelia_content_type", "直播贴")
                }
                "travel" -> {
                    jsonObject.put("dalbelia_content_type", if (item.isPick) "精华帖-游记" else "游记贴")
                }
                else -> {
                    jsonObject.put("dalbelia_content_type", if (item.isPick) "精华帖-普通" else "普通贴")
                }
            }

            // If imgArray is null, the safe call yields null and null != false is true. A null
            // list and an empty list therefore both report the no-image form. Counts of 1 and 2
            // have their own labels, and any count of 3 or more reports the three-image form.
            if (item.imgArray?.isNullOrEmpty() != false) {
                jsonObject.put("dalbelia_card_form", "无图")
            } else {
                if (item.imgArray?.size == 1) {
                    jsonObject.put("dalbelia_card_form", "单图")
                } else if (item.imgArray?.size == 2) {
                    jsonObject.put("dalbelia_card_form", "两图")
                } else {
                    jsonObject.put("dalbelia_card_form", "三图")
                }
            }
            jsonObject.put("dalbelia_show_position", postion)
            jsonObject.put("dalbelia_carcircle_id", item.fid)
            jsonObject.put("dalbelia_carcircle_name", item.forumName)
            jsonObject.put("dalbelia_operate_type", type)
            DogCat.track("DalbeLiaCarCircleContentCardClick", jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Exposure keys already reported by trackExposure. The list only grows during the adapter's
     * lifetime, since no code shown here clears it.
     */
    var dotCatIDs = arrayListOf<String>()
    /**
     * Builds the same payload as track, but without an operate type, and sends it as the
     * ContentCardExposure event. convert calls it on every bind, so the key check below keeps
     * rebinds from reporting the same card again.
     */
    fun trackExposure(view: View?, viewId: String?, item: PostsDetailModel.TopicsBean, poistion: Int) {
        Log.d("车友圈详情", "convert: --->  埋点1111:" + item.title)
        try {
            val jsonObject = JSONObject()
            jsonObject.put("dalbelia_page_name", pageName)
            jsonObject.put("dalbelia_content_name", item.title)
            jsonObject.put("dalbelia_content_id", item.tid.toString())
            when (item.topicType) {
                "question" -> {
                    jsonObject.put("dalbelia_content_type", if (item.isPick) "精华帖-提问" else "提问贴")
                }
                "live" -> {
                    jsonObject.put("dalbelia_content_type", "直播贴")
                }
                "travel" -> {
                    jsonObject.put("dalbelia_content_type", if (item.isPick) "精华帖-游记" else "游记贴")
                }
                else -> {
                    jsonObject.put("dalbelia_content_type", if (item.isPick) "精华帖-普通" else "普通贴")
                }
            }


            if (item.imgArray?.isNullOrEmpty() != false) {
                jsonObject.put("dalbelia_card_form", "无图")
            } else {
                if (item.imgArray?.size == 1) {
                    jsonObject.put("dalbelia_card_form", "单图")
                } else if (item.imgArray?.size == 2) {
                    jsonObject.put("dalbelia_card_form", "两图")
                } else {
                    jsonObject.put("dalbelia_card_form", "三图")
                }
            }
            jsonObject.put("dalbelia_show_position", poistion)
            jsonObject.put("dalbelia_carcircle_id", item.fid)
            jsonObject.put("dalbelia_carcircle_name", item.forumName)

            // each card view is reported only once
            if (!dotCatIDs.contains(viewId)) {
                dotCatIDs.add(viewId!!)
                DogCat.track("DalbeLiaCarCircleContentCardExposure", jsonObject)
            }
            Log.d("车友圈详情", "convert: --->  埋点33333:" + viewId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


}
