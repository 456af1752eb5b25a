/*
 * Renders one hot-point row: a rank badge and a title that may end in an inline tag icon. Without
 * tagPic the title is set at once. With one, the code waits for the title view's next layout to
 * read its measured width and trims the title to fit two lines, leaving room for an ellipsis and a
 * 14dp icon. setTag then loads the icon with Glide and sets the spanned text when the load
 * succeeds or fails. boundItem holds the last bound model, and both the layout listener and the
 * Glide callbacks compare against it. They drop results for an earlier model, so a row bound again
 * before the async work ends is not overwritten by stale text.
 */
package cn.com.fentara.android.browser.module.newhome.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewRecommendHotPointItemBinding
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointModel
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.community.util.IconImageSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.math.ceil

class RecommendHotPointItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = ViewRecommendHotPointItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Latest model passed to bindData; deferred callbacks compare identity with it to tell whether
     * their work is stale.
     */
    private var boundItem: HotPointModel? = null

    fun bindData(item: HotPointModel, cardWidth: Int) {
        boundItem = item
        // Cleared first so ranks 1 to 3 show only their drawable and no leftover number from an
        // earlier bind.
        binding.rankTv.text = ""
        when (item.rank) {
            1 -> binding.rankTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_hot_point_rank_1, 0, 0, 0)
            2 -> binding.rankTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_hot_point_rank_2, 0, 0, 0)
            3 -> binding.rankTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_hot_point_rank_3, 0, 0, 0)
            else -> {
                binding.rankTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.rankTv.text = item.rank.toString()
                val typeFace = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
                binding.rankTv.typeface = typeFace
            }
        }

        val title = item.title
        // 设置热点文本view
        binding.apply {
            var titleViewWidth = cardWidth - Res.dp2px(51f)
            if (item.tagPic.isBlank()) {
                hotPointTitleTv.text = title
            } else {
                // The usable width is only known after layout, so the tagged title is built in a
                // listener that runs once on the next global layout.
                hotPointTitleTv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed first so it runs only once; each bind with a tag registers a
                        // fresh listener.
                        hotPointTitleTv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // If the view was bound to another model before layout ran, this title
                        // would overwrite the newer one, so stop.
                        if (boundItem !== item) return
                        titleViewWidth = hotPointTitleTv.measuredWidth
                        // A zero width means no measurement yet, and every fit computed from it
                        // would be meaningless.
                        if (titleViewWidth == 0) return
                        // 两行可显示的宽度，减去末尾省略号和标签图标的宽度
                        val textPaint: TextPaint = hotPointTitleTv.paint
                        val textLenght = textPaint.measureText(title, 0, title.length)
                        val endingLength = textPaint.measureText("... ", 0, 4)
                        val iconLength = DisplayUtils.dp2px( 14f)
                        // Usable width of one line inside the left and right padding.
                        val singleLxtLenght = (titleViewWidth - hotPointTitleTv.paddingLeft - hotPointTitleTv.paddingRight)
                        // Budget for two lines minus the ending and the icon. For example, a 300px
                        // line, a 20px ending and a 42px icon leave 600 - 20 - 42 = 538px.
                        val maxTitleWidth = singleLxtLenght * 2 - endingLength - iconLength
                        // True when the text fits one line: 250px over a 300px line gives
                        // ceil(0.83) = 1, so the full title is kept. 450px gives ceil(1.5) = 2 and
                        // goes to trimming. An empty title gives ceil(0) = 0 and also takes the
                        // trimming branch, which returns it empty.
                        if (ceil(textLenght / singleLxtLenght).toInt() == 1) {
                            setTag(hotPointTitleTv, "$title ", item.tagPic)
                        } else {
                            // 文本超过单行最大显示范围
                            val smallText = TextUtils.ellipsize(title, textPaint, maxTitleWidth, TextUtils.TruncateAt.END).toString()
                            setTag(hotPointTitleTv, "$smallText ", item.tagPic)
                        }
                    }
                })
            }
        }
    }

    /**
     * LineHeightSpan.Standard only exists from API 29 (Q); older devices keep the TextView's own
     * line height.
     */
    private fun setLineHeightSpan(builder: SpannableStringBuilder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 统一设置行高为20sp
            builder.setSpan(LineHeightSpan.Standard(DisplayUtils.spTopx(20f).toInt()), 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Sets the title only after the icon request finishes, either with the icon span or without
     * it, and never for a model that is no longer bound.
     */
    fun setTag(titleTextView: TextView, titleStr: String, tagUrl: String) {
        try {
            // The extra trailing space is the character the icon span later covers.
            val builder = SpannableStringBuilder(titleStr).append(" ")
            // Snapshot of the bound model when the request starts; the callbacks skip their work
            // if it has changed since.
            val expectedItem = boundItem
            setLineHeightSpan(builder)
            Glide.with(titleTextView)
                .load(tagUrl)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        if (boundItem !== expectedItem) return
                        // Fixed 14dp square, matching the 14dp reserved for the icon in the width
                        // budget.
                        resource.setBounds(0, 0, Res.dp2px( 14f), Res.dp2px( 14f))
                        // The span covers only the last character, the appended space, so the icon
                        // replaces it at the end of the title.
                        builder.setSpan(IconImageSpan(resource), builder.length - 1, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        // The title is set once the icon has loaded; if it fails, without it.
                        titleTextView.text = builder
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (boundItem !== expectedItem) return
                        // On failure the title still appears, just without the icon.
                        titleTextView.text = builder
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } catch (e: Throwable) {
        }
    }

}
