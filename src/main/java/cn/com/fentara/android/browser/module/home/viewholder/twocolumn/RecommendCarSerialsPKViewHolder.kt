/*
 * Binds a feed card that compares two car series side by side. onBind casts the item's data to
 * RsDataBean. When the item type matches this layout, it fills a fresh view binding with the
 * title, two Glide images, names, prices and advantage texts whose numbers are enlarged and
 * vertically centred. A long press opens the report menu through ViewHolderViewPresenter, but only
 * when the item carries dislike data. Exposure is reported once per data object, using the
 * isHadExposure flag kept on the data itself.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import android.graphics.Color
import android.view.View
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewRecommendCarSerialsPkBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.HomeRecommendFragment
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.utils.CenteredTextViewHelper
import cn.com.fentara.android.browser.utils.VerticalCenterNumberHighlighter
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class RecommendCarSerialsPKViewHolder(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        /**
         * The layout resource id serves as the view type, and onBind compares item.type against
         * it.
         */
        val type: Int = R.layout.view_recommend_car_serials_pk
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        // This is an unchecked cast, so data of any other class throws ClassCastException before
        // anything is bound.
        val data = item.data as HomeRecommendEntity.RsDataBean
        data.let {
            // Only the view filling is guarded by the type check; the exposure block below runs
            // for every bound item.
            if (item.type == type) {
                ViewRecommendCarSerialsPkBinding.bind(itemView).apply {
                    pkTitleTv.text = it.title
                    // A null picture shows the fallback, so a recycled view keeps no earlier car.
                    it.serialATouPic.let {
                        // If Glide throws while starting the load, the slot is set to the
                        // transparent drawable instead of failing the whole bind.
                        try {
                            Glide.with(pkLeftSerialsIv)
                                .load(it)
                                .apply(
                                    RequestOptions()
                                        .placeholder(R.drawable.transparent)
                                        .fallback(R.drawable.transparent)
                                        .error(R.drawable.transparent)
                                )
                                .into(pkLeftSerialsIv)
                        } catch (e: Exception) {
                            pkLeftSerialsIv.setImageResource(R.drawable.transparent)
                        }


                    }
                    // The right slot mirrors the left one and uses the B-side picture.
                    it.serialBTouPic.let {
                        try {
                            Glide.with(pkRightSerialsIv)
                                .load(it)
                                .apply(
                                    RequestOptions()
                                        .placeholder(R.drawable.transparent)
                                        .fallback(R.drawable.transparent)
                                        .error(R.drawable.transparent)
                                )
                                .into(pkRightSerialsIv)
                        } catch (e: Exception) {
                            pkRightSerialsIv.setImageResource(R.drawable.transparent)
                        }
                    }
                    // Names are set only when non-null, so a null name leaves the text the view
                    // already held.
                    it.serialAModelName?.let {
                        pkLeftSerialsTv.text = it
                    }
                    it.serialBModelName?.let {
                        pkRightSerialsTv.text = it
                    }
                    // Prices are assigned directly, so a null price shows an empty text.
                    pkLeftSerialsPriceTv.text = it.serialAModelPrice
                    pkRightSerialsPriceTv.text = it.serialBModelPrice
                    // Both advantage rows are made visible on every bind, whatever state they were
                    // left in.
                    pkLeftAdvantageLl.visible()
                    pkRightAdvantageLl.visible()
                    // orEmpty passes an empty string for a null advantage; digits are drawn at
                    // size 16 against a base of 11, in the left-side colour.
                    pkLeftAdvantageTv.text =
                        VerticalCenterNumberHighlighter.highlightNumbersInText(
                            it.serialAAdvantage.orEmpty(),
                            VerticalCenterNumberHighlighter.NumberStyle(
                                color = Color.parseColor("#007EF1"),
                                size = 16,
                                isBold = false
                            ),
                            baseTextSize = 11
                        )

                    // Centering is set up after the spanned text is assigned, so it applies to the
                    // enlarged digits.
                    CenteredTextViewHelper.setupVerticalCentering(pkLeftAdvantageTv)

                    pkRightAdvantageTv.text =
                        VerticalCenterNumberHighlighter.highlightNumbersInText(
                            it.serialBAdvantage.orEmpty(),
                            VerticalCenterNumberHighlighter.NumberStyle(
                                color = Color.parseColor("#FF6400"),
                                size = 16,
                                isBold = false
                            ),
                            baseTextSize = 11
                        )
                    CenteredTextViewHelper.setupVerticalCentering(pkRightAdvantageTv)
                    // The listener is replaced on each bind, so it captures the current item and
                    // position.
                    itemView.setOnLongClickListener {
                        // If any of the report tags, the default tag or the tag data is present,
                        // the long click is consumed with true; otherwise false lets it pass on.
                        if (data.dislike?.tag_report.isNullOrEmpty().not() || data.dislike?.tag_default != null || data.dislike?.tag_data.isNullOrEmpty().not()) {
                            (adapter as BaseListAdapter).apply {
                                ViewHolderViewPresenter.pcReport1(
                                    data, this, itemView, item, "1", position
                                )
                            }
                            true
                        } else {
                            false
                        }
                    }
                }
            }
            // 处理曝光逻辑
            if (itemView.isVisible()) {
                // For example, the first bind of a visible card with live data reports exposure. A
                // later rebind finds isHadExposure true and skips it. While
                // HomeRecommendFragment.cacheDataShowing is true, nothing is reported and the flag
                // stays false.
                if (!HomeRecommendFragment.cacheDataShowing && !data.isHadExposure) {
                    ViewHolderViewPresenter.exposure(data)
                    data.isHadExposure = true
                    ViewHolderViewPresenter.exposurePostSensor(
                        data, position = position, itemView = itemView
                    )
                }
            }
        }
    }

    /**
     * Drops one item by submitting a copy of the adapter's current list without it.
     */
    private fun removeItem(item: RecyclerItem) {
        (adapter as BaseListAdapter).apply {
            currentList.toMutableList().apply {
                // remove deletes the first equal element; if none matches, the unchanged copy is
                // still submitted.
                remove(item)
                submitList(this)
            }
        }
    }
}
