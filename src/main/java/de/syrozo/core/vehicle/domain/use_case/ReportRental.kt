/*
 * Contract for reporting a rental, where the rental may be null.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.torvero.common.vehicle.data.entity.Rental

interface ReportRental {
    suspend operator fun invoke(rental: Rental?)
}
