/*
 * Lists the requests made for addresses: load all, add or update one, or delete or set default by
 * position.
 */
package cn.com.fentara.android.personal.address

import cn.com.fentara.android.personal.address.entity.Address

sealed interface MyAddressUiIntent {
    data class UpdateDefault(val position: Int) : MyAddressUiIntent
    data class DeleteAddress(val position: Int) : MyAddressUiIntent
    object GetAddress : MyAddressUiIntent
    data class AddOrUpdateAddress(val address: Address) : MyAddressUiIntent
}
