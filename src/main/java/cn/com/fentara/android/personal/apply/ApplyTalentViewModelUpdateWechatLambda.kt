/*
 * Returns a copy of the form state whose weChat field holds the captured wechat string, with
 * hasChange set to true.
 */
package cn.com.fentara.android.personal.apply

internal class  ApplyTalentViewModelUpdateWechatLambda(private val wechat:String) : Function1<ApplyTalentFormUiState,ApplyTalentFormUiState>{
    override fun invoke(it: ApplyTalentFormUiState): ApplyTalentFormUiState {
        return it.copy(weChat = wechat, hasChange = true)
    }


}
