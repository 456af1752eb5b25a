/*
 * Returns a copy of the form state with email set to the captured string and hasChange set to
 * true, whatever email held before.
 */
package cn.com.fentara.android.personal.apply

internal class ApplyTalentViewModelUpdateEmailLambda(private val email:String) : Function1<ApplyTalentFormUiState,ApplyTalentFormUiState>{
    override fun invoke(it: ApplyTalentFormUiState): ApplyTalentFormUiState {
        return it.copy(email = email, hasChange = true)
    }


}
