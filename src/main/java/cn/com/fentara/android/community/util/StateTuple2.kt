package cn.com.fentara.android.community.util

/**
 * 类元组的数据结构。
 * 注：不做 kotlin.[android.util].Pair 的替换。
 */
data class StateTuple2<out A, out B>(val a: A, val b: B)
