/*
 * Returns a copy of the form state whose homePageCover is the whole captured list, replacing the
 * earlier covers instead of adding to them, with hasChange set to true.
 */
package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.community.post.write.WritePostMedia

internal class ApplyTalentViewModelUpdateHomePageCoversLambda(private val newMedias:List<WritePostMedia>) : Function1<ApplyTalentFormUiState,ApplyTalentFormUiState>{
    override fun invoke(it: ApplyTalentFormUiState): ApplyTalentFormUiState {
        return it.copy(homePageCover = newMedias, hasChange = true)
    }


}
