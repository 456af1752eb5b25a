/*
 * Fills two stacked CommentSummaryItemView cards from one CommentTabModel: advantage feeds
 * ownerSummaryItemView and disadvantage feeds editorSummaryItemView. A card is hidden when its
 * section or its valuateList is null or empty. Both cards are still bound, with missing titles and
 * sources replaced by empty strings.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cn.com.dalbelia.android.browser.databinding.ViewCommentSummaryBinding
import cn.com.fentara.android.browser.module.library.serial.model.CommentTabModel

class CommentSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = ViewCommentSummaryBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun bindData(isNewPower: Boolean = false, commentTabModel: CommentTabModel) {
        binding.apply {
            val advantage = commentTabModel.advantage
            ownerSummaryItemView.visibility =
                if (!advantage?.valuateList.isNullOrEmpty()) View.VISIBLE else View.GONE
            val disadvantage = commentTabModel.disadvantage
            editorSummaryItemView.visibility =
                if (!disadvantage?.valuateList.isNullOrEmpty()) View.VISIBLE else View.GONE

            ownerSummaryItemView.bindData(
                isNewPower,
                isEditor = false,
                title = advantage?.summaryTitle ?: "",
                info = advantage?.dataSource ?: "",
                comment = advantage?.valuateList,
                commentTabModel,
                jumpUrl = advantage?.dataSourceAppUrl
            )
            // isEditor is true only here, and it takes precedence over isNewPower when the item
            // view picks its title icon.
            editorSummaryItemView.bindData(
                isNewPower,
                isEditor = true,
                title = disadvantage?.summaryTitle ?: "",
                info = disadvantage?.dataSource ?: "",
                comment = disadvantage?.valuateList,
                commentTabModel,
                jumpUrl = disadvantage?.dataSourceAppUrl
            )

        }
    }
}
