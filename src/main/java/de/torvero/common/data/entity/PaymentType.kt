/*
 * Lists the accepted payment methods, each paired with a string that equals its name.
 */
package de.torvero.common.data.entity

enum class PaymentType(val value: String) {
    SEPA ("SEPA"),
    CC ("CC"),
    PAYPAL_BILLING_AGREEMENT ("PAYPAL_BILLING_AGREEMENT"),
    companybudget("companybudget"),
    registered("registered")
}
