/*
 * Shows a titled block of hot-discussion questions as tappable single-line chips that wrap inside
 * a FlexboxLayout. Data enters through bindHotDiscussionData or setAppAnswerList. Both drop
 * entries without question text and then rebuild the chips, hiding the whole view when none
 * remain. Tapping a chip first dispatches its appUrl, if there is one, and then reports the text
 * and URL to onAnswerClick.
 */
package cn.com.fentara.android.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.bean.HotDiscussionResultBean
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import com.google.android.flexbox.FlexboxLayout

class HotDiscussionView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        private val titleView: TextView
        private val flexboxLayout: FlexboxLayout
        // Called with the chip's text and its appUrl, which may be null. It runs even when no URL
        // was dispatched.
        var onAnswerClick: ((String, String?) -> Unit)? = null

        private var displayItems: List<DisplayItem> = emptyList()

        init {
            LayoutInflater.from(context).inflate(R.layout.layout_view_hot_discussion, this, true)
            // The non-null assertions make construction fail with a NullPointerException if the
            // inflated layout lacks either id.
            titleView = findViewById<TextView>(R.id.tv_hot_discussion_title)!!
            flexboxLayout = findViewById<FlexboxLayout>(R.id.layout_hot_discussion_questions)!!
        }

        fun setTitle(title: CharSequence?) {
            // A null or empty title falls back to the string resource article_guess_search_title.
            titleView.text = if (title.isNullOrEmpty()) context.getString(R.string.article_guess_search_title) else title
        }

        fun bindHotDiscussionData(data: HotDiscussionResultBean.HotDiscussionDataBean?) {
            setAppAnswerList(data?.hotDiscussionItemList)
        }

        fun setAppAnswerList(answerList: List<HotDiscussionResultBean.questionBean>?) {
            // Questions that are null, empty or whitespace only are skipped. A null list becomes
            // an empty list, which hides the view.
            displayItems =
                answerList
                    ?.mapNotNull { bean ->
                        val text = bean.question?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                        DisplayItem(text = text, appUrl = bean.appUrl)
                    }
                    .orEmpty()
            renderQuestions()
        }

        private fun renderQuestions() {
            // Old chips are removed first, so each call shows only the current items instead of
            // adding to the previous ones.
            flexboxLayout.removeAllViews()
            visibility = if (displayItems.isNotEmpty()) View.VISIBLE else View.GONE
            if (displayItems.isEmpty()) return
            displayItems.forEach {
                val view = createQuestionView(it)
                flexboxLayout.addView(view)
            }
        }

        private fun createQuestionView(displayItem: DisplayItem): TextView {
            return TextView(context).apply {
                text = displayItem.text
                // Each chip is one line ending in an ellipsis, with a 12dp search icon at its
                // start and 8dp right and bottom margins that space the chips as they wrap.
                maxLines = 1
                ellipsize = android.text.TextUtils.TruncateAt.END
                setTextColor(Color.parseColor("#2D313E"))
                textSize = 13f
                background = ContextCompat.getDrawable(context, R.drawable.shape_article_hot_discussion_item_bg)
                setPadding(dp(8f), dp(4f), dp(8f), dp(4f))
                compoundDrawablePadding = dp(4f)
                gravity = Gravity.CENTER
                val drawable = Res.getDrawable(R.drawable.img_article_search)
                drawable.setBounds(0, 0, dp(12f), dp(12f))
                setCompoundDrawables(drawable, null, null, null)
                layoutParams =
                    FlexboxLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT,
                    ).apply {
                        setMargins(0, 0, dp(8f), dp(8f))
                    }
                setOnClickListener {
                    dispatchAppUrlIfNeeded(displayItem.appUrl)
                    onAnswerClick?.invoke(displayItem.text, displayItem.appUrl)
                }
            }
        }

        private fun dp(value: Float): Int {
            // Converts dp to pixels, rounding to the nearest pixel: 4dp at density 2.625 is 10.5,
            // plus 0.5 gives 11px.
            return (value * resources.displayMetrics.density + 0.5f).toInt()
        }

        // A blank or null URL is ignored. From an Activity the four-argument overload is used with
        // null and 0; any other context uses the two-argument form.
        private fun dispatchAppUrlIfNeeded(appUrl: String?) {
            if (!appUrl.isNullOrBlank()) {
                val ctx = context
                if (ctx is Activity) {
                    AppUriJumpUtils.dispatchByUrl(ctx, null, appUrl, 0)
                } else {
                    AppUriJumpUtils.dispatchByUrl(ctx, appUrl)
                }
            }
        }

        private data class DisplayItem(
            val text: String,
            val appUrl: String?,
        )
    }
