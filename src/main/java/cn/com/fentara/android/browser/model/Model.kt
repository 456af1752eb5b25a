/*
 * Mutable record for a car model's id, name, count, price and state; every field is nullable.
 */
package cn.com.fentara.android.browser.model

data class Model(
    var count: String?,
    var id: String?,
    var name: String?,
    var price: Double?,
    var state: Int?
)
