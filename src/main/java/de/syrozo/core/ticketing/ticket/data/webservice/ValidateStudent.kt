/*
 * Serializable record holding a date, matriculation number and university as strings.
 */
package de.syrozo.core.ticketing.ticket.data.webservice

import kotlinx.serialization.Serializable

@Serializable
data class ValidateStudent(
    val date: String,
    val matriculationNumber: String,
    val university: String
)
