/*
 * Makes TicketingDelegate an optional Dagger binding, so Optional<TicketingDelegate> resolves when
 * unbound.
 */
package de.torvero.common.ticketing.delegate.di

import dagger.BindsOptionalOf
import dagger.Module

import de.torvero.common.ticketing.delegate.TicketingDelegate

@Module
interface TicketingDelegateModule {

    @BindsOptionalOf
    fun provideDelegate(): TicketingDelegate
}
