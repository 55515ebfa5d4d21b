/*
 * Binds the two product use-case interfaces to their implementations for Dagger. These bindings
 * are unscoped, so each injection site gets a fresh instance.
 */
package de.syrozo.core.ticketing.product.domain.di

import dagger.Module
import dagger.Provides
import de.syrozo.core.ticketing.product.domain.use_case.GetGenericProducts
import de.syrozo.core.ticketing.product.domain.use_case.GetGenericProductsImp
import de.syrozo.core.ticketing.product.domain.use_case.UpdateProduct
import de.syrozo.core.ticketing.product.domain.use_case.UpdateProductImp

@Module
class DomainModule {
    @Provides
    fun provideGetGenericProducts(impl: GetGenericProductsImp): GetGenericProducts = impl

    @Provides
    fun provideUpdateProduct(impl: UpdateProductImp): UpdateProduct = impl
}
