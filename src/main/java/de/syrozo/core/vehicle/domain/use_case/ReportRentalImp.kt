/*
 * Passes the rental, even when null, unchanged to the rental repository's report call, with no
 * check of its own.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.torvero.common.vehicle.data.entity.Rental
import de.syrozo.core.vehicle.data.repository.RentalRepository
import javax.inject.Inject

class ReportRentalImp @Inject constructor(
    private val rentalRepository: RentalRepository
):ReportRental {
    override suspend operator fun invoke(rental: Rental?) {
        rentalRepository.reportRental(rental)
    }
}
