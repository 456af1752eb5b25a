/*
 * Holds certification rows under a titled white card. The title comes from the first styleable
 * attribute. Once XML inflation ends, each ApplyCertificationView declared directly inside is
 * moved into the inner list container; rows added later in code are not moved.
 */
package cn.com.fentara.android.personal.apply.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewApplyListGroupBinding
import cn.com.fentara.android.community.util.UiUtils

class ApplyCertificationListGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):
    ConstraintLayout(context, attrs) {
    private val binding: ViewApplyListGroupBinding = ViewApplyListGroupBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Backed by the title TextView, with no separate state.
     */
    var groupName: CharSequence
        get() = binding.tvGroupTitle.text
        set(value) { binding.tvGroupTitle.text = value }
    init {
        background = ColorDrawable(Color.WHITE)
        UiUtils.allCorner(this, 8f)
        context.obtainStyledAttributes(attrs, R.styleable.ApplyCertificationListGroup, 0, 0).also {
            // index 0: group name attribute
            groupName = it.getString(0)?: ""
            it.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // move declared certification children into the group container
        children.filterIsInstance<ApplyCertificationView>().toList().also {
            it.forEachIndexed { index, child ->
                removeView(child)
                binding.llCertificationGroup.addView(child, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                // With three rows, indices 0 and 1 show a divider and 2 does not.
                child.showDivider = index != it.lastIndex
            }
        }

    }


}
