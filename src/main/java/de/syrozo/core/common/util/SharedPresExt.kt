/*
 * Suspending helpers that read and write SharedPreferences on Dispatchers.IO, so the calling
 * coroutine does not block its own thread on disk access.
 */
package de.syrozo.core.common.util

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SharedPreferences.load(key: String, defaultVal: Boolean): Boolean {
    return withContext(Dispatchers.IO) { getBoolean(key, defaultVal) }
}

suspend fun SharedPreferences.load(key: String, defaultVal: Float): Float {
    return withContext(Dispatchers.IO) { getFloat(key, defaultVal) }
}

/**
 * Uses commit, so the returned Boolean reports whether the write succeeded.
 */
suspend fun SharedPreferences.saveBoolean(key: String, newVal: Boolean): Boolean {
    return withContext(Dispatchers.IO) { edit().putBoolean(key, newVal).commit() }
}
