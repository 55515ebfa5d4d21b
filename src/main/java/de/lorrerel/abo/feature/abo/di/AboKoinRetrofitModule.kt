/*
 * Creates both API clients as Koin singletons from one Retrofit instance.
 */
package de.lorrerel.abo.feature.abo.di

import de.lorrerel.abo.feature.abo.data.api.AboRetrofitApi
import de.lorrerel.shared.network.api.UsersAPI
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

fun aboKoinRetrofitModule() = module {

    // Resolution fails unless some loaded module registers a Retrofit under the qualifier
    // "okhttp-abo".
    single<UsersAPI> {
        get<Retrofit>(named("okhttp-abo")).create(UsersAPI::class.java)
    }

    single<AboRetrofitApi> {
        get<Retrofit>(named("okhttp-abo")).create(AboRetrofitApi::class.java)
    }
}
