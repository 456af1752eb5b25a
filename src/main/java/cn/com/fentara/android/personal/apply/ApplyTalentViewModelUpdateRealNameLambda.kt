/*
 * Returns a copy of the form state with realName set to the captured string and hasChange set to
 * true, even if the value is unchanged.
 */
package cn.com.fentara.android.personal.apply

internal class ApplyTalentViewModelUpdateRealNameLambda(private val realName:String) : Function1<ApplyTalentFormUiState,ApplyTalentFormUiState>{
    override fun invoke(it: ApplyTalentFormUiState): ApplyTalentFormUiState {
        return it.copy(realName=realName, hasChange = true)
    }


}
