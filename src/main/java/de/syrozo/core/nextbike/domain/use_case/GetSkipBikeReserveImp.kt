/*
 * Returns the repository's skipBikeReserveComplete flag, reading it fresh on each call instead of
 * holding a copy, so it shows the latest value written.
 */
package de.syrozo.core.nextbike.domain.use_case

import de.syrozo.core.nextbike.data.repository.BikeRentalRepository
import javax.inject.Inject

class GetSkipBikeReserveImp @Inject constructor(
    private val bikeRentalRepository: BikeRentalRepository
) : GetSkipBikeReserve {
    override fun invoke(): Boolean {
        return bikeRentalRepository.skipBikeReserveComplete
    }
}
