/*
 * Fixed set of three payment domain constants, declared with a trailing comma.
 */
package de.syrozo.core.ticketing.payment.domain.entity

enum class PaymentDomainType {
    TICKETING, VAG_RAD, VOI,
}
