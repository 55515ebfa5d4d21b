/*
 * Binds NavigationItemProvider to NavigationItemProviderImpl as a singleton, which Navigator and
 * NavigationItemRepositoryImpl both inject.
 */
package de.torvero.vag.navigation.di

import dagger.Module
import dagger.Provides
import de.torvero.vag.navigation.repository.NavigationItemProvider
import de.torvero.vag.navigation.repository.NavigationItemProviderImpl
import javax.inject.Singleton

@Module
class VagNavigationModule {

    @Singleton
    @Provides
    fun providesNavigationItemProvider(impl: NavigationItemProviderImpl): NavigationItemProvider {
        return impl
    }

}
