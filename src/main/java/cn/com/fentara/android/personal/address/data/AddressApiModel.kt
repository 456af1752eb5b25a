package cn.com.fentara.android.personal.address.data

/**
 * 属性描述：地址接口返回的数据
 */
data class AddressApiModel(
    val id: Long?,
    val userName: String?,
    val phone: String?,
    val provinceId: Int?,
    val provinceName: String?,
    val cityId: Int?,
    val cityName: String?,
    val detail: String?,
    val isDefault: Int?,
)
