/*
 * Returns a copy of the form state with nickName set to the captured string and hasChange set to
 * true, even if the value is unchanged.
 */
package cn.com.fentara.android.personal.apply

internal class ApplyTalentViewModelUpdateNickNameLambda(private val nickName:String) : Function1<ApplyTalentFormUiState,ApplyTalentFormUiState>{
    override fun invoke(it: ApplyTalentFormUiState): ApplyTalentFormUiState {
        return it.copy(nickName = nickName, hasChange = true)
    }


}
