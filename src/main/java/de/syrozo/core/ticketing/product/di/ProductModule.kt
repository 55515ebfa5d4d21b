/*
 * Binds the product remote provider, product repository and voucher repository interfaces to their
 * constructor-injected implementations for Dagger. Each binding is singleton-scoped, so every
 * consumer in the component shares one instance, and the component installing this module must
 * carry that scope.
 */
package de.syrozo.core.ticketing.product.di

import dagger.Module
import dagger.Provides
import de.syrozo.core.ticketing.product.domain.provider.ProductRemoteProvider
import de.syrozo.core.ticketing.product.domain.provider.ProductRemoteProviderImpl
import de.syrozo.core.ticketing.product.domain.repository.ProductRepository
import de.syrozo.core.ticketing.product.domain.repository.ProductRepositoryImpl
import de.syrozo.core.ticketing.product.domain.repository.ProductVoucherRepository
import de.syrozo.core.ticketing.product.domain.repository.ProductVoucherRepositoryImpl
import javax.inject.Singleton

@Module
class ProductModule {
    @Singleton
    @Provides
    fun providesProductRemoteProvider(impl: ProductRemoteProviderImpl): ProductRemoteProvider {
        // Returning impl unchanged lets consumers see it only through its interface type.
        return impl
    }

    @Singleton
    @Provides
    fun providesProductRepository(impl: ProductRepositoryImpl): ProductRepository {
        return impl
    }

    @Singleton
    @Provides
    fun providesProductVoucherRepository(impl: ProductVoucherRepositoryImpl): ProductVoucherRepository {
        return impl
    }
}
