/*
 * Returns a copy of the form state with userIdCardEmblemSitePicture set to the captured
 * WritePostMedia and hasChange set to true; the copy changes only that field and the flag.
 */
package cn.com.fentara.android.personal.apply

import cn.com.fentara.android.community.post.write.WritePostMedia

internal class ApplyTalentViewModelUpdateUserIdCardEmblemSitePictureLambda(private val media: WritePostMedia) : Function1<ApplyTalentFormUiState,ApplyTalentFormUiState>{
    override fun invoke(it: ApplyTalentFormUiState): ApplyTalentFormUiState {
        return it.copy(userIdCardEmblemSitePicture= media, hasChange = true)
    }


}
