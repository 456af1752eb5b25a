/*
 * Actions a user takes on an address row, each carrying the adapter position of the row it came
 * from.
 */
package cn.com.fentara.android.personal.address.adapter

/**
 * 属性描述：我的地址的操作回调
 */
sealed interface MyAddressItemIntent {
    data class Select(val index : Int) : MyAddressItemIntent
    data class Default(val index : Int) : MyAddressItemIntent
    data class Edit(val index : Int) : MyAddressItemIntent
    data class Delete(val index : Int) : MyAddressItemIntent
}
