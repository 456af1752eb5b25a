/*
 * Holds the state of an address edit form and turns user intents into state changes or one-off UI
 * events. The state starts from an optional saved address, and field intents copy single values
 * into it. On Save, the form is validated first. The phone is then encoded, and the repository
 * call is wrapped in a saving flag. The outcome goes out on the event flow as either a success
 * event or a toast.
 */
package cn.com.fentara.android.personal.address

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.com.fentara.android.browser.module.inforCenter.AreaBean
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.personal.FormHelper
import cn.com.fentara.android.personal.getResultPair
import cn.com.fentara.android.personal.address.data.EditAddressRequestBody
import cn.com.fentara.android.personal.address.entity.Address

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EditAddressViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _uiState = MutableStateFlow(EditAddressUiState())
    val uiState: StateFlow<EditAddressUiState>
        get() = _uiState.asStateFlow()

    private val _uiEvent = SharedFlowEvents<EditAddressUiEvent>()
    val uiEvent: SharedFlow<List<EditAddressUiEvent>>
        get() = _uiEvent.asSharedFlow()

    init {
        // Without an "extra_address" entry the default state stays, so the form starts empty. An
        // address given keeps its first state as oldState, which hasChange compares against.
        savedStateHandle.get<Address>("extra_address")?.run {
            _uiState.setState {
                EditAddressUiState(
                    id = this@run.id,
                    name = userName,
                    phone = this@run.phone,
                    address = detail,
                    cityArea = AreaBean(
                        cityName,
                        cityId,
                        provinceName,
                        provinceId
                    )
                ).run { copy(oldState = this) }
            }
        }
    }

    fun reduce(intent: EditAddressUiIntent) {
        // Each intent runs in its own coroutine, so save reads whatever uiState holds when it gets
        // there, including edits made just before.
        viewModelScope.launch {
            when (intent) {
                is EditAddressUiIntent.Save -> save()
                is EditAddressUiIntent.UpdateName -> _uiState.setState { copy(name = intent.name) }
                is EditAddressUiIntent.UpdatePhone -> _uiState.setState { copy(phone = intent.phone) }
                is EditAddressUiIntent.UpdateArea -> _uiState.setState { copy(cityArea = intent.area) }
                is EditAddressUiIntent.UpdateAddress -> _uiState.setState { copy(address = intent.address) }
            }
        }
    }

    private suspend fun save() {
        // checkForm returns true on error, so the saving flag is never raised for an invalid form.
        if (checkForm()) return

        _uiState.setState { copy(saving = true) }

        val address = with(uiState.value) {
            EditAddressRequestBody(
                id = id,
                userName = name,
                phone = EncryptionAlgorithmUtil.encode(phone),
                provinceId = cityArea.provinceCode,
                provinceName = cityArea.provinceName,
                cityId = cityArea.cityCode,
                cityName = cityArea.cityName,
                detail = address
            )
        }

        val result = AddressRepository.saveAddress(address)
        // The flag is cleared once saveAddress returns, whether the save succeeded or failed.
        _uiState.setState { copy(saving = false) }

        val saveAddressResult = result.getOrNull()
        val (isSuccess, msg) = result.getResultPair()
        // Success needs both a success flag and a non-null value; otherwise the message from
        // getResultPair is shown as a toast.
        if (isSuccess && saveAddressResult != null) {
            _uiEvent.setEvent(EditAddressUiEvent.SaveSuccess(saveAddressResult))
        } else {
            _uiEvent.setEvent(EditAddressUiEvent.ShowToast(msg))
        }
    }

    // Returns true when the form has an error; the error is shown as a toast.
    private suspend fun checkForm(): Boolean {
        // The destructuring is positional: the first component is skipped and the next four are
        // taken in declaration order, so reordering EditAddressUiState's properties would silently
        // swap these values.
        val (_, name, phone, address, cityArea) = uiState.value
        var msg = ""

        // Later checks overwrite msg, so only the last failing check is reported; with a blank
        // name and blank address, the address message wins, and the phone-format check overrides
        // all of them.
        if (name.isBlank()) msg = "收货人不能为空"
        if (phone.isBlank()) msg = "联系电话不能为空"
        if (!cityArea.hasValue()) msg = "所在地区不能为空"
        if (address.isBlank()) msg = "详细地址不能为空"
        if (!FormHelper.isValidPhone(phone)) msg = "手机号格式输入不正确，请重新输入"

        if (msg.isNotBlank()) {
            _uiEvent.setEvent(EditAddressUiEvent.ShowToast(msg))
        }

        return msg.isNotBlank()
    }

}
