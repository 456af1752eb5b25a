/*
 * Wraps an inflated layout in a ConstraintLayout. The views are inflated into this layout when it
 * is created, and setText writes the given string into that layout's text view, replacing what it
 * showed.
 */
package cn.com.fentara.android.browser.module.home.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.databinding.ViewCommentDisadvantageBinding

class CommentDisadvantageView : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding =
        ViewCommentDisadvantageBinding.inflate(LayoutInflater.from(context), this)

    fun setText(str: String) {
        binding.disadvantageTv.text = str
    }

}
