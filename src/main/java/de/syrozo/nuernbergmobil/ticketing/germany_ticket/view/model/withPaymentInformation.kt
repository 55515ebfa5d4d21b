package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.syrozo.core.ticketing.germany_ticket.domain.model.PaymentInformation

/** Returns a copy with the given [PaymentInformation] applied, leaving all other fields untouched. */
internal fun OverviewUiState.withPaymentInformation(paymentInformation: PaymentInformation?) =
    copy(paymentInfo = paymentInformation)
