/*
 * Binds a one-column feed card for a short video, showing title, author, cover, category, follow
 * badge and related series. Exposure is reported once per data object, when it is first bound
 * while visible. The cover layout depends on image size. Images wider than tall use the horizontal
 * container. Others use the vertical one, with a height scaled from the known aspect ratio. In
 * both cases the cover URL is also prefetched at original size through Glide. A card with no guide
 * pictures, or with an empty first picture URL in the vertical branch, is removed from the parent
 * adapter, but binding still continues on this holder.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendLittleVideoOneColumnStyleBinding
import cn.com.fentara.android.browser.FentaraBrowser
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.RecommendHelper
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

class RecommendLittleVideoHolderOneColumnStyle(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        @JvmField
        val type = R.layout.item_home_recommend_little_video_one_column_style
        const val id: String = ""
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val data = item.getData() as HomeRecommendEntity.RsDataBean
        // Runs before any view is bound, so exposure depends only on visibility and the data's
        // flag.
        if (itemView.isVisible() && !data.isHadExposure()) {
            ViewHolderViewPresenter.exposure(data);
            data.setHadExposure(true)
            ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)
        }

        val binding = ItemHomeRecommendLittleVideoOneColumnStyleBinding.bind(itemView)
        binding.tvTitle.setText(StringUtils.fromHtml(data.getTitle()))
        // The selected state marks the title as already read, looked up by id and classify.
        binding.tvTitle.setSelected(RecommendHelper.getInstance().getCardContentRead(data.getId(), data.getClassfy()))
        binding.tvAuthor.setText(data.getDalbelia_author_name())

        if (data.guidePics != null && data.guidePics.size > 0) {
            // Horizontal only when both dimensions are non-zero and width exceeds height, e.g.
            // 1280x720 is horizontal, while 720x1280 or 0x0 goes vertical.
            if (data.getImageWidth() != 0 && data.getImageHeight() != 0 && data.getImageWidth()>data.getImageHeight()) {
                binding.clV.setVisibility(View.GONE)
                binding.clH.setVisibility(View.VISIBLE)
                RecommandUtil.loadImage(data.guidePics[0].picUrl, binding.ivH, R.drawable.home_recommend_item_skeleton_bg)
                // Starts a full-size download of the cover into Glide's cache. Any exception is
                // only logged, so binding goes on.
                try {
                    Glide.with(FentaraBrowser.context)
                        .load(data.guidePics[0].picUrl)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                } catch (e: Exception) {
                    Log.d("ViewHolderViewPresenter", "Exception happens $e")
                }
            }
            else {
                binding.clH.setVisibility(View.GONE)
                binding.clV.setVisibility(View.VISIBLE)
                // Height is the height/width ratio times the view's width, truncated. For example,
                // a 720x1280 image with width 600 gives 1280/720*600 = 1066. If neither the entity
                // nor the first picture has both sizes, the height set on a previous bind stays.
                if (data.getImageWidth() != 0 && data.getImageHeight() != 0) {
                    val layoutParams = binding.iv.layoutParams
                    layoutParams.height = (data.getImageHeight() * 1f / data.getImageWidth() * binding.iv.layoutParams.width).toInt()
                    binding.iv.setLayoutParams(layoutParams)
                } else if (data.guidePics[0].picWidth != 0 && data.guidePics[0].picHeight != 0) {
                    val layoutParams = binding.iv.layoutParams
                    layoutParams.height = (data.guidePics[0].picHeight * 1f / data.guidePics[0].picWidth * binding.iv.layoutParams.width).toInt()
                    binding.iv.setLayoutParams(layoutParams)
                }
                if (!TextUtils.isEmpty(data.guidePics[0].picUrl)) {
                    RecommandUtil.loadImage(data.guidePics[0].picUrl, binding.iv, R.drawable.home_recommend_item_skeleton_bg)
                } else {
                    removeItem(item)
                }
                try {
                    Glide.with(FentaraBrowser.context)
                        .load(data.guidePics[0].picUrl)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                } catch (e: Exception) {
                    Log.d("ViewHolderViewPresenter", "Exception happens $e")
                }
            }
        } else {
            removeItem(item)
        }

        // This overwrites the author set from dalbelia_author_name. An empty author name shows a
        // fixed fallback label instead.
        if (!TextUtils.isEmpty(data.getAuthorName())) {
            binding.tvAuthor.setText(data.getAuthorName())
        } else {
            binding.tvAuthor.setText("原创视频")
        }

        //增加不感兴趣
       data.dislike?.let {
            // Unlike the icon check elsewhere, visibility here depends on tag_data being set.
            if (data.dislike.tag_data !=null) {
                binding.ivReport.visible()
            } else {
                binding.ivReport.gone()
            }
        }?:binding.ivReport.gone()
        binding.ivReport.setOnClickListener {
            // Rechecks dislike at click time, because data may have changed since the listener was
            // set.
            if(data.dislike==null){
                return@setOnClickListener
            }
            ViewHolderViewPresenter.pcReportOneColumn(data, adapter as BaseListAdapter, binding.ivReport, item, position);
        }
        binding.tvTopRightTip.apply {
            // The top-right tip appears only for followed content.
            if (data.isFollow()) {
                visible()
            } else {
                gone()
            }
        }

        binding.tvCategory1.apply {
            if (!TextUtils.isEmpty(data.getDalbelia_content_category1())) {
                visible()
                text = data.getDalbelia_content_category1()
            } else {
                gone()
            }
        }

        binding.tvCarSerial.apply {
            if (!TextUtils.isEmpty(data.relateSerialName)) {
                visible()
                // The series name gets a "#" prefix, e.g. "ABC" shows as "#ABC".
                text = "#" + data.relateSerialName
            } else {
                gone()
            }
        }

        // The listener is set even when the label is gone, and it passes relateSerialId as the
        // series id.
        binding.tvCarSerial.setOnClickListener {
            val params = Bundle()
            params.putString("id", data.relateSerialId)
            params.putString("pageFrom", "首页_推荐信息流")
            IntentUtils.startActivity(it.context, CarSerialActivity::class.java, params)
        }

    }

    /**
     * Copies the adapter's current list, removes this item (no change if it is absent) and submits
     * the copy as the new list.
     */
    private fun removeItem(item: RecyclerItem) {
        val newlist = (adapter as BaseListAdapter).getCurrentList().toMutableList()
        newlist.remove(item)
        (adapter as BaseListAdapter).submitList(newlist)
    }

}
