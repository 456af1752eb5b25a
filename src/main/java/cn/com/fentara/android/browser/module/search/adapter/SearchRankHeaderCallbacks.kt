/*
 * A listener with a single method, told which rank category model was picked.
 */
package cn.com.fentara.android.browser.module.search.adapter

import cn.com.fentara.android.browser.module.search.model.SearchRankListModel

interface SearchRankHeaderCallbacks {

    fun onItemSelected(model: SearchRankListModel)
}
