package de.lorrerel.bmm.di.modules

import de.lorrerel.bmm.BmmInterface
import de.lorrerel.bmm.network.repository.BmmRepository
import de.lorrerel.bmm.network.repository.BmmRepositoryImpl
import de.lorrerel.bmm.network.repository.mcc.MccRepository
import de.lorrerel.bmm.network.repository.mcc.MccRepositoryImpl
import de.lorrerel.bmm.network.api.BmmRetrofitApi
import de.lorrerel.bmm.network.api.mcc.MccRetrofitApi
import de.lorrerel.shared.network.api.UsersAPI
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

/**
 * the koin dependency injection module
 * provides the repositories for our [BmmRetrofitApi] and our [MccRetrofitApi]
 *
 * @param bmmInterface the interface passed to the [BmmRepository]
 */
fun bmmKoinRepositoryModule(bmmInterface: BmmInterface) = module {
    // Single definitions, so every resolver in this application shares one instance.
    single<BmmRepository> {
        // The APIs and UsersAPI must be declared by another module of the same application.
        BmmRepositoryImpl(
                get<BmmRetrofitApi>(),
                get<UsersAPI>(),
                bmmInterface,
                Dispatchers.IO
        )
    }

    // The dispatcher is a constructor argument, so the impl can be built with another one.
    single<MccRepository> {
        MccRepositoryImpl(
                get<MccRetrofitApi>(),
                Dispatchers.IO
        )
    }
}
