/*
 * Builds a Koin module that registers two view models, each created per request by the viewModel
 * DSL. AboRegistrationViewModel receives the AboInterface handed to this function plus the connect
 * use cases and SearchForAllAbosUseCase. AboOverviewViewModel receives only the unlink use cases.
 * Each get<...>() call needs a matching definition in the started Koin graph, otherwise creating
 * that view model fails.
 */
package de.lorrerel.abo.feature.abo.di

import de.lorrerel.abo.AboInterface
import de.lorrerel.abo.feature.abo.domain.usecases.allabos.SearchForAllAbosUseCase
import de.lorrerel.abo.feature.abo.domain.usecases.dbabo.ConnectDbAboUseCase
import de.lorrerel.abo.feature.abo.domain.usecases.dbabo.UnlinkDbAboUseCase
import de.lorrerel.abo.feature.abo.domain.usecases.infraabo.ConnectInfraAboUseCase
import de.lorrerel.abo.feature.abo.domain.usecases.infraabo.UnlinkInfraAboUseCase
import de.lorrerel.abo.feature.abo.domain.usecases.vagabo.ConnectVagAboUseCase
import de.lorrerel.abo.feature.abo.domain.usecases.vagabo.UnlinkVagAboUseCase
import de.lorrerel.abo.feature.abo.ui.overview.viewmodel.AboOverviewViewModel
import de.lorrerel.abo.feature.abo.ui.registration.viewmodel.AboRegistrationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The aboInterface argument is captured by the lambda, so every registration view model built from
 * this module gets that same instance.
 */
fun aboKoinViewModelModule(
    aboInterface: AboInterface
) = module {
    viewModel {
        AboRegistrationViewModel(
            aboInterface,
            get<ConnectVagAboUseCase>(),
            get<ConnectDbAboUseCase>(),
            get<ConnectInfraAboUseCase>(),
            get<SearchForAllAbosUseCase>()
        )
    }

    viewModel {
        AboOverviewViewModel(
            get<UnlinkVagAboUseCase>(),
            get<UnlinkDbAboUseCase>(),
            get<UnlinkInfraAboUseCase>()
        )
    }
}
