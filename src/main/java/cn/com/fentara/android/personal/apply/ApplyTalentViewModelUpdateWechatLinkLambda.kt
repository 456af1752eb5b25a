/*
 * Returns a copy of the form state with wechatLink set to the captured string and hasChange set to
 * true, even if the value is unchanged.
 */
package cn.com.fentara.android.personal.apply

internal class  ApplyTalentViewModelUpdateWechatLinkLambda(private val wechatLink:String) : Function1<ApplyTalentFormUiState,ApplyTalentFormUiState>{
    override fun invoke(it: ApplyTalentFormUiState): ApplyTalentFormUiState {
        return it.copy(wechatLink = wechatLink, hasChange = true)
    }


}
