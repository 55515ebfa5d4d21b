/*
 * Returns no preselection when any provider has type companybudget; otherwise it returns the first
 * favorite, or null if none is.
 */
package de.syrozo.nuernbergmobil.ticketing.util

import de.torvero.common.data.entity.PaymentType
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider

fun List<PaymentProvider>.defaultSelection(): PaymentProvider? {
    return if (any { it.type == PaymentType.companybudget }) null
    else firstOrNull { it.favorite == true }
}
