/*
 * One-shot events for the screen: a toast text, or the saved address.
 */
package cn.com.fentara.android.personal.address

import cn.com.fentara.android.personal.address.entity.Address

sealed interface EditAddressUiEvent {
    data class ShowToast(val toast: String) : EditAddressUiEvent

    data class SaveSuccess(val address: Address) : EditAddressUiEvent
}
