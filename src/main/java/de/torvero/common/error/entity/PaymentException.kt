/*
 * A sealed set of payment failures, so a when over PaymentException can cover every case without
 * an else branch.
 */
package de.torvero.common.error.entity

import de.torvero.common.data.entity.PaymentType

sealed class PaymentException(message: String? = null) : RuntimeException(message) {
    data class AgeError(val paymentType: PaymentType) : PaymentException()
    class MissingBirthdayError : PaymentException()
    class PayPalAgeError : PaymentException()
}
