/*
 * Immutable snapshot of the address form: its field values, a saving flag, and the state it was
 * loaded from. The title, the submit check and the unsaved-change check are all derived from it.
 */
package cn.com.fentara.android.personal.address

import cn.com.fentara.android.browser.module.inforCenter.AreaBean

data class EditAddressUiState(
    val id: Long? = null,
    val name: String = "",
    val phone: String = "",
    val address: String = "",
    val cityArea: AreaBean = AreaBean(),
    val saving: Boolean = false,
    val oldState: EditAddressUiState? = null,
) {
    private val isNew: Boolean
        get() = id == null

    val pageTitle: String
        get() = if (isNew) "新建地址" else "编辑地址"

    val canSubmit: Boolean
        get() = name.isNotBlank() && phone.isNotBlank() && address.isNotBlank() && cityArea.hasValue()

    val hasChange: Boolean
        get() {
            // A new address counts as changed once any field is filled. An existing one is
            // compared with oldState field by field, and by area name and code; with no oldState
            // it reports no change.
            return if (isNew) {
                name.isNotBlank()
                    || phone.isNotBlank()
                    || address.isNotBlank()
                    || cityArea.hasValue()
            } else {
                oldState?.let {
                    name != it.name
                        || phone != it.phone
                        || address != it.address
                        || cityArea.cityName != it.cityArea.cityName
                        || cityArea.cityCode != it.cityArea.cityCode
                        || cityArea.provinceName != it.cityArea.provinceName
                        || cityArea.provinceCode != it.cityArea.provinceCode
                } ?: false
            }
        }
}
