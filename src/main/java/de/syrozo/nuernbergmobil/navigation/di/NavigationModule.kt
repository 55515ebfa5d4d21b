/*
 * Binds each navigation interface to its injected implementation for Dagger, scoped as singletons
 * so every consumer in the component shares one instance.
 */
package de.syrozo.nuernbergmobil.navigation.di

import dagger.Module
import dagger.Provides
import de.torvero.common.navigation.repository.InAppNavigationProvider
import de.torvero.common.navigation.repository.InAppNavigationProviderImpl
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProviderImpl
import de.syrozo.nuernbergmobil.navigation.domain.use_case.ShowSingleTicketDirectly
import de.syrozo.nuernbergmobil.navigation.domain.use_case.ShowSingleTicketDirectlyImpl
import javax.inject.Singleton

@Module
class NavigationModule {

    /**
     * Singleton scope matters here because the implementation holds replaying flows. A second
     * instance would keep separate caches, and a value emitted through one would never reach
     * collectors of the other.
     */
    @Provides
    @Singleton
    fun providesNasNavigationProvider(impl: NasNavigationProviderImpl): NasNavigationProvider {
        return impl
    }

    @Provides
    @Singleton
    fun providesInAppNavigationProvider(impl: InAppNavigationProviderImpl): InAppNavigationProvider {
        return impl
    }

    @Provides
    @Singleton
    fun providesShowSingleTicketDirectly(impl: ShowSingleTicketDirectlyImpl): ShowSingleTicketDirectly {
        return impl
    }
}
