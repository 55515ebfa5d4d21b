/*
 * Value type for account numbers; card number and IBAN are optional and default to null.
 */
package de.syrozo.core.account.data.entity

data class PTNovaAccount(
    val businessPartnerNumber: String,
    val customerNumber: String,
    val cardNumber: String? = null,
    val iban: String? = null,
)
