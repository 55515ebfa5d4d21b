/*
 * Keeps upstream sharing active 5000 ms after the last subscriber leaves.
 */
package de.syrozo.core.mvi

import kotlinx.coroutines.flow.SharingStarted

class SharingStartedProviderImpl : SharingStartedProvider {

    override val started: SharingStarted
        get() = SharingStarted.WhileSubscribed(5000)
}
