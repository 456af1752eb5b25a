/*
 * Holds a car's logo and name; both may be null.
 */
package cn.com.fentara.android.community.bean

data class CarInfoApiModel(
    val logo: String?,
    val name: String?
)
