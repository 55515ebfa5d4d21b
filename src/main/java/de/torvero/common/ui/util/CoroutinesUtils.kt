/*
 * A sharing policy that keeps an upstream flow running for 5000 ms after its last subscriber
 * leaves.
 */
package de.torvero.common.ui.util

import kotlinx.coroutines.flow.SharingStarted

private const val StopTimeoutMillis: Long = 5000
val whileUiSubscribed = SharingStarted.WhileSubscribed(StopTimeoutMillis)
