/*
 * A card that shows up to two feature groups of a model, each as a title plus two name/value rows
 * with a support icon. bindData collects the non-empty groups in a fixed order and fills the
 * preset card slots by position. It then sets visibility so that a single group still keeps the
 * second card's space. Both cards open the model's app URL and log a click.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewIntelligenceHeaderBinding
import cn.com.fentara.android.browser.module.library.serial.CarSerialSensorHelper
import cn.com.fentara.android.browser.module.library.serial.model.CommentTabModel
import cn.com.fentara.android.browser.module.library.serial.model.IntelligentItem
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res

class IntelligenceHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding =
        ViewIntelligenceHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Slots are held by position: index 0 is the cabin card and index 1 the drive card, and
     * bindData writes list item n into slot n.
     */
    private val cardViewList = mutableListOf<CardView>()

    init {
        cardViewList.add(
            CardView(
                titleView = binding.cabinTitleTv,
                tabNameTvs = arrayListOf<TextView>().apply {
                    add(binding.cabinDescTv1)
                    add(binding.cabinDescTv2)
                },
                tabValueTvs = arrayListOf<TextView>().apply {
                    add(binding.cabinTv1)
                    add(binding.cabinTv2)
                }
            )
        )
        cardViewList.add(
            CardView(
                titleView = binding.driveTitleTv,
                tabNameTvs = arrayListOf<TextView>().apply {
                    add(binding.driveDescTv1)
                    add(binding.driveDescTv2)
                },
                tabValueTvs = arrayListOf<TextView>().apply {
                    add(binding.driveTv1)
                    add(binding.driveTv2)
                }
            )
        )
    }

    fun bindData(isNewPower: Boolean = false, commentTabModel: CommentTabModel) {
        // Only groups that exist and have at least one item are kept, with cockpit before assisted
        // driving. For example, a null cockpit with a two-item assisted-driving group gives a
        // one-element list, and that group then fills the cabin slot.
        val newList = mutableListOf<IntelligentItem?>().apply {
            arrayOf(
                commentTabModel.intelligentCockpit, commentTabModel.assistedDriving
            ).forEach {
                val condition = it != null && !it.itemList.isNullOrEmpty()
                if (condition) {
                    add(it)
                }
            }
        }
        binding.root.visibility = if (newList.isNotEmpty()) View.VISIBLE else View.GONE
        // This equals newList.isNotEmpty(), read back from the visibility just set.
        val isVisible = binding.root.visibility == View.VISIBLE
        if (isVisible) {
            with(binding) {
                newList.forEachIndexed { index, item ->
                    if (index <= cardViewList.size - 1) {
                        val cardView = cardViewList[index]
                        cardView.titleView.text = item?.name ?: ""
                        // Null entries are dropped before indexing, so [null, a, b] puts a in row
                        // 0 and b in row 1. Rows past the last name view are skipped, and row i
                        // uses the value view at the same index.
                        item?.itemList?.filterNotNull()?.forEachIndexed { i, bean ->
                            if (i <= cardView.tabNameTvs.size - 1) {
                                val nameTv = cardView.tabNameTvs[i]
                                val valueTv = cardView.tabValueTvs[i]
                                nameTv.text = bean.name ?: ""
                                // A missing type becomes 0, which falls to the branch with no
                                // icon.
                                valueTv.setSupportStatus(
                                    isNewPower,
                                    bean.type ?: 0,
                                    bean.score ?: ""
                                )
                            }
                        }
                    }
                }
                // Inside this branch the list is non-empty, so the cabin card is always shown
                // here.
                cabinCl.visibility = if (newList.isEmpty()) View.GONE else View.VISIBLE
                cabinCl.setOnClickListener {
                    AppUriJumpUtils.dispatchByUrl(
                        context,
                        commentTabModel.modelAppUrl
                    )
                    // The tracking label uses the name of whichever group landed in the first
                    // slot.
                    CarSerialSensorHelper.trackDalbeLiaSeriesDetailClick(
                        commentTabModel.serialId,
                        "车主点评tab-${newList.firstOrNull()?.name}"
                    )
                }
                // With one group the drive card turns INVISIBLE rather than GONE, so it still
                // takes its place in the layout, and with two groups it is shown.
                driveCl.visibility =
                    if (newList.isEmpty()) View.GONE else if (newList.size == 1) View.INVISIBLE else View.VISIBLE
                driveCl.setOnClickListener {
                    AppUriJumpUtils.dispatchByUrl(
                        context,
                        commentTabModel.modelAppUrl
                    )
                    CarSerialSensorHelper.trackDalbeLiaSeriesDetailClick(
                        commentTabModel.serialId,
                        "车主点评tab-${commentTabModel.assistedDriving?.name}"
                    )
                }
            }
        }
    }

    // isSupport: 1 = supported, 2 = not supported, anything else shows no icon
    private fun TextView.setSupportStatus(
        isNewPower: Boolean = false,
        isSupport: Int,
        value: String
    ) {
        // Each branch sets the text colour as a side effect, while the branch result is the icon
        // to attach. The isNewPower flag only changes the supported case.
        val drawable: Drawable? =
            when (isSupport) {
                1 -> {
                    if (isNewPower) {
                        this.setTextColor(Color.parseColor("#1FB7FF"))
                        Res.getDrawable(R.drawable.img_support_blue)
                    } else {
                        this.setTextColor(Color.parseColor("#FF6400"))
                        Res.getDrawable(R.drawable.img_support_orange)
                    }
                }
                2 -> {
                    this.setTextColor(Color.parseColor("#848792"))
                    Res.getDrawable(R.drawable.img_unsupport_gray)
                }
                else -> {
                    this.setTextColor(Color.parseColor("#848792"))
                    // A null icon makes the call below clear any icon left on this view from an
                    // earlier bind.
                    null
                }
            }
        // 这一步必须要做,否则不会显示.
        drawable?.setBounds(0, 0, Res.dp2px(12f), Res.dp2px(12f))
        this.setCompoundDrawables(drawable, null, null, null) //设置左图标
        this.compoundDrawablePadding = Res.dp2px(2.7f)
        this.gravity = Gravity.CENTER
        this.text = value
    }

    /**
     * Holds one card's views, where tabNameTvs[i] and tabValueTvs[i] form one row, so the two
     * lists are read with the same index.
     */
    class CardView(
        val titleView: TextView,
        val tabNameTvs: List<TextView>,
        val tabValueTvs: List<TextView>
    )

}
