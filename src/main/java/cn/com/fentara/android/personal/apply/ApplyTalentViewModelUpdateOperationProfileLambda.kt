/*
 * Returns a copy of the form state with operationProfile set to the captured string, and hasChange
 * set to true even when the new value equals the old one.
 */
package cn.com.fentara.android.personal.apply

internal class ApplyTalentViewModelUpdateOperationProfileLambda(private val operationProfile:String) : Function1<ApplyTalentFormUiState,ApplyTalentFormUiState>{
    override fun invoke(it: ApplyTalentFormUiState): ApplyTalentFormUiState {
        return it.copy(operationProfile = operationProfile, hasChange = true)
    }


}
