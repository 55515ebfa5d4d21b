/*
 * Supplies a Koin singleton of the Retrofit API interface.
 */
package de.lorrerel.abo.feature.germanyticket.di

import de.lorrerel.abo.feature.germanyticket.data.api.GermanyTicketRetrofitApi

import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

fun germanyTicketKoinRetrofitModule() = module {

    single<GermanyTicketRetrofitApi> {
        // Needs a Retrofit bound under exactly this qualifier; otherwise resolving the API fails.
        get<Retrofit>(
            qualifier = named("okhttp-abo"),
        ).create(
            GermanyTicketRetrofitApi::class.java
        )
    }

}
