/*
 * Plain enum of four ticket payment kinds, with no fields or behavior.
 */
package de.syrozo.core.ticketing.payment.domain.entity

enum class TicketPaymentType {
    PAYMENT,
    FREE,
    GOOGLE_PAYMENT,
    PAYPAL_PAYMENT
}
