/*
 * Serializable personal details in which both name parts may be null and the birthday may be left
 * out.
 */
package de.syrozo.core.ticketing.ticket.data.entity

import de.torvero.common.vehicle.data.serializer.BirthdaySerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * The birthday is encoded through BirthdaySerializer and defaults to null.
 */
@Serializable
public data class Personalization(
	val firstName: String?,
	val lastName: String?,

	@Serializable(with = BirthdaySerializer::class)
	val birthday: LocalDate? = null,
)
