/*
 * Dagger module binding two ticket use-case interfaces to their implementations. Both bindings are
 * @Singleton, so a component scoped @Singleton hands out one shared instance per interface, and an
 * unscoped component that includes this module fails to compile.
 */
package de.syrozo.core.ticketing.germany_ticket.di

import dagger.Provides

import de.syrozo.core.ticketing.germany_ticket.domain.use_case.ActiveTicketsIntents
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.ActiveTicketsIntentsImpl
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.TicketsWithAbos
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.TicketsWithAbosImp

import javax.inject.Singleton

@dagger.Module
class GetTicketsModule {

    @Provides
    @Singleton
    fun providesGetTicketsWithAbos(impl: TicketsWithAbosImp): TicketsWithAbos = impl

    @Provides
    @Singleton
    fun provideActiveTicketsIntents(impl: ActiveTicketsIntentsImpl): ActiveTicketsIntents = impl
}
