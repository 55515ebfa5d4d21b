/*
 * Holds the serializable body of a vehicle rental request: vehicle, provider, device info, an
 * optional agreed tariff version and one of two payment methods.
 */
package de.torvero.common.vehicle.data.entity

import de.torvero.common.vehicle.data.serializer.VehicleProviderSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RentVehicleRequest(
    val vehicleId: String,
    val paymentMethod: PaymentMethod,
    @Serializable(with = VehicleProviderSerializer::class)
    val vehicleProvider: VehicleProvider,
    val deviceInfo: String,
    val agreedTariffVersion: Int? = null,
) {

    /**
     * Sealed, so kotlinx.serialization tags each payment with its SerialName ("companybudget" or
     * "registered") to pick the subtype when decoding.
     */
    @Serializable
    sealed class PaymentMethod {

        @Serializable
        @SerialName("companybudget")
        data object CompanyBudget : PaymentMethod()

        /**
         * PayPal device data may be omitted and then defaults to null.
         */
        @Serializable
        @SerialName("registered")
        data class LogPay(
            val id: String,
            val successRedirectUrl: String,
            val cancelRedirectUrl: String,
            val payPalDeviceData: String? = null,
        ) : PaymentMethod()
    }
}
