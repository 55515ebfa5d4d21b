/*
 * Immutable snapshot of a bank-details form: names, IBAN, BIC, SEPA mandate consent, IBAN
 * validity, and nullable age and login flags.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

data class IbanUiState(
    val isLoading: Boolean,
    val firstName: String,
    val lastName: String,
    val iban: String,
    val bic: String,
    val isGrantSepaMandate: Boolean,
    val isValidIban: Boolean,
    val isUnderAge: Boolean?,
    val isLoggedIn: Boolean?
)
