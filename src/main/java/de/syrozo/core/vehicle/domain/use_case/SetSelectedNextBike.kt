/*
 * Contract for marking a NextBike as selected, called without suspending.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.syrozo.core.vehicle.data.entity.NextBike

interface SetSelectedNextBike {
    operator fun invoke(nextBike: NextBike)
}
