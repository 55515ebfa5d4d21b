/*
 * Registers a Koin module that binds the repository interface to one shared implementation, built
 * from an API resolved from the same graph.
 */
package de.lorrerel.abo.feature.germanyticket.di

import de.lorrerel.abo.feature.germanyticket.data.api.GermanyTicketRetrofitApi
import de.lorrerel.abo.feature.germanyticket.data.repository.GermanyTicketRepository
import de.lorrerel.abo.feature.germanyticket.data.repository.GermanyTicketRepositoryImpl

import kotlinx.coroutines.Dispatchers

import org.koin.dsl.module

fun germanyTicketKoinRepositoryModule() = module {

    single<GermanyTicketRepository> {
        // Koin builds this lazily on first request; the dispatcher is fixed to Dispatchers.IO
        // here.
        GermanyTicketRepositoryImpl(
            germanyTicketRetrofitApi = get<GermanyTicketRetrofitApi>(),
            coroutineDispatcher = Dispatchers.IO,
        )
    }

}
