/*
 * Registers a single AboRepositoryImpl as the AboRepository binding, combining Koin-resolved
 * dependencies with the caller-supplied AboInterface and the IO dispatcher.
 */
package de.lorrerel.abo.feature.abo.di

import de.lorrerel.abo.AboInterface
import de.lorrerel.abo.feature.abo.data.repository.AboRepository
import de.lorrerel.abo.feature.abo.data.repository.AboRepositoryImpl
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

fun aboKoinRepositoryModule(
        aboInterface: AboInterface
) = module {

    single<AboRepository> {
        AboRepositoryImpl(
                get(),
                get(),
                aboInterface,
                Dispatchers.IO
        )
    }
}
