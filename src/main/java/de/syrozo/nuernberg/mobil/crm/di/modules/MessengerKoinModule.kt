/*
 * Registers a Koin module that binds FlavourDependentConfiguration to one shared
 * FlavourDependentConfigurationImpl instance.
 */
package de.syrozo.nuernberg.mobil.crm.di.modules

import de.syrozo.nuernberg.mobil.crm.flavourdepententconfig.FlavourDependentConfiguration
import de.syrozo.nuernberg.mobil.crm.flavourdepententconfig.FlavourDependentConfigurationImpl
import org.koin.core.module.Module
import org.koin.dsl.module

public fun messengerKoinModule(): Module = module {

    // Callers ask for the interface type, so only this line names the implementation.
    single<FlavourDependentConfiguration> { FlavourDependentConfigurationImpl() }
}
