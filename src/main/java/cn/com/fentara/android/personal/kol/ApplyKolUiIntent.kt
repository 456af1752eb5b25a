/*
 * User actions sent from the KOL application screen as a sealed set; data classes carry a payload
 * while objects signal bare actions such as submit or send SMS.
 */
package cn.com.fentara.android.personal.kol

import cn.com.fentara.android.community.post.write.WritePostMedia
import com.luck.picture.lib.entity.LocalMedia

sealed interface ApplyKolUiIntent{

    data class UpdateForm(val value: Pair<String, String>) : ApplyKolUiIntent

    /**
     * Screenshots are added as picker LocalMedia items but removed as a WritePostMedia, which is a
     * different type.
     */
    data class UpdatePlatformScreenShot(val images: List<LocalMedia>) : ApplyKolUiIntent

    data class RemovePlatformScreenShot(val image: WritePostMedia) : ApplyKolUiIntent

    data class ChangePageStatus(val status: KolApplyStatus) : ApplyKolUiIntent

    data class ChangeApplyKolType(val kolType: KolType) : ApplyKolUiIntent

    object Submit : ApplyKolUiIntent

    object SendSms : ApplyKolUiIntent

    /**
     * Carries no value, so the handler must flip whatever checked state it currently holds.
     */
    object ChangeProtocolChecked : ApplyKolUiIntent
}
