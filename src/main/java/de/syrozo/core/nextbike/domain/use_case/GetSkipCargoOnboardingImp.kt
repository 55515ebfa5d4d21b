/*
 * Reads the repository's skipCargoOnBoarding flag on every call. The use case keeps no state of
 * its own, so writes made elsewhere show up on the next call.
 */
package de.syrozo.core.nextbike.domain.use_case

import de.syrozo.core.nextbike.data.repository.BikeRentalRepository
import javax.inject.Inject

class GetSkipCargoOnboardingImp @Inject constructor(
    private val bikeRentalRepository: BikeRentalRepository
) : GetSkipCargoOnboarding {
    override operator fun invoke(): Boolean {
        return bikeRentalRepository.skipCargoOnBoarding
    }
}
