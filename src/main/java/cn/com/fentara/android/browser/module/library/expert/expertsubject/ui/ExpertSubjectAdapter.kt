/*
 * Creates a row holder by matching the view type against each holder's layout id. Any unmatched
 * type returns null, and BaseAdapter decides what happens next.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.ui

import android.view.View
import android.view.ViewGroup

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder

class ExpertSubjectAdapter : BaseAdapter() {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int, itemView: View): BaseViewHolder? {
        return when (viewType) {
            ESArticleViewHolder.type -> ESArticleViewHolder(itemView)
            ESSmallVideoViewHolder.type -> ESSmallVideoViewHolder(itemView)
            ESBigVideoViewHolder.type -> ESBigVideoViewHolder(itemView)
            ESAllSmallVideoViewHolder.type -> ESAllSmallVideoViewHolder(itemView)
            else -> null
        }
    }
}
