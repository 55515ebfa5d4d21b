/*
 * Exposes the payment provider repository interface to Dagger by returning the injected
 * implementation.
 */
package de.syrozo.core.ticketing.payment.di

import dagger.Module
import dagger.Provides
import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepository
import de.syrozo.core.ticketing.payment.domain.repository.PaymentProviderRepositoryImpl
import javax.inject.Singleton

@Module
class PaymentModule {

    @Provides
    @Singleton
    fun providesPaymentRepository(
        impl: PaymentProviderRepositoryImpl,
    ): PaymentProviderRepository {
        return impl
    }

}
