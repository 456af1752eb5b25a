/*
 * Holds the address-list screen state and turns UI intents into repository calls and state
 * updates. reduce launches each intent in viewModelScope, results are written to _uiState through
 * setState copies, and failures go out as ShowToast events on uiEvent. The mode and selected id
 * come from the saved route extras and enter the state only when GetAddress runs. Adding or
 * editing changes just the in-memory list, while a successful delete reloads the whole list from
 * AddressRepository.
 */
package cn.com.fentara.android.personal.address

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.personal.address.entity.Address
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MyAddressViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {


    private val _uiState = MutableStateFlow(MyAddressUiState())
    val uiState = _uiState.asStateFlow()

    private val _uiEvent = SharedFlowEvents<MyAddressUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    // 用SavedStateHandle取出路由扩展参数
    internal val addressId = savedStateHandle["extra_address_id"] as Long?
    internal val extraMode = savedStateHandle["extra_mode"] as Int? ?: 0

    fun reduce(intent: MyAddressUiIntent) {
        viewModelScope.launch {
            when (intent) {
                is MyAddressUiIntent.GetAddress -> getAddress()
                is MyAddressUiIntent.UpdateDefault -> setDefaultAddress(intent.position)
                is MyAddressUiIntent.DeleteAddress -> deleteAddress(intent.position)
                is MyAddressUiIntent.AddOrUpdateAddress -> addOrUpdateAddress(intent.address)
            }
        }
    }

    private fun getAddress() {
        viewModelScope.launch {
            // The loading flag and the route extras are set before the fetch, so the screen can
            // show progress while the list is loaded.
            _uiState.setState {
                copy(
                    isLoading = true,
                    mode = extraMode,
                    selectedAddressId = addressId
                )
            }
            val addressList = AddressRepository.getAddressList()
            _uiState.setState { copy(addressList = addressList, isLoading = false) }
        }
    }

    private fun addOrUpdateAddress(address: Address) {
        // indexOfFirst gives -1 when no entry has the same id. An address with an unseen id is
        // inserted at index 0, and a matching id replaces that entry in place, keeping its
        // position.
        var index = uiState.value.addressList.indexOfFirst { it.id == address.id }
        val addressList = uiState.value.addressList.toMutableList()
        if (index == -1) {
            // 添加，放在第一个
            addressList.add(0, address)
        } else {
            // 修改
            addressList[index] = address
        }
        _uiState.setState { copy(addressList = addressList) }
    }

    /**
     * Reads the id before the suspending call and rewrites the flags on the current list by id, so
     * exactly one entry ends up default. Position must index the current list.
     */
    private suspend fun setDefaultAddress(position: Int) {
        val addressList = uiState.value.addressList
        val id = addressList[position].id
        val (result, message) = AddressRepository.setDefaultAddress(id)
        if (result) {
            _uiState.setState {
                copy(addressList = this.addressList.map { address ->
                    if (address.id == id) {
                        address.copy(isDefault = 1)
                    } else {
                        address.copy(isDefault = 0)
                    }
                })
            }
        } else {
            // On failure the list stays as it was and the repository's message is shown as a
            // toast.
            _uiEvent.setEvent(MyAddressUiEvent.ShowToast(message))
        }

    }

    private suspend fun deleteAddress(position: Int) {
        // The position must index the current list, or the list access throws inside the launched
        // coroutine.
        val id = uiState.value.addressList[position].id
        val (result, message) = AddressRepository.deleteAddress(id)
        if (result) {
            // After a successful delete the list is fetched again rather than edited locally, so
            // its order and default flags come from the repository.
            val addressList = AddressRepository.getAddressList()
            _uiState.setState {
                copy(addressList = addressList)
            }
        } else {
            _uiEvent.setEvent(
                MyAddressUiEvent.ShowToast(message)
            )
        }
    }

}
