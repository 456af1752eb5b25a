/*
 * Returns a copy of the form state with wechatOfficialId set to the captured string, and hasChange
 * set to true even when the new value equals the old one.
 */
package cn.com.fentara.android.personal.apply

internal class  ApplyTalentViewModelUpdateWechatOfficialIdLambda(private val wechatOfficialId:String) : Function1<ApplyTalentFormUiState,ApplyTalentFormUiState>{
    override fun invoke(it: ApplyTalentFormUiState): ApplyTalentFormUiState {
        return it.copy(wechatOfficialId = wechatOfficialId, hasChange = true)
    }


}
