package de.syrozo.core.ticketing.purchase.di

import dagger.Module
import dagger.Provides
import dagger.hilt.android.scopes.ViewModelScoped
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseOptionRepository
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseOptionRepositoryImpl
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseRepository
import de.syrozo.core.ticketing.purchase.domain.repository.PurchaseRepositoryImpl

/**
 * The option repository is one per view model, so the purchase repository of the same view model
 * builds its order from the options the screen chose.
 */
@Module
class PurchaseDomainModule {

    @Provides
    @ViewModelScoped
    fun providesPurchaseOptionRepository(impl: PurchaseOptionRepositoryImpl): PurchaseOptionRepository = impl

    @Provides
    fun providesPurchaseRepository(impl: PurchaseRepositoryImpl): PurchaseRepository = impl
}
