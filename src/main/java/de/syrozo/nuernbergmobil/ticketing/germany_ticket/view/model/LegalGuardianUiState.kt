/*
 * Holds an immutable snapshot of a personal-data form: raw text fields, a selected title position,
 * an optional country list and several status flags.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import de.syrozo.core.account.data.entity.Country

/**
 * As a data class, copy() produces updated states and equality compares all fields, including the
 * country list.
 */
data class LegalGuardianUiState(
    val requiredDataPresent: Boolean,
    val titleIndex: Int?,
    val firstName: String,
    val lastName: String,
    val birthdate: String,
    val email: String,
    val streetName: String,
    val streetNumber: String,
    val postal: String,
    val city: String,
    val country: String,
    val countries: List<Country>?,
    val wrongEmail: Boolean,
    val isUnderAge: Boolean?,
    val isLoggedIn: Boolean?
)
