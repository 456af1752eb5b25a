package cn.com.fentara.android.community.util

/**
 * 类元组的数据结构。
 * 注：不做 kotlin.Triple 的替换。
 */
data class StateTuple3<out A, out B, out C>
    (val a: A, val b: B, val c: C)
