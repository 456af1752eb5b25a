/*
 * Returns a copy of the form state whose selectedTags is the whole captured list, replacing
 * earlier selections instead of adding to them, with hasChange set to true.
 */
package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.personal.apply.data.ApplyTag

internal class ApplyTalentViewModelUpdateSelectedTagsLambda(private val tags:List<ApplyTag>) : Function1<ApplyTalentFormUiState,ApplyTalentFormUiState>{
    override fun invoke(it: ApplyTalentFormUiState): ApplyTalentFormUiState {
        return it.copy(selectedTags=tags, hasChange = true)
    }


}
