/*
 * Returns a copy of the form state with phone set to the captured string and hasChange set to
 * true, even if the value is unchanged.
 */
package cn.com.fentara.android.personal.apply

internal class  ApplyTalentViewModelUpdatePhoneLambda(private val phone:String) : Function1<ApplyTalentFormUiState,ApplyTalentFormUiState>{
    override fun invoke(it: ApplyTalentFormUiState): ApplyTalentFormUiState {
        return it.copy(phone = phone, hasChange = true)
    }


}
