/*
 * Reads Parcelable values from a Bundle, using the class-typed getters on Android 13 (TIRAMISU)
 * and later and the untyped getters before that.
 */
@file:JvmName("BundleKtxKt")

package cn.com.fentara.android.common.androidktx

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * Missing keys and thrown exceptions both give an empty list.
 */
inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): List<T> = runCatching {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArrayList(
        key,
        T::class.java
    ) else getParcelableArrayList(key)
}.getOrNull() ?: emptyList()

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> Bundle.parcelableArray(key: String): Array<T> = runCatching {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArray(
        key,
        T::class.java
    ) else getParcelableArray(key)
}.map { it as Array<T>? }.getOrNull() ?: emptyArray()

/**
 * Unlike the list and array readers, nothing is caught here, and a missing key gives null.
 */
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(
        key,
        T::class.java
    ) else getParcelable(key)
}
