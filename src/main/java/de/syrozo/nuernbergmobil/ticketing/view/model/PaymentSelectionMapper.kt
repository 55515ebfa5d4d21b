/*
 * Turns a possibly null list of payment providers into a pair of that list and its default
 * selection.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import android.util.Pair
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import de.syrozo.nuernbergmobil.ticketing.util.defaultSelection

internal object PaymentSelectionMapper : (List<PaymentProvider>?) -> Pair<List<PaymentProvider>, PaymentProvider?> {
    /**
     * A null input gives an empty list and a null selection. Otherwise the selection comes from
     * defaultSelection. The result is android.util.Pair, so callers read first and second rather
     * than destructuring.
     */
    override fun invoke(providers: List<PaymentProvider>?): Pair<List<PaymentProvider>, PaymentProvider?> =
        Pair(
            providers ?: emptyList(),
            providers?.defaultSelection()
        )
}
