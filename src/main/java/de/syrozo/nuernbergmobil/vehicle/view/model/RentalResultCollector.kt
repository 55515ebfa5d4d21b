/*
 * Handles each rental Result for RentalDetailViewModel. A failure goes to the error stream. A
 * success publishes its price infos and, while rentalId holds an error, tries to recover the id
 * from currentRentals.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model

import de.torvero.common.data.State
import de.torvero.common.vehicle.data.entity.Aggregation
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector

internal class RentalResultCollector(private val viewModel: RentalDetailViewModel) :
    FlowCollector<Result<Aggregation>> {
    override suspend fun emit(value: Result<Aggregation>) {
        // A failure is reported here, before the success check below ends the call.
        value.exceptionOrNull()?.let { viewModel._error.emit(it) }
        if(!value.isSuccess) return
        val rental = value.getOrThrow()
        viewModel._priceInfo.emit(rental.priceInfos)
        // After a failed rental, look up the started rental by the vehicle id kept in rentDetails.
        if(viewModel.rentalId.value.isError()) {
            val errorState = viewModel.rentalId.value as State.Error<String>
            val match = rental.currentRentals.firstOrNull { it.vehicle.id ==  viewModel.rentDetails?.first.toString()}
            if(match != null) {
                viewModel.bikeRentalRepository.changeClickedRental(match.id)
                // Replacing the error with an idle state keeps later results out of this block.
                viewModel.rentalId.value = State.idle(match.id)
            } else {
                viewModel._error.emit(errorState.error)
            }
            // rentDetails is cleared whether or not a match was found.
            viewModel.rentDetails = null
        }
    }
}
