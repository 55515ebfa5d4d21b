/*
 * Turns every personal-data update into a reload signal by emitting Unit on the view model's
 * reloadState, without reading the data itself.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.account.data.repository.UserUpdateRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

internal class PersonalDataReloadCollector(
    private val model: VoucherViewModel
) : FlowCollector<UserUpdateRepositoryImpl.PersonalData> {

    override suspend fun emit(value: UserUpdateRepositoryImpl.PersonalData) {
        model.reloadState.emit(Unit)
    }

}
