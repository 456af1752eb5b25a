/*
 * Holds a type's name, its id and a count for that type.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter

data class TypeItem(
    val typeName:String,
    val id:Int,
    val count:Int
)
