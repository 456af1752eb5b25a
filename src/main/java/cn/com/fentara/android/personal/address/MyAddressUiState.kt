/*
 * Holds the address list, loading flag, mode and selected id; the derived properties are
 * recomputed from these fields on every read.
 */
package cn.com.fentara.android.personal.address

import cn.com.fentara.android.personal.address.entity.Address

data class MyAddressUiState(
    val addressList: List<Address> = listOf(),
    val isLoading: Boolean = false,
    val mode: Int? = null,
    val selectedAddressId: Long? = null
) {
    /**
     * Null or any mode other than 1 means not selecting.
     */
    val isSelectMode: Boolean
        get() = mode == 1

    // Marks the address whose id matches selectedAddressId as selected
    val addressUIList: List<Address>
        get() = addressList.map { address: Address -> address.copy(isSelect = address.id == selectedAddressId) }
}
