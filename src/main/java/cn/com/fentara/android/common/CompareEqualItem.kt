/*
 * Lets list items report equality against another item of type T.
 */
package cn.com.fentara.android.common

/**
 * @description 列表项相等判断
 */
interface CompareEqualItem<T> {
    fun isEqual(other: T): Boolean
}
