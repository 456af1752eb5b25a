/*
 * Immutable state for the personal-info edit screen, where every field except area defaults to
 * null. Helper methods turn the raw values into display text.
 */
package cn.com.fentara.android.personal.modify

import cn.com.fentara.android.browser.module.inforCenter.AreaBean
import cn.com.fentara.android.personal.PersonalHelper
import java.util.Calendar

data class ModifyInfoUiState(
    val avatar: String? = null,
    val nickName: String? = null,
    val gender: Int? = null,
    val birthDay: String? = null,
    val profile: String? = null,
    val id: String? = null,
    val userName:String? = null,
    val isTalent: Boolean? = null,
    val isAuditing: Boolean? = null,
    val area: AreaBean = AreaBean(),
    val hasCar: Int? = null
) {
    fun getAreaText(): String = PersonalHelper.getShowAddress(area.provinceName, area.cityName)

    /**
     * Codes 1 and 2 map to the two labels; null or any other code yields an empty string.
     */
    fun getGenderText(): String = when (gender) {
        1 -> "男"
        2 -> "女"
        else -> ""
    }

    fun getShowBirthDay(): String {
        // birthDay holds epoch milliseconds as text, so a null or non-numeric value returns an
        // empty string.
        val time = birthDay?.toLongOrNull() ?: return ""
        // Uses the device's default time zone.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        //设置时间戳
        var month = calendar.get(Calendar.MONTH)
        //获取月份
        month++
        // 显示日历月份时，需 +1
        return "${calendar.get(Calendar.YEAR)}.$month.${calendar.get(Calendar.DAY_OF_MONTH)}"
    }
}
