/*
 * Supplies the main, default and IO coroutine dispatchers behind one interface.
 */
package de.torvero.common.util

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val main: CoroutineDispatcher
    val default: CoroutineDispatcher
    val io: CoroutineDispatcher
}
