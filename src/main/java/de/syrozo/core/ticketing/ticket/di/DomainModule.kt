/*
 * Dagger module binding RedeemVoucher to RedeemVoucherImpl; without a scope annotation, Dagger
 * builds a new instance per injection.
 */
package de.syrozo.core.ticketing.ticket.di

import dagger.Module
import dagger.Provides
import de.syrozo.core.ticketing.ticket.domain.use_case.RedeemVoucher
import de.syrozo.core.ticketing.ticket.domain.use_case.RedeemVoucherImpl

@Module
class DomainModule {
    @Provides
    fun provideRedeemVoucher(impl: RedeemVoucherImpl): RedeemVoucher = impl
}
