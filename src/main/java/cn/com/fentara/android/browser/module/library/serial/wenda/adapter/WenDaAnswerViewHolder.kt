/*
 * Binds one answer row, showing a default avatar when the user icon is blank and otherwise loading
 * the icon URL with that default as placeholder and error image, and showing the answer text after
 * StringUtils.replaceBlank.
 */
package cn.com.fentara.android.browser.module.library.serial.wenda.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemCarSerialAskOtherCommentBinding
import cn.com.fentara.android.browser.model.AskOtherAnswer
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.personal.loadImage

class WenDaAnswerViewHolder(private val binding: ItemCarSerialAskOtherCommentBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on each bind to the answer currently shown.
     */
    private var data: AskOtherAnswer? = null

    init {
        // Runs once per holder, so recycled rows keep their rounded corners without redoing this
        // on every bind.
        UiUtils.allCorner(binding.root, 10)
    }

    fun setData(answer: AskOtherAnswer) {
        this.data = answer
        if (answer.userIcon.isNullOrBlank()) {
            binding.avatar.setImageResource(R.drawable.img_ask_other_default_avatar)
        } else {
            binding.avatar.loadImage(
                getFinal(answer.userIcon),
                R.drawable.img_ask_other_default_avatar,
                R.drawable.img_ask_other_default_avatar
            )
        }
        binding.comment.text = StringUtils.replaceBlank(answer.content)
    }

    private fun getFinal(url: String?): String {
        // Returns an empty string for null or blank input, which setData already rules out.
        if (url.isNullOrBlank()) {
            return ""
        }
        return if (url.startsWith("//")) {
            "http:$url"
        } else {
            url
        }
    }

}
