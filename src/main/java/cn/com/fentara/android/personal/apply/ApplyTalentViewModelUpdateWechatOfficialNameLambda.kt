/*
 * Returns a copy of the form state with wechatOfficialName set to the captured string, and
 * hasChange set to true even when the new value equals the old one.
 */
package cn.com.fentara.android.personal.apply

internal class  ApplyTalentViewModelUpdateWechatOfficialNameLambda(private val wechatOfficialName:String) : Function1<ApplyTalentFormUiState,ApplyTalentFormUiState>{
    override fun invoke(it: ApplyTalentFormUiState): ApplyTalentFormUiState {
        return it.copy(wechatOfficialName = wechatOfficialName, hasChange = true)
    }


}
