/*
 * Contract for renting a vehicle with a chosen payment provider, optional device data and optional
 * tariff version, emitting strings as a flow.
 */
package de.syrozo.core.vehicle.domain.use_case

import de.torvero.common.vehicle.data.entity.Vehicle
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import kotlinx.coroutines.flow.Flow

interface RentVehicleUseCase {
    operator fun invoke(
        vehicle: Vehicle,
        paymentProvider: PaymentProvider,
        deviceData: String?,
        tariffVersion: Int?
    ):Flow<String>
}
