/*
 * Registers the abo use cases with Koin, all as factories, so each injection builds a new
 * instance. Koin resolves each one's single constructor argument with get() from the other loaded
 * modules.
 */
package de.lorrerel.abo.feature.abo.di

import de.lorrerel.abo.feature.abo.domain.usecases.allabos.SearchForAllAbosUseCase
import de.lorrerel.abo.feature.abo.domain.usecases.dbabo.ConnectDbAboUseCase
import de.lorrerel.abo.feature.abo.domain.usecases.dbabo.UnlinkDbAboUseCase
import de.lorrerel.abo.feature.abo.domain.usecases.infraabo.ConnectInfraAboUseCase
import de.lorrerel.abo.feature.abo.domain.usecases.infraabo.UnlinkInfraAboUseCase
import de.lorrerel.abo.feature.abo.domain.usecases.vagabo.ConnectVagAboUseCase
import de.lorrerel.abo.feature.abo.domain.usecases.vagabo.UnlinkVagAboUseCase
import org.koin.dsl.module

/**
 * Loading this module without a module that supplies those arguments makes a use case fail when it
 * is first requested.
 */
fun aboKoinUseCaseModule() = module {

    factory { SearchForAllAbosUseCase(get()) }

    factory { ConnectVagAboUseCase(get()) }

    factory { UnlinkVagAboUseCase(get()) }

    factory { ConnectDbAboUseCase(get()) }

    factory { UnlinkDbAboUseCase(get()) }

    factory { ConnectInfraAboUseCase(get()) }

    factory { UnlinkInfraAboUseCase(get()) }
}
