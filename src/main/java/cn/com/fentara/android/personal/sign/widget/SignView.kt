/*
 * Shows a sign-in notice, the current group and a horizontal row of day cells. The row uses six
 * normal cells and one wider cell. bind selects today's cell and shows that day's detail text
 * below the row, while a null model only hides the view.
 */
package cn.com.fentara.android.personal.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.databinding.ViewSignBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.personal.sign.adapter.SignItemAdapter
import cn.com.fentara.android.personal.sign.data.SignModel

/**
 * 签到：签到说明 + 七天签到列表（第七天为大格），今天的格子选中并在下方显示其说明。
 */
class SignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSignBinding.inflate(LayoutInflater.from(context), this)

    private val adapter: SignItemAdapter

    init {
        // Six normal cells and one big cell share the row: 6 * normal + big (= 1.2 * normal) plus
        // the side margins.
        val normalWidth = ((Res.getScreenWidth() - Res.dp2px(40f)) / 7.2f).toInt()
        // For example, a 1080 px screen with 40dp as 120 px gives 960 / 7.2 = 133.3, so normal is
        // 133 and big is 159.
        adapter = SignItemAdapter(normalWidth, (normalWidth * 1.2f).toInt())
        binding.signRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.signRv.adapter = adapter
    }

    /** A null model hides the view. */
    fun bind(model: SignModel?) {
        // Visibility is set before the null return, so a null model hides the view and leaves the
        // old texts in place.
        isVisible = model != null
        model ?: return
        binding.signInfoTv.text = model.signInfo
        binding.signGroupTv.text = model.currentGroup.toString()
        // If no day is marked today, indexOfFirst returns -1. It is clamped to 0, which selects
        // the first cell.
        val todayIndex = model.signDayList.indexOfFirst { it.isToday }.coerceAtLeast(0)
        // selectIndex is set before the new data, so the rows are bound with today's selection.
        adapter.selectIndex = todayIndex
        adapter.setNewData(model.signDayList)
        // An empty day list gives null here, so the detail text becomes empty.
        binding.signItemInfoTv.text = model.signDayList.getOrNull(todayIndex)?.signDetail.orEmpty()
    }
}
