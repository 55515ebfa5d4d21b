package de.syrozo.core.ticketing.purchase.di

import dagger.Module
import dagger.Provides
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseOptionRepository
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseOptionRepositoryImpl
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseRepository
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseRepositoryImpl

/**
 * These bindings carry no scope annotation, so whether instances are shared depends on the
 * implementation classes themselves.
 */
@Module
class PurchaseDomainModule {

    @Provides
    fun providesPurchaseOptionRepository(impl: PurchaseOptionRepositoryImpl): PurchaseOptionRepository = impl

    @Provides
    fun providesPurchaseRepository(impl: PurchaseRepositoryImpl): PurchaseRepository = impl
}
