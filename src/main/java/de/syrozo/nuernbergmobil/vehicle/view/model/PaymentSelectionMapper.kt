/*
 * Maps a possibly null provider list to a non-null list paired with the provider that
 * defaultSelection picks.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import de.syrozo.nuernbergmobil.ticketing.util.defaultSelection

/** Selects the default payment from a list of providers. */
internal object PaymentSelectionMapper :
    (List<PaymentProvider>?) -> Pair<List<PaymentProvider>, PaymentProvider?> {
    /**
     * A null input yields an empty list and a null selection.
     */
    override fun invoke(
        providers: List<PaymentProvider>?,
    ): Pair<List<PaymentProvider>, PaymentProvider?> = (providers ?: emptyList()) to
        providers?.defaultSelection()
}
