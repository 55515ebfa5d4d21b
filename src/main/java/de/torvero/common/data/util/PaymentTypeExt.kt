/*
 * Maps SEPA, CC and PAYPAL_BILLING_AGREEMENT to their underage error strings; every other type
 * yields 0.
 */
package de.torvero.common.data.util

import de.torvero.common.R
import de.torvero.common.data.entity.PaymentType

fun PaymentType.underAgeError(): Int {
    return when (this) {
        PaymentType.SEPA -> R.string.error_payment_sepa_underage
        PaymentType.CC -> R.string.error_payment_cc_underage
        PaymentType.PAYPAL_BILLING_AGREEMENT -> R.string.error_payment_paypal_underage
        else -> 0
    }
}
