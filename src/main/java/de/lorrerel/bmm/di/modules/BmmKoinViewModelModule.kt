/*
 * Declares Koin viewModel definitions for three view models; each get() resolves one constructor
 * argument by its type from the modules loaded with this one.
 */
package de.lorrerel.bmm.di.modules

import de.lorrerel.bmm.firmenkonto.ui.registration.viewmodel.BmmRegistrationViewModel
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.viewmodel.BmmRequestStatusViewModel
import de.lorrerel.bmm.mcc.ui.viewmodel.MccViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * the viewModel module for our dependency injection
 */
fun bmmKoinViewModelModule() = module {
    // Takes two injected arguments.
    viewModel { BmmRegistrationViewModel(get(), get()) }

    viewModel { BmmRequestStatusViewModel(get()) }

    viewModel { MccViewModel(get()) }
}
