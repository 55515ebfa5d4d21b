/*
 * Declares the contract for payment provider data, exposed as Flows whose values are wrapped in
 * State or Result for the caller to unpack. Adding a payment method involves addPaymentProvider
 * together with the stored flag that setAddPaymentResult writes and addPaymentResultState reads.
 */
package de.syrozo.core.ticketing.payment.domain.repository

import de.torvero.common.data.State
import de.torvero.common.data.entity.PaymentType
import de.torvero.common.vehicle.data.entity.VehicleType
import de.syrozo.core.ticketing.payment.domain.entity.AddPaymentResponse
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import kotlin.Result
import kotlinx.coroutines.flow.Flow

interface PaymentProviderRepository {

    fun validUserInformation(type: PaymentType): Flow<State<PaymentType>>

    /**
     * The vehicle type is nullable, so implementations must also handle the case where none is
     * given.
     */
    fun paymentMethodWithCompanyAccount(
        domain: String,
        type: VehicleType?
    ): Flow<State<List<PaymentProvider>>>

    fun registeredPaymentProviders(): Flow<Result<List<PaymentProvider>>>

    fun reloadRegisteredPaymentProviders()

    fun addPaymentProvider(type: PaymentType): Flow<State<AddPaymentResponse>>

    fun addPaymentResultState(): Flow<Boolean?>

    /**
     * Takes a nullable flag; null clears the stored result, which addPaymentResultState then emits.
     */
    suspend fun setAddPaymentResult(success: Boolean?)

    fun isLogPayCustomer(): Flow<State<Boolean>>

    fun deletePaymentProvider(paymentMethodId: String): Flow<Result<Unit>>

    companion object {
        // Sits in the companion object, so callers can read the deep link without a repository
        // instance.
        const val DEEP_LINK_ADD_PAYMENT = "vag://de.syrozo.nuernbergmobil/payment"
    }
}
