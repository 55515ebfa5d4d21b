/*
 * Commits preference edits on a coroutine launched in the given context, returning before the
 * write finishes.
 */
package de.syrozo.nuernbergmobil.account.ext

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

fun SharedPreferences.Editor.safeApply(mutex: Mutex, context: CoroutineContext) {
    CoroutineScope(context).launch {
        // Only commits sharing this same mutex instance are serialized against each other.
        mutex.withLock {
            commit()
        }
    }
}
