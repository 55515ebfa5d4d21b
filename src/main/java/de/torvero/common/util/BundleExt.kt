/*
 * Reads Parcelable and Serializable values out of Bundles and Intents across Android versions.
 * Each helper checks the SDK level: on Android 13 (TIRAMISU) and later it calls the typed overload
 * with the reified class, and below that it falls back to the deprecated untyped getter.
 */
package de.torvero.common.util

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getParcelableArrayList(key, T::class.java)
    else

        @Suppress("DEPRECATION")
        getParcelableArrayList(key)

/**
 * Below Android 13 the reified cast throws ClassCastException when the stored value has another
 * type, whereas the typed overload returns null in that case.
 */
inline fun <reified T : java.io.Serializable> Bundle.serializable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getSerializable(key, T::class.java)
    else

        @Suppress("DEPRECATION")
        getSerializable(key) as T?


inline fun <reified T : java.io.Serializable> Intent.serializable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getSerializableExtra(key, T::class.java)
    else

        @Suppress("DEPRECATION")
        getSerializableExtra(key) as T?

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getParcelableExtra(key, T::class.java)
    else

        @Suppress("DEPRECATION")
        getParcelableExtra(key) as T?


inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getParcelable(key, T::class.java)
    else

        @Suppress("DEPRECATION")
        getParcelable(key) as T?

inline fun <reified T : Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getParcelableArrayListExtra(key, T::class.java)
    else

        @Suppress("DEPRECATION")
        getParcelableArrayListExtra(key)
