/*
 * Binds a CarCommentScoreDataModel, which holds an owner's comment and its author, into a list
 * item's views, and opens a detail web page when the item is tapped. setData casts the incoming
 * object and keeps it in a field. It then shows or hides the card and each section depending on
 * which comment and user fields are present. onClick reads that stored model together with the
 * inherited carModelDataModel to build the detail URL, so the comment ids it uses are those of the
 * most recent setData call.
 */
package cn.com.fentara.android.browser.module.library.model.viewholder

import android.text.TextUtils
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.CarModelCarOwnerCommentItemBinding
import cn.com.fentara.android.browser.CommonDSBridgeWebViewActivity
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.library.serial.data.CarCommentScoreDataModel
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.invisible
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils

import com.pc.utils.text.NumberUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ModelCommentViewHolder(itemView: View) : ModelBaseViewHolder(itemView),
    View.OnClickListener {

    /**
     * Kept between calls so onClick can read the ids of the last bound comment; each setData call
     * replaces it.
     */
    private var carCommentScoreDataModel: CarCommentScoreDataModel? = null

    override fun setData(data: Any?) {
        // A nullable cast: null data stays null and leads to the hidden-card branch, while a
        // non-null object of any other type throws ClassCastException.
        carCommentScoreDataModel = data as CarCommentScoreDataModel?

        val binding = CarModelCarOwnerCommentItemBinding.bind(itemView)
        if (carCommentScoreDataModel != null && carCommentScoreDataModel!!.comment != null) {
            binding.carOwnerCommentLayout.visible()
            binding.carOwnerCommentLayout.setOnClickListener(this)
            binding.tvCarModelName.text = carCommentScoreDataModel?.comment?.modelName
            // The detail row is hidden only when all three checks match: usingTime is null or
            // empty, price is exactly "0.0" or "0", and oil is exactly 0.0. For example, usingTime
            // "" with price "0" and oil 0.0 hides it. Price "0.00" keeps it shown, because price
            // is compared as a string.
            if (TextUtils.isEmpty(carCommentScoreDataModel?.comment?.usingTime) && (carCommentScoreDataModel?.comment?.price == "0.0" || carCommentScoreDataModel?.comment?.price == "0") && (carCommentScoreDataModel?.comment?.oil == 0.0)) {
                binding.carDetailInfo.gone()
            } else {
                binding.carDetailInfo.visible()
                binding.carUseTime.text = carCommentScoreDataModel?.comment?.usingTime
                binding.carLandPrice.text = Res.getString(
                    R.string.car_price_string,
                    carCommentScoreDataModel?.comment?.price
                )
                // Only isNewPower == 1 selects the electricity label and string resource. Any
                // other value, including a null comment field, takes the fuel branch.
                val isNewPower = carCommentScoreDataModel?.comment?.isNewPower == 1
                if (isNewPower) {
                    binding.carCommentOilTitle.text = "百公里电耗："
                    // Oil is rounded down to one decimal by NumberUtils and then turned into text
                    // before it fills the resource string.
                    binding.carOilText.text =
                        Res.getString(
                            R.string.car_comment_oil_string_new_power,
                            "${
                                NumberUtils.roundDownNumber(
                                    carCommentScoreDataModel?.comment?.oil,
                                    1
                                )
                            }"
                        )
                } else {
                    binding.carCommentOilTitle.text = "百公里油耗："
                    binding.carOilText.text =
                        Res.getString(
                            R.string.car_comment_oil_string,
                            "${
                                NumberUtils.roundDownNumber(
                                    carCommentScoreDataModel?.comment?.oil,
                                    1
                                )
                            }"
                        )
                }

            }
            // Null or empty content hides the title view, so an empty line is never shown.
            if (TextUtils.isEmpty(carCommentScoreDataModel?.comment?.content)) {
                binding.tvTitle.gone()
            } else {
                binding.tvTitle.visible()
                binding.tvTitle.text = carCommentScoreDataModel?.comment?.content
            }
            // The numeric score text and the star rating below both come from the same score,
            // through different NumberUtils conversions.
            binding.tvCommentContentCarScore.text =
                NumberUtils.getDoubleStringLeftTwo(carCommentScoreDataModel?.comment?.score!!)
            val isRecommend = carCommentScoreDataModel?.comment?.isRecommend == 1
            if (isRecommend) {
                binding.carOwnerCommentRecommend.visible()
            } else {
                // invisible rather than gone keeps the badge's space, so the layout does not shift
                // between recommended and non-recommended items.
                binding.carOwnerCommentRecommend.invisible()
            }
            // roundRatingStarNumber turns the raw score into the value given to the RatingBar,
            // which needs a Float.
            val number: Double? =
                NumberUtils.roundRatingStarNumber(carCommentScoreDataModel?.comment?.score)
            binding.carCommentRating.rating = number?.toFloat()!!
            // Consume touches so the rating bar stays read-only
            binding.carCommentRating.setOnTouchListener { _, _ ->
                true
            }
            binding.carCommentRating.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            binding.carOwnerCommentTime.text = Res.getString(
                R.string.car_comment_publish_time,
                carCommentScoreDataModel?.comment?.publishTime
            )
            binding.carOwnerNickName.text = carCommentScoreDataModel?.user?.nickName
            GlideUtils.loadImageCircleCropPlus(
                carCommentScoreDataModel?.user?.face,
                binding.carOwnerHeadPicture,
                cn.com.fentara.video.R.drawable.bbs_comment_face_default
            )
            // Only cert == 1 shows the certified badge. A missing user or certInfo counts as not
            // certified, and INVISIBLE keeps the badge's space.
            val isCert = carCommentScoreDataModel?.user?.certInfo?.cert == 1
            if (isCert) {
                binding.certifiedCarOwner.visibility = View.VISIBLE
            } else {
                binding.certifiedCarOwner.visibility = View.INVISIBLE
            }

            // The owner's serial line needs user, certInfo and a non-empty serialName. The
            // non-null assertions inside are reached only after these checks pass.
            if (carCommentScoreDataModel?.user == null || carCommentScoreDataModel?.user?.certInfo == null || TextUtils.isEmpty(
                    carCommentScoreDataModel?.user?.certInfo!!.serialName
                )
            ) {
                binding.carOwnerCarInfo.gone()
            } else {
                binding.carOwnerCarInfo.visible()
                binding.carOwnerCarInfo.text =
                    Res.getString(
                        R.string.car_comment_car_owner_serial,
                        carCommentScoreDataModel?.user?.certInfo!!.serialName
                    )
            }

            // Up to three thumbnails come from the first three photos. imageLayout is shown when
            // at least one photo exists, and iv2 and iv3 are toggled one by one. For example, two
            // photos show imageLayout, load iv1 and iv2, and hide iv3. An empty list hides
            // imageLayout. A null list hides it without touching iv2 or iv3.
            if (carCommentScoreDataModel?.comment?.photos != null) {
                if (carCommentScoreDataModel?.comment?.photos!!.size > 0) {
                    binding.imageLayout.visible()
                    GlideUtils.loadImage(
                        carCommentScoreDataModel?.comment!!.photos!![0],
                        binding.iv1
                    )
                } else {
                    binding.imageLayout.gone()
                }
                if (carCommentScoreDataModel?.comment?.photos!!.size > 1) {
                    binding.iv2.visible()
                    GlideUtils.loadImage(
                        carCommentScoreDataModel?.comment!!.photos!![1],
                        binding.iv2
                    )
                } else {
                    binding.iv2.gone()
                }
                if (carCommentScoreDataModel?.comment?.photos!!.size > 2) {
                    binding.iv3.visible()
                    GlideUtils.loadImage(
                        carCommentScoreDataModel?.comment!!.photos!![2],
                        binding.iv3
                    )
                } else {
                    binding.iv3.gone()
                }
            } else {
                binding.imageLayout.gone()
            }
            // The count label uses photosNum, not the size of the photos list, and appears only
            // above three. For example, photosNum 5 shows the label with "5", while photosNum 3
            // hides it.
            val photoNum = carCommentScoreDataModel?.comment?.photosNum!!
            if (photoNum > 3) {
                binding.commentPictureCount.visible()
                binding.commentPictureCount.text = Res.getString(
                    R.string.car_comment_card_picture_count,
                    "${carCommentScoreDataModel?.comment?.photosNum}"
                )
            } else {
                binding.commentPictureCount.gone()
            }
        } else {
            // With no comment the whole card is hidden. The click listener set by an earlier bind
            // is not removed here.
            binding.carOwnerCommentLayout.gone()
        }
    }

    /**
     * setData registers this listener only on carOwnerCommentLayout, so that id is the only case
     * handled.
     */
    override fun onClick(v: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        when (v.id) {
            R.id.car_owner_comment_layout -> {
                // Navigation depends on the inherited carModelDataModel. The URL template is
                // filled in this order: serialId, the comment's modelId, then the comment's id.
                // serialId is also passed as a string in the third argument.
                if (carModelDataModel != null) {
                    CommonDSBridgeWebViewActivity.start(
                        v.context, String.format(
                            Urls.CAR_COMMENT_DETAIL_H5_URL,
                            carModelDataModel?.serialId,
                            carCommentScoreDataModel?.comment?.modelId, carCommentScoreDataModel?.comment?.id
                        ), "${carModelDataModel?.serialId}"
                    )
                }
            }
        }
    }
}
