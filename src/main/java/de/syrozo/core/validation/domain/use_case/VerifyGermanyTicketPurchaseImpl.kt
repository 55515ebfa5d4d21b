/*
 * Implements the verification contract. It keeps no state, needs no injected dependencies and
 * hands all three callbacks unchanged to AboApi.verifyGermanyTicketPurchase.
 */
package de.syrozo.core.validation.domain.use_case

import de.lorrerel.abo.AboApi

import javax.inject.Inject

class VerifyGermanyTicketPurchaseImpl @Inject constructor() : VerifyGermanyTicketPurchase {
    override suspend fun invoke(
        onLoading: (() -> Unit)?,
        onSuccess: (result: AboApi.GermanyTicketPurchaseVerificationResult) -> Unit,
        onError: (error: Throwable) -> Unit
    ) {
        // Because the override takes its parameter defaults from the interface, a caller that
        // omits onLoading passes null through here.
        AboApi.verifyGermanyTicketPurchase(onLoading, onSuccess, onError)
    }
}
