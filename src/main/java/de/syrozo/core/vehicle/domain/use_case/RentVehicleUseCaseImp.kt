/*
 * Builds a rental request for a vehicle and hands it to the rental repository, choosing the
 * payment method from the payment provider. A provider with an id gets a LogPay payment with fixed
 * redirect URLs; a provider whose id is null falls back to the company budget. Both requests carry
 * the vehicle id, the vehicle's provider, a device description and the agreed tariff version,
 * which may be null. For VAG_RAD vehicles only, each string the rental flow emits is also passed
 * to the bike rental repository as the clicked rental.
 */
package de.syrozo.core.vehicle.domain.use_case

import android.os.Build
import de.torvero.common.vehicle.data.entity.RentVehicleRequest
import de.torvero.common.vehicle.data.entity.RentVehicleRequest.PaymentMethod.CompanyBudget
import de.torvero.common.vehicle.data.entity.RentVehicleRequest.PaymentMethod.LogPay
import de.torvero.common.vehicle.data.entity.Vehicle
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.syrozo.core.nextbike.data.repository.BikeRentalRepository
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import de.syrozo.core.vehicle.data.repository.RentalRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class RentVehicleUseCaseImp @Inject constructor(
    private val rentalRepository: RentalRepository,
    private val bikeRentalRepository: BikeRentalRepository,
): RentVehicleUseCase {
    override operator fun invoke(
        vehicle: Vehicle,
        paymentProvider: PaymentProvider,
        deviceData: String?,
        tariffVersion: Int?
    ): Flow<String> {
        // The handset's model and Android release, sent as deviceInfo whichever payment path is
        // taken.
        val phoneData = "${Build.MODEL}, Android ${Build.VERSION.RELEASE}"
        val request =
            paymentProvider.id?.let {
                // deviceData is sent as the PayPal device data and may be null; it is not used on
                // the company budget path.
                RentVehicleRequest(
                    vehicleId = vehicle.id,
                    paymentMethod = LogPay(
                        id = it,
                        successRedirectUrl = "vag://de.syrozo.nuernbergmobil/payment/success",
                        cancelRedirectUrl = "vag://de.syrozo.nuernbergmobil/payment/error",
                        payPalDeviceData = deviceData
                    ),
                    vehicleProvider = vehicle.provider,
                    deviceInfo = phoneData,
                    agreedTariffVersion = tariffVersion
                )
            } ?: RentVehicleRequest(
                vehicleId = vehicle.id,
                paymentMethod = CompanyBudget,
                vehicleProvider = vehicle.provider,
                deviceInfo = phoneData,
                agreedTariffVersion = tariffVersion
            )
        // onEach runs only as values pass through, so the bike rental repository sees a rental
        // only once someone collects the returned flow.
        return rentalRepository.rentVehicle(request).onEach {
            if (vehicle.provider == VehicleProvider.VAG_RAD) {// vag rad
                bikeRentalRepository.changeClickedRental(it)
            }
        }
    }
}
