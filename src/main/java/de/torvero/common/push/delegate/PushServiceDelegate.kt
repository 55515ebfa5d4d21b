/*
 * Suspending source of a flow of string and optional Bundle pairs.
 */
package de.torvero.common.push.delegate

import android.os.Bundle

import kotlinx.coroutines.flow.Flow

interface PushServiceDelegate {
    suspend fun pushState(): Flow<Pair<String, Bundle?>>
}
