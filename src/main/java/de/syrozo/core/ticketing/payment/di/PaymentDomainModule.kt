/*
 * Binds the payment use-case interfaces to their Dagger-built implementations, so callers depend
 * only on ReloadPayment and DeletePaymentMethod.
 */
package de.syrozo.core.ticketing.payment.di

import dagger.Module
import dagger.Provides
import de.syrozo.core.ticketing.payment.domain.use_case.DeletePaymentMethod
import de.syrozo.core.ticketing.payment.domain.use_case.DeletePaymentMethodImpl
import de.syrozo.core.ticketing.payment.domain.use_case.ReloadPayment
import de.syrozo.core.ticketing.payment.domain.use_case.ReloadPaymentImpl

@Module
internal class PaymentDomainModule {

    /**
     * Carries no scope annotation and adds no caching; it returns whatever instance Dagger
     * constructed.
     */
    @Provides
    fun provideReloadPayment(impl: ReloadPaymentImpl): ReloadPayment {
        return impl
    }

    @Provides
    fun provideDeletePaymentMethod(impl: DeletePaymentMethodImpl): DeletePaymentMethod {
        return impl
    }

}
