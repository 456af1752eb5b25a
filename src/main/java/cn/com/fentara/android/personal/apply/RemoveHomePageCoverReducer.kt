/*
 * Copies the form state with homePageCover swapped for the list given at construction and
 * hasChange set true, so the form counts as edited.
 */
package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.community.post.write.WritePostMedia

internal class RemoveHomePageCoverReducer(private val newList: List<WritePostMedia>) :
    (ApplyTalentFormUiState) -> ApplyTalentFormUiState {
    override fun invoke(state: ApplyTalentFormUiState): ApplyTalentFormUiState {
        return state.copy(homePageCover = newList, hasChange = true)
    }
}
