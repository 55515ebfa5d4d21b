/*
 * Contract for supplying the SharingStarted policy used by shared flows.
 */
package de.syrozo.core.mvi

import kotlinx.coroutines.flow.SharingStarted

interface SharingStartedProvider {
    val started: SharingStarted
}
