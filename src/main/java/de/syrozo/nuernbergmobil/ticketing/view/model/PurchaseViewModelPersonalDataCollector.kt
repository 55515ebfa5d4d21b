/*
 * Treats any personal data emission as a reload trigger; the emitted data itself is never read.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.account.data.repository.UserUpdateRepositoryImpl.PersonalData

import kotlinx.coroutines.flow.FlowCollector

class PurchaseViewModelPersonalDataCollector(private val viewModel: PurchaseViewModel) :
    FlowCollector<PersonalData> {
    override suspend fun emit(data: PersonalData) {
        viewModel.reloadState.emit(Unit)
    }
}
