package cn.com.fentara.android.personal.address.data

/**
 * 属性描述：编辑收货地址
 */
data class EditAddressRequestBody(
    val id: Long?,
    val userName: String,
    val phone: String,
    val provinceId: Int?,
    val provinceName: String?,
    val cityId: Int?,
    val cityName: String?,
    val detail: String,
)
