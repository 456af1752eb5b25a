/*
 * Shows one message-center entry with a title, an icon and an unread-count badge. Title and icon
 * are read from XML attributes at construction and can be changed later through properties that
 * read and write the bound views, while updateCount refreshes the badge.
 */
package cn.com.fentara.android.community.messagecenter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewMessageCenterNotifyItemBinding

class MessageCenterNotifyItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    var title: CharSequence
        get() {
            return binding.tvTitle.text
        }
        set(value) {
            binding.tvTitle.text = value
        }

    var icon : Drawable?
        get() {
            return binding.ivIcon.drawable
        }
        set(value) {
            binding.ivIcon.setImageDrawable(value)
        }

    /**
     * This must stay above the init block, since Kotlin runs initializers in order and init sets
     * title and icon through this binding.
     */
    private val binding = ViewMessageCenterNotifyItemBinding.inflate(LayoutInflater.from(context),this)

    init {
        context.obtainStyledAttributes(attrs,
            R.styleable.MessageCenterNotifyItemView,
            0, 0).apply {
            // A missing title attribute becomes an empty string because title is non-null.
            title = getString(R.styleable.MessageCenterNotifyItemView_title)?:""
            icon = getDrawable(R.styleable.MessageCenterNotifyItemView_icon)
            recycle()
        }
    }

    fun updateCount(count: Int) {
        binding.tvCount.apply {
            text = count.toString()
            // For example, 3 shows "3", while 0 or a negative count hides the badge.
            isVisible = count > 0
        }
    }
}
