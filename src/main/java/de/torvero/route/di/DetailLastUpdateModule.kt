/*
 * Wires how route last-updated values are stored. A private SharedPreferences file is provided
 * under its own qualifier, and the repository and the get and save use cases are bound to their
 * implementations, which can inject that file.
 */
package de.torvero.route.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.route.data.repository.LastUpdatedRepository
import de.torvero.route.data.repository.LastUpdatedRepositoryImpl
import de.torvero.route.domain.use_case.GetLastUpdated
import de.torvero.route.domain.use_case.GetLastUpdatedImpl
import de.torvero.route.domain.use_case.SaveLastUpdated
import de.torvero.route.domain.use_case.SaveLastUpdatedImpl

@Module
class DetailLastUpdateModule {

    @Provides
    @RouteLastUpdatedPref
    fun providesPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences("route_last_updated", Context.MODE_PRIVATE)
    }

    @Provides
    fun providesLastUpdatedRepository(impl: LastUpdatedRepositoryImpl): LastUpdatedRepository {
        return impl
    }

    @Provides
    fun providesSaveLastUpdated(impl: SaveLastUpdatedImpl): SaveLastUpdated {
        return impl
    }

    @Provides
    fun providesGetLastUpdated(impl: GetLastUpdatedImpl): GetLastUpdated {
        return impl
    }
}
