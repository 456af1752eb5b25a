/*
 * Binds one recommended forum post into one of five single-column feed layouts, picked by the
 * item's type, and handles taps on its comment, forward, praise and forum-name areas. onBind
 * stores the entity in `data`, registers this holder as the click listener, resets reused texts
 * through restoreLayoutText, and fills the matching view binding. It then reports exposure once
 * per entity. onClick reads the same `data` field, so it acts on the post most recently bound to
 * this holder. The praise callback updates praiseIV and praiseTV, which were captured during that
 * bind. The picture layouts and the single-image layout drop items that lack the images or intro
 * they need, through removeItem.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.pc.framwork.utils.network.NetworkUtils
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendBbsBigSmallStyleBinding
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendBbsNoPictureStyleBinding
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendBbsSmallPictureStyleBinding
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendBbsThreePictureStyleBinding
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendBbsTwoPictureStyleBinding
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsReplyTranslucentActivity
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity
import cn.com.fentara.android.bbs.browser.utils.ToastUtils
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.config.LibEnv
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.recommend.bbs.BBSCommentListActivity
import cn.com.fentara.android.browser.module.home.recommend.bbs.BBSCommentUtils
import cn.com.fentara.android.browser.module.home.recommend.bbs.BBSCommentsRepository
import cn.com.fentara.android.browser.module.home.recommend.bbs.BBSShareActivity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.inforCenter.MyArtMainActivity
import cn.com.fentara.android.browser.module.library.expert.expertsubject.ui.ExpertSubjectNewActivity
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.HTMLSpirit
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.widget.VerticalAlignTextSpan

/**
 * Implements View.OnClickListener itself, so the five shared tap targets registered in onBind all
 * end up in onClick and are told apart by view id.
 */
class RecommendBBSViewHolderOneColumnStyle(itemView: View) : BaseViewHolder(itemView),
    View.OnClickListener {
    /**
     * Assigned at the start of every onBind. onClick, replyIntent and the per-branch listeners all
     * read it, so no click can be handled before the first bind.
     */
    lateinit var data: HomeRecommendEntity.RsDataBean

    var commentRepository = BBSCommentsRepository()
    /**
     * Both are looked up again on every bind, so the asynchronous praise callback in onClick
     * writes to the views of the layout this holder currently shows.
     */
    lateinit var praiseIV: ImageView
    lateinit var praiseTV: TextView
    /**
     * Time in milliseconds of the last forward tap that opened the share screen. Because it starts
     * at 0, the first tap always passes the 500 ms check in onClick.
     */
    private var lastTime = 0L

    /**
     * The layout resource ids double as item type values: onBind's when matches item.type against
     * these same layout resources.
     */
    companion object {
        const val id = ""
        @JvmField
        val no_pic_type = R.layout.item_home_recommend_bbs_no_picture_style
        @JvmField
        val three_pic_type = R.layout.item_home_recommend_bbs_three_picture_style
        @JvmField
        val small_pic_type = R.layout.item_home_recommend_bbs_small_picture_style
        @JvmField
        val two_pic_type = R.layout.item_home_recommend_bbs_two_picture_style
        @JvmField
        val big_small_type = R.layout.item_home_recommend_bbs_big_small_style
    }

    /**
     * Order matters here: listeners and restored texts come first, then the layout branch, then
     * exposure. The exposure step runs last so that it sees the dalbelia_content_form value each
     * branch writes.
     */
    override fun onBind(item: RecyclerItem, position: Int) {
        // A ClassCastException is thrown here if the item carries another data type, and every
        // branch below depends on this cast.
        data = item.data as HomeRecommendEntity.RsDataBean

        // These targets are found by id rather than through a binding. Every layout handled here
        // must therefore contain all five ids; a missing one makes findViewById return null, and
        // the listener call then fails.
        itemView.findViewById<TextView>(R.id.tvNewestComment).setOnClickListener(this)
        itemView.findViewById<View>(R.id.transferLayout).setOnClickListener(this)
        itemView.findViewById<View>(R.id.commentLayout).setOnClickListener(this)
        itemView.findViewById<View>(R.id.praiseLayout).setOnClickListener(this)
        itemView.findViewById<View>(R.id.bbsSquareNameLayout).setOnClickListener(this)

        // Only the no-picture, single-image, two-image, three-image and big-small layouts reach
        // this code, so these praise views are expected in each of them.
        praiseIV = itemView.findViewById(R.id.ivPraise)
        praiseTV = itemView.findViewById(R.id.tvPraise)

        // Texts the branches below may overwrite go back to the layout's own text first.
        restoreLayoutText(R.id.tvNewestComment)
        // Only these three are restored because the branches below write them only conditionally:
        // the comment line when latestMessage is non-empty, and the forward and comment counts
        // when they are above zero. Without the restore, a recycled view would keep the previous
        // post's values.
        restoreLayoutText(R.id.tvTransfer)
        restoreLayoutText(R.id.tvComment)

        // item.type holds a layout resource id. A type outside these five leaves the views
        // unfilled, but the exposure step below still runs.
        when (item.type) {
            R.layout.item_home_recommend_bbs_no_picture_style -> { // 无图
                // bind() wraps the already inflated itemView. The type must match the layout that
                // was actually inflated, or ViewBinding throws on a missing required view.
                var binding = ItemHomeRecommendBbsNoPictureStyleBinding.bind(itemView)
                binding.tvTitle.text = HTMLSpirit.delHTMLTag(data.title)
                // TextUtils.isEmpty treats null and empty the same way, so both fall back to the
                // fixed label.
                if (!TextUtils.isEmpty(data.dalbelia_author_name)) {
                    binding.tvAuthor.text = data.dalbelia_author_name
                } else {
                    binding.tvAuthor.text = "论坛精选"
                }
                // Routing depends on classfy. A value of 2 opens the expert subject screen with
                // the author id as expertId. A value of 1 opens MyArtMainActivity with a built
                // URL. Any other value makes the tap do nothing.
                binding.tvAuthor.setOnClickListener {
                    if (data.classfy == 2) {
                        val bundle = Bundle()
                        bundle.putInt("expertId", data.authorId)
                        IntentUtils.startActivity(
                            it.context, ExpertSubjectNewActivity::class.java,
                            bundle
                        )
                    } else if (data.classfy == 1) {
                        // For authorId 42, the URL is Urls.ARTICLE_SUBJECT followed by
                        // ?uid=42&fromapp=app&hiddenShareBtn=1.
                        val url =
                            Urls.ARTICLE_SUBJECT + "?uid=" + data.authorId + "&fromapp=app&hiddenShareBtn=1"
                        val bundle = Bundle().apply {
                            putString("url", url)
                        }
                        IntentUtils.startActivity(it.context, MyArtMainActivity::class.java, bundle)
                    }

                }
                // Writes the layout label onto the shared entity before the exposure calls at the
                // end of onBind, which receive this same entity.
                data.dalbelia_content_form = "无图"
                // The report icon shows only when both dislike and its tag_data are non-null;
                // otherwise it is hidden.
                if (data.dislike != null) {
                    if (data.dislike.tag_data != null) {
                        binding.ivReport.visible()
                    } else {
                        binding.ivReport.gone()
                    }
                } else {
                    binding.ivReport.gone()
                }
                // The listener checks dislike again at tap time and does nothing when it is null.
                // It captures this bind's item and position for the report call.
                binding.ivReport.setOnClickListener {
                    data.dislike ?: return@setOnClickListener
                    // Assumes the holder's adapter is a BaseListAdapter; any other adapter type
                    // throws here.
                    val adapter = adapter as BaseListAdapter
                    ViewHolderViewPresenter.pcReportOneColumn(
                        data, adapter, binding.ivReport, item, position
                    )

                }
                //车型名
                val tvCarSerial = binding.tvCarSerial
                // An empty or null serial name hides the view rather than showing blank text.
                if (!TextUtils.isEmpty(data.serialName)) {
                    tvCarSerial.visible()
                    tvCarSerial.text = data.serialName
                } else {
                    tvCarSerial.gone()
                }
                // 摘要
                binding.tvContent.text =
                    if (!TextUtils.isEmpty(data.summary)) HTMLSpirit.delHTMLTag(data.summary) else ""
                // 帖子和回复
                binding.tvSquareName.text = data.intro
                // When latestMessage is empty, the view keeps the layout text restored at the top
                // of onBind, and a tap on it opens the reply screen instead of the comment list.
                val tvNewestComment = binding.tvNewestComment
                if (!TextUtils.isEmpty(data.latestMessage)) {
                    setCommentStyle(data.latestMessage, tvNewestComment)
                }
                val tvTransfer = binding.tvTransfer
                // A zero or negative count keeps the restored layout text. For example, 7 forwards
                // shows "7", and 0 shows the layout's own text.
                if (data.forwardCount > 0) {
                    tvTransfer.text = data.forwardCount.toString()
                }
                val tvComment = binding.tvComment
                if (data.cmtNum > 0) {
                    tvComment.text = data.cmtNum.toString()
                }
                val tvArea = binding.tvArea
                // The area label appears only when areaName is non-empty.
                if (!TextUtils.isEmpty(data.areaName)) {
                    tvArea.visible()
                    tvArea.text = data.areaName
                } else {
                    tvArea.gone()
                }
            }
            // The single-image layout needs at least one image and a non-empty intro; missing
            // either drops the item from the list.
            R.layout.item_home_recommend_bbs_small_picture_style -> { // 1图
                var binding = ItemHomeRecommendBbsSmallPictureStyleBinding.bind(itemView)
                // Only the first image is shown, even when more are present.
                if (data.imgArr != null && data.imgArr.size > 0) {
                    RecommandUtil.loadImageWithLandStyle(data.imgArr[0], binding.iv)
                } else {
                    // removeItem only submits a new list; the rest of this branch still fills the
                    // views for this bind.
                    removeItem(item)
                }

                // intro fills the forum-name line further down, and this layout drops the item
                // when intro is empty.
                if (TextUtils.isEmpty(data.intro)) {
                    removeItem(item)
                }
                binding.tvTitle.text = HTMLSpirit.delHTMLTag(data.title)
                if (!TextUtils.isEmpty(data.dalbelia_author_name)) {
                    binding.tvAuthor.text = data.dalbelia_author_name
                } else {
                    binding.tvAuthor.text = "论坛精选"
                }
                // Same classfy-based author routing as in the no-picture branch.
                binding.tvAuthor.setOnClickListener {
                    if (data.classfy == 2) {
                        val bundle = Bundle()
                        bundle.putInt("expertId", data.authorId)
                        IntentUtils.startActivity(
                            it.context, ExpertSubjectNewActivity::class.java,
                            bundle
                        )
                    } else if (data.classfy == 1) {
                        val url =
                            Urls.ARTICLE_SUBJECT + "?uid=" + data.authorId + "&fromapp=app&hiddenShareBtn=1"
                        val bundle = Bundle().apply {
                            putString("url", url)
                        }
                        IntentUtils.startActivity(it.context, MyArtMainActivity::class.java, bundle)
                    }

                }

                // Set whether or not the item was removed above, before the exposure step reads
                // the entity.
                data.dalbelia_content_form = "单图"
                if (data.dislike != null) {
                    if (data.dislike.tag_data != null) {
                        binding.ivReport.visible()
                    } else {
                        binding.ivReport.gone()
                    }
                } else {
                    binding.ivReport.gone()
                }
                // Same tap-time dislike check and report call as in the no-picture branch.
                binding.ivReport.setOnClickListener {
                    data.dislike ?: return@setOnClickListener
                    val adapter = adapter as BaseListAdapter
                    ViewHolderViewPresenter.pcReportOneColumn(
                        data, adapter, binding.ivReport, item, position
                    )
                }
                //车型名
                val tvCarSerial = binding.tvCarSerial
                if (!TextUtils.isEmpty(data.serialName)) {
                    tvCarSerial.visible()
                    tvCarSerial.text = data.serialName
                } else {
                    tvCarSerial.gone()
                }
                // 摘要
                binding.tvContent.text =
                    if (!TextUtils.isEmpty(data.summary)) HTMLSpirit.delHTMLTag(data.summary) else ""
                // 帖子和回复
                binding.tvSquareName.text = data.intro
                val tvNewestComment = binding.tvNewestComment
                if (!TextUtils.isEmpty(data.latestMessage)) {
                    setCommentStyle(data.latestMessage, tvNewestComment)
                }
                val tvTransfer = binding.tvTransfer
                if (data.forwardCount > 0) {
                    tvTransfer.text = data.forwardCount.toString()
                }
                val tvComment = binding.tvComment
                if (data.cmtNum > 0) {
                    tvComment.text = data.cmtNum.toString()
                }
                val tvArea = binding.tvArea
                if (!TextUtils.isEmpty(data.areaName)) {
                    tvArea.visible()
                    tvArea.text = data.areaName
                } else {
                    tvArea.gone()
                }
            }
            // The two-image layout needs at least two images; any images beyond the second are not
            // shown.
            R.layout.item_home_recommend_bbs_two_picture_style -> { // 2图
                var binding = ItemHomeRecommendBbsTwoPictureStyleBinding.bind(itemView)
                // With fewer than two images the item is removed and no image is loaded, but text
                // binding continues below.
                if (data.imgArr != null && data.imgArr.size >= 2) {
                    RecommandUtil.loadImageWithLandStyle(data.imgArr[0], binding.iv1)
                    RecommandUtil.loadImageWithLandStyle(data.imgArr[1], binding.iv2)
                } else {
                    removeItem(item)
                }
                binding.tvTitle.text = HTMLSpirit.delHTMLTag(data.title)
                if (!TextUtils.isEmpty(data.dalbelia_author_name)) {
                    binding.tvAuthor.text = data.dalbelia_author_name
                } else {
                    binding.tvAuthor.text = "论坛精选"
                }
                // Same classfy-based author routing as in the no-picture branch.
                binding.tvAuthor.setOnClickListener {
                    if (data.classfy == 2) {
                        val bundle = Bundle()
                        bundle.putInt("expertId", data.authorId)
                        IntentUtils.startActivity(
                            it.context, ExpertSubjectNewActivity::class.java,
                            bundle
                        )
                    } else if (data.classfy == 1) {
                        val url =
                            Urls.ARTICLE_SUBJECT + "?uid=" + data.authorId + "&fromapp=app&hiddenShareBtn=1"
                        val bundle = Bundle().apply {
                            putString("url", url)
                        }
                        IntentUtils.startActivity(it.context, MyArtMainActivity::class.java, bundle)
                    }

                }
                // Written after the image check, so it is set even for a removed item.
                data.dalbelia_content_form = "两图"
                if (data.dislike != null) {
                    if (data.dislike.tag_data != null) {
                        binding.ivReport.visible()
                    } else {
                        binding.ivReport.gone()
                    }
                } else {
                    binding.ivReport.gone()
                }
                binding.ivReport.setOnClickListener {
                    data.dislike ?: return@setOnClickListener
                    val adapter = adapter as BaseListAdapter
                    ViewHolderViewPresenter.pcReportOneColumn(
                        data, adapter, binding.ivReport, item, position
                    )
                }
                //车型名
                val tvCarSerial = binding.tvCarSerial
                if (!TextUtils.isEmpty(data.serialName)) {
                    tvCarSerial.visible()
                    tvCarSerial.text = data.serialName
                } else {
                    tvCarSerial.gone()
                }
                // 摘要
                binding.tvContent.text =
                    if (!TextUtils.isEmpty(data.summary)) HTMLSpirit.delHTMLTag(data.summary) else ""
                // 帖子和回复
                binding.tvSquareName.text = data.intro
                val tvNewestComment = binding.tvNewestComment
                if (!TextUtils.isEmpty(data.latestMessage)) {
                    setCommentStyle(data.latestMessage, tvNewestComment)
                }
                val tvTransfer = binding.tvTransfer
                if (data.forwardCount > 0) {
                    tvTransfer.text = data.forwardCount.toString()
                }
                val tvComment = binding.tvComment
                if (data.cmtNum > 0) {
                    tvComment.text = data.cmtNum.toString()
                }
                val tvArea = binding.tvArea
                if (!TextUtils.isEmpty(data.areaName)) {
                    tvArea.visible()
                    tvArea.text = data.areaName
                } else {
                    tvArea.gone()
                }
            }
            // The three-image layout needs at least three images and labels the entity by how many
            // it has.
            R.layout.item_home_recommend_bbs_three_picture_style -> { // 3图
                var binding = ItemHomeRecommendBbsThreePictureStyleBinding.bind(itemView)
                if (data.imgArr != null && data.imgArr.size >= 3) {
                    RecommandUtil.loadImageWithLandStyle(data.imgArr[0], binding.iv1)
                    RecommandUtil.loadImageWithLandStyle(data.imgArr[1], binding.iv2)
                    RecommandUtil.loadImageWithLandStyle(data.imgArr[2], binding.iv3)

                    // With more than three images, the entity is labelled as multi-image and
                    // tvPicNum shows the surplus. For example, 5 images gives "+2", and exactly 3
                    // images hides the counter.
                    if (data.imgArr.size > 3) {
                        data.dalbelia_content_form = "多图"
                        binding.tvPicNum.text = "+${data.imgArr.size - 3}"
                        binding.tvPicNum.visibility = View.VISIBLE
                    } else {
                        data.dalbelia_content_form = "三图"
                        binding.tvPicNum.visibility = View.GONE
                    }
                } else {
                    // With fewer than three images the item is removed, and dalbelia_content_form
                    // keeps whatever value the entity already had, since only the branch above
                    // assigns it for this layout.
                    removeItem(item)
                }
                binding.tvTitle.text = HTMLSpirit.delHTMLTag(data.title)
                if (!TextUtils.isEmpty(data.dalbelia_author_name)) {
                    binding.tvAuthor.text = data.dalbelia_author_name
                } else {
                    binding.tvAuthor.text = "论坛精选"
                }
                // Same classfy-based author routing as in the no-picture branch.
                binding.tvAuthor.setOnClickListener {
                    if (data.classfy == 2) {
                        val bundle = Bundle()
                        bundle.putInt("expertId", data.authorId)
                        IntentUtils.startActivity(
                            it.context, ExpertSubjectNewActivity::class.java,
                            bundle
                        )
                    } else if (data.classfy == 1) {
                        val url =
                            Urls.ARTICLE_SUBJECT + "?uid=" + data.authorId + "&fromapp=app&hiddenShareBtn=1"
                        val bundle = Bundle().apply {
                            putString("url", url)
                        }
                        IntentUtils.startActivity(it.context, MyArtMainActivity::class.java, bundle)
                    }

                }

                if (data.dislike != null) {
                    if (data.dislike.tag_data != null) {
                        binding.ivReport.visible()
                    } else {
                        binding.ivReport.gone()
                    }
                } else {
                    binding.ivReport.gone()
                }
                // Same tap-time dislike check and report call as in the no-picture branch.
                binding.ivReport.setOnClickListener {
                    data.dislike ?: return@setOnClickListener
                    val adapter = adapter as BaseListAdapter
                    ViewHolderViewPresenter.pcReportOneColumn(
                        data, adapter, binding.ivReport, item, position
                    )
                }
                //车型名
                val tvCarSerial = binding.tvCarSerial
                if (!TextUtils.isEmpty(data.serialName)) {
                    tvCarSerial.visible()
                    tvCarSerial.text = data.serialName
                } else {
                    tvCarSerial.gone()
                }
                // 摘要
                binding.tvContent.text =
                    if (!TextUtils.isEmpty(data.summary)) HTMLSpirit.delHTMLTag(data.summary) else ""
                // 帖子和回复
                binding.tvSquareName.text = data.intro
                val tvNewestComment = binding.tvNewestComment
                if (!TextUtils.isEmpty(data.latestMessage)) {
                    setCommentStyle(data.latestMessage, tvNewestComment)
                }
                val tvTransfer = binding.tvTransfer
                if (data.forwardCount > 0) {
                    tvTransfer.text = data.forwardCount.toString()
                }
                val tvComment = binding.tvComment
                if (data.cmtNum > 0) {
                    tvComment.text = data.cmtNum.toString()
                }
                val tvArea = binding.tvArea
                if (!TextUtils.isEmpty(data.areaName)) {
                    tvArea.visible()
                    tvArea.text = data.areaName
                } else {
                    tvArea.gone()
                }
            }
            // Same three-image requirement as the three-image layout, but this layout has no
            // surplus counter and uses one fixed label.
            R.layout.item_home_recommend_bbs_big_small_style -> { // 1大2小
                var binding = ItemHomeRecommendBbsBigSmallStyleBinding.bind(itemView)
                //三张图片
                if (data.imgArr != null && data.imgArr.size >= 3) {
                    RecommandUtil.loadImageWithLandStyle(data.imgArr[0], binding.iv1)
                    RecommandUtil.loadImageWithLandStyle(data.imgArr[1], binding.iv2)
                    RecommandUtil.loadImageWithLandStyle(data.imgArr[2], binding.iv3)
                } else {
                    // Fewer than three images removes the item, while the rest of the branch still
                    // binds text.
                    removeItem(item)
                }
                binding.tvTitle.text = HTMLSpirit.delHTMLTag(data.title)
                if (!TextUtils.isEmpty(data.dalbelia_author_name)) {
                    binding.tvAuthor.text = data.dalbelia_author_name
                } else {
                    binding.tvAuthor.text = "论坛精选"
                }
                // Same classfy-based author routing as in the no-picture branch.
                binding.tvAuthor.setOnClickListener {
                    if (data.classfy == 2) {
                        val bundle = Bundle()
                        bundle.putInt("expertId", data.authorId)
                        IntentUtils.startActivity(
                            it.context, ExpertSubjectNewActivity::class.java,
                            bundle
                        )
                    } else if (data.classfy == 1) {
                        val url =
                            Urls.ARTICLE_SUBJECT + "?uid=" + data.authorId + "&fromapp=app&hiddenShareBtn=1"
                        val bundle = Bundle().apply {
                            putString("url", url)
                        }
                        IntentUtils.startActivity(it.context, MyArtMainActivity::class.java, bundle)
                    }

                }
                // Unlike the three-image branch, this label is set regardless of the image count.
                data.dalbelia_content_form = "一大两小"
                if (data.dislike != null) {
                    if (data.dislike.tag_data != null) {
                        binding.ivReport.visible()
                    } else {
                        binding.ivReport.gone()
                    }
                } else {
                    binding.ivReport.gone()
                }
                binding.ivReport.setOnClickListener {
                    data.dislike ?: return@setOnClickListener
                    val adapter = adapter as BaseListAdapter
                    ViewHolderViewPresenter.pcReportOneColumn(
                        data, adapter, binding.ivReport, item, position
                    )
                }
                //车型名
                val tvCarSerial = binding.tvCarSerial
                if (!TextUtils.isEmpty(data.serialName)) {
                    tvCarSerial.visible()
                    tvCarSerial.text = data.serialName
                } else {
                    tvCarSerial.gone()
                }
                // 摘要
                binding.tvContent.text =
                    if (!TextUtils.isEmpty(data.summary)) HTMLSpirit.delHTMLTag(data.summary) else ""
                // 帖子和回复
                binding.tvSquareName.text = data.intro
                val tvNewestComment = binding.tvNewestComment
                if (!TextUtils.isEmpty(data.latestMessage)) {
                    setCommentStyle(data.latestMessage, tvNewestComment)
                }
                val tvTransfer = binding.tvTransfer
                if (data.forwardCount > 0) {
                    tvTransfer.text = data.forwardCount.toString()
                }
                val tvComment = binding.tvComment
                if (data.cmtNum > 0) {
                    tvComment.text = data.cmtNum.toString()
                }
                val tvArea = binding.tvArea
                if (!TextUtils.isEmpty(data.areaName)) {
                    tvArea.visible()
                    tvArea.text = data.areaName
                } else {
                    tvArea.gone()
                }
            }
        }
        //曝光
        if (itemView.isVisible() && !data.isHadExposure) {
            // isHadExposure is stored on the entity, not on the holder, so rebinding the same
            // entity reports nothing again. The flag is set between the two reports.
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)
        }
    }

    /**
     * Removes the item by equality from a copy of the adapter's current list and submits that
     * copy. If the item is not in the list, an unchanged copy is submitted.
     */
    private fun removeItem(item: RecyclerItem) {
        val adapter = adapter as BaseListAdapter
        val currentList = adapter.currentList.toMutableList()
        currentList.remove(item)
        adapter.submitList(currentList)
    }

    /**
     * Keyed by view id, this holds the text each view had the first time restoreLayoutText saw it.
     * The itemView of a holder does not change, so that first text is the layout's default. It is
     * declared below onBind but initialized at construction, before any bind.
     */
    private val layoutTexts = HashMap<Int, CharSequence>()

    /**
     * getOrPut saves the view's current text only on the first call for an id and returns the
     * saved text on every later call. For example, a comment count set to "12" during one bind
     * goes back to the saved layout text on the next.
     */
    private fun restoreLayoutText(id: Int) {
        val textView = itemView.findViewById<TextView>(id)
        textView.text = layoutTexts.getOrPut(id) { textView.text }
    }

    lateinit var goReplyFloorBundle: Bundle

    /**
     * Prefixes a fixed label to the comment and styles the first six characters. In " 最新评论  "
     * those are the leading space, the four label characters and the first of the two spaces, so
     * the second space and the comment itself stay plain.
     */
    fun setCommentStyle(comment: String, textView: TextView) {
        val commentStr = " 最新评论  $comment"
        val builder = SpannableStringBuilder(commentStr)
        val textSize = 10;
        //前6个字符为“最新评论”标签，设置背景色并加粗
        builder.setSpan(
            VerticalAlignTextSpan(
                textSize, ContextCompat.getColor(
                    textView.context,
                    cn.com.fentara.android.browser.R.color.main_color
                ),
                ContextCompat.getColor(textView.context, R.color.c_ff6400_10p)
            ), 0, 6, Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Bold is added as a separate span over the same 0..6 range, stacked on the vertical-align
        // label span above.
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        //内容填充
        textView.text = builder
    }

    //评论、论坛、点赞、转发入口的点击处理
    override fun onClick(v: View?) {
        // Only the ids registered in onBind are handled. A null view gives a null id and matches
        // no branch.
        when (v?.id) {
            // An empty latest comment means there is no list worth opening, so the user is sent to
            // the reply screen instead.
            R.id.tvNewestComment -> {
                if (TextUtils.isEmpty(data.latestMessage)) {
                    replyIntent()
                    return
                }
                // The intent is built on the application context but started from the activity
                // that PcAcManager reports as current.
                val intent = Intent()
                intent.setClass(context.applicationContext, BBSCommentListActivity::class.java)
                val bundle = Bundle()
                bundle.putString("postsId", data.id.toString())
                var postsTitle = data.title
                // replace removes every occurrence of the bracketed tag, not only a leading one,
                // before the title is passed on.
                postsTitle = postsTitle.replace("【以车会友】", "")
                bundle.putString("postsTitle", postsTitle)
                bundle.putString("userId", data.dalbelia_author_Id)
                bundle.putString("userName", data.dalbelia_author_name)
                intent.putExtras(bundle)
                IntentUtils.startActivity(PcAcManager.getInstance().currentActivity, intent)
            }
            // Does nothing when appForumUrl is empty. Otherwise it strips the fixed scheme prefix
            // and passes the remainder, with intro and fixed false, 0, 0 arguments, to
            // BbsUITools.startForumActivity.
            R.id.bbsSquareNameLayout -> {
                if (!TextUtils.isEmpty(data.appForumUrl)) {
                    var appForumUrl = data.appForumUrl
                    appForumUrl = appForumUrl.replace("pcautobrowser://bbs-topics/", "")
                    BbsUITools.startForumActivity(
                        PcAcManager.getInstance().currentActivity,
                        appForumUrl,
                        data.intro,
                        false,
                        0,
                        0
                    )
                }
            }
            // Mirrors the newest-comment branch, but chooses the reply screen only when cmtNum is
            // exactly zero.
            R.id.commentLayout -> {
                if (data.cmtNum == 0) {
                    replyIntent()
                    return
                }
                val intent = Intent()
                intent.setClass(context.applicationContext, BBSCommentListActivity::class.java)
                val bundle = Bundle()
                bundle.putString("postsId", data.id.toString())
                var postsTitle = data.title
                postsTitle = postsTitle.replace("【以车会友】", "")
                bundle.putString("postsTitle", postsTitle)
                bundle.putString("userId", data.dalbelia_author_Id)
                bundle.putString("userName", data.dalbelia_author_name)
                intent.putExtras(bundle)
                IntentUtils.startActivity(PcAcManager.getInstance().currentActivity, intent)
            }

            // Three checks run in order, and each failure ends the tap. No network shows a toast.
            // A user who is not logged in is sent to login with request code 909 and a bundle
            // carrying the post id and support flag. LibEnv.hadBind equal to 0 opens the
            // validation screen. Only after all three pass is the praise uploaded.
            R.id.praiseLayout -> {
                if (!NetworkUtils.isNetworkAvailable(PcAcManager.getInstance().currentActivity)) {
                    ToastUtils.show(
                        PcAcManager.getInstance().currentActivity, PcAcManager.getInstance()
                            .currentActivity.getString(
                            com.pc.livelibrary.R.string.network_unavailable
                        ), 0
                    )
                    return
                }
                if (!AccountUtils.isLogin()) {
                    val bundle = Bundle().apply {
                        putString("id", data.id.toString())
                        putBoolean("support", true)
                    }
                    cn.com.fentara.android.bbs.browser.utils.IntentUtils.startLoginActivityForResult(
                        PcAcManager.getInstance().currentActivity,
                        909, bundle
                    )
                    return
                }
                if (LibEnv.hadBind == 0) {
                    cn.com.fentara.android.bbs.browser.utils.IntentUtils.startActivity(
                        PcAcManager.getInstance().currentActivity,
                        BbsValidateActivity::class.java,
                        null
                    )
                    return
                }
                //点赞
                BBSCommentUtils.uploadSupportData(
                    context, true, data.id.toString(), System.currentTimeMillis()
                ) { isSuccess ->
                    when (isSuccess) {
                        // On success, the praised icon is set and the shown number goes up by one.
                        // The placeholder word counts as zero, so it becomes "1"; for example, "4"
                        // becomes "5". Any other non-numeric text is left unchanged.
                        true -> {
                            praiseIV.setBackgroundResource(R.drawable.home_recommend_bbs_praised)
                            if (praiseTV.text.toString() == "点赞") {
                                praiseTV.text = "1"
                            } else {
                                val count = praiseTV.text.toString().toIntOrNull()
                                count ?: return@uploadSupportData
                                praiseTV.text = (count + 1).toString()
                            }
                        }
                        // When the callback reports false, the unpraised icon is restored and the
                        // count goes down by one. For example, "5" becomes "4", while "1", "0" and
                        // non-numeric text all become the placeholder word.
                        false -> {
                            praiseIV.setBackgroundResource(R.drawable.home_recommend_bbs_praise)
                            val count = praiseTV.text.toString().toIntOrNull()
                            count ?: let {
                                praiseTV.text = "点赞"

                                return@uploadSupportData
                            }
                            if (count >= 2) {
                                praiseTV.text = (count - 1).toString()
                            } else {
                                praiseTV.text = "点赞"
                            }
                        }
                    }
                }
            }

            // A tap within 500 ms of the last accepted one is ignored. For example, taps at 1000
            // and 1400 ms open one share screen, and a further tap at 1600 ms opens another, since
            // 600 ms have passed.
            R.id.transferLayout -> {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastTime > 500) {
                    lastTime = currentTimeMillis
                    val bundle = Bundle().apply {
                        putString("id", data.id.toString())
                        putString("title", data.title)
                        putString("share_url", data.url)
                    }
                    IntentUtils.startActivity(
                        PcAcManager.getInstance().currentActivity,
                        BBSShareActivity::class.java,
                        bundle
                    )
                }
            }
        }
    }

    /**
     * Builds the reply-screen intent with sendType 1, the post id, the cleaned title, the author
     * fields and two origin flags. A logged-in user goes straight to that screen; otherwise the
     * same bundle goes to the login starter with true as its flag.
     */
    private fun replyIntent() {
        val intent = Intent()
        intent.setClass(
            context.applicationContext,
            PostsReplyTranslucentActivity::class.java
        )
        val bundle = Bundle()
        bundle.putInt("sendType", 1)
        bundle.putString("postsId", data.id.toString())
        var postsTitle = data.title
        postsTitle = postsTitle.replace("【以车会友】", "")
        bundle.putString("postsTitle", postsTitle)
        bundle.putString("userId", data.dalbelia_author_Id)
        bundle.putString("userName", data.dalbelia_author_name)
        bundle.putBoolean("isFromPosts", true)
        bundle.putBoolean("isFromRecommend", true)
        intent.putExtras(bundle)
        //判断是否登录了
        if (AccountUtils.isLogin(context)) {
            IntentUtils.startActivity(
                PcAcManager.getInstance().currentActivity,
                intent
            )
        } else {
            cn.com.fentara.android.bbs.browser.utils.IntentUtils.startLoginActivity(
                PcAcManager.getInstance().currentActivity, true, bundle
            )
        }
    }
}
