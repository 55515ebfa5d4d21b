/*
 * Serializable pair of a country's acronym and display name, compared by value.
 */
package de.syrozo.core.account.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class Country(
    val acronym: String,
    val name: String
)
