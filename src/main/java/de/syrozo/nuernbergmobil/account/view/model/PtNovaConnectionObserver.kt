/*
 * Mirrors the PT Nova connection state, requested with DataStrategy.LATEST, into the personal-data
 * view model's ptNovaConnection, writing once per emitted state.
 */
package de.syrozo.nuernbergmobil.account.view.model

import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.account.data.repository.PTNovaRepository

internal class PtNovaConnectionObserver(
    private val ptNovaRepository: PTNovaRepository,
    private val viewModel: PersonalDataViewModel
) {
    /**
     * Suspends until the connection flow completes.
     */
    suspend fun observe() {
        ptNovaRepository
            .connection(dataStrategy = DataStrategy.LATEST)
            .collect { state ->
                viewModel.ptNovaConnection.value = state
            }
    }
}
