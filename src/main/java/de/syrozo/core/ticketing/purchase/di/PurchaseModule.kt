/*
 * Binds the favorites provider and the PayPal repository implementations to their interfaces as
 * singletons, so every injection in the component shares one instance of each, unlike the option
 * repository, which is scoped per view model.
 */
package de.syrozo.core.ticketing.purchase.di

import dagger.Module
import dagger.Provides
import de.syrozo.core.ticketing.purchase.domain.provider.PurchaseOptionFavoriteProvider
import de.syrozo.core.ticketing.purchase.domain.provider.PurchaseOptionFavoriteProviderImpl
import de.syrozo.core.ticketing.purchase.domain.repository.PayPalRepository
import de.syrozo.core.ticketing.purchase.domain.repository.PayPalRepositoryImpl
import javax.inject.Singleton

@Module
class PurchaseModule {

    @Provides
    @Singleton
    fun providesPurchaseOptionFavouriteProvider(impl: PurchaseOptionFavoriteProviderImpl): PurchaseOptionFavoriteProvider =
        impl

    @Provides
    @Singleton
    fun providesPayPalRepository(impl: PayPalRepositoryImpl) : PayPalRepository = impl
}
