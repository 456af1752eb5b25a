/*
 * Holds one red-envelope result and gives non-null popup and toast views of its optional fields.
 */
package cn.com.fentara.android.ai.model

data class AiRedEnvelopeModel(
    val showPopup: Boolean?,
    val popupUrl: String?,
    val amount: Double,
    val num: Int,
    val toast: String?,
    val list:List<AiRedEnvelopeItem>
) {
    /**
     * A null showPopup counts as false.
     */
    val needShowPopup: Boolean
        get() = showPopup == true

    val popupH5Url: String
        get() = popupUrl ?: ""

    val toastMsg: String
        get() = toast ?: ""

}
