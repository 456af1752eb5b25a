/*
 * Compares two lists position by position with isEqual, returning false on differing sizes or any
 * mismatch.
 */
@file:JvmName("CompareEqualItemKt")

package cn.com.fentara.android.common

fun <T : CompareEqualItem<in T>> List<T>.isSameList(other: List<T>): Boolean {
    if (this.size != other.size) {
        return false
    }
    forEachIndexed { i, baseItem ->
        if (baseItem.isEqual(other[i]).not()) {
            return false
        }
    }
    return true
}
