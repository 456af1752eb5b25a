package cn.com.fentara.android.community.util

/**
 * 类元组的数据结构。
 */
data class StateTuple4<out A, out B, out C, out D>
    (val a: A, val b: B, val c: C, val d: D)
