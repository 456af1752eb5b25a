package cn.com.fentara.android.browser.module.library.model

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.View
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.FragmentCarModelBinding
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.module.library.model.domain.CarModelDataModel
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.gilde.GlideUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Every update method runs through mBinding?.run, so while mBinding is null each of them does
 * nothing.
 */
class NewCarModelFragmentViewModel : BaseViewModel() {
    private var mBinding: FragmentCarModelBinding? = null

    private fun updateAD(data: CarModelDataModel) {
        mBinding?.run {
            // The ad banner shows only when nhpEntrance exists, hideEntrance is 0 and the banner
            // URL is non-empty. The image and its padding view are always shown or hidden
            // together.
            if (data.nhpEntrance != null && data.nhpEntrance?.hideEntrance == 0
                && !TextUtils.isEmpty(data.hpBanner?.imgUrl)
            ) {
                GlideUtils.loadImageRoundConner(
                    data.hpBanner!!.imgUrl,
                    mPageAdImage,
                    R.drawable.app_default_white,
                    2
                )
                mPageAdImage.visible()
                mPageAdImagePadding.visible()
            } else {
                mPageAdImage.gone()
                mPageAdImagePadding.gone()
            }
            // Any exception in this block, such as a null first activity hitting !! or a beginTime
            // that SimpleDateFormat cannot format, hides the entry and its padding instead of
            // crashing the bind.
            try {
                if (data.buyCarGroup?.activitys != null && data.buyCarGroup.activitys.isNotEmpty()) {
                    // Only the first activity is shown, even when the list holds several.
                    val info = data.buyCarGroup?.activitys?.get(0)
                    fengEntryBtn.setOnClickListener {
                        toFengTuanLive()
                    }
                    val time = info!!.beginTime
                    fengTitle.text = info!!.title
                    when (info!!.status) {
                        "直播中", "直击中" -> fengImg1.setImageResource(R.drawable.feng_entry_2)
                        "未开始" -> fengImg1.setImageResource(R.drawable.feng_entry_22)
                    }
                    var fmTime = ""
                    // Only "直播中", "直击中" and "未开始" make the entry visible. Any other status hides
                    // it, and the image set above is left unchanged.
                    when (info!!.status) {
                        "直播中", "直击中" -> {
                            fmTime = SimpleDateFormat("开始时间：yyyy年MM月dd日 HH:mm", Locale.CHINA).format(time)
                            fengTime.text = fmTime
                            fengEntryLayout.visible()
                            fengEntryLayoutPadding.visible()
                        }
                        "未开始" -> {
                            fmTime = SimpleDateFormat("开始时间：yyyy年MM月dd日 HH:mm", Locale.CHINA).format(time)
                            fengTime.text = fmTime
                            fengEntryLayout.visible()
                            fengEntryLayoutPadding.visible()
                        }
                        else -> {
                            fengEntryLayout.gone()
                            fengEntryLayoutPadding.gone()
                        }
                    }
                } else {
                    fengEntryLayout.gone()
                    fengEntryLayoutPadding.gone()
                }
            }catch (e: Exception) {
                fengEntryLayout.gone()
                fengEntryLayoutPadding.gone()
            }

        }
    }

    /**
     * Sets the official, real, local and lowest deal prices. A null section leaves its views
     * untouched.
     */
    private fun updatePriceLayoutMsg(data: CarModelDataModel) {
        mBinding?.run {
            data.modelOverview?.apply {
                val hasDiscounted = !discountedPrice.isNullOrBlank()
                mSpecialPrice.visibility = if (hasDiscounted) View.VISIBLE else View.GONE
                if (hasDiscounted) {
                    mSpecialPrice.setData(discountedPrice, discountedNote)
                }

                // Example: gfPrice "12.98" becomes "官方指导价：12.98万". A value already containing 万,
                // or the "暂无报价" fallback, gets no extra 万.
                val content = if (gfPrice.isNullOrBlank()) "暂无报价" else gfPrice!!
                val builder = SpannableStringBuilder()
                builder.append("官方指导价：")
                val hasHanzi = content.contains("万") || content == "暂无报价"
                val content2 = StringBuilder(content).apply {
                    if (!hasHanzi) {
                        append("万")
                    }
                }.toString()
                if (hasDiscounted) {
                    val span = StrikethroughSpan()
                    // The strikethrough covers only the price, not the "官方指导价：" label, and is
                    // applied only when a discounted price is shown.
                    val startInd = builder.length
                    builder.append(content2)
                    val endInd = builder.length
                    builder.setSpan(span, startInd, endInd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    builder.append(content2)
                }
                val text = SpannedString(builder)
                mOfficialPrice.text = text
            }
            data.modelPrice?.apply {
                if (!TextUtils.isEmpty(ldjPrice)) {
                    // Example: ldjPrice "15.5" is shown as "15.5万起". A value that already contains
                    // 万起 is shown as is.
                    if (ldjPrice.contains("万起")) {
                        mRealPrice.text = ldjPrice.toString()
                    } else {
                        mRealPrice.text = ldjPrice + "万起"
                    }
                    // If modelSubsidy or its model list is null, the purchase tax views keep
                    // whatever state they already had. Only the first entry in the list is read.
                    data.modelSubsidy?.model?.let { model ->
                        if (model.isEmpty()) {
                            mPurchaseTaxTips.gone()
                            mPurchaseTax.gone()
                            mRealPurchaseTax.gone()
                        } else {
                            model[0]?.apply {
                                // When isGzs is 1, both prices are needed. The original price is
                                // struck through and the subsidised price is shown beside it.
                                if (isGzs == 1) {
                                    if (TextUtils.isEmpty(originalPrice) || TextUtils.isEmpty(afterSubsidyPrice)) {
                                        mPurchaseTaxTips.gone()
                                        mPurchaseTax.gone()
                                        mRealPurchaseTax.gone()
                                    } else {
                                        mPurchaseTax.text = originalPrice.toString()
                                        mRealPurchaseTax.text = afterSubsidyPrice.toString()
                                        mPurchaseTax.apply {
                                            // Assigning flags replaces every other paint flag,
                                            // including anti-aliasing, so anti-aliasing is set
                                            // again on the next line.
                                            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG // 中划线 粗体取消
                                            paint.isAntiAlias = true //抗锯齿
                                            postInvalidate()
                                        }
                                        mPurchaseTaxTips.visible()
                                        mPurchaseTax.visible()
                                        mRealPurchaseTax.visible()
                                    }
                                } else {
                                    if (TextUtils.isEmpty(originalPrice)) {
                                        mPurchaseTaxTips.gone()
                                        mPurchaseTax.gone()
                                        mRealPurchaseTax.gone()
                                    } else {
                                        mPurchaseTax.text = originalPrice.toString()
                                        mPurchaseTaxTips.visible()
                                        mPurchaseTax.visible()
                                        mPurchaseTax.apply {
                                            // Clearing all flags removes a strikethrough left over
                                            // from an earlier bind where isGzs was 1.
                                            paint.flags = 0 //取消中划线
                                            paint.isAntiAlias = true //抗锯齿
                                            postInvalidate()
                                        }
                                        mRealPurchaseTax.gone()
                                    }
                                }
                            }
                        }
                    }
                    mRealPriceLayout.visible()
                } else {
                    mRealPriceLayout.gone()
                }
                // 本地价
                if (!TextUtils.isEmpty(dealerPrice)) {
                    mLocalityPrice.text = "${dealerPrice}"
                    mLocalityPriceLaout.visible()
                } else {
                    mLocalityPriceLaout.gone()
                }
                // 最低成交价
                if (!TextUtils.isEmpty(dealPrice)) {
                    // Example: dealPrice "9.8" is shown as "9.8万".
                    if (dealPrice.contains("万")) {
                        idItemSubtitle.text = dealPrice
                    } else {
                        idItemSubtitle.text = "${dealPrice}万"
                    }
                    mMinChengjiaoLayout.visible()
                } else {
                    mMinChengjiaoLayout.gone()
                }
            }
        }
    }

    private fun updateMenuLayout(data: CarModelDataModel) {
        mBinding?.run {
            // A null or empty quickLinkArea hides the whole menu list.
            if (data.quickLinkArea == null || data.quickLinkArea.isEmpty()) {
                viewCarModelMenuList.visibility = View.GONE
            } else {
                viewCarModelMenuList.visibility = View.VISIBLE
                viewCarModelMenuList.bindData(data.quickLinkArea)

            }
        }
    }
}
