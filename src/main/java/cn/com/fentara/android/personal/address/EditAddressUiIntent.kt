/*
 * Actions the screen sends to the view model: one per editable field (name, phone, area, detail
 * address), plus Save, which carries no data.
 */
package cn.com.fentara.android.personal.address

import cn.com.fentara.android.browser.module.inforCenter.AreaBean

sealed interface EditAddressUiIntent {
    data class UpdateName(val name: String) : EditAddressUiIntent

    data class UpdatePhone(val phone: String) : EditAddressUiIntent

    data class UpdateArea(val area: AreaBean) : EditAddressUiIntent

    data class UpdateAddress(val address: String) : EditAddressUiIntent

    object Save : EditAddressUiIntent
}
