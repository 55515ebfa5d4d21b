/*
 * On each Unit signal, reloads personalization in the view model, then validates user data against
 * UserValidation.paymentProviders with three false flags.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import de.syrozo.core.validation.domain.entity.UserValidation
import kotlinx.coroutines.flow.FlowCollector

internal class ReloadCollector(private val model: VoucherViewModel) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        model.reloadPersonalization()
        model.validateUserData(UserValidation.paymentProviders, false, false, false)
    }

}
