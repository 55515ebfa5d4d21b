/*
 * Holds one vehicle rental as a serializable record, routing both timestamps through
 * RentalDateTimeSerializer, and derives duration parts and a combined price from the nullable raw
 * fields.
 */
package de.torvero.common.vehicle.data.entity

import de.torvero.common.data.serializer.RentalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class Rental(
    val id: String,
    val state: RentalState,

    @Serializable(with = RentalDateTimeSerializer::class)
    val startTime: LocalDateTime? = null,

    @Serializable(with = RentalDateTimeSerializer::class)
    val endTime: LocalDateTime? = null,

    /** Die Gesamtkosten ohne Servicegebühr. */
    val priceInCents: Int? = null,

    /** Die Servicegebühr. */
    val serviceFeeInCents: Int? = null,

    val usedFreeMinutes: Long? = null,

    /** Wenn true, wird die Mietzeit gerade pausiert. */
    val paused: Boolean,

    val refundedPartially: Boolean?,

    val companyBudget: Boolean? = null,

    val vehicle: Vehicle,

    /** Die Mietdauer in Minuten. */
    val durationMinutes: Int? = null,
) {

    /**
     * Integer division splits durationMinutes, e.g. 135 gives 2 here and 15 in
     * durationMinutesPart; a null duration leaves both parts null.
     */
    val durationHoursPart: Int?
        get() = this.durationMinutes?.div(60)

    val durationMinutesPart: Int?
        get() = this.durationMinutes?.rem(60)

    /**
     * Missing amounts count as zero, so this is never null, e.g. price 450 with no fee gives 450.
     */
    val totalPriceInCents: Int
        get() = (this.priceInCents ?: 0) + (this.serviceFeeInCents ?: 0)
}
